/*
 * Opens the suggestion dropdown of SearchComm's search box as soon as the box gains focus; losing
 * focus does nothing.
 */
package com.velridor.hsh.view;

import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.widget.AutoCompleteTextView;

final class SearchCommFocusChangeListener implements OnFocusChangeListener {
    final SearchComm searchComm;

    SearchCommFocusChangeListener(SearchComm searchComm) {
        this.searchComm = searchComm;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // The cast requires that this listener is attached only to an AutoCompleteTextView.
        AutoCompleteTextView textView = (AutoCompleteTextView) v;
        if (hasFocus) {
            textView.showDropDown();
        }
    }
}
