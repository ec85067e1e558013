/*
 * Submits an edited credit card to the network service off the UI thread, then on the UI thread
 * either stores and shows the server's returned copy or reports the failure. doInBackground sends
 * the card with the activity's username and auto-login parameter. onPostExecute reads the
 * OutPutParamer result and parses its list JSON into a CreditcardModel through
 * CreditcardUpdateTypeToken. It writes that model to CreditcardDao and opens CredditcardDetial
 * with it.
 */
package com.velridor.hsh.view;

import android.content.Intent;
import android.os.AsyncTask;

import com.velridor.database.CreditcardDao;
import com.velridor.model.CreditcardModel;
import com.velridor.model.OutPutParamer;
import com.velridor.util.AppState;
import com.velridor.util.ToastUtil;

import java.lang.reflect.Type;

final class CreditcardUpdateTask extends AsyncTask<Object, Integer, Object> {
        private final CreditcardModel creditcard;
        final UpdateCredditcard activity;
        CreditcardUpdateTask(UpdateCredditcard activity, CreditcardModel creditcard) {
                this.activity = activity;
                this.creditcard = creditcard;
        }
        @Override
        protected final Object doInBackground(Object... params) {
                return AppState.getNetworkService().modifyCreditCard(creditcard, UpdateCredditcard.getUsername(activity), UpdateCredditcard.getAutoLoginParam(activity));
        }

        @Override
        protected final void onPostExecute(Object result) {
                OutPutParamer outParam = (OutPutParamer)result;
                // The loading indicator is dismissed before branching, so it closes on both
                // success and failure.
                ToastUtil.dismissLoading();
                if(outParam.getSuccess()) {
                        ToastUtil.show(activity, "修改成功");
                        Type type = (new CreditcardUpdateTypeToken(this)).getType();
                        String item = outParam.getEncryList();
                        // This local card, parsed from the response, shadows the field, so the
                        // server's values, not the edited ones sent, are what gets saved and
                        // shown.
                        CreditcardModel creditcard = UpdateCredditcard.gson.fromJson(item, type);
                        CreditcardDao ucdb = CreditcardDao.getInstance(activity);
                        ucdb.update(creditcard);//更新到数据库
                        Intent intent = new Intent(activity, CredditcardDetial.class);
                        intent.putExtra("xinyong", creditcard);
                        activity.startActivity(intent);
                        // finish removes the edit screen from the back stack, so going back from
                        // the new detail screen does not return here.
                        activity.finish();
                }else {
                        // On failure the server's description is shown and control goes back
                        // through returnToDetail instead of opening a new screen.
                        ToastUtil.show(activity, outParam.getDes());
                        activity.returnToDetail();
                }
        }
}
