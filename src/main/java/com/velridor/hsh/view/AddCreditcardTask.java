/*
 * Sends a new credit card to the server in the background. When the reply marks success, it
 * decodes the returned card from its JSON and inserts it into the local card table. Either way the
 * outcome is toasted and the AddCredditcard screen closes, so a failed add also leaves the screen.
 */
package com.velridor.hsh.view;

import android.os.AsyncTask;

import com.velridor.model.CreditcardModel;
import com.velridor.model.OutPutParamer;
import com.velridor.api.ApiClient;
import com.velridor.util.AppState;
import com.velridor.util.ToastUtil;

import com.velridor.database.CreditcardDao;

import java.util.ArrayList;

final class AddCreditcardTask extends AsyncTask<Object, Object, Object> {
    AddCreditcardTask(final AddCredditcard credditcard, final CreditcardModel creditcardModel) {
        super();
        this.activity = credditcard;
        this.model = creditcardModel;
    }
    
    private final CreditcardModel model;
    
    @Override
    protected final Object doInBackground(final Object... params) {
        final ApiClient proxy = AppState.getNetworkService();
        // Sends the user name (uno) and the auto-login key (sign) with the card.
        return proxy.addCreditCard(this.model, this.activity.getLoginId(), this.activity.getAutoLogin());
    }
    
    @Override
    protected final void onPostExecute(final Object result) {
        final OutPutParamer opp = (OutPutParamer) result;
        // 关闭等待窗口
        ToastUtil.dismissProgress();
        final String message;
        
        if (opp.getSuccess()) {
            // The reply's encryList holds one card as JSON, and CreditcardTypeToken gives Gson the
            // CreditcardModel type to decode it into.
            final CreditcardModel added = (CreditcardModel) AddCredditcard.gson.fromJson(opp.getEncryList(),
                    new CreditcardTypeToken(this).getType());
            // insertAll takes a list, so the single decoded card is wrapped in a one-item list.
            final ArrayList<CreditcardModel> cards = new ArrayList<CreditcardModel>();
            cards.add(added);
            CreditcardDao.getInstance(this.activity);
            CreditcardDao.insertAll(cards);
            message = "添加成功";
        } else {
            message = opp.getDes();
        }
        
        ToastUtil.showToast(this.activity, message);
        
        this.activity.finish();
    }
    final AddCredditcard activity;
}
