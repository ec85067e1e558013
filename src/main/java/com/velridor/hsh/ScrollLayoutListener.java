/*
 * After every global layout pass, reports the scroll view's current vertical offset to the detail
 * screen's scroll handling.
 */
package com.velridor.hsh;

import android.view.ViewTreeObserver;

final class ScrollLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ActivityDetial detail;

    ScrollLayoutListener(ActivityDetial detail) {
        this.detail = detail;
    }

    @Override
    public final void onGlobalLayout() {
        this.detail.onScrolled(this.detail.scrollView.getScrollY());
    }
}
