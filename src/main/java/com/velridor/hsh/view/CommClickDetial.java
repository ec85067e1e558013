/*
 * Shows a title and a body text passed as the "type" and "content" extras; CommDetial's intro row
 * opens it this way. The back button finishes the screen.
 */
package com.velridor.hsh.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.velridor.base.TitleView;
import com.velridor.hsh.BaseActivity;
import com.velridor.hsh.R;

import roboguice.inject.InjectView;

/**
 *  展示点击内容详情
 */
public class CommClickDetial extends BaseActivity {
	@InjectView(R.id.com_detial_content) private TextView contentView;
	
	
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back_button:
			finish();
			break;
		}
	}
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_com_click_detail);
		
		Bundle b =getIntent().getExtras();
		String title = b.getString("type");
		String content = b.getString("content");
		
		contentView.setText(content);
		TitleView titleBar = (TitleView)findViewById(R.id.comDetial_titleView);
		titleBar.setTitle(title);
		
	}
}
