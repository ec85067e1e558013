/*
 * On a refresh trigger, sets MyIntegral back to page 1 with isRefresh true before calling
 * requestLogs, so the request starts from the first page.
 */
package com.velridor.hsh.view;

import com.velridor.base.ActionCallback;

final class IntegralRefreshListener implements ActionCallback {
    final MyIntegral integral;

    IntegralRefreshListener(MyIntegral myIntegral) {
        integral = myIntegral;
    }

    @Override
    public final void onTrigger() {
        integral.pageIndex = 1;
        integral.isRefresh = true;
        integral.requestLogs();
    }
}
