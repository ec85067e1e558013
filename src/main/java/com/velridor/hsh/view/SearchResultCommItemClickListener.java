/*
 * Opens the detail screen for a tapped business in the search results, passing the whole CommModel
 * under the canyin extra.
 */
package com.velridor.hsh.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.velridor.model.CommModel;

final class SearchResultCommItemClickListener implements OnItemClickListener {
    final SearchResultComm searchResultComm;

    SearchResultCommItemClickListener(SearchResultComm act) {
        searchResultComm = act;
    }

    @Override
    public final void onItemClick(AdapterView<?> listView, View itemView, int position, long id) {
        CommModel commMod = (CommModel) listView.getItemAtPosition(position);
        // A null item at the tapped position is ignored and nothing opens.
        if (commMod != null) {
            Intent intent = new Intent(searchResultComm, CommDetial.class);
            intent.putExtra("canyin", commMod);
            searchResultComm.startActivity(intent);
        }
    }
}
