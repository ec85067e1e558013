/*
 * Stores the row the user taps in the number-choice dialog into PhoneDialer.selectedIndex.
 */
package com.velridor.util;

import android.content.DialogInterface;

/**
 * 选择哪个电话的监听器
 */
final class PhoneChoiceListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PhoneDialer.selectedIndex = which;
    }
}
