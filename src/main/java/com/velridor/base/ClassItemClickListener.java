/*
 * Handles taps on the popup's top-level class list by reading and rewriting the popup's shared
 * package-private fields: it moves the highlight, then rebuilds the sub-class list for the tapped
 * class. The placeholder entry with id -2 is ignored. The entry with id -1 empties the sub-list
 * and notifies the popup's callback. Any other id triggers a child-class query that uses the
 * popup's filter clause.
 */
package com.velridor.base;

import android.view.View;
import android.widget.AdapterView;

import com.velridor.adapter.SubClassListAdapter;
import com.velridor.database.ServeClassOperation;
import com.velridor.model.ClassModel;

import java.util.ArrayList;

final class ClassItemClickListener implements AdapterView.OnItemClickListener {
    final ClassSelectPopup popup;
    
    ClassItemClickListener(ClassSelectPopup popup) {
        this.popup = popup;
    }
    
    @Override
    public final void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
        // MyListView adds a non-selectable header row at list position 0, so list position 1 is
        // classes index 0.
        ClassModel classModel = this.popup.classes.get(position - 1);
        if(classModel.ClassID != -2) {
            this.popup.classAdapter.setSelectedPosition(position - 1);
            this.popup.classAdapter.notifyDataSetInvalidated();
            int classId = classModel.getClassID();
            if(classId == -1) {
                if(this.popup.callback != null) {
                    // Only runs when a callback is set; without one, the sub-list keeps its
                    // previous rows.
                    this.popup.subClasses.clear();
                    SubClassListAdapter subClassAdapter = new SubClassListAdapter(this.popup.context, this.popup.subClasses);
                    this.popup.subClassList.applyAdapter(subClassAdapter);
                    this.popup.callback.onAllSelected();
                }
            } else {
                // Called before the static query, as the popup's constructors do; its return value
                // is not kept.
                ServeClassOperation.getInstance(this.popup.context);
                this.popup.subClasses = ServeClassOperation.queryChildClassesFiltered(classId + "", this.popup.filterClause);
                if (this.popup.subClasses == null || this.popup.subClasses.size() <= 0) {
                    this.popup.subClasses = new ArrayList<ClassModel>();
                }
                // Inserted at index 0, a copy of the tapped class (same name, with its id as both
                // class and parent id) lets the user pick the whole class from the sub-list.
                if (this.popup.showAllServices) {
                    ClassModel selectAllModel = new ClassModel();
                    selectAllModel.setClassName(classModel.getClassName());
                    selectAllModel.setParentClassID(classModel.getClassID());
                    selectAllModel.setClassID(classModel.getClassID());
                    this.popup.subClasses.add(0, selectAllModel);
                }
                SubClassListAdapter subClassAdapter = new SubClassListAdapter(this.popup.context, this.popup.subClasses);
                this.popup.subClassList.applyAdapter(subClassAdapter);
            }
        }
    }
}
