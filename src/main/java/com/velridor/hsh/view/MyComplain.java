/*
 * Lets the user write a complaint about the business passed in the intent extra "tousu" and submit
 * it from the title bar's right text. submit fills a ComplainModel with the stored user name and
 * id and the business name and id, then shows progress and runs ComplainSubmitTask.
 */
package com.velridor.hsh.view;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.velridor.base.TitleView;
import com.velridor.hsh.BaseActivity;
import com.velridor.hsh.R;
import com.velridor.model.CommModel;
import com.velridor.model.ComplainModel;
import com.velridor.util.AppState;
import com.velridor.util.ToastUtil;

/**
 * 投诉商户: the text typed here is sent as a complaint about the business passed as "tousu".
 */
public class MyComplain extends BaseActivity implements View.OnClickListener {

	private CommModel commModel;
	private EditText contentInput;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_complain);
		TitleView titleView = (TitleView) findViewById(R.id.my_complain_title);
		titleView.setTitle("投诉");
		titleView.setRightText("提交");
		titleView.backButton.setOnClickListener(this);
		titleView.rightText.setOnClickListener(this);
		contentInput = (EditText) findViewById(R.id.complain_text);
		commModel = (CommModel) getIntent().getSerializableExtra("tousu");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_Button:
			finish();
			break;
		case R.id.title_tipsTextView:
			submit();
			break;
		}
	}

	private void submit() {
		String content = contentInput.getText().toString().trim();
		// Trimming first means text made only of spaces counts as empty and is refused before any
		// model is built.
		if (content.equals("")) {
			ToastUtil.showToast(this, "请输入投诉内容");
			return;
		}
		ComplainModel model = new ComplainModel();
		model.setUName(AppState.getUsername(this));
		// The ids are turned into text because the setters are given strings; for example 42
		// becomes "42".
		model.setUID("" + AppState.getUserId(this));
		model.setErroContent(content);
		model.setBName(commModel.getComName());
		model.setBID("" + commModel.getBID());
		ToastUtil.showProgress(this, "正在提交,请稍候...");
		new ComplainSubmitTask(this, model).execute();
	}
}
