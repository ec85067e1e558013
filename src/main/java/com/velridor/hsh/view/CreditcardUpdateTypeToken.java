/*
 * Gson TypeToken subclass that captures CreditcardModel as a runtime Type for parsing the update
 * response; the task field keeps the creating task.
 */
package com.velridor.hsh.view;

import com.google.gson.reflect.TypeToken;
import com.velridor.model.CreditcardModel;

final class CreditcardUpdateTypeToken extends TypeToken<CreditcardModel> {
        final CreditcardUpdateTask task;
        CreditcardUpdateTypeToken(CreditcardUpdateTask task) {
                this.task = task;
        }
}
