/*
 * Runs a destination search through TaxiPositionSelect.searchAimAddress with the full field text
 * on each change, including deletions down to an empty string; the before and after callbacks do
 * nothing.
 */
package com.velridor.hsh.view;

import android.text.Editable;
import android.text.TextWatcher;

final class TaxiEndTextWatcher implements TextWatcher {
    final TaxiPositionSelect activity;
    TaxiEndTextWatcher(TaxiPositionSelect activity) {
        this.activity = activity;
    }
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        String keyword = s.toString();
        TaxiPositionSelect.searchAimAddress(activity,keyword);
    }
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
    @Override
    public final void afterTextChanged(Editable s) {
    }
}
