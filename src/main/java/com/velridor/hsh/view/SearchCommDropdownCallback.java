/*
 * Handles the all-categories choice in SearchComm's dropdown. It closes the dropdown, clears the
 * search name, labels the category as all services and sets classId to -1.
 */
package com.velridor.hsh.view;

import com.velridor.base.ClassSelectCallback;

final class SearchCommDropdownCallback implements ClassSelectCallback {
    final SearchComm searchComm;

    SearchCommDropdownCallback(SearchComm searchComm) {
        this.searchComm = searchComm;
    }

    @Override
    public final void onAllSelected() {
        searchComm.dropDownWindow.dismiss();
        searchComm.searchName = "";
        searchComm.categoryView.setText("所有服务");
        searchComm.classId = -1;
    }
}
