/*
 * Maps a ThemedToolbar root and six child views (a ConstraintLayout and five text views), and
 * holds a LiveData of ThemeColors that no binding expression reads. setItem stores the LiveData,
 * sets bit 0x1, notifies id 87 and schedules a rebind; executeBindings only clears the flags. The
 * LiveData is never registered for observation, so changes to its value do not mark the binding
 * dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.resources2.R;
import com.zennetec.nowviews.ThemedToolbar;
import theme.ThemeColors;

/**
 * Binds the recycler_list_toolbar layout (the list sheet's toolbar). item holds the theme colours;
 * no view binds it. Bits in mDirtyFlags: 0x1 item, 0x2 full rebind.
 */
public class ToolbarBinding2Impl extends ToolbarBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.titleView, 2);
        sViewsWithIds.put(R.id.subtitleView, 3);
        sViewsWithIds.put(R.id.statusView, 4);
        sViewsWithIds.put(R.id.tvPositive, 5);
        sViewsWithIds.put(R.id.tvNegative, 6);
    }
    /**
     * -1 means every bit is dirty until invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ToolbarBinding2Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the toolbar root at 0 and the six id-mapped views at 1 to 6, in the order
        // they are put above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ToolbarBinding2Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ThemedToolbar) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[4]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[5]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[6]
            );
        // Clears the root's binding tag once mapBindings has found it.
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 87 is the id setItem reports to notifyPropertyChanged. Any other id returns false.
        if (87 == variableId) {
            setItem((LiveData<ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable LiveData<ThemeColors> Item) {
        // Stored without updateLiveDataRegistration. The local field count passed to super is 0,
        // so there is no observer slot for it.
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(87);
        // Schedules executeBindings, which only clears the 0x1 bit set above.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing is all a rebind does here. Afterwards hasPendingBindings is false until the
        // next setItem or invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
