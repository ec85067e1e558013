/*
 * Selects a top-level category in MoreService. The adapter highlights it, and subCategories is
 * reloaded from the local class table by that category's ClassID. refreshSubList redraws the
 * sublist only when the query returns non-null.
 */
package com.velridor.hsh.view;

import android.view.View;
import android.widget.AdapterView;

import com.velridor.database.ServeClassOperation;
import com.velridor.model.ClassModel;

final class ServiceCategoryClickListener implements AdapterView.OnItemClickListener {
    final MoreService service;

    ServiceCategoryClickListener(MoreService moreService) {
        service = moreService;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long j) {
        // position - 1 is used both for the highlight and for the categories lookup, so the two
        // stay aligned.
        service.categoryAdapter.setSelectedPosition(position - 1);
        service.categoryAdapter.notifyDataSetInvalidated();
        service.subCategories = ServeClassOperation.getInstance(service).queryChildClasses(((ClassModel) service.categories.get(position - 1)).getClassID()+"");
        if (service.subCategories != null) {
            service.refreshSubList();
        }
    }
}
