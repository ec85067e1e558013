/*
 * Receives the result that AttentionQueryThread posts and handles it on the UI thread. It decodes
 * the JSON list into CommModel items and updates MyAttention's list, footer and empty image. Only
 * what == 1 is handled; any other message just dismisses the progress and resets the list header.
 * The handler writes the paging state into the list tag: 3 when a page arrives with fewer than 10
 * items, otherwise 1, so the scroll listener may ask for the next page.
 */
package com.velridor.hsh.view;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.velridor.hsh.R;
import com.velridor.model.CommModel;
import com.velridor.model.OutPutParamer;
import com.velridor.util.ToastUtil;

import java.util.ArrayList;

final class AttentionHandler extends Handler {
    final MyAttention attention;

    AttentionHandler(MyAttention myAttention) {
        attention = myAttention;
    }

    @Override
    public final void handleMessage(Message message) {
        ToastUtil.dismissProgress();
        attention.attentionList.resetHeader();
        if (message.what == 1) {
            ArrayList<CommModel> arrayList = (ArrayList) MyAttention.gson.fromJson(((OutPutParamer) message.obj).getEncryList(), new AttentionListTypeToken(this).getType());
            // A refresh (loading true) replaces the old items only when the new page is non-empty,
            // so an empty refresh leaves the previous rows in place.
            if (attention.loading && arrayList != null && arrayList.size() > 0) {
                attention.attentionItems.clear();
            }
            if (arrayList != null) {
                attention.attentionItems.addAll(arrayList);
            }
            if (attention.attentionItems.size() > 0) {
                // a short page means there is nothing more to load
                if (arrayList == null || arrayList.size() < 10) {
                    attention.attentionList.setTag(Integer.valueOf(3));
                    attention.headerText.setText(R.string.loadcomplete);
                    attention.headerProgress.setVisibility(View.GONE);
                } else {
                    attention.attentionList.setTag(Integer.valueOf(1));
                }
                attention.emptyImage.setVisibility(View.GONE);
                attention.attentionList.setVisibility(View.VISIBLE);
                attention.attentionAdapter.notifyDataSetChanged();
                return;
            }
            attention.emptyImage.setVisibility(View.VISIBLE);
            attention.attentionList.setVisibility(View.GONE);
        }
    }
}
