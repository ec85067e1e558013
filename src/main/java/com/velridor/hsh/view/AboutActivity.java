/*
 * Shows the app's about page from the AboutModel that AboutDao returns. If no model is stored yet,
 * loadAbout shows a loading toast and starts AboutLoadTask with this activity. Otherwise it fills
 * the content, phone and website views, and saves the raw phone number and URL as view tags.
 * onClick later reads those tags to place a call or to open WebViewActivity, and sends the full
 * about text to CommClickDetial when the content view is tapped.
 */
package com.velridor.hsh.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.velridor.base.TitleView;
import com.velridor.database.AboutDao;
import com.velridor.hsh.BaseActivity;
import com.velridor.hsh.R;
import com.velridor.model.AboutModel;
import com.velridor.util.AppUpdater;
import com.velridor.util.CommonUtils;
import com.velridor.util.ToastUtil;

import roboguice.inject.InjectView;

public class AboutActivity extends BaseActivity {
    @InjectView(R.id.hsh_content)
    TextView aboutContent;

    @InjectView(R.id.phone)
    private TextView phoneView;
    @InjectView(R.id.website)
    private TextView websiteView;

    private AboutModel aboutModel;
    /**
     * The phone and website cases read the view tags set in loadAbout, so they get the bare number
     * and URL rather than the labelled text that is shown on screen.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.hsh_content:
                // The type label and the full about text travel as Bundle extras, so the detail
                // page does not need to query AboutDao again.
                Intent intent = new Intent(context,CommClickDetial.class);
                Bundle extras = new Bundle();
                extras.putString("type", "关于我们");
                extras.putString("content", aboutModel.getAboutContent());
                intent.putExtras(extras);
                startActivity(intent);
                break;
            case R.id.hsh_phone:
                CommonUtils.callPhone(context,phoneView.getTag().toString());
                break;
            case R.id.hsh_website:
                Intent intent2 = new Intent(context, WebViewActivity.class);
                intent2.putExtra("url",websiteView.getTag().toString());
                intent2.putExtra("title", "乐享家官网");
                startActivity(intent2);
                break;
            default:
                break;
        }

    }
    /**
     * Runs at construction, before onCreate, so the field already refers to this activity when
     * intents, toasts and the DAO use it.
     */
    Context context=this;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        TitleView titleView =(TitleView) findViewById(R.id.about_title_container);
        titleView.setTitle("关于我们");
        loadAbout();
    }
    final void loadAbout(){
        // getInstance is called with the context before the static getAbout read, and its return
        // value is not kept.
        AboutDao.getInstance(this.context);
        aboutModel=AboutDao.getAbout();
        // A missing model means nothing can be shown yet, so the page stays unfilled until
        // AboutLoadTask finishes.
        if(aboutModel==null){
            ToastUtil.showLoading(this.context, "正在加载,请稍候...");
            new AboutLoadTask(this).execute(new Void[] { null });
        }else{
            if(aboutModel!=null){
               AppUpdater updater=new AppUpdater(this.context);
               updater.getCurrentVersion();
               if(aboutModel.getAboutContent()!=null&&!aboutModel.getAboutContent().equals("")){
            	   aboutContent.setText(aboutModel.getAboutContent()); 
               }else{
            	   // A null or empty text hides the view, and with it the tap target that opens
            	   // the detail page.
            	   aboutContent.setVisibility(View.GONE);
               }
               phoneView.setText("电话:"+aboutModel.getHshPhone());
               phoneView.setTag(aboutModel.getHshPhone());
               websiteView.setText("官网:"+aboutModel.getHshUrl());
               websiteView.setTag(aboutModel.getHshUrl());
            }
        }
    }
}
