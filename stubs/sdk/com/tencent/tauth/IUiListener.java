// Stand-in for the Tencent Open SDK's IUiListener.
package com.tencent.tauth;

import org.json.JSONObject;

public interface IUiListener {
    void onComplete(JSONObject response);
    void onCancel();
    void onError(UiError error);
}
