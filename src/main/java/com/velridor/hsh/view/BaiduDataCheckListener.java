/*
 * Saves a settings checkbox when it is clicked, storing its checked state as the text "true" or
 * "false" under the acc_baidu_data preference key.
 */
package com.velridor.hsh.view;

import android.preference.CheckBoxPreference;
import android.preference.Preference;

import com.velridor.util.PrefsUtil;

final class BaiduDataCheckListener implements Preference.OnPreferenceClickListener
{
    final Setting activity;
    private final CheckBoxPreference checkBox;

    BaiduDataCheckListener(Setting activity, CheckBoxPreference checkboxpreference)
    {
        this.activity = activity;
        this.checkBox = checkboxpreference;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference)
    {
        PrefsUtil.putString(activity, "acc_baidu_data", String.valueOf(checkBox.isChecked()));
        // Returning true tells the preference framework the click was handled.
        return true;
    }

}
