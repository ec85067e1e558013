/*
 * Switches the bottom tab content in a single fragment transaction. Each of the four fragments,
 * looked up by its tag in tabNames, is detached if present. The fragment matching the selected tab
 * ID is then attached again or, on first use, created and added to the tab content area under its
 * tag. After the commit, only that one is attached.
 */
package com.velridor.hsh;

import android.support.v4.app.FragmentTransaction;
import android.widget.TabHost;

import com.velridor.hsh.fragment.FragMainPage;
import com.velridor.hsh.fragment.FragMore;
import com.velridor.hsh.fragment.FragNearBy;
import com.velridor.hsh.fragment.FragPesonal;

/**
 * 主页底部菜单点击事件
 */
final class TabChangeListener implements TabHost.OnTabChangeListener {
	final TabParentActivity activity;

	TabChangeListener(TabParentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onTabChanged(String tabId) {
		System.out.println(tabId + "currenttab");
		// tabNames must hold at least four names, since indexes 0 to 3 are read.
		FragmentTransaction transaction = this.activity.fragmentManager
				.beginTransaction();
		FragMainPage mainPage = (FragMainPage) this.activity.fragmentManager
				.findFragmentByTag(this.activity.tabNames[0]);
		FragNearBy nearBy = (FragNearBy) this.activity.fragmentManager
				.findFragmentByTag(this.activity.tabNames[1]);
		FragPesonal pesonal = (FragPesonal) this.activity.fragmentManager
				.findFragmentByTag(this.activity.tabNames[2]);
		FragMore more = (FragMore) this.activity.fragmentManager
				.findFragmentByTag(this.activity.tabNames[3]);
		// Detaching removes a fragment's view but keeps the instance in the manager, so it can be
		// attached again later without being recreated.
		if (mainPage != null) {
			transaction.detach(mainPage);
		}

		if (nearBy != null) {
			transaction.detach(nearBy);
		}

		if (pesonal != null) {
			transaction.detach(pesonal);
		}

		if (more != null) {
			transaction.detach(more);
		}

		if (tabId.equalsIgnoreCase(this.activity.tabNames[0])) {
			if (mainPage == null) {
				transaction.add(android.R.id.tabcontent, new FragMainPage(),
						this.activity.tabNames[0]);
			} else {
				transaction.attach(mainPage);
			}
		} else if (tabId.equalsIgnoreCase(this.activity.tabNames[1])) {
			if (nearBy == null) {
				transaction.add(android.R.id.tabcontent, new FragNearBy(),
						this.activity.tabNames[1]);
			} else {
				transaction.attach(nearBy);
			}
		} else if (tabId.equalsIgnoreCase(this.activity.tabNames[2])) {
			if (pesonal == null) {
				transaction.add(android.R.id.tabcontent, new FragPesonal(),
						this.activity.tabNames[2]);
			} else {
				transaction.attach(pesonal);
			}
		} else if (more == null) {
			transaction.add(android.R.id.tabcontent, new FragMore(),
					this.activity.tabNames[3]);
		} else {
			transaction.attach(more);
		}

		transaction.commit();
	}
}
