/*
 * Gson TypeToken subclass that captures the generic type ArrayList<MineHuiQuan>, so
 * SubscribeListLoadCallback can turn a JSON array into that list.
 */
package com.velridor.hsh.view;

import com.google.gson.reflect.TypeToken;
import com.velridor.model.MineHuiQuan;

import java.util.ArrayList;

final class MineHuiQuanListTypeToken extends TypeToken<ArrayList<MineHuiQuan>>
{
    final SubscribeListLoadCallback listCallback;

    MineHuiQuanListTypeToken(SubscribeListLoadCallback subscribelistloadcallbackreference)
    {
        this.listCallback = subscribelistloadcallbackreference;
    }
}
