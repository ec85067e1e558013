/*
 * Gson TypeToken subclass capturing List<BussAlbumModel>, so Gson can deserialise a JSON array
 * into that list.
 */
package com.velridor.api;

import com.google.gson.reflect.TypeToken;
import com.velridor.model.BussAlbumModel;

import java.util.List;

final class BussAlbumListType extends TypeToken<List<BussAlbumModel>> {
    BussAlbumListType(ApiClient owner) {
        this.owner = owner;
    }

    final ApiClient owner;
}
