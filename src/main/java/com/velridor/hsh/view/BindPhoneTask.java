/*
 * Runs the phone-binding check code request off the UI thread and applies its result on the UI
 * thread. doInBackground delegates to requestBinding, which calls ApiClient.checkBindMobileCode
 * and turns any exception into null. onPostExecute parses the encrypted list of a successful reply
 * into a ReCheckCodeBindMobileParamModel. When that model confirms the bind, the stored user and
 * the AppState user get the new mobile number, PersonalCenterActivity opens and the host finishes.
 */
package com.velridor.hsh.view;

import android.os.AsyncTask;

import com.velridor.api.ApiClient;
import com.velridor.database.UserOperation;
import com.velridor.hsh.PersonalCenterActivity;
import com.velridor.model.CheckCodeBindMobileParamModel;
import com.velridor.model.OutPutParamer;
import com.velridor.model.ReCheckCodeBindMobileParamModel;
import com.velridor.model.UserInfoModel;
import com.velridor.util.AppState;
import com.velridor.util.CommonUtils;
import com.velridor.util.ToastUtil;

final class BindPhoneTask extends AsyncTask {
    final BindPhoneNumber host;
    private final CheckCodeBindMobileParamModel model;

    BindPhoneTask(BindPhoneNumber bindphonenumber, CheckCodeBindMobileParamModel checkcodebindmobileparammodel) {
        super();
        host = bindphonenumber;
        model = checkcodebindmobileparammodel;
    }

    private OutPutParamer requestBinding()
    {
        com.velridor.api.ApiClient apiclient = new ApiClient();
        OutPutParamer outputparamer;
        try
        {
            outputparamer = apiclient.checkBindMobileCode(model, host);
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            // Null here makes onPostExecute show the fixed failure toast.
            outputparamer = null;
        }
        return outputparamer;
    }

    @Override
    protected final Object doInBackground(Object params[])
    {
        return requestBinding();
    }

    @Override
    protected final void onPostExecute(Object obj)
    {
        com.velridor.model.ReCheckCodeBindMobileParamModel recheckcodebindmobileparammodel = null;
        OutPutParamer outputparamer = (OutPutParamer)obj;
        ToastUtil.dismissProgress();
        if(outputparamer != null && outputparamer.getSuccess())
        {
            String s = outputparamer.getEncryList();
            recheckcodebindmobileparammodel = (ReCheckCodeBindMobileParamModel)BindPhoneNumber.gson.fromJson(s, ReCheckCodeBindMobileParamModel.class);
        } else
        if(outputparamer != null)
        {
            ToastUtil.show(host.context, (new StringBuilder()).append("").append(outputparamer.getDes()).toString());
        }
        // recheckcodebindmobileparammodel stays null for a null reply, an unsuccessful reply, or
        // JSON that parses to null; an unsuccessful reply therefore shows its description and then
        // this fixed toast as well.
        if(recheckcodebindmobileparammodel == null)
        {
            ToastUtil.show(host.context, "\u8BF7\u6C42\u5931\u8D25");
        } else
        if(recheckcodebindmobileparammodel.isIssuccess())
        {
            ToastUtil.show(host.context, "\u7ED1\u5B9A\u6210\u529F");
            // userInfo is changed in place, so the host's own object also carries the new mobile
            // number.
            UserInfoModel userinfomodel = host.userInfo;
            userinfomodel.setBindMobileNo(model.getNewbindmobileno());
            // The local user record is replaced: deleted first, then saved again with the updated
            // mobile number.
            UserOperation.getInstance(host.context);
            UserOperation.deleteUser();
            UserOperation.getInstance(host.context);
            UserOperation.saveUser(userinfomodel);
            AppState.setUserInfo(userinfomodel);
            CommonUtils.openActivity(host.context, PersonalCenterActivity.class);
            host.finish();
        } else
        {
            // The reply parsed but did not report success; outputparamer is non-null here because
            // parsing only happens for a successful reply.
            ToastUtil.show(host.context, (new StringBuilder()).append("").append(outputparamer.getDes()).toString());
        }
    }
}
