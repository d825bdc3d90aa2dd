/*
 * Fills a list picker row's two text views from a Param. The setters, reached directly or by
 * variable id through setVariable, store their value, set a dirty bit and schedule a pass. When
 * param or a full invalidation is pending, executeBindings takes and clears the bits and writes
 * the label and the picked titles, which pickedTitles builds from a list value. themeLiveData is
 * stored and flagged but bound to no view.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.resources2.R;

/**
 * Binds R.layout.list_picker_param (ParamsAdapter's list picker rows): the param's label and the titles of the items picked; the row's clicks are the adapter's. Dirty bits 0x1 param, 0x2 themeLiveData, 0x4 a full invalidation.
 */
public class ListPickerParamBindingImpl extends ListPickerParamBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final com.zennetec.sdk.mam.ui.views.TextView mboundView1;
    @NonNull
    private final com.zennetec.sdk.mam.ui.views.TextView mboundView2;

    public ListPickerParamBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0 and the two text views at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ListPickerParamBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        ((View) bindings[0]).setTag(null);
        this.mboundView1 = (com.zennetec.sdk.mam.ui.views.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.zennetec.sdk.mam.ui.views.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Leaves only the full-invalidation bit, so the first pass writes both texts; with param
        // still null, that pass empties them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An id other than these two changes nothing and returns false.
        if (119 == variableId) {
            setParam((com.zennetec.mobilesky.ui.params.Param) variable);
        }
        else if (163 == variableId) {
            setThemeLiveData((androidx.lifecycle.LiveData<theme.ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setParam(@Nullable com.zennetec.mobilesky.ui.params.Param param) {
        this.mParam = param;
        // Set under the lock that executeBindings clears the flags under, so no bit is lost
        // between passes.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public void setThemeLiveData(@Nullable androidx.lifecycle.LiveData<theme.ThemeColors> themeLiveData) {
        this.mThemeLiveData = themeLiveData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zennetec.mobilesky.ui.params.Param param = mParam;
        // 0x5 means param or a full invalidation; a themeLiveData change alone writes nothing.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, param == null ? null : com.zennetec.mobilesky.ui.params.ParamLabelKt.displayLabel(param));
            // With a null param both texts are cleared; a null or non-list value is left for
            // pickedTitles to turn into null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, param == null ? null : pickedTitles(param.getParamValue()));
        }
    }

    /** The titles of a list value's items, comma separated; null for another value. */
    private static String pickedTitles(com.zennetec.sdk.rest.models.application.report.params.values.ParamValue<?> value) {
        // This also covers a null value, since instanceof is false for null.
        if (!(value instanceof com.zennetec.sdk.rest.models.application.report.params.values.ListParamValue) || value.getValue() == null) {
            return null;
        }
        java.util.List<String> titles = new java.util.ArrayList<>();
        // Titles keep the list's order, so items titled A and B give "A, B".
        for (com.zennetec.sdk.rest.models.application.report.params.ParamListItem item : ((com.zennetec.sdk.rest.models.application.report.params.values.ListParamValue) value).getValue()) {
            titles.add(item.getTitle());
        }
        return android.text.TextUtils.join(", ", titles);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): param
        flag 1 (0x2L): themeLiveData
        flag 2 (0x4L): null
    flag mapping end*/
}
