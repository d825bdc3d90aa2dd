/*
 * Connects the filter panel's views to the state LiveData. Construction maps the root and the four
 * tagged views into an array, passes them to the base class and schedules a first full bind.
 * Setters and the LiveData's change callback OR bits into mDirtyFlags under the object's lock and
 * request a rebind. executeBindings later takes and clears those bits in one step. When the state
 * bit or the full-invalidation bit is among them, it copies the theme's primary colour onto both
 * buttons.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.filters.ui.FilterViewModel;
import app.resources2.R;
import theme.ThemeColors;

/**
 * Binds R.layout.filter_host (FilterHostFragment's filter panel): the apply and cancel buttons take
 * the theme's primary colour; the fragment fills the container and the items count itself. Dirty
 * bits 0x1 the state LiveData's value, 0x2 viewModel, 0x4 a full invalidation.
 */
public class FilterHostBindingImpl extends FilterHostBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to its slot in the array that mapBindings returns; slot 0 is the root,
        // so the four views take slots 1 to 4.
        sViewsWithIds.put(R.id.filter_container, 1);
        sViewsWithIds.put(R.id.itemsCountView, 2);
        sViewsWithIds.put(R.id.applyButton, 3);
        sViewsWithIds.put(R.id.cancelButton, 4);
    }

    public FilterHostBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the slot count: the root plus the four views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FilterHostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields: only the state LiveData, registered at local
        // field 0.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so any pending bits are replaced by the one bit that
            // executeBindings treats as a full refresh.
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
        // 176 is the id that setViewModel itself announces through notifyPropertyChanged; any
        // other id returns false as unhandled.
        if (176 == variableId) {
            setViewModel((FilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FilterViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }

    @Override
    public void setState(@Nullable LiveData<ThemeColors> state) {
        // Stops observing the previous LiveData and observes this one at local field 0, so later
        // value changes arrive through onFieldChange.
        updateLiveDataRegistration(0, state);
        this.mState = state;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a change on local field 0 with field id 0 marks the state bit; returning true tells
        // the base class that a rebind is needed.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock means a setter running meanwhile leaves its bit
            // for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ThemeColors theme = mState != null ? mState.getValue() : null;
            // A null LiveData, or one with no value yet, leaves the buttons' current text colours
            // unchanged.
            if (theme != null) {
                this.applyButton.setTextColor(theme.getPrimaryColor());
                this.cancelButton.setTextColor(theme.getPrimaryColor());
            }
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with the
     * full-invalidation bit alone.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
