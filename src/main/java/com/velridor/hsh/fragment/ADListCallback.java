/*
 * Handles the reply to the main page's ad-list request. A network error shows a toast, and a
 * successful reply is parsed with Gson into the fragment's activityList and passed to
 * FragMainPage.showActivityList.
 */
package com.velridor.hsh.fragment;

import com.velridor.api.ApiCallback;
import com.velridor.model.ADInfoModelForList;
import com.velridor.model.OutPutParamer;
import com.velridor.util.ToastUtil;

import java.util.ArrayList;

final class ADListCallback implements ApiCallback {
    final FragMainPage fragment;

    ADListCallback(FragMainPage fragment) {
        this.fragment = fragment;
    }

    public final void onError() {
        ToastUtil.show(this.fragment.activityContext, "网络错误，请检查网络");
    }

    public final void onResult(OutPutParamer result) {
        if (result.getSuccess()) {
            // A reply whose success flag is false is dropped with no message, so the earlier
            // activityList and display stay as they were. ADListToken supplies the
            // List<ADInfoModelForList> type that Gson needs to build the generic list.
            this.fragment.activityList = (ArrayList<ADInfoModelForList>) FragMainPage.gson.fromJson(result.getEncryList(), new ADListToken(this).getType());
            FragMainPage.showActivityList(this.fragment, this.fragment.activityList);
        }
    }
}
