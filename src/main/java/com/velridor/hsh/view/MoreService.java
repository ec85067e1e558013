package com.velridor.hsh.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.velridor.adapter.ClassListAdapter;
import com.velridor.adapter.SubClassListAdapter;
import com.velridor.base.MyListView;
import com.velridor.base.TitleView;
import com.velridor.database.ServeClassOperation;
import com.velridor.hsh.BaseActivity;
import com.velridor.hsh.R;
import com.velridor.model.ClassModel;

import java.util.ArrayList;

/**
 * 更多服务: all service categories (children of "0") beside the classes of the chosen one. The
 * local class table is shown at once and replaced from the server by ServiceClassLoadTask.
 */
public class MoreService extends BaseActivity implements View.OnClickListener {

	Context context = this;
	ArrayList<ClassModel> categories = new ArrayList<ClassModel>();
	ArrayList<ClassModel> subCategories = new ArrayList<ClassModel>();
	ClassListAdapter categoryAdapter;
	private MyListView categoryList;
	private MyListView subCategoryList;

	/** Marks the first category and shows the classes loaded for it. */
	final void showSubCategories() {
		categoryAdapter.setSelectedPosition(0);
		categoryAdapter.notifyDataSetInvalidated();
		refreshSubList();
	}

	/** subCategories may now be another list, so a new adapter is set. */
	final void refreshSubList() {
		subCategoryList.applyAdapter(new SubClassListAdapter(this, subCategories));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_service);
		TitleView titleView = (TitleView) findViewById(R.id.moreservice_title);
		titleView.setTitle("更多服务");
		titleView.backButton.setOnClickListener(this);
		categoryList = (MyListView) findViewById(R.id.parLlistView);
		subCategoryList = (MyListView) findViewById(R.id.subListView);

		ServeClassOperation.getInstance(this);
		ArrayList<ClassModel> local = ServeClassOperation.queryChildClasses("0");
		if (local != null) {
			categories = local;
		}
		local = ServeClassOperation.queryChildClasses("1");
		if (local != null) {
			subCategories = local;
		}
		int[] icons = { R.drawable.c0000_unknown, R.drawable.c0001_finance,
				R.drawable.c0002_education, R.drawable.c0003_transposrt,
				R.drawable.c0004_food, R.drawable.c0005_cloth,
				R.drawable.c0006_medical, R.drawable.c0000_unknown };
		categoryAdapter = new ClassListAdapter(this, categories, icons);
		categoryList.applyAdapter(categoryAdapter);
		categoryList.setOnItemClickListener(new ServiceCategoryClickListener(this));
		subCategoryList.setOnItemClickListener(new MoreServiceItemClickListener(this));
		if (categories.size() > 0) {
			showSubCategories();
		}
		new ServiceClassLoadTask(this).execute();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.title_Button) {
			finish();
		}
	}
}
