/*
 * Connects one inline param row's views to a Param. The constructor maps eight view slots, marks a
 * full invalidation and schedules a pass. setParam and setThemeLiveData, called directly or by
 * variable id through setVariable, store their value, set a dirty bit and schedule another pass.
 * executeBindings takes and clears the bits under the lock, then rewrites the label, placeholder
 * and field text when param or a full invalidation is pending. The theme value is stored and
 * flagged, but no binding here reads it.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.resources2.R;

/**
 * Binds R.layout.inline_text_param (ParamsAdapter's inline text, number and decimal rows): the label goes to the floating label and the placeholder, the value's text into the field (unchanged text is not set again); the adapter sets focus, colours and watchers. Dirty bits 0x1 param, 0x2 themeLiveData, 0x4 a full invalidation.
 */
public class InlineTextParamBindingImpl extends InlineTextParamBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 7 are found by view id; slot 0, the row container, is found through its
        // binding tag, which the constructor clears once the view is held.
        sViewsWithIds.put(R.id.labelView, 1);
        sViewsWithIds.put(R.id.placeholderTextView, 2);
        sViewsWithIds.put(R.id.hintView, 3);
        sViewsWithIds.put(R.id.editText, 4);
        sViewsWithIds.put(R.id.valueEditText, 5);
        sViewsWithIds.put(R.id.underline, 6);
        sViewsWithIds.put(R.id.helperTextView, 7);
    }

    public InlineTextParamBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots in all: the container at 0 plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private InlineTextParamBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[0]
            , (com.zennetec.sdk.mam.ui.views.EditText) bindings[5]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[7]
            , (com.zennetec.sdk.mam.ui.views.EditText) bindings[4]
            , (android.view.View) bindings[6]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            , (android.view.View) bindings[3]
            );
        this.paramTextInlineContainer.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with the full-invalidation bit and
        // schedules the first pass, so a fresh row is written even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x4 alone is enough to match the 0x5 mask in
            // executeBindings, so any single bits set earlier add nothing.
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
        // These are the numeric ids this class ties to param and themeLiveData; any other id
        // leaves both untouched and returns false.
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
        // The bit is set under the lock because executeBindings reads and clears the flags under
        // the same lock; a setter that runs during a pass leaves its bit for the next one.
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
            // Snapshot and clear happen together, so bits set while the views are being written
            // are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zennetec.mobilesky.ui.params.Param param = mParam;
        // 0x5 means param or a full invalidation; a themeLiveData change alone (0x2) rewrites
        // nothing.
        if ((dirtyFlags & 0x5L) != 0) {
            // For example, a value of 3.5 ends up as the text "3.5", while a null param, a null
            // param value or a null inner value clears the field.
            Object value = param == null || param.getParamValue() == null ? null : param.getParamValue().getValue();
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, param == null ? null : com.zennetec.mobilesky.ui.params.ParamLabelKt.displayLabel(param));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.placeholderTextView, param == null ? null : com.zennetec.mobilesky.ui.params.ParamLabelKt.displayLabel(param));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, value == null ? null : value.toString());
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): param
        flag 1 (0x2L): themeLiveData
        flag 2 (0x4L): null
    flag mapping end*/
}
