/*
 * Gives Gson the CreditcardModel type: because this is a TypeToken subclass, getType() can read
 * the type argument from its generic superclass.
 */
package com.velridor.hsh.view;

import com.google.gson.reflect.TypeToken;
import com.velridor.model.CreditcardModel;

final class CreditcardTypeToken extends TypeToken<CreditcardModel> {

    CreditcardTypeToken(final AddCreditcardTask addCreditcardTask) {
        super();
        this.outerTask = addCreditcardTask;
    }
    final AddCreditcardTask outerTask;
}
