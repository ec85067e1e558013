/*
 * Sends a subscription request off the main thread and shows its outcome. doInBackground calls the
 * network service's subscribe with the stored info and credentials. onPostExecute runs on the UI
 * thread and always hides the loading indicator. For a non-null reply it saves the reply locally,
 * builds a coupon message and the activity's share summary, and shows a tip dialog that cannot be
 * cancelled.
 */
package com.velridor.hsh.view;

import android.os.AsyncTask;

import com.velridor.database.SubscribeOperation;
import com.velridor.dialog.InputDialog;
import com.velridor.model.SubseribeInfo;
import com.velridor.util.AppState;
import com.velridor.util.CommonUtils;
import com.velridor.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

final class SubscribeTask extends AsyncTask
{
    final SubscribeActivity activity;
    private final SubseribeInfo subscribeInfo;
    private final String userNo;
    private final String userPwd;

    SubscribeTask(SubscribeActivity activity, SubseribeInfo subscribeinfo, String userNo, String userPwd)
    {
        super();
        this.activity = activity;
        this.subscribeInfo = subscribeinfo;
        this.userNo = userNo;
        this.userPwd = userPwd;
    }

    @Override
    protected final Object doInBackground(Object objects[])
    {
        return AppState.getNetworkService().subscribe(this.subscribeInfo, this.userNo, this.userPwd);
    }

    @Override
    protected final void onPostExecute(Object result)
    {
        SubseribeInfo response = (SubseribeInfo)result;
        ToastUtil.dismissLoading();

        if(response != null)
        {
            // saveAll takes a list, so the single reply is wrapped in a one-element list.
            List<SubseribeInfo> list = new ArrayList<SubseribeInfo>();
            list.add(response);
            SubscribeOperation.getInstance(activity);
            SubscribeOperation.saveAll(list);
            // Every ".0" is removed from the count text, so "2.0" becomes "2" and "10.0" becomes
            // "10".
            String xfCount     = response.getXFCount().replace(".0", "");
            String time        = CommonUtils.formatIsoDate(response.getAddDate());
            // Keeps the first 17 characters of the formatted date, so that string must be at least
            // 17 characters long.
            String subTimeTemp = time.substring(0, 17);

            StringBuilder message = new StringBuilder();
            message.append("\u4EB2,\u60A8\u6210\u529F\u83B7\u53D6   ");
            message.append(response.getComName()).append(" \u4F18\u60E0\u5238:\n ");
            message.append("\u60E0\u5238\u53F7:").append(response.getOrderNo());
            message.append("\n ");
            message.append("\u60E0\u5238\u7801:").append(response.getOPWD());
            message.append("(\u6CE8\u610F\u4FDD\u5B58)");
            message.append("\n ");
            message.append("\u6D88\u8D39\u4EBA\u6570:").append(xfCount);
            message.append("\u4F4D");
            message.append("\n ");
            message.append("\u6D88\u8D39\u65F6\u95F4:").append(response.getXFDATESTR());
            message.append("\n ");
            message.append("\u83B7\u53D6\u65F6\u95F4:").append(subTimeTemp);
            message.append("\n ");
            message.append("\u611F\u8C22\u60A8\u7684\u53C2\u4E0E");

            // shareSummary is the text the share listeners later pass to shareToWeChat.
            activity.shareSummary = "\u4EB2,\u6211\u4F7F\u7528\u60E0\u751F\u6D3B\u5BA2\u6237\u7AEF,\u83B7\u5F97 " +response.getComName() + " \u4E00\u5F20\u4F18\u60E0\u5238,\u5F88\u597D\u73A9\u7684,\u4F60\u4E5F\u6765\u8BD5\u8BD5\u5427...http://share.example/Wap/custemor";

            // The dialog's button is handled by the activity's clickListener.
            activity.tipDialog = new InputDialog(activity, "\u4FE1\u606F:", message.toString(), null, "\u786E\u5B9A", activity.clickListener);
            // With cancel disabled, the dialog cannot be dismissed by pressing back.
            activity.tipDialog.setCancelable(false);
            activity.tipDialog.show();
        }
    }
}
