/*
 * Supplies credit card rows to a list view. setCards stores the list. getView inflates a row only
 * when no recycled view is given, caches its child views in a CreditcardViewHolder set as the
 * view's tag, and fills in the bank name, the two day labels and an activation icon.
 */
package com.velridor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velridor.hsh.R;
import com.velridor.model.CreditcardModel;

import java.util.List;

/**
 * 信用卡列表
 */
public final class CreditcardAdapter extends BaseAdapter {
	
	/**
	 * Stays null until setCards is called, and getCount and getView read it without a check, so
	 * the list must be set before the adapter is attached.
	 */
	private List<CreditcardModel> cards = null;
	private Context context;
	private LayoutInflater inflater;
	
	CreditcardViewHolder holder;
	
	public CreditcardAdapter(Context context) {
		super();
		this.inflater = LayoutInflater.from(context);
		this.context = context;
	}
	
	public void setCards(List<CreditcardModel> items) {
		this.cards = items;
	}
	
	@Override
	public int getCount() {
		return this.cards.size();
	}
	
	@Override
	public Object getItem(int position) {
		return (getCount() > 0) ? this.cards.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		CreditcardModel card = this.cards.get(position);
		
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.credicad_listitem, null);
			
			holder = new CreditcardViewHolder(this);
			holder.titleText = (TextView) convertView.findViewById(R.id.credicad_item_title);
			holder.dateText = (TextView) convertView.findViewById(R.id.credicad_item_subtitle);
			holder.iconView = (ImageView) convertView.findViewById(R.id.credicad_item_image);
			
			convertView.setTag(holder);
		} else {
			holder = (CreditcardViewHolder) convertView.getTag();
		}
		
		holder.titleText.setText(card.getBankName());
		holder.dateText.setText("记账日:"+card.getAccountDay()+"     还款日:"+card.getHuanKuanDay());
		
		// Only the exact string "false" selects the no_instance icon; null or any other value,
		// including "False", shows already_instance.
		String flag = card.getIsactive();
		if (flag != null && flag.equals("false")) {
			holder.iconView.setImageDrawable(context.getResources().getDrawable(R.drawable.no_instance));
		} else {
			holder.iconView.setImageDrawable(context.getResources().getDrawable(R.drawable.already_instance));
		}
		
		return convertView;
	}

}
