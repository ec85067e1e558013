/*
 * Starts a business search from a tapped suggestion, passing the suggestion's text as the keyword
 * and the currently chosen class id to SearchResultComm.
 */
package com.velridor.hsh.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

final class SearchCommItemClickListener implements OnItemClickListener {
    final SearchComm searchComm;

    SearchCommItemClickListener(SearchComm searchComm) {
        this.searchComm = searchComm;
    }

    @Override
    public final void onItemClick(AdapterView<?> listView, View itemView, int position, long id) {
        Intent intent = new Intent(searchComm, SearchResultComm.class);
        // The dropdown shows the filtered history, so the keyword is the tapped row's item.
        intent.putExtra("searchcomname", (String) listView.getItemAtPosition(position));
        // classId is -1 after the all-services choice, or the id stored when a category row was
        // tapped.
        intent.putExtra("classid", searchComm.classId);
        searchComm.startActivity(intent);
    }
}
