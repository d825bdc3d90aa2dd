/*
 * Turns a Param into the check box's checked state and label. Each setter stores its value, sets a
 * dirty bit, notifies listeners of the property id and requests a rebind. executeBindings applies
 * the param when its bit or the full-invalidation bit is set. setVariable maps the numeric
 * variable ids used by generic callers onto the typed setters.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.resources2.R;

/**
 * Binds R.layout.check_box_param (ParamsAdapter's check box rows): the box shows the param's label and is checked when its value is true; the row's clicks are the adapter's. Dirty bits 0x1 param, 0x2 themeLiveData, 0x4 enabledState, 0x8 a full invalidation.
 */
public class CheckBoxParamBindingImpl extends CheckBoxParamBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the check box is registered by id, in slot 1; the root is read from slot 0 in the
        // constructor.
        sViewsWithIds.put(R.id.checkBox, 1);
    }

    public CheckBoxParamBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private CheckBoxParamBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // The root's plain tag is cleared once mapBindings has read it, and setRootTag then links
        // the root view to this binding.
        this.rowView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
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
        // Returns true only for the three known ids; any other id leaves every value unchanged and
        // reports false.
        if (119 == variableId) {
            setParam((com.zennetec.mobilesky.ui.params.Param) variable);
        }
        else if (163 == variableId) {
            setThemeLiveData((androidx.lifecycle.LiveData<theme.ThemeColors>) variable);
        }
        else if (66 == variableId) {
            setEnabledState((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setParam(@Nullable com.zennetec.mobilesky.ui.params.Param param) {
        this.mParam = param;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells callbacks registered on this binding that property 119
        // changed; requestRebind schedules the view update.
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
    public void setEnabledState(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> enabledState) {
        this.mEnabledState = enabledState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(66);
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
            // Zeroing inside the lock means a setter called during this pass marks a new bit
            // instead of being lost.
            mDirtyFlags = 0;
        }
        com.zennetec.mobilesky.ui.params.Param param = mParam;
        if ((dirtyFlags & 0x9L) != 0) {
            // A missing param and a missing param value both give null, which leaves the box
            // unchecked.
            Object value = param == null || param.getParamValue() == null ? null : param.getParamValue().getValue();
            // Only a Boolean TRUE checks the box: false, null or any non-Boolean object such as
            // the string "true" leaves it unchecked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, java.lang.Boolean.TRUE.equals(value));
            // Example: after setParam(p) the flags are 0x1, and 0x1 & 0x9 is non-zero, so the
            // label from displayLabel(p) replaces the text; a null param sets null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkBox, param == null ? null : com.zennetec.mobilesky.ui.params.ParamLabelKt.displayLabel(param));
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): param
        flag 1 (0x2L): themeLiveData
        flag 2 (0x4L): enabledState
        flag 3 (0x8L): null
    flag mapping end*/
}
