/*
 * Activity with no layout or behaviour beyond the base class's onCreate.
 */
package com.velridor.hsh.view;

import android.os.Bundle;

import com.velridor.hsh.BaseActivity;

public class PublicClassesListActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}
