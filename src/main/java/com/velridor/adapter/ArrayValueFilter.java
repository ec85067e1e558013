/*
 * Narrows a FilterableArrayAdapter's items to those matching typed text, working directly on the
 * adapter's package-private fields. performFiltering builds the match list from an unfiltered
 * snapshot, and publishResults swaps that list into the adapter's visible list.
 */
package com.velridor.adapter;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 
 * 这里实现了一个数据值过滤器
 * 
 */
public final class ArrayValueFilter extends Filter {

	final FilterableArrayAdapter adapter;
	
	public ArrayValueFilter(FilterableArrayAdapter adapter){
		this.adapter = adapter;
	}
	
	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	protected final FilterResults performFiltering(final CharSequence prefix) {
		
		final FilterResults results = new FilterResults();

		// The first run snapshots the full list. Later runs filter this snapshot, not the already
		// narrowed objects list.
		if (adapter.originalValues == null) {
			synchronized (adapter.lock) {
				adapter.originalValues = new ArrayList(adapter.objects);
			}
		}
		
		if (prefix == null || prefix.length() == 0) {
			List list;
			synchronized (adapter.lock) {
				list = new ArrayList(adapter.originalValues);
			}
			results.values = list;
			results.count = list.size();
		} else {
			String prefixString = prefix.toString().toLowerCase();

			List values = adapter.originalValues;

			final int count = values.size();
			final Set set = new HashSet(count);

			for (int i = 0; i < count; i++) {
				final Object value = values.get(i);
				final String valueText = value.toString().toLowerCase();
				// wordSets is indexed in step with originalValues. An entry matches when any of
				// its word-set strings, or its own text, contains the prefix. Because the text
				// check sits inside this loop, an entry with an empty word set never matches.
				for (Object wordSetObj : (Set)adapter.wordSets.get(i)) {
					String wordSet = wordSetObj.toString().toLowerCase();
					if(wordSet.indexOf(prefixString) != -1){
						set.add(value);
					}else if(valueText.indexOf(prefixString) != -1){
						set.add(value);
					}
				}
				// With resultLimit 10 the scan stops right after the tenth distinct match; a limit
				// of 0 or less means no cap.
				if (adapter.resultLimit > 0 && (set.size() > (adapter.resultLimit - 1))) {
					break;
				}
			}

			// The list is built from a HashSet, so it does not keep the original order and equal
			// values appear once.
			final List newValues = new ArrayList(set);

			results.values = newValues;
			results.count = newValues.size();
		}
		return results;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	protected final void publishResults(final CharSequence constraint,
			final FilterResults results) {
		adapter.objects = (List) (results.values);
		// Zero matches invalidates the list instead of just refreshing it.
		if (results.count > 0) {
			adapter.notifyDataSetChanged();
		} else {
			adapter.notifyDataSetInvalidated();
		}
	}
}
