/*
 * Handles the reply to a merchant lookup started from the main page. The first merchant in the
 * reply opens its detail screen, and any other outcome shows a failure toast.
 */
package com.velridor.hsh.fragment;

import android.content.Intent;

import com.velridor.api.ApiCallback;
import com.velridor.hsh.view.CommDetial;
import com.velridor.model.CommModel;
import com.velridor.model.OutPutParamer;
import com.velridor.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

final class MerchantInfoCallback implements ApiCallback {
    final FragMainPage fragment;

    MerchantInfoCallback(FragMainPage fragment) {
        this.fragment = fragment;
    }

    public final void onError() {
        ToastUtil.show(this.fragment.activityContext, "网络错误，不能获取商户信息");
        ToastUtil.cancel();
    }

    public final void onResult(OutPutParamer result) {
        // Any toast still showing is cancelled before the reply is handled.
        ToastUtil.cancel();
        List<CommModel> comms = new ArrayList<CommModel>();
        CommModel comModel = null;
        if (result.getSuccess()) {
            System.out.println("not null out");
            // A false success flag, a null list or an empty list all leave comModel null, which
            // ends in the failure toast below.
            comms = (List<CommModel>) FragMainPage.gson.fromJson(result.getEncryList(), new MerchantListToken(this).getType());
            if (comms != null && !comms.isEmpty()) {
                comModel = (CommModel) comms.get(0);
            }
        }
        if (comModel != null) {
            Intent intent = new Intent(this.fragment.activityContext, CommDetial.class);
            // Only the first merchant is passed on, under the "canyin" key.
            intent.putExtra("canyin", comModel);
            this.fragment.startActivity(intent);
            return;
        }
        ToastUtil.show(this.fragment.activityContext, "获取商户信息失败");
    }
}
