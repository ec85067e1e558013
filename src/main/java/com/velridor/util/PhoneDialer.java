/*
 * Lets the user pick one number from a comma-separated string and dial it. showPhoneChoice stores
 * the context in a static field and shows a single-choice dialog, and PhoneChoiceListener writes
 * the tapped row into selectedIndex. dialNumber uses the stored context, so it works only after
 * showPhoneChoice has run.
 */
package com.velridor.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.velridor.hsh.R;

public final class PhoneDialer {

    static Context context;

    public static void showPhoneChoice(Context context, String phone) {

        PhoneDialer.context = context;
        if (phone == null) {

            Toast.makeText(PhoneDialer.context, "暂未留下电话", Toast.LENGTH_SHORT)
                    .show();

        } else {
            String phoneStrs = phone;
            String[] phones = null;

            // Full-width commas are converted first, so 123，456 splits into 123 and 456.
            if (phoneStrs.contains("，"))
                phoneStrs = phoneStrs.replaceAll("，", ",");

            phones = phoneStrs.split(",");

            AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
            alertDialog.setTitle("请选择号码");
            alertDialog.setIcon(R.drawable.calldialog_icon);
            alertDialog.setSingleChoiceItems(phones, 0,
                    new PhoneChoiceListener());
            alertDialog.setPositiveButton("确 定 拨号", new ArrayClickListener(
                    phones));
            alertDialog.setNegativeButton("取消", new DismissClickListener());
            alertDialog.create().show();
        }
    }

    /**
     * 拨打指定的号码
     */
    static void dialNumber(String phone) {
        if (phone != null) {
            // ACTION_CALL places the call directly and needs the CALL_PHONE permission.
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + phone));
            context.startActivity(intent);
        } else {
            Toast.makeText(context, "电话号码不能为空或电话号码错误", Toast.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * Set only when a row is tapped and not reset when a dialog opens, even though each dialog
     * preselects row 0.
     */
    static int selectedIndex;

}
