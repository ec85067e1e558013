/*
 * Adapter over a fixed array of values with type-ahead filtering; each row is a TextView inflated
 * from auto_complete_item. At construction it keeps the values as objects and builds one set of
 * search words per value, in the same order, through PinyinAbbreviations.expand. getFilter hands
 * out one ArrayValueFilter, which reads originalValues, wordSets, lock and resultLimit directly
 * and replaces objects with each filtered list. As a result, getCount, getItem and getView show
 * the latest filter result.
 */
package com.velridor.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.velridor.hsh.R;
import com.velridor.util.PinyinAbbreviations;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

public final class FilterableArrayAdapter<T> extends BaseAdapter implements Filterable {
	
	/**
	 * Null until the first filtering pass copies objects into it; after that it holds the full,
	 * unfiltered list.
	 */
	ArrayList<T> originalValues;
	
	private Context context;
	private int resource;
	private int textViewResourceId = 0;
	
	/**
	 * Starts as a fixed-size list view of the constructor array and is replaced by each filter
	 * result.
	 */
	List<T> objects;
	List<Set<String>> wordSets;
	/**
	 * Guards the copies that the filter makes of originalValues.
	 */
	Object lock = new Object();
	/**
	 * The filter returns at most this many matches per pass.
	 */
	int resultLimit = 10;
	
	private ArrayValueFilter filter;

	
	public FilterableArrayAdapter(Context context,T[] values){
		this.context = context;
		this.resource = R.layout.auto_complete_item;
		this.objects = Arrays.asList(values);
		this.wordSets = 
	            FilterableArrayAdapter.toWordSets(values);
	        
	}
	
	/**
	 * Word set i belongs to entry i, and the filter relies on this pairing by index.
	 */
	static private List toWordSets(Object[] entries) {
        List wordSets = new ArrayList();
        for (int i = 0; i < entries.length; ++i) {
            wordSets.add(PinyinAbbreviations.expand(entries[i].toString()));
        }
        return wordSets;
    }
	
	 private View createViewFromResource(int position, View convertView,
	            ViewGroup parent, int resource) {
	        View view;
	        TextView text;

	        if (convertView == null) {
	            view = LayoutInflater.from(context).inflate(resource, parent, false);
	        } else {
	            view = convertView;
	        }

	        try {
	            // textViewResourceId is never set to anything but 0 here, so the root of the
	            // inflated layout is used as the TextView.
	            if (textViewResourceId == 0) {
	                //  If no custom field is assigned, assume the whole resource is a TextView
	                text = (TextView) view;
	            } else {
	                //  Otherwise, find the TextView field within the layout
	                text = (TextView) view.findViewById(textViewResourceId);
	            }
	        } catch (ClassCastException e) {
	            Log.e("ArrayAdapter", "You must supply a resource ID for a TextView");
	            throw new IllegalStateException(
	                    "ArrayAdapter requires the resource ID to be a TextView", e);
	        }
	        text.setText(getItem(position).toString());
	        
	        return view;
	    }
	
	@Override
	public int getCount() {
		return objects.size();
	}

	@Override
	public T getItem(int position) {
		return objects.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	 @Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return createViewFromResource(position, convertView, parent, resource);
	}
	 
	 @Override
	    public Filter getFilter() {
	        // Created lazily and then reused, so every caller shares one filter instance.
	        if (filter == null) {
	            filter = new ArrayValueFilter(this);
	        }
	        return filter;
	    }
}
