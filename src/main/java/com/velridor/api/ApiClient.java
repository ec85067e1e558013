/*
 * Wraps the app's HTTP API calls. Most methods post a request model through
 * ApiClient2.postEncrypted to an action-specific endpoint and check the returned OutPutParamer's
 * success flag. On success they parse its getEncryList JSON with Gson into a model or list;
 * otherwise they return null or an empty value. login and loginRegist also write the returned user
 * to preferences, the local user table and AppState. Many later calls read the stored
 * "autologinparamer" and "username" back to build their query strings, so they rely on an earlier
 * successful login. A few methods start background threads with handlers instead of returning a
 * result.
 */
package com.velridor.api;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.velridor.model.ADDetailConditionCondition;
import com.velridor.model.ADInfoModelForList;
import com.velridor.model.ADSearchCondition;
import com.velridor.model.ActivPageDetailsModel;
import com.velridor.model.ActivPageDetailsParamModel;
import com.velridor.model.AddReplyModel;
import com.velridor.model.AddTaxiReauestModel;
import com.velridor.model.AddTaxiSuccessReturn;
import com.velridor.model.AreaModel;
import com.velridor.model.BaiduPublicModel;
import com.velridor.model.BusinessPicSearchCondition;
import com.velridor.model.Business_ZuJi;
import com.velridor.model.BussAlbumModel;
import com.velridor.model.BussCommentModel;
import com.velridor.model.CheckCodeBindMobileParamModel;
import com.velridor.model.CheckCodeParamModel;
import com.velridor.model.ClassModel;
import com.velridor.model.CommModel;
import com.velridor.model.ComplainModel;
import com.velridor.model.CreditcardModel;
import com.velridor.model.DelShouCangDiscountActivityCondition;
import com.velridor.model.DiscountActivityPagerModel;
import com.velridor.model.ExceptionAddModel;
import com.velridor.model.GetBusinessDetailModel;
import com.velridor.model.GetCheckCodeBindParamModel;
import com.velridor.model.GetCheckCodeParamModel;
import com.velridor.model.GetDetailCondition;
import com.velridor.model.GetDongTaiPWDModel;
import com.velridor.model.GuanZhuSearchCondition;
import com.velridor.model.ImageLoadModel;
import com.velridor.model.ListForAPICondition;
import com.velridor.model.LoginModel;
import com.velridor.model.MainImageSrc;
import com.velridor.model.NoticeSearchConditionModel;
import com.velridor.model.NotifactionModel;
import com.velridor.model.OutPutParamer;
import com.velridor.model.ProtalCondition;
import com.velridor.model.RatingsParamModel;
import com.velridor.model.ReCheckCodeParamModel;
import com.velridor.model.ReGetCheckCodeParamModel;
import com.velridor.model.ReSetPWDParamModel;
import com.velridor.model.ReplyModel;
import com.velridor.model.SearchBaiduPublicModel;
import com.velridor.model.SearchConditionModel;
import com.velridor.model.SearchParam;
import com.velridor.model.SetPWDParamModel;
import com.velridor.model.ShouCangDiscountActivityCondition;
import com.velridor.model.SubseribeInfo;
import com.velridor.model.ToGetReplyListModel;
import com.velridor.model.TuiSongInfoModel;
import com.velridor.model.UserForBusinessSearchCondition;
import com.velridor.model.UserInfoModel;
import com.velridor.model.UserLoginModel;
import com.velridor.model.UserLoginRegistModel;
import com.velridor.model.UserModifyModel;
import com.velridor.model.UserModifyPWDModel;
import com.velridor.model.V_IntegralInfo;
import com.velridor.model.VersionModel;
import com.velridor.model.ViewLogModel;
import com.velridor.model.ZJUserSearchCondition;
import com.velridor.util.CommonUtils;
import com.velridor.util.PrefsUtil;

import java.util.ArrayList;
import java.util.List;

public final class ApiClient {
    /**
     * Replaced with a new loader by cacheBannerImages each time it runs; no other method here
     * reads it.
     */
    com.velridor.util.ImageLoader imageCache;
    /**
     * Used only by addTaxi and getAddTaxiResult; every other request goes through ApiClient2's
     * static methods.
     */
    ApiClient2 httpRequester = ApiClient2.getInstance();
    /**
     * Shared by the methods that parse generic types through TypeToken subclasses. The three
     * check-code and reset-password methods use ApiClient2.gson instead.
     */
    Gson gson = new Gson();

	// Registers the stored push channel info with the server as an ordinary user
	public static void registerPushInfo(Context mContext){
		// Every value comes from shared preferences, so each must have been stored earlier; the
		// "id" key, for example, is written by login and loginRegist.
		int buid = PrefsUtil.getInt(mContext, "id");
		String requestId = PrefsUtil.getString(mContext, "request_id");
		String channel = PrefsUtil.getString(mContext, "channel_id");
		String userId = PrefsUtil.getString(mContext, "user_id");
		String appId = PrefsUtil.getString(mContext, "appid");
		TuiSongInfoModel tsModel = new TuiSongInfoModel();
		tsModel.setBUID(buid);
		tsModel.setRequest_id(requestId);
		tsModel.setChannel_id(channel);
		tsModel.setUser_id(userId);
		tsModel.setAppid(appId);
		tsModel.setRoletypeid(1);
		// Any exception from the network service is printed and swallowed, so the caller gets no
		// signal that registration failed.
		try{
			com.velridor.util.AppState.getNetworkService().sendPushInfo(tsModel);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Returns null when the server reports failure, so callers must check before using the model.
	 */
	public final ActivPageDetailsModel getActivityDetails(ActivPageDetailsParamModel paramer2) {
		OutPutParamer out = ApiClient2.postEncrypted("http://api.example/HttpAPI/DiscountActivity.ashx?act=GetActivDetails", paramer2);
	    ActivPageDetailsModel resp = null;
		if (out.getSuccess()) {
			String json = out.getEncryList();
			// The TypeToken subclass, built with this instance, supplies the full generic type
			// that Gson needs to parse the payload.
			resp = gson.fromJson(json, new ActivityDetailsType(this).getType());
		}
		return resp;
     }	

	
     /**
      * Sends through the shared ApiClient2 instance rather than postEncrypted. It returns null on
      * failure, unlike getAddTaxiResult, which returns an empty object.
      */
     public final AddTaxiSuccessReturn addTaxi(AddTaxiReauestModel paramater) {
    	OutPutParamer resultString = httpRequester.addTaxiRequest(paramater);
    	AddTaxiSuccessReturn returnModel = null;
		if (resultString.getSuccess()) {
			returnModel = new AddTaxiSuccessReturn();
			String json = resultString.getEncryList();
			returnModel = gson.fromJson(json, new TaxiSuccessType(this).getType());
		}
		return returnModel;
     }
     
	/**
	 * The server answers with a JSON array, and only its first element is returned. The array must
	 * therefore hold at least one entry whenever success is reported. On failure the result is
	 * null.
	 */
	public final CommModel getUserDetail(GetBusinessDetailModel model,String uno,String sign) {
		List<CommModel> list = new ArrayList<CommModel>();
		CommModel detail = null;
		OutPutParamer out = ApiClient2.postEncrypted("http://api.example/HttpAPI/BusinessinformationAPI.ashx?act=getuserdetail&uno="+uno+"&sign="+sign, model);
		if (out.getSuccess()) {
			String json = out.getEncryList();
			list = gson.fromJson(json, new CommListType(this).getType());
			detail = list.get(0);
		}
		return detail;
	}
    
	/**
	 * Posts a rating and returns the paged activity model the server sends back, or null on
	 * failure.
	 */
	public final DiscountActivityPagerModel addActivityRatings(RatingsParamModel paramer) {
		DiscountActivityPagerModel list = null;
		OutPutParamer out = ApiClient2.postEncrypted("http://api.example/HttpAPI/DiscountActivity.ashx?act=AddActivRatings", paramer);
		if (out.getSuccess()) {
			String json = out.getEncryList();
			list = gson.fromJson(json, new DiscountPagerType(this).getType());
		}
		return list;
     }
	
   /**
    * On success the user is stored in a fixed order: preferences first, then the local user table
    * (the existing row is deleted before saving), then AppState with the member type. On failure
    * the three preference keys are reset. The methods that sign requests with buildRequestParams
    * then read zero or empty values instead of the previous user's credentials.
    */
   public final OutPutParamer login(final Context mContext, final UserLoginModel model) {
	   OutPutParamer result = ApiClient2.postEncrypted("http://api.example/HttpAPI/UserInfoAPI.ashx?act=login", model);
		if (result.getSuccess()) {
			UserInfoModel user = new UserInfoModel();
			String json = result.getEncryList();
			user = gson.fromJson(json, new UserInfoType(this).getType());
			
			//把数据存到文件中
            PrefsUtil.putInt(mContext, "id", user.getUserID());
            PrefsUtil.putString(mContext, "username", user.getUserNO());
            PrefsUtil.putString(mContext, "autologinparamer", user.getAutoLoginParamer());
            //把数据存到sq数据库
            com.velridor.database.UserOperation.getInstance(mContext);
            com.velridor.database.UserOperation.deleteUser();
            com.velridor.database.UserOperation.getInstance(mContext);
            com.velridor.database.UserOperation.saveUser(user);
            //把数据 存到APPState中
            com.velridor.util.AppState.setUserInfo(user);
            // Marks the session as a member; dongTaiLogin never sets this.
            com.velridor.util.AppState.userType = com.velridor.util.AppState.TYPE_MEMBER;
		} else {
			// 清空数据
			PrefsUtil.putInt(mContext, "id", 0);
			PrefsUtil.putString(mContext, "username", "");
			PrefsUtil.putString(mContext, "autologinparamer", "");
		}

		return result;
   }	

   /**
    * Stores the user exactly as login does on success. A failed response leaves the previously
    * stored values untouched, because there is no else branch.
    */
   public final OutPutParamer loginRegist(final Context mContext, final UserLoginRegistModel model) {
	   OutPutParamer result = ApiClient2.postEncrypted("http://api.example/HttpAPI/UserInfoAPI.ashx?act=loginregist", model);
		if (result.getSuccess()) {
			UserInfoModel user = new UserInfoModel();
			String json = result.getEncryList();
			user = gson.fromJson(json, new UserInfoTypeToken(this).getType());
			
			//把数据存到文件中
            PrefsUtil.putInt(mContext, "id", user.getUserID());
            PrefsUtil.putString(mContext, "username", user.getUserNO());
            PrefsUtil.putString(mContext, "autologinparamer", user.getAutoLoginParamer());
            //把数据存到sq数据库
            com.velridor.database.UserOperation.getInstance(mContext);
            com.velridor.database.UserOperation.deleteUser();
            com.velridor.database.UserOperation.getInstance(mContext);
            com.velridor.database.UserOperation.saveUser(user);
            //把数据 存到APPState中
            com.velridor.util.AppState.setUserInfo(user);
            com.velridor.util.AppState.userType = com.velridor.util.AppState.TYPE_MEMBER;
		} 
		return result;
   }
   
	public final OutPutParamer modifyUser(final Context context,final UserModifyModel userModifyModel) {
		OutPutParamer result = null;
		// Signs this request with the model's own sign and user number rather than the stored
		// preferences.
		String args = "?act=modify"+CommonUtils.buildRequestParams(userModifyModel.getSign(), userModifyModel.getUserno());
		System.out.println("http://api.example/HttpAPI/UserInfoAPI.ashx?act=modify"+"is autourl");
		result = ApiClient2.postEncrypted("http://api.example/HttpAPI/UserInfoAPI.ashx"+args, userModifyModel);
		if (result.getSuccess()) {
			String json = result.getEncryList();
			// AppState receives the parsed user before its password field is overwritten.
			UserInfoModel user = gson.fromJson(json, new UserInfoTypeTokenB(this).getType());
			// 把返回过来的数据修改过来
			// 把数据 存到APPState中
			com.velridor.util.AppState.setUserInfo(user);
			// 先删除然后在保存到sq数据库
			com.velridor.database.UserOperation.getInstance(context);
			com.velridor.database.UserOperation.deleteUser();
			// The password saved to the user table comes from the "pass" preference, which
			// dongTaiLogin writes; it replaces whatever the response held.
			user.setUserPWD(PrefsUtil.getString(context, "pass"));
			com.velridor.database.UserOperation.getInstance(context);
			com.velridor.database.UserOperation.saveUser(user);
		}
		return result;
	}
   
	/**
	 * Returns the raw OutPutParamer. Any exception is printed and turned into a null return, so
	 * callers must handle null as well as an unsuccessful result.
	 */
	public final OutPutParamer getDiscountActivityDetail(ADDetailConditionCondition condition) {
		OutPutParamer result = null;
		try{
			result = ApiClient2.postEncrypted("http://api.example/HttpAPI/DiscountActivity.ashx?act=getdetail", condition);
		}catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Returns the raw response unparsed; the caller checks success and reads the payload itself.
	 */
	public final OutPutParamer getActivityDetail(ADSearchCondition condition){
		return ApiClient2.postEncrypted("http://api.example/HttpAPI/DiscountActivity.ashx?act=getlistactivdetails",condition);
	}
	
	/**
	 * The business number and password go into the query as uno and sign.
	 */
	public final OutPutParamer viewBusinessComments(BussCommentModel param,String bno,String pwd){
		return ApiClient2.postEncrypted("http://api.example/HttpAPI/Business_ZuJiCIAPI.ashx?act=viewllist"+"&uno="+bno+"&sign="+pwd, param);
	}
	
	public final OutPutParamer checkBindMobileCode(CheckCodeBindMobileParamModel param,Context context){
		// Appends the stored auto-login value and username through buildRequestParams, so this
		// depends on an earlier login. The literal sign=sign stays in the query alongside them.
		String args = CommonUtils.buildRequestParams(PrefsUtil.getString(context, "autologinparamer"),PrefsUtil.getString(context, "username"));
		return ApiClient2.postEncrypted("http://api.example/HttpAPI/CheckCodeAPI.ashx?act=CheckCheckCodeForUserBindMobileNo&sign=sign"+args, param);
	}
	
	public final OutPutParamer addCreditCard(CreditcardModel bussiness,String bno,String pwd){
		return ApiClient2.postEncrypted("http://api.example/HttpAPI/CreditcardinfoAPI.ashx?act=add"+"&uno="+bno+"&sign="+pwd, bussiness);
	}
	
	public final OutPutParamer deleteFavoriteActivity(DelShouCangDiscountActivityCondition condition){
		return ApiClient2.postEncrypted("http://api.example/HttpAPI/DiscountActivity.ashx?act=delusershoucangdalist", condition);
	}
	
	public final OutPutParamer getBindMobileCode(GetCheckCodeBindParamModel param,Context context){
		// Uses the same stored-credential suffix as checkBindMobileCode.
		String args = CommonUtils.buildRequestParams(PrefsUtil.getString(context, "autologinparamer"),PrefsUtil.getString(context, "username"));
		return ApiClient2.postEncrypted("http://api.example/HttpAPI/CheckCodeAPI.ashx?act=GetCheckCodeForUserBindMobileNo&sign=sign"+args, param);
	}
	
	public final OutPutParamer getBusinessDetail(GetDetailCondition condition){
		// Sends only the literal sign=sign and no user credentials.
		return ApiClient2.postEncrypted("http://api.example/HttpAPI/BusinessinformationAPI.ashx?act=getdetailapi&sign=sign",condition);
	}
	
	public final OutPutParamer getFollowList(GuanZhuSearchCondition cond,String bno,String pwd){
		return ApiClient2.postEncrypted("http://api.example/HttpAPI/MyGuanZhuAPI.ashx?act=getlist"+"&uno="+bno+"&sign="+pwd, cond);
	}
	
	public final OutPutParamer getActivityPageList(SearchConditionModel condiiton){
		return ApiClient2.postEncrypted("http://api.example/HttpAPI/DiscountActivity.ashx?act=GetActivPagelist", condiiton);
	}
	
	public final OutPutParamer addFavoriteActivity(ShouCangDiscountActivityCondition condition){
		return ApiClient2.postEncrypted("http://api.example/HttpAPI/DiscountActivity.ashx?act=shoucangda", condition);
	}
	
	/**
	 * The query carries both the explicit bno/sign pair and the stored-credential suffix from
	 * buildRequestParams.
	 */
	public final OutPutParamer modifyPassword(UserModifyPWDModel model,String uno ,String pwd,Context context){
		String args = CommonUtils.buildRequestParams(PrefsUtil.getString(context, "autologinparamer"),PrefsUtil.getString(context, "username"));
		return ApiClient2.postEncrypted("http://api.example/HttpAPI/UserInfoAPI.ashx?act=modifypwd"+"&bno="+uno+"&sign="+pwd+args, model);
	}
	
	public final OutPutParamer getUserZuJi(ZJUserSearchCondition condition,String uno,String sign,Context context){
		// Like modifyPassword, it sends the explicit uno/sign pair and the stored-credential
		// suffix together.
		String args = CommonUtils.buildRequestParams(PrefsUtil.getString(context, "autologinparamer"),PrefsUtil.getString(context, "username"));
		return ApiClient2.postEncrypted("http://api.example/HttpAPI/Business_ZuJiCIAPI.ashx?act=user"+"&uno="+uno+"&sign="+sign+args,condition);
	}
	
    /**
     * The result is a plain, non-generic class, so it is parsed with ApiClient2's shared Gson and
     * a class literal; null on failure.
     */
    public final ReCheckCodeParamModel checkRegistCode(CheckCodeParamModel paramer) {
    	OutPutParamer out = ApiClient2.postEncrypted("http://api.example/HttpAPI/CheckCodeAPI.ashx?act=CheckCheckCodeForUserRegistPWD&sign=sign", paramer);
    	ReCheckCodeParamModel result = null;
		if (out.getSuccess()) {
			String json = out.getEncryList();
			result = ApiClient2.gson.fromJson(json,ReCheckCodeParamModel.class);
		}
		return result;
    }
    
    public final ReGetCheckCodeParamModel getRegistCode(GetCheckCodeParamModel paramer,Context context) {
    	// Appends the stored-credential suffix even though the request is for a registration code.
    	String args = CommonUtils.buildRequestParams(PrefsUtil.getString(context, "autologinparamer"),PrefsUtil.getString(context, "username"));
    	OutPutParamer out = ApiClient2.postEncrypted("http://api.example/HttpAPI/CheckCodeAPI.ashx?act=getcheckcodeforuserregistpwd&sign=sign"+args, paramer);
    	ReGetCheckCodeParamModel result = null;
		if (out.getSuccess()) {
			String json = out.getEncryList();
			result = ApiClient2.gson.fromJson(json,ReGetCheckCodeParamModel.class);
		}
		return result;
    }
	
	/**
	 * Follows the same pattern as checkRegistCode: plain class parse, null on failure.
	 */
	public final ReSetPWDParamModel resetPassword(SetPWDParamModel paramer){
		OutPutParamer out = ApiClient2.postEncrypted("http://api.example/HttpAPI/UserInfoAPI.ashx?act=resetpwd&sign=sign", paramer);
		ReSetPWDParamModel result = null;
		if (out.getSuccess()) {
			String json = out.getEncryList();
			result = ApiClient2.gson.fromJson(json,ReSetPWDParamModel.class);
		}
		return result;
	}
    
	/**
	 * The response is used inside the try block. A null response or a Gson error is therefore
	 * caught, logged and returned as null, the same as a failed request.
	 */
	public final ReplyModel addReply(AddReplyModel newBusinessReplyModel) {
		OutPutParamer out = null;
		ReplyModel replyModel = null;
		try{
			out = ApiClient2.postEncrypted("http://api.example/HttpAPI/Business_ZuJi_RepAPI.ashx?act=add", newBusinessReplyModel);
			if (out.getSuccess()) {
				replyModel = new ReplyModel();
				String json = out.getEncryList();
				replyModel = gson.fromJson(json, ReplyModel.class);
			}
		} catch(Exception e){
			Log.e("ql", "回复 时候 出错了");
		}
		return replyModel;
	}
	
	 public final SubseribeInfo subscribe(SubseribeInfo info,String uno,String pwd)
	 {
		// This endpoint takes the password under the pwd key rather than sign.
		OutPutParamer result = ApiClient2.postEncrypted("http://api.example/HttpAPI/OrderInfoAPI.ashx?act=add"+"&uno="+uno+"&pwd="+pwd, info);
		SubseribeInfo model = null;
		if (result.getSuccess()) {
			model = new SubseribeInfo();
			String json = result.getEncryList();
			model = gson.fromJson(json, new SubscribeInfoType(this).getType());
		} 
		return model;
	 }

     /**
      * Uses ApiClient2.getVersionInfo with the caller's URL instead of a fixed endpoint; returns
      * null on failure.
      */
     public final VersionModel getVersion(String mUrl) {
 		OutPutParamer out = ApiClient2.getVersionInfo(mUrl);
 		VersionModel model = null;
 		if (out.getSuccess()) {
 			model = new VersionModel();
 			String json = out.getEncryList();
 			model = gson.fromJson(json, new VersionType(this).getType());
 		}
 		return model;
     }
     
     /**
      * Returns the string "true" on success and the server's description text otherwise, so
      * callers compare the result against "true". The request's password is copied onto the user
      * and stored under "pass", where modifyUser later reads it. Unlike login, this leaves the
      * user table and AppState.userType unchanged, and it does not write the "id" or
      * "autologinparamer" preferences.
      */
     public final String dongTaiLogin(final Context mContext, final LoginModel dongTailoginModel) {
 		String resultString = "";
 		OutPutParamer result = ApiClient2.postEncrypted("http://api.example/HttpAPI/DongTaiLoginInfoAPI.ashx?act=login", dongTailoginModel);
 		if (result.getSuccess()) {
 			UserInfoModel user = new UserInfoModel();
 			String json = result.getEncryList();
 			user = gson.fromJson(json, new UserProfileType(this).getType());

 			user.setUserPWD(dongTailoginModel.getPWD());
 			PrefsUtil.putString(mContext,"username",user.getUserNO());
 			PrefsUtil.putString(mContext,"pass",user.getUserPWD());
 			com.velridor.util.AppState.setUserInfo(user);
 			resultString = "true";
 		} else {
 			resultString = result.getDes();
 		}
 		return resultString;
 	}
     
     /**
      * Uses the same contract as dongTaiLogin: "true" on success, otherwise the server's
      * description.
      */
     public final String getDongTaiPassword(GetDongTaiPWDModel dongTaiPWDParamModel) {
  		String resultString = "";
  		OutPutParamer result = ApiClient2.postEncrypted("http://api.example/HttpAPI/DongTaiLoginInfoAPI.ashx?act=getpwd", dongTaiPWDParamModel);
  		if (result.getSuccess()) {
  			resultString = "true";
  		} else {
  			resultString = result.getDes();
  		}
  		return resultString;
  	}
     
 	public final ArrayList<BussAlbumModel> getBusinessPicList(BusinessPicSearchCondition cond,String bno,String pwd) {
 		ArrayList<BussAlbumModel> list = null;
 		// Sends the business number under bno rather than uno.
 		OutPutParamer out = ApiClient2.postEncrypted("http://api.example/HttpAPI/Bussiness_PicAPI.ashx?act=getlist"+"&bno="+bno+"&sign="+pwd, cond);
 		if (out.getSuccess()) {
 			list = new ArrayList<BussAlbumModel>();
 			String json = out.getEncryList();
 			list = gson.fromJson(json, new BussAlbumListType(this).getType());
 		}
 		return list;
 	}
 	
 	public final ArrayList<CommModel> searchBusinessList(ListForAPICondition filterive,String para) {
		ArrayList<CommModel> list = null;
		// Only sign goes into the query; no user number is sent.
		OutPutParamer out = ApiClient2.postEncrypted("http://api.example/HttpAPI/BusinessinformationAPI.ashx?act=searchlist"+"&sign="+para, filterive);
		if (out.getSuccess()) {
			String json = out.getEncryList();
			list = gson.fromJson(json, new CommArrayType(this).getType());
		}
		return list;
 	}
 	
 	public final ArrayList<BaiduPublicModel> searchBaiduPublicServices(SearchBaiduPublicModel param){
 		ArrayList<BaiduPublicModel> list = null;
 		OutPutParamer out = null;
 		try{
 			// Guards against a null response and catches any exception; either case yields null.
 			out = ApiClient2.postEncrypted("http://api.example/HttpAPI/BusinessinformationAPI.ashx?act=searchbaidu", param);
 			if ((out!=null)&&out.getSuccess()) {
 				String json = out.getEncryList();
 				list = gson.fromJson(json, new BaiduPublicListType(this).getType());
 			}
 		}catch (Exception e) {
			Log.e("ql", "获取百度公共服务 ，出错了");
		}
		return list;
 	}
 	
	public final ArrayList<ADInfoModelForList> searchActivities(SearchParam searchParam){
		ArrayList<ADInfoModelForList> list = null;
		// Returns null on failure; otherwise the parsed list of activities.
		OutPutParamer out = ApiClient2.postEncrypted("http://api.example//HttpAPI/DiscountActivity.ashx?act=Search", searchParam);
		if (out.getSuccess()) {
			String json = out.getEncryList();
			list = gson.fromJson(json, new AdInfoListType(this).getType());
		}
		return list;
	}
	
	public final ArrayList<ReplyModel> getReplyList(ToGetReplyListModel para){
		OutPutParamer out = null;
		// Starts from an empty list, so a failed request returns an empty list rather than null.
		// On success Gson's result replaces it, and that result is null if the payload is JSON
		// null.
		ArrayList<ReplyModel> replyBo = new ArrayList<ReplyModel>();
 		out = ApiClient2.postEncrypted("http://api.example/HttpAPI/Business_ZuJi_RepAPI.ashx?act=getlist", para);
 		if (out.getSuccess()) {
			String json = out.getEncryList();
			replyBo = gson.fromJson(json, new ReplyListType(this).getType());
		}
		return replyBo;
 	}
 	
 	public final ArrayList<V_IntegralInfo> getUserIntegralInBusiness(UserForBusinessSearchCondition para,String busiId,String pwd){
 		// Uses the same empty-list default as getReplyList; the business number and password go
 		// into the query as bno and sign.
 		ArrayList<V_IntegralInfo> replyBo = new ArrayList<V_IntegralInfo>();
		OutPutParamer out = ApiClient2.postEncrypted("http://api.example/HttpAPI/IntegralInfoAPI.ashx?act=getuserIntegralinbussiness"+"&bno="+busiId+"&sign="+pwd, para);
		if (out.getSuccess()) {
			String json = out.getEncryList();
			replyBo = gson.fromJson(json, new IntegralListType(this).getType());
		}
		return replyBo;
 	}
 	
 	public final List<AreaModel> getAreaList(){
		List<AreaModel> areaList = null;
		// Takes no arguments; the request is built entirely by ApiClient2.getAreaList.
		OutPutParamer out = ApiClient2.getAreaList();
		if (out.getSuccess()) {
			String json = out.getEncryList();
			areaList = gson.fromJson(json, new AreaListType(this).getType());
		}
		return areaList;
 	}
 	
	public final List<NotifactionModel> getNotificationList(NoticeSearchConditionModel cond,String bno,String pwd,Context context) {
 		List<NotifactionModel> list = null;
		// Carries the explicit uno/sign pair and the stored-credential suffix, like
		// modifyPassword.
		String args = CommonUtils.buildRequestParams(PrefsUtil.getString(context, "autologinparamer"),PrefsUtil.getString(context, "username"));
		OutPutParamer out = ApiClient2.postEncrypted("http://api.example/HttpAPI/UserNoticeAPI.ashx?act=getlist"+"&uno="+bno+"&sign="+pwd+args,cond);
		if (out.getSuccess()) {
			list = new ArrayList<NotifactionModel>();
			String json = out.getEncryList();
			// The cast is unchecked; the element type is guaranteed only by the TypeToken
			// subclass.
			list = (List<NotifactionModel>) gson.fromJson(json,new NotifactionListType(this).getType());
		}
		return list;
	}
	
	public final List<CreditcardModel> getCreditCardList(String userId,String bussiId,String merchantId) {
		List<CreditcardModel> list = null;
		// The three ids go to ApiClient2.getCreditcardList as they are; null is returned on
		// failure.
		OutPutParamer out = ApiClient2.getCreditcardList(userId, bussiId, merchantId);
		if (out.getSuccess()) {
			list = new ArrayList<CreditcardModel>();
			String json = out.getEncryList();
			list = (List<CreditcardModel>) gson.fromJson(json, new CreditcardListType(this).getType());
		}
		return list;
	}
	
	/**
	 * Starts one thread, with its own handler, for each entry whose banner path is non-null and
	 * non-empty; other entries are skipped. The method returns as soon as the threads are started,
	 * before any image is fetched, and the threads may finish in any order.
	 */
	public final void cacheBannerImages(Context mContext,ArrayList<MainImageSrc> mList){
		imageCache = new com.velridor.util.ImageLoader(mContext);
		for (MainImageSrc path : mList){
			String url = path.getBannerSrc();
			if(null!=url && !url.equals("")){
				BannerHandler handler = new BannerHandler(this, mContext);
				// Banner paths are relative, so the portal base is prefixed before the thread
				// starts.
				ImagePreloadThread thread = new ImagePreloadThread(this, mContext,"http://portal.example/"+url,handler); // the key the home screens look up
				thread.start();
			}
		}
	}
	
	/**
	 * Runs asynchronously. The portal data is delivered through AdListHandler, not returned.
	 */
	public final void loadPortal(Context mContext,ProtalCondition pcond){
		AdListHandler handler = new AdListHandler(this, mContext);
		AdListThread thread = new AdListThread(this, pcond,handler);
		thread.start();
	}
	
	public final void addException(ExceptionAddModel cond,String bno,String pwd){
		// Still waits for the response, but the result is discarded, so a failure is not reported.
		ApiClient2.postEncrypted("http://api.example/HttpAPI/ExceptionAPI.ashx?act=add"+"&bno="+bno+"&pwd="+pwd, cond);
	}
	
	/**
	 * Runs the registration on a background thread and passes the response to ResponseHandler.
	 */
	public final void sendPushInfo(TuiSongInfoModel param){
		ResponseHandler handler = new ResponseHandler(this);
		PushRegisterThread thread = new PushRegisterThread(this, param,handler);
		thread.start();
	}
	
	public final void addViewLog(ViewLogModel vcond,String uno,String sign){
		// Discards the response, as addException does.
		ApiClient2.postEncrypted("http://api.example/HttpAPI/BusinessinformationAPI.ashx?act=addviewlog"+"&uno="+uno+"&sign="+sign, vcond);
	}
	
	public final boolean checkIntParams(int bvusID,int converterID){
		// Calls ApiClient2.addFollow with the two ids and returns only its success flag.
		OutPutParamer out = ApiClient2.addFollow(bvusID, converterID);
		return out.getSuccess();
	}
	
	public final boolean savePath(Context context,int userId, String phone1, String phone2){
		boolean state = false;
		// On success the raw payload string from getEncryList is saved unparsed under the "path"
		// preference.
		OutPutParamer out = ApiClient2.addPhoto(userId, phone1, phone2);
		if (out.getSuccess()) {
			state = true;
			String json = out.getEncryList();
			PrefsUtil.putString(context, "path", json);
		}
		return state;
	}
	
	public final boolean addBusinessZuJi(Business_ZuJi zuJi,String uno,String sign){
		// Returns only the success flag; any payload is ignored.
		OutPutParamer out = ApiClient2.postEncrypted("http://api.example/HttpAPI/Business_ZuJiCIAPI.ashx?act=add"+"&uno="+uno+"&sign="+sign, zuJi);
		return out.getSuccess();
	}
	
	public final boolean addComplain(ComplainModel complainBO,String uno,String pwd){
		OutPutParamer out = ApiClient2.postEncrypted("http://api.example/HttpAPI/ErroLog.ashx?act=add"+"&uno="+uno+"&sign="+pwd, complainBO);
		return out.getSuccess();
	}
	
	public final boolean sendRequest(String bvusID,String converterID ){
		// Calls ApiClient2.deleteFollow with the two ids and returns only its success flag.
		OutPutParamer out = ApiClient2.deleteFollow(bvusID, converterID);
		return out.getSuccess();
	}
	
	public final OutPutParamer modifyCreditCard(CreditcardModel bo,String uno,String pwd) {
		// The uno/sign pair is sent the same way as in addCreditCard.
		return  ApiClient2.postEncrypted("http://api.example/HttpAPI/CreditcardinfoAPI.ashx?act=modify"+"&uno="+uno+"&sign="+pwd, bo);
	}
	
	public final OutPutParamer requestWithParams(String name,String userId,String merchantId){
		// Delegates to ApiClient2.deleteCreditcard and returns its raw response.
		return ApiClient2.deleteCreditcard(name, userId, merchantId);
	}
	
	public final String getAboutText(){
		return ApiClient2.getAboutText();
	}
	
	public final ArrayList<ClassModel> getClassList(String bvId,String mId){
		ArrayList<ClassModel> list = null;
		// Delegates to ApiClient2.getClassList and parses the list on success, otherwise returns
		// null.
		OutPutParamer out = ApiClient2.getClassList(bvId, mId);
		if (out.getSuccess()) {
			String json = out.getEncryList();
			list = gson.fromJson(json, new ClassListType(this).getType());
		}
		return list;
	}
	
	public final boolean requestSucceeds(String converterID ){
		// Calls ApiClient2.submitQuestion and returns only its success flag.
		OutPutParamer out = ApiClient2.submitQuestion(converterID);
		return out.getSuccess();
	}
	
	public final OutPutParamer postWithParams(String id,String bvusID,String merchantID){
		// Delegates to ApiClient2.getNoticeView and returns its raw response.
		return ApiClient2.getNoticeView(id, bvusID, merchantID);
	}
	
	public final String getArticleUrl(){
		return ApiClient2.getArticleUrl();
	}
	
	public final OutPutParamer fetchWithParams(String name,String userId,String merchantId){
		// Delegates to ApiClient2.deleteNotice and returns its raw response.
		return ApiClient2.deleteNotice(name, userId, merchantId);
	}
	
	public final String getPhone(){
		return ApiClient2.getPhone();
	}
	
	public final AddTaxiSuccessReturn getAddTaxiResult(String issue,String userId,String cToken){
		// Starts from an empty AddTaxiSuccessReturn, so a failure returns that empty object rather
		// than null.
		AddTaxiSuccessReturn returnState = new AddTaxiSuccessReturn();
		OutPutParamer msg = httpRequester.getARequest(issue, userId,cToken);
		if(msg.getSuccess()){
			String resultData = msg.getEncryList();
			returnState = gson.fromJson(resultData, AddTaxiSuccessReturn.class);
		}
		return returnState;
	}
	
	public final ImageLoadModel getImageLoad(){
		ImageLoadModel imageLoad = null;
		OutPutParamer out = ApiClient2.getStartPage();
		// Checks for a null response before reading it. Both a missing response and a failed one
		// return null.
		if (out!=null&&out.getSuccess()) {
			imageLoad = new ImageLoadModel();
			String json = out.getEncryList();
			imageLoad = gson.fromJson(json, new ImageLoadTypeToken(this).getType());
		}
		return imageLoad;
	}
}
