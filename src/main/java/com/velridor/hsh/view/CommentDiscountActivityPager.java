/*
 * Lets the user rate a coupon received in the "activatepagedetail" extra and write a comment, then
 * submits both through SubmitCommentTask. The title bar's right text is routed into onClick, which
 * checks that the text is non-empty and that the coupon has a UDID before building a
 * RatingsParamModel.
 */
package com.velridor.hsh.view;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.velridor.base.TitleView;
import com.velridor.hsh.BaseActivity;
import com.velridor.hsh.R;
import com.velridor.model.MineHuiQuan;
import com.velridor.model.RatingsParamModel;
import com.velridor.util.AppState;
import com.velridor.util.ToastUtil;

public class CommentDiscountActivityPager extends BaseActivity{

	private RatingBar ratingBar;
	private EditText contentEdit;
	private MineHuiQuan discount;
	
	public void onClick(View v){
		switch(v.getId()){
		case R.id.btn_back:
			finish();
			break;
		case R.id.title_tipsTextView: // the title bar's "提交"
			// The rating is truncated to a whole star when it is cast, so 3.5 is sent as 3.
			float level = ratingBar.getRating();
			String content = contentEdit.getText().toString();
			if(content == null || content.equals("")){
				ToastUtil.showToast(this, "评论内容不能为空:说说本次使用的亮点和不足，你的评论将是对其他会员很重要的参考");
				break;
			}
			// The UDID identifies the coupon; the model's BID goes out as the business ID.
			if(discount == null || discount.getUDID() == null || discount.getUDID().equals("")){
				ToastUtil.showToast(this, "参数有误，请返回重新进入!");
				break;
			}
			RatingsParamModel param = new RatingsParamModel();
			param.setContentStr(content);
			param.setStarLevel((int) level);
			param.setUserId(AppState.getUserId(this));
			param.setAddUserName(AppState.loadUserInfo(this).getUserNiChen());
			param.setUDID(discount.getUDID());
			param.setBusinessinformation_ID(discount.getBID());
			ToastUtil.showLoadingToast(this, "正在提交,请稍候");
			SubmitCommentTask task = new SubmitCommentTask(this, param);
			task.execute((Void) null);
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_comm_discount_comm_pager);
		TitleView titleView = (TitleView) this.findViewById(R.id.comment_discount_title);
		titleView.setTitle("惠券详情");
		titleView.setRightText("提交");
		// Forwards taps on the right text into the same switch as the layout's other buttons.
		titleView.rightText.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) { CommentDiscountActivityPager.this.onClick(v); }
		});
		ratingBar = (RatingBar) this.findViewById(R.id.alumseting_ratingBar1);
		contentEdit = (EditText) findViewById(R.id.discount_details_content_edt);
		discount = (MineHuiQuan) this.getIntent().getSerializableExtra("activatepagedetail");
	}
}
