/*
 * Connects the theme screen's views to one LiveData of ThemeColors and passes it into the included
 * toolbar binding. The constructor maps six view slots, registers the two included bindings as
 * children and invalidates everything. setThemeColors observes the LiveData as local field 0 and
 * sets bit 0x1. executeBindings snapshots and clears the flags under the lock, hands the LiveData
 * to the toolbar when either bit is set, then runs both children's pending bindings. invalidateAll
 * and setLifecycleOwner are forwarded to both children so they refresh and observe along with the
 * parent.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.R;
import theme.ThemeColors;

/**
 * Binds R.layout.theme_traversal (SettingsThemeFragment): the toolbar (the included toolbar_simple,
 * slot 2) gets the screen's theme colours; the theme item (radio_option, slot 3) and the list rows
 * are filled by the fragment's binders. Dirty bits are 0x1 themeColors and 0x2 a full invalidation.
 */
public class ThemeTraversalBindingImpl extends ThemeTraversalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: the root at 0, the LinearLayout at 1, the two included bindings at 2 and 3,
        // and the id-mapped views at 4 and 5. setIncludes(1, ...) places both includes inside the
        // view at slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1
            , new String[] {"toolbar_simple", "radio_option"}
            , new int[] {2, 3}
            , new int[] {R.layout.toolbar_simple, R.layout.radio_option});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.anchor, 4);
        sViewsWithIds.put(R.id.settingsThemeRecyclerView, 5);
    }

    @NonNull
    private final LinearLayout mboundView1;

    /**
     * Starts at -1 so every bit counts as dirty until the constructor's invalidateAll resets it to
     * 0x2.
     */
    private long mDirtyFlags = -1L;

    public ThemeTraversalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ThemeTraversalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ToolbarSimpleBinding) bindings[2]
            , (RecyclerView) bindings[5]
            , (CoordinatorLayout) bindings[0]
            , (RadioOptionBinding2) bindings[3]
            , (View) bindings[4]
            );
        // Makes the included bindings children of this one, so their bindings run from this
        // binding's executeBindings.
        setContainedBinding(this.settingsThemeToolbar);
        setContainedBinding(this.themeItem);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.snackbarContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is an assignment, not an OR. A full invalidation replaces any pending 0x1,
            // since 0x2 alone already makes executeBindings pass the colours.
            mDirtyFlags = 0x2L;
        }
        settingsThemeToolbar.invalidateAll();
        themeItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child also counts, because their bindings only run from this
        // binding's executeBindings.
        return settingsThemeToolbar.hasPendingBindings() || themeItem.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (162 == variableId) {
            setThemeColors((LiveData<ThemeColors>) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setThemeColors(@Nullable LiveData<ThemeColors> ThemeColors) {
        // Slot 0 matches the local field count of 1 passed to super. Registering the LiveData
        // routes its changes to onFieldChange with localFieldId 0, once a lifecycle owner is set.
        updateLiveDataRegistration(0, ThemeColors);
        this.themeColors = ThemeColors;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        settingsThemeToolbar.setLifecycleOwner(lifecycleOwner);
        themeItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a change of the LiveData in slot 0 is accepted. Returning true tells the base class
        // a rebind is needed.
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
            // Reading and clearing in one locked block means a setThemeColors call during the
            // rebind sets a fresh bit for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> themeColors = this.themeColors;
        // 0x3 covers both bits. After invalidateAll (0x2) or a new LiveData (0x1), the toolbar
        // receives the current LiveData, which may be null.
        if ((dirtyFlags & 0x3L) != 0) {
            settingsThemeToolbar.setStatus(themeColors);
        }
        // The children run after setStatus, so the toolbar binds the new value in the same pass.
        executeBindingsOn(settingsThemeToolbar);
        executeBindingsOn(themeItem);
    }
    /* flag mapping
        flag 0 (0x1L): themeColors
        flag 1 (0x2L): null
    flag mapping end*/
}
