/*
 * Applies a category picked from the SearchComm dropdown. It closes the dropdown, clears the typed
 * search name, shows the chosen class name and stores its id for the next search.
 */
package com.velridor.hsh.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.velridor.model.ClassModel;

final class CommClassItemClickListener implements OnItemClickListener {
    final SearchComm searchComm;

    CommClassItemClickListener(SearchComm searchComm) {
        this.searchComm = searchComm;
    }

    @Override
    public final void onItemClick(AdapterView<?> listView, View itemView, int position, long id) {
        searchComm.dropDownWindow.dismiss();
        searchComm.searchName = "";

        ClassModel clsMod = (ClassModel) listView.getItemAtPosition(position);
        // A null row leaves the previous category label and id in place, although the search name
        // is still cleared.
        if (clsMod != null) {
            searchComm.categoryView.setText(clsMod.getClassName());
            searchComm.classId = clsMod.getClassID();
        }
    }
}
