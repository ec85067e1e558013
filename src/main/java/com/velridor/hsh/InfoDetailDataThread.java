/*
 * Background fetch for InfoDetial: asks the network service for the discount activity detail with
 * the given condition, parses the reply into the activity's fields and reports the outcome to
 * detailHandler.
 */
package com.velridor.hsh;

import android.os.Message;

import com.velridor.model.ADDetailCondition;
import com.velridor.model.ADDetailConditionCondition;
import com.velridor.model.OutPutParamer;
import com.velridor.util.AppState;

final class InfoDetailDataThread extends Thread {

	final InfoDetial activity;
	private ADDetailConditionCondition condition;

	public InfoDetailDataThread(InfoDetial activity,
			ADDetailConditionCondition condition) {
		this.activity = activity;
		this.condition = condition;
	}

	@Override
	public void run() {
		OutPutParamer paramer = AppState.getNetworkService().getDiscountActivityDetail(
				condition);
		// A null reply and a reply without success both send what=2; only a successful reply is
		// parsed.
		if (paramer != null && paramer.getSuccess()) {
			String encryString = paramer.getEncryList();
			
			// detail and infoList are set before message 1 is sent, so showDetail in the handler
			// finds them filled.
			activity.detail = InfoDetial.gson.fromJson(encryString,
					ADDetailCondition.class);

			activity.infoList = activity.detail.getListXiangGuanModel();

			Message message = activity.detailHandler.obtainMessage();
			message.what = 1;
			activity.detailHandler.sendMessage(message);
		} else {
			Message message = activity.detailHandler.obtainMessage();
			message.what = 2;
			activity.detailHandler.sendMessage(message);
		}
		super.run();
	}
}
