/*
 * Sends the edited profile to the server in the background. Back on the main thread, it hides the
 * progress dialog, shows either a success toast or the server's description, and returns to the
 * personal centre.
 */
package com.velridor.hsh.view;

import android.os.AsyncTask;

import com.velridor.model.OutPutParamer;
import com.velridor.model.UserModifyModel;
import com.velridor.util.AppState;
import com.velridor.util.ToastUtil;

final class ModifyInfoTask extends AsyncTask<Object, Void, Object> {
    final PersonInfoModify activity;
    private final UserModifyModel model;

    ModifyInfoTask(PersonInfoModify act, UserModifyModel mod) {
        activity = act;
        model = mod;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return AppState.getNetworkService().modifyUser(activity, model);
    }

    @Override
    protected final void onPostExecute(Object result) {
        OutPutParamer model = (OutPutParamer) result;
        ToastUtil.dismissProgress();
        if (model.getSuccess()) {
            ToastUtil.show(activity, "修改成功");
        } else {
            String err = model.getDes();
            ToastUtil.show(activity, err);
        }
        // returnToCenter is called on both outcomes, so a failed edit also leaves the modify
        // screen.
        activity.returnToCenter();
    }
}
