/*
 * Runs a start-point search through TaxiPositionSelect.searchStartAddress with the full field text
 * on each change, so every keystroke or deletion issues a new query; the before and after
 * callbacks are empty.
 */
package com.velridor.hsh.view;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 输入文字内容改变时自动查询poi
 */
final class TaxiStartTextWatcher implements TextWatcher {
    final TaxiPositionSelect activity;
    TaxiStartTextWatcher(TaxiPositionSelect activity) {
        this.activity = activity;
    }
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        String keyword = s.toString();
        TaxiPositionSelect.searchStartAddress(activity, keyword);
    }
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
    @Override
    public final void afterTextChanged(Editable s) {
    }
}
