/*
 * Binds one changed-field row of the large layout. changeText (slot 1) and a second text view
 * (slot 2) get the theme's text colour, and slot 2 shows the change's title. Setters store the
 * value, OR in a dirty bit and request a rebind. The view-state LiveData is watched in local field
 * 0, so a new colour value marks the colour dirty through onFieldChange. executeBindings reads and
 * zeroes the flags under the lock, then updates only what its masks select.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.resources2.R;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.FieldChangeModel;
import theme.ThemeColors;

/**
 * Binds one changed field at the largest font scales (row_field_change_accessibility): the field's
 * name and its text take the theme's text colour; the adapter sets the text. Dirty bits are 0x1
 * viewState, 0x2 change and 0x4 a full invalidation.
 */
public class FieldChangeLargeBindingImpl extends FieldChangeLargeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // changeText is the only view with an id; the title view in slot 2 is located by
        // mapBindings through its binding tag.
        sViewsWithIds.put(R.id.changeText, 1);
    }

    @NonNull
    private final com.zennetec.sdk.mam.ui.views.TextView mboundView2;

    public FieldChangeLargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root layout in 0, changeText in 1 and the title view in 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FieldChangeLargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            );
        // Removes the tags that mapBindings relied on to locate these views.
        this.rootLayout.setTag(null);
        this.mboundView2 = (com.zennetec.sdk.mam.ui.views.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only 162, the view state, is handled. The change is not reachable through setVariable
        // and needs setChange.
        if (162 == variableId) {
            setViewState((LiveData<ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChange(@Nullable FieldChangeModel Change) {
        this.mChange = Change;
        synchronized(this) {
            // OR rather than assignment, so a viewState bit set before the rebind is not lost.
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setViewState(@Nullable LiveData<ThemeColors> ViewState) {
        // Swaps the observer in local slot 0 to the new LiveData, so later values trigger
        // onFieldChange; a null argument only unregisters.
        updateLiveDataRegistration(0, ViewState);
        this.mViewState = ViewState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding that property 162 changed.
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local slot 0 with fieldId 0, a new value from the view-state LiveData, is handled;
        // true makes the base schedule a rebind.
        if (localFieldId != 0 || fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> viewState = mViewState;
        FieldChangeModel change = mChange;
        ThemeColors viewStateGetValue = null;

        // 0x5 combines viewState (0x1) and full invalidation (0x4). For example, after setChange
        // alone the flags are 0x2 and the colour is left as it is.
        if ((dirtyFlags & 0x5L) != 0) {
            if (viewState != null) {
                // read viewState.getValue()
                viewStateGetValue = viewState.getValue();
            }
            // Without colours the text keeps the layout's own colour.
            if (viewStateGetValue != null) {
                this.changeText.setTextColor(viewStateGetValue.getTextColor());
                this.mboundView2.setTextColor(viewStateGetValue.getTextColor());
            }
        }
        // 0x6 combines change (0x2) and full invalidation (0x4). With a null change the text is
        // set to null and the title is cleared.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, change != null ? change.getTitle() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewState
        flag 1 (0x2L): change
        flag 2 (0x4L): null
    flag mapping end*/
}
