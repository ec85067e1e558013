/*
 * On a refresh trigger, resets MyAttention to page 1 and sets loading, so the handler replaces the
 * items it receives instead of appending them.
 */
package com.velridor.hsh.view;

import com.velridor.base.ActionCallback;

final class AttentionRefreshListener implements ActionCallback {
    final MyAttention attention;

    AttentionRefreshListener(MyAttention myAttention) {
        attention = myAttention;
    }

    @Override
    public final void onTrigger() {
        attention.pageIndex = 1;
        attention.loading = true;
        attention.loadAttentions();
    }
}
