/*
 * Edits a credit card that is passed in under the "update_xinyong" extra. The bank, card number,
 * statement day and repayment day fields are prefilled from it, and the slip switch shows its
 * active flag. Submit checks that all four fields are filled and that both days are between 1 and
 * 31. It then sends a new CreditcardModel with the original card id to CreditcardUpdateTask. Both
 * the back button and the back key return to CredditcardDetial with the unedited card.
 */
package com.velridor.hsh.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velridor.base.MySlipSwitch;
import com.velridor.base.TitleView;
import com.velridor.hsh.BaseActivity;
import com.velridor.hsh.R;
import com.velridor.model.CreditcardModel;
import com.velridor.util.AppState;
import com.velridor.util.CommonUtils;
import com.velridor.util.ToastUtil;

import roboguice.inject.InjectView;

public class UpdateCredditcard extends BaseActivity {
	/**
	 * The Roboguice annotations fill these views after setContentView; slipSwitch is looked up by
	 * hand in onCreate.
	 */
	@InjectView(R.id.no)
	private EditText cardNoEdit;
	@InjectView(R.id.bank_name)
	private EditText bankNameEdit;
	@InjectView(R.id.account_day)
	private EditText accountDayEdit;
	@InjectView(R.id.refund_day)
	private EditText repayDayEdit;
	private MySlipSwitch slipSwitch;
	@InjectView(R.id.remind_state)
	private TextView switchLabel;
	
	private CreditcardModel creditcard;
	
	/**
	 * Static accessor for the stored username, using the given activity as the context.
	 */
	static String getUsername(UpdateCredditcard credditcard) {
		return AppState.getUsername(credditcard);
	}
	
	static String getAutoLoginParam(UpdateCredditcard credditcard) {
		return AppState.getAutoLoginParam(credditcard);
	}
	
	/**
	 * Passes the originally received model, not the edited field values, to the detail screen
	 * under "xinyong". It then finishes, so this edit screen is not left on the back stack.
	 */
	final void returnToDetail(){
		Intent intent = new Intent(this, CredditcardDetial.class);				
		intent.putExtra("xinyong", creditcard);	
		startActivity(intent);	
		finish();
	}
	
	 public void onClick(View view) {
			int vid = view.getId();
			switch (vid) {
			case R.id.headerBackBtn:
				
				returnToDetail();
				
				break;
			// The label and the switch are set from the value held before isActive is inverted.
			case R.id.slip_switch:
				
				if(isActive){					
					switchLabel.setText("禁      用");
				}
				else{
					switchLabel.setText("激      活");
				}
				slipSwitch.setChecked(isActive);
				isActive = !isActive;
				
				break;
			case R.id.headerSubmitBtn:
				String bankName=bankNameEdit.getText().toString();
				String cardno=cardNoEdit.getText().toString();
				String accday=accountDayEdit.getText().toString();
				String rday=repayDayEdit.getText().toString();
				
				if(bankName==null || bankName.equals("")){
					ToastUtil.showToast(this, "开户行不能为空");
					break;
				}
				
				if(cardno==null || cardno.equals("")){
					ToastUtil.showToast(this, "账号行不能为空");
					break;
				}
				
				if(accday==null || accday.equals("")){
					ToastUtil.showToast(this, "记账日不能为空");
					break;
				}
				if(rday==null || rday.equals("")){
					ToastUtil.showToast(this, "还款日不能为空");
					break;
				}
				
				int acc=CommonUtils.parseIntSafe(accday);
				int rda=CommonUtils.parseIntSafe(rday);
				
				// The accepted range is 1 to 31 inclusive; the same bound applies to both days.
				if(acc<1 || acc>31){
					ToastUtil.showToast(this, "记账日必需在1--31天");
					break;
				}
				
				if(rda<1 || rda>31){
					ToastUtil.showToast(this, "还款日必需在1--31天");
					break;
				}
				// Only the id is taken from the received card. Every other field comes from the
				// inputs, and the active flag is sent as "true" or "false".
				CreditcardModel c=new CreditcardModel();
				c.setCreditcardID(creditcard.getCreditcardID());
				c.setUserID(AppState.getUserId(this)+"");
				c.setBankName(bankName);
				c.setCardNO(cardno);
				c.setAccountDay(accday);
				c.setHuanKuanDay(rday);
				c.setIsactive(isActive+"");
				
				ToastUtil.showLoading(this, "正在提交,请稍候");
				CreditcardUpdateTask task=new CreditcardUpdateTask(this, c);
				task.execute(new Void[]{null});
				break;
			}
			
		}

	 /**
	  * It starts as false and becomes true in onCreate only when the card's isactive string is
	  * exactly "true".
	  */
	 boolean isActive=false;
	    
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.credit_card_edit);
			
			TitleView title_view=(TitleView)this.findViewById(R.id.card_edit_title_view);
			title_view.setTitle("修改");
			title_view.setRightText("提交");
			
			slipSwitch=(MySlipSwitch)findViewById(R.id.slip_switch);
			slipSwitch.loadBitmaps();
			slipSwitch.setListener(new CreditcardUpdateCheckListener(this));
			
			Intent intent = getIntent();
			creditcard = (CreditcardModel)intent.getSerializableExtra("update_xinyong");
			// Without a card extra the screen closes, because every later step reads from
			// creditcard.
			if(creditcard==null){
				finish();
			}
			else{
				CreditcardModel x=creditcard;
				
				bankNameEdit.setText(x.getBankName());
				cardNoEdit.setText(x.getCardNO());
				accountDayEdit.setText(x.getAccountDay()+"");
				repayDayEdit.setText(x.getHuanKuanDay()+"");
				
				String isa=x.getIsactive();
				if(isa!=null && isa.equals("true")){
					slipSwitch.setChecked(true);
					isActive=true;
				}
				else{
					slipSwitch.setChecked(false);
				}
			}
			
		}
		
		/**
		 * The back key opens the detail screen, and the event is still passed on to the
		 * superclass.
		 */
		@Override 
	    public boolean onKeyDown(int keyCode, KeyEvent event) { 
	        switch(keyCode) { 
	        case KeyEvent.KEYCODE_BACK:
	        	returnToDetail();
	            break; 
	        } 
	        return super.onKeyDown(keyCode, event); 
	    }
}
