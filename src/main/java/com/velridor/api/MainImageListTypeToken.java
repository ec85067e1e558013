/*
 * Gson type token for parsing a JSON array into an ArrayList of MainImageSrc, as AdListHandler
 * does.
 */
package com.velridor.api;

import com.google.gson.reflect.TypeToken;
import com.velridor.model.MainImageSrc;

import java.util.ArrayList;

final class MainImageListTypeToken extends TypeToken<ArrayList<MainImageSrc>>{

    final AdListHandler owner;

    MainImageListTypeToken(AdListHandler handler) {
        this.owner = handler;
    }
}
