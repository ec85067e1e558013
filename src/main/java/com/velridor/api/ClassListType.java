/*
 * Gson TypeToken subclass capturing List<ClassModel>, so getType() yields that parameterised list
 * type.
 */
package com.velridor.api;

import com.google.gson.reflect.TypeToken;
import com.velridor.model.ClassModel;

import java.util.List;

final class ClassListType extends TypeToken<List<ClassModel>> {
    ClassListType(ApiClient owner) {
        this.owner = owner;
    }

    final ApiClient owner;
}
