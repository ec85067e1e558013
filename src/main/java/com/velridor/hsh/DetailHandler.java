/*
 * Runs on the main thread. what 1 shows the scroll view and fills the detail screen from its
 * parsed model. what 2 shows a load failure toast and closes the screen. The loading dialog is
 * dismissed for every message.
 */
package com.velridor.hsh;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.velridor.util.ToastUtil;

final class DetailHandler extends Handler {
    final ActivityDetial detailJar;

    DetailHandler(ActivityDetial detail) {
        this.detailJar = detail;
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what == 1) {
            this.detailJar.scrollView.setVisibility(View.VISIBLE);
            ActivityDetial.setDetail(this.detailJar, this.detailJar.detailModel);
        } else if (message.what == 2) {
            ToastUtil.showToast(this.detailJar, "加载失败");
            this.detailJar.finish();
        }

        ToastUtil.dismissLoading();
        super.handleMessage(message);
    }
}
