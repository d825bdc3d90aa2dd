/*
 * Maps the row's icon, title and subtitle views by id, keeps the theme colours it is given, and
 * tracks pending work in a bit mask. Setting themeColors ORs in a bit and schedules a rebind.
 * executeBindings only clears the mask and writes to no view, so the colours are kept just for
 * getThemeColors.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.R;

/**
 * Binds a step of the custom map's route. Bit 0x1 themeColors, 0x2 a full rebind; FloorSwitcherAdapter sets
 * the texts and icon.
 */
public class ItemMapStepBindingImpl extends ItemMapStepBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iconView, 1);
        sViewsWithIds.put(R.id.titleView, 2);
        sViewsWithIds.put(R.id.subtitleView, 3);
    }

    // One bit per variable whose bindings still have to run
    private long mDirtyFlags = -1L;
    public ItemMapStepBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root LinearLayout at 0, found by its tag, and the three id-mapped views
        // at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemMapStepBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so no LiveData or observable is registered; that is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending theme bit instead of ORing; nothing is lost, because
                // executeBindings does not read the bits.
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
        // 162 is the only id handled here; any other id returns false and leaves the binding
        // unchanged.
        if (162 == variableId) {
            setThemeColors((theme.ThemeColors) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setThemeColors(theme.ThemeColors ThemeColors) {
        this.mThemeColors = ThemeColors;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Unlike the attachment row's setters, this sends no notifyPropertyChanged, so property
        // listeners are not told that the colours changed.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the mask is the whole pass: hasPendingBindings turns false and no view
            // changes.
            mDirtyFlags = 0;
        }
    }
}
