/*
 * Binds a field-changes activity row. mapBindings finds three views (the root constraint layout,
 * the participant frame and the changes container) and hands them to the base class. No value is
 * ever written to any of them. setActivity and setViewState only store their argument, and
 * executeBindings only takes and clears the dirty flags, so what the rows show is set by code
 * outside these classes.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.resources2.R;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.FieldChangesActivityModel;
import theme.ThemeColors;

/**
 * Binds a field-changes activity (row_activity_stream_activity_field_changes); the adapter fills
 * the participant header and the change rows, so no view takes a value here.
 */
public class FieldChangeBindingImpl extends FieldChangeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers match the casts in the private constructor: 1 is the participant frame and
        // 2 the changes container, while slot 0 is the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.participant, 1);
        sViewsWithIds.put(R.id.changesContainer, 2);
    }

    public FieldChangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 3 views, one per slot, which the private constructor then
        // casts to their types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FieldChangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no LiveData is observed, which is why onFieldChange
        // returns false for every call.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.changeRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags with the full-invalidation bit 0x4. Any
                // nonzero value keeps hasPendingBindings true until executeBindings zeroes it.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 2 and 162 are the activity and view-state variables. Any other id leaves variableSet
        // false, so the caller learns the value was not taken.
        if (2 == variableId) {
            setActivity((FieldChangesActivityModel) variable);
        }
        else if (162 == variableId) {
            setViewState((LiveData<ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable FieldChangesActivityModel Activity) {
        // Only stores the model: no dirty bit is set and no rebind is requested.
        this.mActivity = Activity;
    }

    @Override
    public void setViewState(@Nullable LiveData<ThemeColors> ViewState) {
        // Stores the LiveData without observing it, so later values posted to it do not reach
        // onFieldChange.
        this.mViewState = ViewState;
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
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): viewState
        flag 2 (0x4L): null
    flag mapping end*/
}
