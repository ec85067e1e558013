/*
 * Lists V_IntegralInfo records in item_integral rows and keeps the three text views in an
 * IntegralViewHolder tag. The list arrives through setIntegrals after construction. That call must
 * come before the list view asks for a count, because getCount reads the list without a null
 * check. Each row shows the merchant name, the amount paid after
 * CommonUtils.replaceExtensionWithZero, the points earned and a formatted date, each behind a
 * fixed Chinese label.
 */
package com.velridor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velridor.hsh.R;
import com.velridor.model.V_IntegralInfo;
import com.velridor.util.CommonUtils;

import java.util.ArrayList;

public final class IntegralListAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private ArrayList<V_IntegralInfo> integrals = null;
	/**
	 * Each getView call overwrites this, so it holds the last bound row's holder.
	 */
	IntegralViewHolder holder;

	public IntegralListAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	public final void setIntegrals(ArrayList<V_IntegralInfo> integrals) {
		this.integrals = integrals;
	}

	@Override
	public int getCount() {
		return integrals.size();
	}

	@Override
	public Object getItem(int position) {
		return integrals.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		V_IntegralInfo integralInfo = integrals.get(position);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_integral, null);
			holder = new IntegralViewHolder(this);
			holder.merchantView = (TextView) convertView
					.findViewById(R.id.integral_merchant);
			holder.dateView = (TextView) convertView
					.findViewById(R.id.integral_date);
			holder.amountView = (TextView) convertView
					.findViewById(R.id.integral_coust_amount);
			convertView.setTag(holder);
		} else {
			holder = (IntegralViewHolder) convertView.getTag();
		}
		String merchantStr = "商户:  ";
		holder.merchantView.setText(merchantStr + integralInfo.getComName());
		String amountStr = CommonUtils.replaceExtensionWithZero(integralInfo
				.getPayMoney()) + " 元";
		String scoreStr = integralInfo.getIntegralCount() + " 分";
		// Amount and points share one text view, separated by four spaces.
		holder.amountView.setText("消费金额: " + amountStr + "    " + "获得积分: "
				+ scoreStr);
		String formattedDate = CommonUtils.formatIsoDate(integralInfo
				.getAddTime());
		holder.dateView.setText("消费日期: " + formattedDate);
		return convertView;
	}

}
