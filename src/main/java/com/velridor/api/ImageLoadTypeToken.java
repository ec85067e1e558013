/*
 * Gson type token for deserializing JSON into an ImageLoadModel, holding its ApiClient.
 */
package com.velridor.api;

import com.google.gson.reflect.TypeToken;
import com.velridor.model.ImageLoadModel;

final class ImageLoadTypeToken extends TypeToken<ImageLoadModel> {

    final ApiClient owner;

    ImageLoadTypeToken(ApiClient client)
    {
        this.owner = client;
    }
}
