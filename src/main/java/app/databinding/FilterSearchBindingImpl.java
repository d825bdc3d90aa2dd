/*
 * Binds the search layout's title colour to the state LiveData. The constructor maps the root and
 * six tagged views into a seven-slot array, passes them up and schedules a first full bind.
 * setState and the LiveData's change callback set the state bit under the object's lock and ask
 * for a rebind. executeBindings then takes and clears the pending bits; if the state bit or the
 * full-invalidation bit is set, it applies the theme's text colour to the title.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.resources2.R;
import theme.ThemeColors;

/**
 * Binds R.layout.filter_search (FilterSearchFragment): the title takes the theme's text colour; the
 * fragment sets the title and wires the search bar and buttons itself. Dirty bits 0x1 the state
 * LiveData's value, 0x2 a full invalidation.
 */
public class FilterSearchBindingImpl extends FilterSearchBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 match the order of the casts in the private constructor; slot 0 holds the
        // root.
        sViewsWithIds.put(R.id.titleView, 1);
        sViewsWithIds.put(R.id.searchView, 2);
        sViewsWithIds.put(R.id.backButton, 3);
        sViewsWithIds.put(R.id.closeButton, 4);
        sViewsWithIds.put(R.id.clearButton, 5);
        sViewsWithIds.put(R.id.filter_container, 6);
    }

    public FilterSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FilterSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: the state LiveData at local field 0.
        super(bindingComponent, root, 1
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            , (com.lapism.searchview.widget.SearchView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces every pending bit with 0x2, which executeBindings handles the same way as a
            // state change.
            mDirtyFlags = 0x2L;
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
        // No variable is set by id here, so every id is reported as unhandled; the state can only
        // be set through setState.
        return false;
    }

    @Override
    public void setState(@Nullable LiveData<ThemeColors> state) {
        // Drops the observer on the previous LiveData and observes this one at local field 0;
        // passing null only drops the old observer.
        updateLiveDataRegistration(0, state);
        this.mState = state;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x3 is the state bit plus the full-invalidation bit; a null LiveData or a missing value
        // leaves the title's colour as it is.
        if ((dirtyFlags & 0x3L) != 0) {
            ThemeColors theme = mState != null ? mState.getValue() : null;
            if (theme != null) {
                this.titleView.setTextColor(theme.getTextColor());
            }
        }
    }

    /**
     * Every bit set at first; the constructor's invalidateAll then narrows this to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/
}
