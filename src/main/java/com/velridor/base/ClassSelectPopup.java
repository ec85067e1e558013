/*
 * A full-screen popup holding two lists: top-level classes (parent id "0") and the children of the
 * highlighted class. Each constructor inflates the view, loads the top-level classes, highlights
 * the first one and preloads its children. Later taps on the class list are handled by
 * ClassItemClickListener, which reads and replaces the package-private fields here. Taps on the
 * sub-class list go straight to the listener the caller passes in. The int constructor narrows
 * every query by a filter clause, and the boolean one can add an entry with id -1.
 */
package com.velridor.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.velridor.hsh.R;
import com.velridor.adapter.ClassListAdapter;
import com.velridor.adapter.SubClassListAdapter;
import com.velridor.database.ServeClassOperation;
import com.velridor.model.ClassModel;

import java.util.ArrayList;

public final class ClassSelectPopup extends PopupWindow {

    Context context;
    MyListView classList;
    MyListView subClassList;
    ClassListAdapter classAdapter;
    private SubClassListAdapter subClassAdapter;
    
    /**
     * Replaced, not refilled, on each class tap; the adapter set on subClassList is rebuilt from
     * whichever list this field holds.
     */
    ArrayList<ClassModel> subClasses;
    ArrayList<ClassModel> classes;
    
    /**
     * A condition fragment starting with "and", passed to every filtered child-class query; it
     * stays empty for the boolean constructor.
     */
    String filterClause = "";
    /**
     * When true, the class list ends with a -1 entry and each sub-list starts with a copy of its
     * parent class.
     */
    boolean showAllServices;

    private AdapterView.OnItemClickListener classClickListener;
    /**
     * Optional; receives onAllSelected when the -1 entry is tapped.
     */
    ClassSelectCallback callback;
    
    private int selectedClassId;
    private int filterType = -1;

    
    public ClassSelectPopup(Activity activity, AdapterView.OnItemClickListener listener, int filterType) {
        super(activity);
        this.selectedClassId = 1;
        this.classClickListener = new ClassItemClickListener(this);
        this.filterType = filterType;
        this.showAllServices = false;
        int icons[] = this.setupView(activity);
        // Maps filterType to a condition on one flag column: -1 selects IsBus, 1 selects IsAD, 3
        // selects isNews, and any other value leaves the clause empty. Example: new
        // ClassSelectPopup(a, l, 3) queries with "  and isNews = 1 ".
        switch(this.filterType) {
            case -1:
                this.filterClause = " and IsBus = 1 ";
                break;
            case 1:
                this.filterClause = "  and IsAD = 1 ";
                break;
            case 3:
                this.filterClause = "  and isNews = 1 ";
                break;
            default:
                break;
        }
        // Called before each static query; its return value is not kept.
        ServeClassOperation.getInstance(activity);
        this.classes = ServeClassOperation.queryChildClassesFiltered("0", this.filterClause);
        // A null result becomes one placeholder entry with id -2, which the click handler ignores,
        // so in that case classes.get(0) below has an element to read.
        if(this.classes == null) {
            this.classes = new ArrayList<ClassModel>();
            ClassModel classModel = new ClassModel();
            classModel.setClassID(-2);
            classModel.setClassName("暂无分类");
            this.classes.add(classModel);
        }
        this.classAdapter = new ClassListAdapter(activity, this.classes, icons);
        // Highlighting index 0 matches the class whose children are loaded just below.
        this.classAdapter.setSelectedPosition(0);
        this.classList.applyAdapter(this.classAdapter);
        this.classList.setOnItemClickListener(this.classClickListener);

        this.selectedClassId = this.classes.get(0).ClassID;
        ServeClassOperation.getInstance(activity);
        this.subClasses = ServeClassOperation.queryChildClassesFiltered(this.selectedClassId + "", this.filterClause);
        // A null or empty result becomes a fresh empty list, so the adapter always gets a list
        // that the click handler can add to.
        if (this.subClasses == null || this.subClasses.size() <= 0) {
            this.subClasses = new ArrayList<ClassModel>();
        }
        this.subClassAdapter = new SubClassListAdapter(activity, this.subClasses);
        this.subClassList.applyAdapter(this.subClassAdapter);
        this.subClassList.setOnItemClickListener(listener);
    }

    public ClassSelectPopup(Activity activity, AdapterView.OnItemClickListener listener, boolean showAllServices) {
        super(activity);
        this.selectedClassId = 1;
        this.classClickListener = new ClassItemClickListener(this);
        this.showAllServices = showAllServices;
        int icons[] = this.setupView(activity);
        ServeClassOperation.getInstance(activity);
        this.classes = ServeClassOperation.queryChildClasses("0");
        this.filterType = -1;
        this.filterClause = "";
        if(this.classes == null) {
            this.classes = new ArrayList<ClassModel>();
            ClassModel classModel = new ClassModel();
            classModel.setClassID(-2);
            classModel.setClassName("暂无分类");
            this.classes.add(classModel);
        }
        // Appended after the loaded classes; when the query returned null, the list then holds the
        // -2 placeholder followed by the -1 entry.
        if(showAllServices) {
            ClassModel classModel = new ClassModel();
            classModel.setClassID(-1);
            classModel.setClassName("所有服务");
            this.classes.add(classModel);
        }
        this.classAdapter = new ClassListAdapter(activity, this.classes, icons);
        this.classAdapter.setSelectedPosition(0);
        this.classList.applyAdapter(this.classAdapter);
        this.classList.setOnItemClickListener(this.classClickListener);

        // Even with the -1 entry appended, index 0 is still the first loaded class or the
        // placeholder, so its children are the ones preloaded.
        this.selectedClassId = this.classes.get(0).ClassID;
        ServeClassOperation.getInstance(activity);
        this.subClasses = ServeClassOperation.queryChildClasses(this.selectedClassId + "");
        if(this.subClasses == null || this.subClasses.size() <= 0) {
            this.subClasses = new ArrayList<ClassModel>();
        }
        // Mirrors what the click handler does for a tapped class, so the initial sub-list has the
        // same shape as later ones.
        if(showAllServices) {
            ClassModel classModel = this.classes.get(0);
            ClassModel selectAllModel = new ClassModel();
            selectAllModel.setClassName(classModel.getClassName());
            selectAllModel.setParentClassID(classModel.getClassID());
            selectAllModel.setClassID(classModel.getClassID());
            this.subClasses.add(0, selectAllModel);
        }
        this.subClassAdapter = new SubClassListAdapter(activity, this.subClasses);
        this.subClassList.applyAdapter(this.subClassAdapter);
        this.subClassList.setOnItemClickListener(listener);
    }

    /**
     * Inflates the layout, finds both lists, sizes the popup to fill its parent, makes it
     * focusable and gives it a black background at alpha 0x50 out of 0xFF. It also sets context,
     * which later queries and adapters use. The eight returned icon ids are passed to
     * ClassListAdapter.
     */
    private int[] setupView(Activity activity) {
        this.context = activity;
        View contentView = ((LayoutInflater) activity
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.class_select_popup, null);
        this.classList = (MyListView) contentView.findViewById(R.id.class_select_ListView);
        this.subClassList = (MyListView) contentView.findViewById(R.id.sub_class_select_ListView);
        setContentView(contentView);
        this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        this.setHeight(ViewGroup.LayoutParams.FILL_PARENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.PopupWindowAnimation);
        ColorDrawable colorDrawable = new ColorDrawable(0x50000000);
        this.setBackgroundDrawable(colorDrawable);
        int[] itemIcons = {
                R.drawable.c0000_unknown, R.drawable.c0001_finance,
                R.drawable.c0002_education, R.drawable.c0003_transposrt,
                R.drawable.c0004_food, R.drawable.c0005_cloth,
                R.drawable.c0006_medical, R.drawable.c0000_unknown
        };
        return itemIcons;
    }

    /**
     * May be set after construction, because the click handler reads it at tap time.
     */
    public final void setCallback(ClassSelectCallback callback) {
        this.callback = callback;
    }
}
