/*
 * Binds the swipe-from-edge screen together with its included toolbar row. LiveData given to
 * setThemeColors and setFlag is registered in local slots 0 and 1, so a value change reaches
 * onFieldChange and marks bit 0x1 or 0x2. executeBindings takes and clears the flags and passes
 * the colours' LiveData to the toolbar when bit 0x1 or the full bit 0x4 is set. It then runs the
 * toolbar's own pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each
 * also reach the toolbar.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.databinding.ButtonRowBinding2;
import app.resources2.R;
import theme.ThemeColors;

/**
 * Binds R.layout.swipe_from_edge_fragment (SwipeFromEdgeFragment): the toolbar (the included
 * group_settings_detail_row, slot 1) gets the screen's theme colours; the fragment sets the switch.
 * flag (isDark) is kept for the screen and nothing in the layout reads it. Dirty bits are 0x1
 * themeColors, 0x2 flag and 0x4 a full invalidation.
 */
public class SwipeFromEdgeBindingImpl extends SwipeFromEdgeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 3 slots: the root in slot 0, the included row in slot 1 and the switch container in slot
        // 2. The include sits under the root (index 0) and fills slot 1 from
        // group_settings_detail_row.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0
            , new String[] {"group_settings_detail_row"}
            , new int[] {1}
            , new int[] {R.layout.group_settings_detail_row});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.switchContainer, 2);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * -1L has every bit set, but the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public SwipeFromEdgeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SwipeFromEdgeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots used by updateLiveDataRegistration: 0 for
        // themeColors and 1 for flag.
        super(bindingComponent, root, 2
            , (ButtonRowBinding2) bindings[1]
            , (LinearLayout) bindings[2]
            );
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
        // The included binding is invalidated too; otherwise its flags stay clear and
        // executeBindingsOn would have nothing to redo for it.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when either this binding or the toolbar still has dirty bits.
        return toolbarLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the theme colours can be reached by id. The flag has to be set through setFlag.
        if (162 == variableId) {
            setThemeColors((LiveData<ThemeColors>) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setThemeColors(@Nullable LiveData<ThemeColors> ThemeColors) {
        // Registers the new LiveData in slot 0 in place of any earlier one, so its later value
        // changes call onFieldChange with localFieldId 0.
        updateLiveDataRegistration(0, ThemeColors);
        this.themeColors = ThemeColors;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    public void setFlag(@Nullable LiveData<Boolean> Flag) {
        // Slot 1, so this LiveData's value changes arrive in onFieldChange with localFieldId 1 and
        // set bit 0x2.
        updateLiveDataRegistration(1, Flag);
        this.flag = Flag;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar receives the same owner, so the LiveData handed to it is observed under the
        // screen's lifecycle.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 is the whole-value change a LiveData reports. Returning true lets the base
        // class schedule a rebind, and any other slot or field returns false.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (localFieldId == 1 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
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
        LiveData<ThemeColors> themeColors = this.themeColors;
        // 0x5 is the colours bit 0x1 plus the full bit 0x4. A flag change alone leaves 0x2, and
        // 0x2 & 0x5 is 0, so the toolbar keeps its colours.
        if ((dirtyFlags & 0x5L) != 0) {
            toolbarLayout.setThemeColors(themeColors);
        }
        // Runs after the colours are handed over, so the toolbar binds them within this same pass.
        executeBindingsOn(toolbarLayout);
    }
    /* flag mapping
        flag 0 (0x1L): themeColors
        flag 1 (0x2L): flag
        flag 2 (0x4L): null
    flag mapping end*/
}
