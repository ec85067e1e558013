/*
 * Receives a yes/no check result and copies it into the UpdateCredditcard activity's isActive
 * flag: true when the callback reports exist, false otherwise.
 */
package com.velridor.hsh.view;

import com.velridor.base.BooleanResultCallback;

final class CreditcardUpdateCheckListener implements BooleanResultCallback {
        final UpdateCredditcard activity;
        CreditcardUpdateCheckListener(UpdateCredditcard activity) {
                this.activity = activity;
        }
        @Override
        public final void onResult(boolean exist) {
                if(exist) {
                        activity.isActive = true;
                } else {
                        activity.isActive = false;
                }
        }
}
