/*
 * Shows the details of the driver who accepted a taxi request, read from the serializable "dever"
 * intent extra, and lets the user dial that driver with the call button.
 */
package com.velridor.hsh.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.velridor.base.TitleView;
import com.velridor.hsh.BaseActivity;
import com.velridor.hsh.R;
import com.velridor.model.AddTaxiSuccessReturn;
import com.velridor.util.CommonUtils;

import roboguice.inject.InjectView;

//司机接单信息
public class DervicerAccTaxi extends BaseActivity {

	@InjectView(R.id.text_companyName) private TextView companyText;
	@InjectView(R.id.text_driveNo) private TextView driveNoText;
	@InjectView(R.id.text_taxiNo) private TextView taxiNoText;
	@InjectView(R.id.text_dermobile) private TextView mobileText;
	@InjectView(R.id.text_address) private TextView addressText;
	
	/**
	 * Set only when the "dever" extra is present; otherwise it stays null and is still passed to
	 * CommonUtils.callPhone when the call button is pressed.
	 */
	private String mobileNo;
	
	public void onClick(View view) { 
		switch(view.getId()){
		case R.id.title_widget_back:
			this.finish();
			break;
		case R.id.btn_call_driver:
			CommonUtils.callPhone(this, mobileNo);
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); 
		this.setContentView(R.layout.dervicer_acc_taxi);
		TitleView title = (TitleView)this.findViewById(R.id.title_widget);
		title.setTitle("司机信息");
		
		// The key "dever" must match the name the sending activity used when it put the extra.
		AddTaxiSuccessReturn dever = (AddTaxiSuccessReturn)this.getIntent().getSerializableExtra("dever");
		// A missing extra leaves all five text views unfilled and the activity still opens.
		if (null != dever) {
			mobileNo = dever.getDmobileno();
			companyText.setText(dever.taxicompany);
			driveNoText.setText(dever.getDriveno());
			taxiNoText.setText(dever.getTaxino());
			mobileText.setText(mobileNo);
			addressText.setText(dever.getRecive_address());
		}
	}
	
}
