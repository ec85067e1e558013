/*
 * Opens the one-key share panel for a discount. The shared link is the activity details page for
 * the given DID, or the mobile site root when DID is null or empty. That link is used as the title
 * link, page link and site link, and is appended to the text and comment. The app name, read
 * through a sliding menu's context, labels the notification and the site.
 */
package com.velridor.hsh;

import android.content.Context;

import cn.sharesdk.onekeyshare.OnekeyShare;

import m.framework.ui.widget.slidingmenu.SlidingMenu;

/**
 * 一键分享工具
 */
public final class ShareHelper {
	/**
	 * 分享接口，启动此接口，然后弹出分享界面提交操作
	 * 
	 * @param context 上下文
	 * @param shareTitle 标题
	 * @param shareImg 要分享的图片源
	 * @param did 优惠的ID
	 */
	public static void share(Context context, String shareTitle,
			String shareImg, String did) {
		// 将分享的地址设置为优惠页面的地址
		String originalURL = "http://coupons.example/wap/";
		if (did != null && !"".equals(did)) 
			originalURL = "http://coupons.example/activity/details?did=" + did;
		// 借助侧滑菜单取得上下文
		SlidingMenu slidingMenu = new SlidingMenu(context);
		// 一键分享对象
		OnekeyShare onekeyShare = new OnekeyShare();
		// 分享通知
		onekeyShare.setNotification(R.drawable.ic_launcher,
				slidingMenu.getContext().getString(R.string.app_name));
		// 分享标题
		onekeyShare.setTitle(shareTitle);
		// 分享内连接
		onekeyShare.setTitleUrl(originalURL);
		// 分享内容
		onekeyShare.setText(shareTitle + originalURL);
		// Without an image URL, the share carries only text and links.
		if (shareImg != null) {
			// 分享图片链接
			onekeyShare.setImageUrl(shareImg);
		}
		// 分享链接
		onekeyShare.setUrl(originalURL);
		onekeyShare.setComment("我已下载" + shareTitle + "发放的优惠券一份!惠友们快来下载."
				+ originalURL);
		onekeyShare.setSite(slidingMenu.getContext().getString(R.string.app_name));
		onekeyShare.setSiteUrl(originalURL);
		onekeyShare.setSilent(false);
		onekeyShare.show(context);
	}
}
