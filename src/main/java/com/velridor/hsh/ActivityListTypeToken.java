/*
 * Subclassing TypeToken records List<ADInfoModelForList> in the class signature, so Gson can
 * recover the element type at runtime.
 */
package com.velridor.hsh;

import com.google.gson.reflect.TypeToken;
import com.velridor.model.ADInfoModelForList;

import java.util.List;

final class ActivityListTypeToken extends TypeToken<List<ADInfoModelForList>> {
  final ActivityListCallback owner;

  ActivityListTypeToken(final ActivityListCallback owner) {
    this.owner = owner;
  }
}
