/*
 * Opens CommDetial for the tapped row of the attention list, passing the CommModel under the key
 * canyin. A row whose getItemAtPosition value is null starts nothing. Because the item goes
 * through putExtra, CommModel must be Serializable or Parcelable.
 */
package com.velridor.hsh.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.velridor.model.CommModel;

final class AttentionItemClickListener implements AdapterView.OnItemClickListener {
    final MyAttention attention;

    AttentionItemClickListener(MyAttention myAttention) {
        attention = myAttention;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long j) {
        CommModel comm = (CommModel) ((ListView) adapterView).getItemAtPosition(position);
        if (comm != null) {
            Intent intent = new Intent(attention, CommDetial.class);
            intent.putExtra("canyin", comm);
            attention.startActivity(intent);
        }
    }
}
