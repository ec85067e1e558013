/*
 * Collects free-text feedback and, when btn_55 is clicked, rejects empty input with a toast or
 * else shows a progress toast and starts FeedBackSubmitTask with the text.
 */
package com.velridor.hsh.view;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.velridor.base.TitleView;
import com.velridor.hsh.BaseActivity;
import com.velridor.hsh.R;
import com.velridor.util.ToastUtil;

import roboguice.inject.InjectView;

//意见反馈
public class FeedBackActivity extends BaseActivity {

	@InjectView(R.id.text_notice) private EditText feedbackText;
	
	public void onClick(View view) { 
		switch(view.getId()){
		case R.id.title_widget_back:
			this.finish();
			break;
		case R.id.btn_55:
			String content = feedbackText.getText().toString();
			// Returning here skips the progress toast, so nothing is left showing for empty input.
			if (null == content || content.equals("")) {
				ToastUtil.show(this, "请输入您的宝贵意见");
				return;
			}
		    ToastUtil.showProgress(FeedBackActivity.this, "正在提交,请稍候");
			new FeedBackSubmitTask(this, content).execute((Void) null);
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.feedback_acc); 
		TitleView title = (TitleView)this.findViewById(R.id.feedback_title);
		title.setTitle("意见反馈");
		title.setRightText("提交");
	}
	
}
