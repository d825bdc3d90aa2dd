/*
 * Maps the ten child ids of fragment_indoor_map_fentelin into an eleven-slot array, with the root
 * at slot 0. It casts the two plain views, binds the eight includes and hands all of them to the
 * base constructor. Each include is bound with its own bind method, so an include missing a
 * required child throws while this binding is built. setThemeColors stores the value, sets bit 0x1
 * and requests a rebind, but executeBindings writes to no view.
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
import theme.ThemeColors;

/**
 * Binds the fragment_indoor_map_fentelin layout. Its includes are plain view bindings over the
 * views of their ids; themeColors is held for the fragment, no view binds it. Bits in mDirtyFlags:
 * 0x1 themeColors, 0x2 full rebind.
 */
public class IndoorMapFentelinBindingImpl extends IndoorMapFentelinBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each value is the slot mapBindings fills for that id. Slot 0 is taken by the root, so
        // numbering starts at 1, and the array size passed below is 11, one past the highest slot
        // 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mapContainer, 1);
        sViewsWithIds.put(R.id.progressBar, 2);
        sViewsWithIds.put(R.id.bottomSheetCardView, 3);
        sViewsWithIds.put(R.id.topSheetView, 4);
        sViewsWithIds.put(R.id.moreActionsContainer, 5);
        sViewsWithIds.put(R.id.containerMapButtons, 6);
        sViewsWithIds.put(R.id.containerFloorIndicatorSelector, 7);
        sViewsWithIds.put(R.id.errorContainer, 8);
        sViewsWithIds.put(R.id.indoorMapBanner, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
    }
    /**
     * Starts with every bit set, so the binding counts as pending from the start; invalidateAll in
     * the constructor then narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public IndoorMapFentelinBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private IndoorMapFentelinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed, and onFieldChange always returns false. Changes to the
        // value inside the themeColors LiveData therefore trigger no rebind here.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , ContentBinding.bind((View) bindings[3])
            , CardRowBinding.bind((View) bindings[4])
            , MoreActionsContainerBinding.bind((View) bindings[5])
            , MapButtonsBinding.bind((View) bindings[6])
            , FloorSelectorBinding.bind((View) bindings[7])
            , ErrorContainerBinding.bind((View) bindings[8])
            , IndoorMapBannerBinding.bind((View) bindings[9])
            , FentelinToolbarBinding.bind((View) bindings[10])
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing into them, so a pending 0x1 is dropped; no
                // bit here decides a view update.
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
        // themeColors has no variable id here, so it can only be set through setThemeColors;
        // setVariable always returns false.
        return false;
    }

    @Override
    public void setThemeColors(@Nullable LiveData<ThemeColors> ThemeColors) {
        this.mThemeColors = ThemeColors;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // requestRebind schedules executeBindings for a later frame instead of running it now, so
        // several setter calls share one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): themeColors
        flag 1 (0x2L): null
    flag mapping end*/
}
