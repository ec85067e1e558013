/*
 * Blocking HTTP helpers for the portal and taxi dispatch services; they wait on HttpUtil's network
 * I/O, which Android does not allow on the main thread. GET calls go through parseResult and form
 * POSTs through request; both read the JSON keys success, errorCode, encrylist and des and decrypt
 * the last two with the shared cipher. Both report a missing or malformed reply as success "false"
 * with errorCode "0001" instead of throwing. The static cipher and gson are set only in
 * getInstance, so it must run before any static call that uses them.
 */
package com.velridor.api;

import android.util.Log;

import com.google.gson.Gson;
import com.velridor.model.AddTaxiReauestModel;
import com.velridor.model.OutPutParamer;
import com.velridor.util.CouponCodeEncoder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ApiClient2 {
  /**
   * Created lazily by getInstance; the only other per-instance state is taxiCipher.
   */
  private static ApiClient2 instance;
  /**
   * Serialises request bodies for postEncrypted and addTaxiRequest; null until getInstance runs.
   */
  public static Gson gson;
  /**
   * Decrypts encrylist and des in parseResult and request, and encrypts bodies for postEncrypted
   * and submitQuestion; null until getInstance runs.
   */
  public static CouponCodeEncoder cipher;
  CouponCodeEncoder taxiCipher = new CouponCodeEncoder("TAXI_CIPHER_KEY_PLACEHOLDER"); // getARequest may come first (new process, new client)

  /**
   * Each static is checked separately, so a call also fills cipher or gson when only they are
   * null; the method has no locking.
   */
  public static ApiClient2 getInstance() {
    if (ApiClient2.instance == null)
      ApiClient2.instance = new ApiClient2();
    if (ApiClient2.cipher == null)
      ApiClient2.cipher = new CouponCodeEncoder("CIPHER_KEY_PLACEHOLDER");
    if (ApiClient2.gson == null)
      ApiClient2.gson = new Gson();
    return ApiClient2.instance;
  }

  /**
   * GET; for example, bid 5 and uid 7 give ...MyGuanZhuAPI.ashx?act=add&bid=5&uid=7. Arguments go
   * into the query as given, with no URL encoding, here and in the other URL-building methods.
   */
  public static OutPutParamer addFollow(final int bid, final int uid) {
    OutPutParamer results = parseResult("http://portal.example/HttpAPI/MyGuanZhuAPI.ashx?act=add&bid=" + bid + "&uid=" + uid);
    return results;
  }

  /**
   * Sends the photo JSON array unencrypted as the form field photo, with uid and sign in the
   * query.
   */
  public static OutPutParamer addPhoto(final int uno, final String sign, final String jsonArray) {
    String url = "http://portal.example/HttpAPI/UserInfoAPI.ashx?act=addphoto&uid=" + uno + "&sign=" + sign;
    Map<String, String> params = new HashMap<String, String>();
    params.put("photo", jsonArray);
    return request(url, params);
  }

  /**
   * 获取数据版本更新信息
   */
  public static OutPutParamer getVersionInfo(String act) {
    OutPutParamer result = parseResult("http://portal.example/HttpAPI/VerInfoAPI.ashx?act=" + act);

    return result;
  }

  /**
   * Serialises body with Gson, encrypts the JSON text and posts it as the single form field
   * encryjson.
   */
  public static OutPutParamer postEncrypted(String url, Object body) {
    String json = ApiClient2.gson.toJson(body);
    String encJson = ApiClient2.cipher.encrypt(json);
    HashMap<String, String> params = new HashMap<String, String>();
    params.put("encryjson", encJson);
    return request(url, params);
  }

  public static OutPutParamer deleteFollow(String id, String uno) {
    OutPutParamer result;
    // id is sent as bid and uno as uid, the same keys addFollow uses, with act=del.
    result = parseResult("http://portal.example/HttpAPI/MyGuanZhuAPI.ashx?act=del&bid=" + id
            + "&uid=" + uno);

    return result;
  }

  /**
   * 获取用户创建卡列表
   */
  public static OutPutParamer getCreditcardList(String id, String uno, String pwd) {
    OutPutParamer result;
    // The pwd argument travels as sign.
    result = parseResult("http://portal.example/HttpAPI/CreditcardinfoAPI.ashx?act=getlist&uid=" + id
            + "&uno=" + uno + "&sign=" + pwd);

    return result;
  }

  /**
   * Form POST through HttpUtil.post, which returns "" instead of throwing on network failure, so
   * that case lands in the empty-reply branch. Unlike parseResult, it also reads recordcount and
   * catches only JSONException.
   */
  private static OutPutParamer request(String url, Map<String, String> params) {

    OutPutParamer outPutParamer = new OutPutParamer();
    try {
      String json = HttpUtil.post(url, params);
      if (json != null && (!json.equals(""))) {
        JSONObject jsonObject = new JSONObject(json);
        // getString throws JSONException when a key is absent. Fields read before the missing key
        // keep their values, while the catch sets success to "false".
        outPutParamer.setSuccess(jsonObject.getString("success"));
        outPutParamer.setErrorCode(jsonObject.getString("errorCode"));
        outPutParamer.setEncryList(cipher.decrypt(jsonObject.getString("encrylist")));
        outPutParamer.setRecordCount(jsonObject.getString("recordcount"));
        outPutParamer.setDes(cipher.decrypt(jsonObject.getString("des")));
      } else {
        // Null or empty body: failure with errorCode 0001 and a fixed Chinese des text.
        outPutParamer.setSuccess("false");
        outPutParamer.setDes("异常未获取到数据");
        outPutParamer.setErrorCode("0001");
      }
    } catch (JSONException ex) {
      outPutParamer.setSuccess("false");
      outPutParamer.setDes("des" + ex.toString());
      outPutParamer.setErrorCode("0001");
    }

    return outPutParamer;
  }

  public static OutPutParamer getAreaList() {
    return parseResult("http://portal.example/HttpAPI/AreaAPI.ashx?act=getarea&typeid=0");
  }

  public static OutPutParamer submitQuestion(String encryjsonString) {
    // Unlike postEncrypted, it encrypts the given string directly, without Gson, and sends it
    // under the form key key.
    String sign = cipher.encrypt(encryjsonString);
    Map<String, String> params = new HashMap<String, String>();
    params.put("key", sign);

    return request("http://portal.example/HttpAPI/QuestionAPI.ashx?act=add", params);
  }

  public static OutPutParamer getClassList(String uno, String sign) {
    // Here sign travels as pwd, while most other methods send it as sign.
    return parseResult("http://portal.example/HttpAPI/ClassAPI.ashx?act=getall&uno=" + uno
            + "&pwd=" + sign);
  }

  public static OutPutParamer deleteCreditcard(String id, String uno, String sign) {

    OutPutParamer result = parseResult("http://portal.example/HttpAPI/CreditcardinfoAPI.ashx" + "?act=del&ID=" + id + "&uno="
            + uno + "&sign=" + sign);

    return result;
  }

  /**
   * 获取通知信息
   */
  public static OutPutParamer getNoticeView(String id, String uno, String sign) {
    return parseResult("http://portal.example/HttpAPI/UserNoticeAPI.ashx" + "?act=view&ID=" + id + "&uno="
            + uno + "&pwd=" + sign);

  }

  /**
   * Returns the raw body, neither decrypted nor parsed as JSON, or "" when the GET throws.
   */
  public static String getAboutText() {
    String body = "";
    String url = "http://portal.example//HttpAPI/MonoarticleAPI.ashx?act=getabuotme";
    try {
      body = HttpUtil.get(url);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return body;
  }

  /**
   * Prepends the portal host to a relative path such as HttpAPI/MonoarticleAPI.ashx?act=getphone,
   * with the same raw-text and ""-on-error rules as getAboutText.
   */
  private static String fetchText(String act) {
    String body = "";
    String url = "http://portal.example/" + act;
    try {
      body = HttpUtil.get(url);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return body;
  }

  /**
   * GET counterpart of request. It catches every exception, including IOException from
   * HttpUtil.get and JSON errors, and leaves recordcount unset. A reply
   * {"success":"true","errorCode":"0",...} sets success "true" and errorCode "0" and stores
   * encrylist and des decrypted.
   */
  private static OutPutParamer parseResult(String url) {
    OutPutParamer result = new OutPutParamer();
    try {
      String body = HttpUtil.get(url);
      // An empty body fails here as well, because JSONObject rejects empty input.
      JSONObject jsonObject = new JSONObject(body);
      result.setSuccess(jsonObject.getString("success"));
      result.setErrorCode(jsonObject.getString("errorCode"));
      result.setEncryList(cipher.decrypt(jsonObject.getString("encrylist")));
      result.setDes(cipher.decrypt(jsonObject.getString("des")));
    } catch (Exception e) {

      result.setSuccess("false");
      result.setErrorCode("0001");
      result.setDes("des" + e.toString());
      e.printStackTrace();
      Log.v("cp", "网络获取分类信息异常");
    }
    return result;
  }

  public static OutPutParamer deleteNotice(String id, String uno, String pwd) {
    return parseResult("http://portal.example/HttpAPI/UserNoticeAPI.ashx?act=del&ID=" + id
            + "&uno=" + uno + "&sign=" + pwd);
  }

  public static String getArticleUrl() {
    String act = "HttpAPI/MonoarticleAPI.ashx?act=geturl";
    return fetchText(act);
  }

  public static String getPhone() {
    String act = "HttpAPI/MonoarticleAPI.ashx?act=getphone";
    return fetchText(act);
  }

  public static OutPutParamer getStartPage() {
    // encryjson=1 is a plain query value; the reply is parsed like any other GET.
    String act = "http://portal.example/HttpAPI/Config.ashx?act=getstartpage&encryjson=1";

    return parseResult(act);
  }

  /**
   * Instance method that builds a fresh taxiCipher and uses it for the body and for encrylist. On
   * any exception it sets only success to "false", leaving errorCode and des unset.
   */
  public final OutPutParamer addTaxiRequest(AddTaxiReauestModel model) {
    OutPutParamer outPutParamer = new OutPutParamer();
    try {
      String json = "";
      // Storing it in the field means a later getARequest decrypts with this same encoder object.
      taxiCipher = new CouponCodeEncoder("TAXI_CIPHER_KEY_PLACEHOLDER");
      json = ApiClient2.gson.toJson(model);
      String encJson = taxiCipher.encrypt(json);
      Map<String, String> params = new HashMap<String, String>();
      params.put("encryjson", encJson);
      String url = "http://dispatch.example//taxi/C/request.ashx?act=addapi";
      String body = HttpUtil.post(url, params);
      JSONObject jsonObject = new JSONObject(body);
      outPutParamer.setSuccess(jsonObject.getString("success"));
      outPutParamer.setErrorCode(jsonObject.getString("errorCode"));
      outPutParamer.setEncryList(taxiCipher.decrypt(jsonObject.getString("encrylist")));
      outPutParamer.setDes(cipher.decrypt(jsonObject.getString("des")));
    } catch (Exception e) {
      outPutParamer.setSuccess("false");
      e.printStackTrace();
    }
    return outPutParamer;
  }

  /**
   * Sends encryjson, mobileno and pwdstr in the query as given, and decrypts both encrylist and
   * des with taxiCipher. On failure it sets success "false" and a des carrying the exception
   * message, with no errorCode.
   */
  public final OutPutParamer getARequest(String encryjson, String mobileno, String pwdstr) {
    OutPutParamer result = new OutPutParamer();
    try {

      String url;
      String body;
      url = "http://dispatch.example//taxi/C/request.ashx?act=getarequest&key=" + encryjson
              + "&mobileno="
              + mobileno + "&pwdstr=" + pwdstr;

      body = HttpUtil.get(url);

      JSONObject jsonObject = new JSONObject(body);
      result.setSuccess(jsonObject.getString("success"));
      result.setErrorCode(jsonObject.getString("errorCode"));
      result.setEncryList(taxiCipher.decrypt(jsonObject.getString("encrylist")));
      result.setDes(taxiCipher.decrypt(jsonObject.getString("des")));
    } catch (Exception e) {
      result.setSuccess("false");
      result.setDes("GetASendRequest exception" + e.getMessage());
    }
    return result;
  }
}
