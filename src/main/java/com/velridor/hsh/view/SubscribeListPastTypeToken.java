/*
 * Gson TypeToken subclass capturing ArrayList<MineHuiQuan> so the past-coupon list JSON parses
 * into typed items; the task field keeps the creating load thread.
 */
package com.velridor.hsh.view;

import com.google.gson.reflect.TypeToken;
import com.velridor.model.MineHuiQuan;

import java.util.ArrayList;

/**
 * gson转型爱用
 */
final class SubscribeListPastTypeToken extends TypeToken<ArrayList<MineHuiQuan>> {
    final SubscribeListPastLoadThread task;
    SubscribeListPastTypeToken(SubscribeListPastLoadThread task) {
        this.task = task;
    }
}
