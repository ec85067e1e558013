/*
 * Shows a web page in a WebView, taking the page title and address from the title and url intent
 * extras. JavaScript and built-in zoom are enabled before the page is loaded. WebProgressClient is
 * then attached as the chrome client, with this activity passed to it.
 */
package com.velridor.hsh.view;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.velridor.base.TitleView;
import com.velridor.hsh.BaseActivity;
import com.velridor.hsh.R;

public class WebViewActivity extends BaseActivity {
	WebView webView;
	ProgressBar progressBar;
	private String title = "";
	private String url = "";
	private TitleView titleView = null;

	/**
	 * Only the back image is handled, and it closes the screen.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imageBack:
			this.finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview);
		titleView = (TitleView) findViewById(R.id.titleViewBar);
		webView = (WebView) findViewById(R.id.web);
		progressBar = (ProgressBar) findViewById(R.id.progressBar1);
		webView.getSettings().setJavaScriptEnabled(true); // 设置支持javascript脚本
		webView.getSettings().setBuiltInZoomControls(true);
		title = this.getIntent().getStringExtra("title");
		url = this.getIntent().getStringExtra("url");
		titleView.setTitle(title);
		webView.loadUrl(url);
		webView.setWebChromeClient(new WebProgressClient(this));
	}
}
