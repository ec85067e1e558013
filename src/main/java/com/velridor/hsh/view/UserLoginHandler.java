/*
 * Turns the third-party login outcome into UI action. what 1 passes msg.obj, as a string, to
 * UserLogin.thirdLogin; what 2 shows a failure toast; other values are ignored.
 */
package com.velridor.hsh.view;

import android.os.Handler;
import android.os.Message;

import com.velridor.util.ToastUtil;

/**
 * 获取登录信息完毕后的处理器
 */
final class UserLoginHandler extends Handler {
        final UserLogin activity;
        UserLoginHandler(UserLogin activity) {
                this.activity = activity;
        }
        @Override
        public final void handleMessage(Message msg) {
                if(msg.what == 1) {
                        UserLogin.thirdLogin(activity, msg.obj.toString());
                }else if(msg.what == 2) {
                        ToastUtil.show(activity.context, "使用第三方登录失败");
                }
        }
}
