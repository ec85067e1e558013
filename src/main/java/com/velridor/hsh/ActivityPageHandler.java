/*
 * Handles the reply to the activity page request on the handler's thread. For what 1 with a
 * successful OutPutParamer, it parses the encrypted list as an ActivityPage, opens the validation
 * screen with that page and the ad info, and marks both download buttons as obtained. For a failed
 * reply it restores the buttons' offer text and orange background and shows the server's
 * description. Any other what shows a network error toast.
 */
package com.velridor.hsh;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

import com.velridor.hsh.view.ValidationActivity;
import com.velridor.model.ActivityPage;
import com.velridor.model.OutPutParamer;
import com.velridor.util.CommonUtils;
import com.velridor.util.ToastUtil;

final class ActivityPageHandler extends Handler {
    final ActivityDetial detail;

    ActivityPageHandler(ActivityDetial detail) {
        this.detail = detail;
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what == 1) {
            // obj is cast without a check, so a sender using what 1 must put an OutPutParamer in
            // it.
            OutPutParamer paramer = (OutPutParamer) message.obj;
            if (paramer.getSuccess()) {
                this.detail.activityPage = (ActivityPage) ActivityDetial.gson.fromJson(paramer.getEncryList(),
                        (new ActivityPageTypeToken(this)).getType());
                // If parsing yields null, nothing changes: no screen opens and isDowned keeps its
                // previous value.
                if (detail.activityPage != null) {
                    CommonUtils.openActivity(this.detail.context, ValidationActivity.class, "ActivityPage",
                            this.detail.activityPage, "tejia", this.detail.adInfo);
                    this.detail.btnDownloadSecondary.setText("已经获取");
                    this.detail.btnDownload.setText("已经获取");
                    this.detail.btnDownload.setBackgroundResource(R.drawable.opacity_bg_selector);
                    this.detail.btnDownloadSecondary.setBackgroundResource(R.drawable.opacity_bg_selector);
                    // isDowned records that the coupon has been taken; the failure branch sets it
                    // back to false.
                    this.detail.isDowned = true;
                }
            } else {
                this.detail.btnDownload.setText("获取惠券");
                this.detail.btnDownloadSecondary.setText("获取惠券");
                Drawable drawable = this.detail.getResources().getDrawable(R.drawable.bg_button_orange);
                this.detail.btnDownload.setBackgroundDrawable(drawable);
                this.detail.btnDownloadSecondary.setBackgroundDrawable(drawable);
                ToastUtil.showToast(this.detail.context, paramer.getDes());
                this.detail.isDowned = false;
            }
        } else {
            ToastUtil.showToast(this.detail.context, "网络异常，获取失败");
        }

    }
}
