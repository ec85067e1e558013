/*
 * Builds the More page. It offers a help web page, the about and feedback screens, app sharing, an
 * update check, and an on/off switch for showing images, stored in preferences under IsShowImage.
 * onCreateView captures the base context and inflates the layout. onViewCreated, which needs both,
 * wires the listeners, sets the title, labels the version row with the current version and draws
 * the switch from the stored setting. A click on the switch flips the stored value and redraws it.
 */
package com.velridor.hsh.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.velridor.base.TitleView;
import com.velridor.hsh.R;
import com.velridor.hsh.ShareHelper;
import com.velridor.hsh.view.AboutActivity;
import com.velridor.hsh.view.FeedBackActivity;
import com.velridor.hsh.view.WebViewActivity;
import com.velridor.util.AppUpdater;
import com.velridor.util.CommonUtils;
import com.velridor.util.PrefsUtil;

import roboguice.inject.InjectView;

public class FragMore extends BaseFrag implements View.OnClickListener {

  @InjectView(R.id.userHelpText)
  private TextView userHelpText;
  @InjectView(R.id.aboutText)
  private TextView aboutText;
  @InjectView(R.id.feedbackText)
  private TextView feedbackText;
  @InjectView(R.id.shareText)
  private TextView shareText;
  @InjectView(R.id.versionText)
  private TextView versionText;
  /**
   * Injected from the same view ID as versionText, so the label set through this field belongs to
   * the row whose click runs the update check.
   */
  @InjectView(R.id.versionText)
  private TextView checkUpdateText;
  @InjectView(R.id.imageToggle)
  private ImageView imageToggle;
  private boolean showImages = true;
  private View rootView;
  private Context baseContext;

  @Override
  public void onClick(View view) {

    switch (view.getId()) {
      case R.id.userHelpText:
        Intent webIntent = new Intent(baseContext, WebViewActivity.class);
        webIntent.putExtra("url", "http://app.example//wap/UserHelp");
        webIntent.putExtra("title", "使用指南");
        startActivity(webIntent);
        break;
      case R.id.aboutText:
        startActivity(new Intent(baseContext, AboutActivity.class));
        break;
      case R.id.feedbackText:
        CommonUtils.openActivity(baseContext, FeedBackActivity.class);
        break;
      case R.id.shareText:
        // The SDK is initialised on every share tap and stopped once, in onDetach.
        ShareSDK.initSDK(baseContext);
        ShareHelper.share(baseContext, "我下载了一个天天惠生活客户端,里面包含了吃、喝、玩、乐、购等各类生活优惠服务，小伙伴们赶紧下载吧", null, null);
        break;
      case R.id.versionText:
        AppUpdater updater = new AppUpdater(getActivity());
        updater.checkUpdate(getActivity());
        break;
      case R.id.imageToggle:
        // Reads the stored value rather than the field, then shows and saves its opposite. For
        // example, stored true draws the off image and writes false.
        showImages = PrefsUtil.getBoolean(baseContext, "IsShowImage");
        if (!showImages) {
          ImageView image = (ImageView) rootView.findViewById(R.id.imageToggle);
          image.setImageResource(R.drawable.switch_on_button);
        } else {
          ImageView image = (ImageView) rootView.findViewById(R.id.imageToggle);
          image.setImageResource(R.drawable.switch_off_button);
        }
        PrefsUtil.putBoolean(baseContext, "IsShowImage", !showImages);
        break;
      default:
        break;
    }
  }



  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState); // sets BaseFrag.context
    // Holds the same value that BaseFrag.onCreateView stores in context, kept in its own field for
    // this class's handlers.
    baseContext = getActivity().getBaseContext();
    rootView = inflater.inflate(R.layout.more, container, false);

    return rootView;
  }

  @Override
  public void onDetach() {
    ShareSDK.stopSDK(baseContext);
    super.onDetach();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // RoboFragment injects the annotated views in its onViewCreated, so this super call must come
    // before any of those fields is used.
    super.onViewCreated(view, savedInstanceState);

    userHelpText.setOnClickListener(this);
    aboutText.setOnClickListener(this);
    feedbackText.setOnClickListener(this);
    shareText.setOnClickListener(this);
    imageToggle.setOnClickListener(this);
    versionText.setOnClickListener(this);

    TitleView titleView = (TitleView) rootView.findViewById(R.id.titleView);
    titleView.setTitle("更多");
    View layoutUserInfo = rootView.findViewById(R.id.userInfoLayout);
    // INVISIBLE hides the user-info block but keeps its space in the layout, unlike GONE.
    layoutUserInfo.setVisibility(View.INVISIBLE);

    AppUpdater appUpdater = new AppUpdater(baseContext);
    String ver = appUpdater.getCurrentVersion();
    checkUpdateText.setText("检查新版本(" + ver + ")");

    showImages = PrefsUtil.getBoolean(baseContext, "IsShowImage");
    if (showImages) {
      ImageView image = (ImageView) rootView.findViewById(R.id.imageToggle);
      image.setImageResource(R.drawable.switch_on_button);
    } else {
      ImageView image = (ImageView) rootView.findViewById(R.id.imageToggle);
      image.setImageResource(R.drawable.switch_off_button);
    }
  }
}
