/*
 * Keyword search screen: keeps up to ten past keywords in the "search_his" preference as a
 * comma-joined string and offers them as autocomplete suggestions. On search it either returns the
 * keyword to a caller that started it for a result, or opens SearchResultComm with the keyword and
 * class id. A ClassSelectPopup, created on first use, offers categories through
 * CommClassItemClickListener and SearchCommDropdownCallback.
 */
package com.velridor.hsh.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.velridor.adapter.FilterableArrayAdapter;
import com.velridor.base.ClassSelectPopup;
import com.velridor.hsh.BaseActivity;
import com.velridor.hsh.R;
import com.velridor.util.PrefsUtil;

import java.util.ArrayList;

import roboguice.inject.InjectView;

public class SearchComm extends BaseActivity {
	
	@InjectView(R.id.tv_Category) TextView categoryView;
	
	@InjectView(R.id.ib_right) private TextView searchButton; 
	@InjectView(R.id.SearchComm_keyword_input) private AutoCompleteTextView keywordInput;
	
	ArrayList<String> searchHistory;//存放搜索关键字历史记录
	String searchName = "";
	/**
	 * Starts at -1 and is sent as the "classid" extra when SearchResultComm is opened.
	 */
	int classId = -1;
	
	ClassSelectPopup dropDownWindow = null; //分类下拉框
	
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.SearchComm_back:
			finish();
			break;
		case R.id.btn_Category:
			// The popup is built once and reused, so its callback is attached only at creation.
			if (dropDownWindow == null) {
				dropDownWindow = new ClassSelectPopup(this,itemClickListener,true);
				dropDownWindow.setCallback(new SearchCommDropdownCallback(this));
			}
			
			dropDownWindow.showAsDropDown(findViewById(R.id.btn_Category));
			break;
		case R.id.ib_right: //搜索按钮
			String searchCondition ="";
			if(null != keywordInput && null != keywordInput.getText() && !keywordInput.getText().toString().trim().equals(""))			
				searchCondition = keywordInput.getText().toString().trim();
			//保存搜索记录
			StringBuffer sb=new StringBuffer();
			if(!"".equals(searchCondition))
			{
				// At the ten-entry cap the oldest entry is dropped before the string is rebuilt,
				// even for a repeated keyword; e.g. with ten entries and a keyword already among
				// the newest nine, only nine are saved.
				if(searchHistory.size()==10)
					searchHistory.remove(0);
				for (String item : searchHistory) 
		        {
					sb.append(item+",");
		        }
				if(!isInSearchHistory(searchCondition))
				{
					searchHistory.add(searchCondition);			
					sb.append(searchCondition+",");
				}
				// Each entry is followed by a comma, e.g. "a,b,"; onCreate splits on commas and
				// drops empty pieces.
				PrefsUtil.putString(this, "search_his", sb.toString());
			}	
			// Started for a result (CommList's in-list search): hand the keyword back.
			if (getCallingActivity() != null) {
				setResult(RESULT_OK, new Intent().putExtra("searchcomname", searchCondition));
				finish();
				break;
			}
			// Also reached with an empty keyword, since empty input only skips the history update.
			Intent searchResultActivity = new Intent(SearchComm.this,SearchResultComm.class);
			searchResultActivity.putExtra("searchcomname", searchCondition);
			searchResultActivity.putExtra("classid", classId);
			startActivity(searchResultActivity);
			break;
		}
	}
	
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.m_search_comm);
		categoryView.setText("所有服务");
		searchButton.setText("搜索");
		searchHistory=new ArrayList<String>();
		String history = PrefsUtil.getString(this, "search_his");
		// When the stored string holds no comma, onCreate returns here, so the adapter and the
		// item-click and focus listeners below are not attached.
		if(history.contains(","))
		{
			String[] allhis=history.trim().split(",");
			for(int i=0;i<allhis.length;i++)
			{
				if(!"".equals(allhis[i])&&allhis[i]!=null)
					searchHistory.add(allhis[i]);
			}
		}
		else
			return;
		String[] strSearchHistories = new String[searchHistory.size()];
		strSearchHistories=searchHistory.toArray(strSearchHistories);
	 	FilterableArrayAdapter<String> adapterSearch = new FilterableArrayAdapter<String>(this,strSearchHistories);
	 	
		keywordInput.setAdapter(adapterSearch);
		keywordInput.setOnItemClickListener(new SearchCommItemClickListener(this));
		keywordInput.setOnFocusChangeListener(new SearchCommFocusChangeListener(this));
		// Threshold 1 makes suggestions appear after the first typed character.
		keywordInput.setThreshold(1);
	}
	
	/**
	 * Linear scan using equals, so matching is exact and case-sensitive.
	 */
	private boolean isInSearchHistory(String searchCondition)
	{
		boolean isIn=false;
		for (String item : searchHistory) 
        {
			if(searchCondition.equals(item))
			{
				isIn=true;
				break;
			}
        }
		return  isIn;
	}
	
	//分类 
	private AdapterView.OnItemClickListener itemClickListener = new CommClassItemClickListener(this);
}
