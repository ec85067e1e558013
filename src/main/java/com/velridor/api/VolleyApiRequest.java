/*
 * Volley POST request that sends an object as encrypted JSON in the form field encryjson and turns
 * the JSON reply into an OutPutParamer. The constructor wraps the caller's ApiCallback in
 * ApiResponseListener and ApiErrorListener. It also resets the class-wide cipher and Gson, which
 * getParams and parseResponse both read. A reply can therefore be parsed only after at least one
 * request has been constructed.
 */
package com.velridor.api;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.velridor.model.OutPutParamer;
import com.velridor.util.CouponCodeEncoder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class VolleyApiRequest extends StringRequest {
  private static CouponCodeEncoder cipher;
  private static Gson gson;
  private Object body;
  /**
   * Last parsed reply, written by ApiResponseListener just before its callback runs. It is shared
   * by all requests and holds whichever reply was parsed most recently.
   */
  static OutPutParamer lastResult;

  public VolleyApiRequest(String url, Object body, ApiCallback callback) {
    super(Method.POST, url, new ApiResponseListener(callback), new ApiErrorListener(callback));
    this.body = body;
    VolleyApiRequest.cipher = new CouponCodeEncoder("CIPHER_KEY_PLACEHOLDER");
    VolleyApiRequest.gson = new Gson();
  }

  /**
   * A null or empty response gives success "false" with a fixed des and no errorCode. A reply
   * missing any of the five keys throws JSONException from getString: fields read before that key
   * keep their values, success becomes "false" and des holds the exception text.
   */
  static OutPutParamer parseResponse(String response) {
    OutPutParamer outPutParamer = new OutPutParamer();
    try {
      if (response != null && !response.equals("")) {
        JSONObject jsonObject = new JSONObject(response);
        outPutParamer.setSuccess(jsonObject.getString("success"));
        outPutParamer.setErrorCode(jsonObject.getString("errorCode"));
        String encryList = VolleyApiRequest.cipher.decrypt(jsonObject.getString("encrylist"));
        outPutParamer.setEncryList(encryList);
        outPutParamer.setRecordCount(jsonObject.getString("recordcount"));
        outPutParamer.setDes(VolleyApiRequest.cipher.decrypt(jsonObject.getString("des")));

        Log.i("cp", "VolleyRequest ---- ， 返回body: " + response);
        Log.i("cp", "VolleyRequest ---- ， 返回的记录数recordcount: " + outPutParamer.getRecordCount());
      } else {
        outPutParamer.setSuccess("false");
        outPutParamer.setDes("异常未获取到数据");
      }
    } catch (JSONException ex) {

      outPutParamer.setSuccess("false");
      outPutParamer.setDes("des" + ex.toString());
    }
    return outPutParamer;
  }

  @Override
  protected final Map<String, String> getParams() throws AuthFailureError {

    Map<String, String> params = null;
    // With no body, the base class's params are used unchanged.
    if (this.body == null) {
      params = super.getParams();
    } else {
      // The body is serialised at send time, so changes made to it after construction but before
      // dispatch are included.
      String json = VolleyApiRequest.gson.toJson(this.body);
      String encJson = VolleyApiRequest.cipher.encrypt(json);
      Log.i("cp", "，访问前的JSON加密的:" + encJson);
      params = new HashMap<String, String>();
      params.put("encryjson", encJson);
    }
    return params;

  }
}
