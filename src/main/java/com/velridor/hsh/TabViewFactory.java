/*
 * Returns an empty placeholder view for every tab tag; the visible content is added as fragments
 * into the tab content area.
 */
package com.velridor.hsh;

import android.view.View;
import android.widget.TabHost;

public final class TabViewFactory implements TabHost.TabContentFactory {
    final TabParentActivity activity;

    protected TabViewFactory(TabParentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final View createTabContent(String tag) {
        return new View(this.activity);
    }
}
