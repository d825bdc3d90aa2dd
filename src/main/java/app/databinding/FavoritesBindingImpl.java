/*
 * Forwards the screen's theme LiveData to the included toolbar binding and otherwise acts as the
 * toolbar's parent. Invalidation, pending checks, the lifecycle owner and each binding pass are
 * passed down to the toolbar. Setters and the slot-0 LiveData observer set dirty bits;
 * executeBindings clears them under the lock and calls the toolbar's setStatus only when the theme
 * bit or the full-invalidation bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.resources2.R;
import favorites.FavoritesViewModel;
import theme.ThemeColors;

/**
 * Binds R.layout.fragment_favorites: the toolbar (the included toolbar_simple, slot 1) gets the
 * screen's theme colours; the fragment fills the list and sets the sort label itself. viewModel is
 * kept for the screen; nothing in the layout reads it. Dirty bits are 0x1 themeColors, 0x2
 * viewModel and 0x4 a full invalidation.
 */
public class FavoritesBindingImpl extends FavoritesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: the root at 0, the toolbar include at 1, and the sort label, refresh layout,
        // list and empty state at 2 to 5, found through the id map below.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0
            , new String[] {"toolbar_simple"}
            , new int[] {1}
            , new int[] {R.layout.toolbar_simple});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sortTypeText, 2);
        sViewsWithIds.put(R.id.swipeRefresh, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.emptyState, 5);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x4.
     */
    private long mDirtyFlags = -1L;

    public FavoritesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FavoritesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ToolbarSimpleBinding) bindings[1]
            , (TextView) bindings[2]
            , (SwipeRefreshLayout) bindings[3]
            , (RecyclerView) bindings[4]
            , (View) bindings[5]
            );
        // Registers the toolbar as this binding's child binding.
        setContainedBinding(this.toolbarContainer);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        // A full invalidation also invalidates the toolbar, so its views rebind on the same pass.
        toolbarContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending while either this binding or the toolbar has unapplied changes.
        return toolbarContainer.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 162 selects themeColors and 176 the view model, matching the ids the setters pass to
        // notifyPropertyChanged; other ids return false.
        if (162 == variableId) {
            setThemeColors((LiveData<ThemeColors>) variable);
        }
        else if (176 == variableId) {
            setViewModel((FavoritesViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setThemeColors(@Nullable LiveData<ThemeColors> ThemeColors) {
        // Moves the slot-0 observer to the new LiveData, so the old one's changes stop marking bit
        // 0x1.
        updateLiveDataRegistration(0, ThemeColors);
        this.mThemeColors = ThemeColors;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable FavoritesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Bit 0x2 falls outside the 0x5 mask that executeBindings tests, so a new view model alone
        // leaves every view as it was.
        notifyPropertyChanged(176);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to the toolbar, which receives this screen's theme LiveData through
        // setStatus.
        toolbarContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the themeColors LiveData; a change to its value marks bit 0x1, which leads to
        // setStatus being called again with the same LiveData.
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
        LiveData<ThemeColors> themeColors = mThemeColors;
        if ((dirtyFlags & 0x5L) != 0) {
            // Passes the LiveData itself, not its value, and passes null when no theme was set.
            toolbarContainer.setStatus(themeColors);
        }
        // Applies the toolbar's pending bindings right after setStatus, in the same pass.
        executeBindingsOn(toolbarContainer);
    }
    /* flag mapping
        flag 0 (0x1L): themeColors
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
