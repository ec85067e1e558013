/*
 * Receives the reply to a request for a registration code and sets the state of Register's
 * get-code button. Only a successful call whose parsed reply has issuccess true starts the
 * countdown and keeps the button disabled. Every other path re-enables the button and shows a
 * message.
 */
package com.velridor.hsh.view;

import com.velridor.model.OutPutParamer;
import com.velridor.model.RegisteResponeModel;
import com.velridor.api.ApiCallback;
import com.velridor.util.ToastUtil;

final class RegisterCallback implements ApiCallback {
    final Register register;

    RegisterCallback(Register register) {
        this.register = register;
    }

    @Override
    public final void onError() {
        register.getCodeButton.setEnabled(true);
        ToastUtil.dismissLoading();
        ToastUtil.show(register, "网络错误，获取失败");
    }

    @Override
    public final void onResult(OutPutParamer output) {
        String data = output.getEncryList();
        if (output.getSuccess()) {
            // The encrypted-list payload is parsed with Register's shared Gson instance. The des
            // text of the parsed reply is shown in both branches below.
            RegisteResponeModel model = Register.gson.fromJson(data, RegisteResponeModel.class);
            ToastUtil.dismissLoading();
            if (model.issuccess) {
                // The first countdown tick runs one second from now, after which CountdownRunnable
                // keeps rescheduling itself.
                register.handler.postDelayed(register.countdownRunnable, 1000);
                register.getCodeButton.setEnabled(false);
            } else {
                register.getCodeButton.setEnabled(true);
            }
            ToastUtil.show(register, model.des);
        } else {
            register.getCodeButton.setEnabled(true);
            ToastUtil.dismissLoading();
            ToastUtil.show(register, output.getDes());
        }
    }
}
