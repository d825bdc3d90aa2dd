/*
 * Maps a group_settings_detail_row tree into two slots, the toolbar root and the title, and pushes
 * the bound theme LiveData to the toolbar. setThemeColors sets bit 0x1 and requests a rebind.
 * executeBindings then clears the word and hands the LiveData to the toolbar when that bit or the
 * full-invalidation bit was set.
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
 * Binding of a settings detail screen's toolbar (group_settings_detail_row): the theme colours go to
 * the toolbar. Dirty bits are 0x1 themeColors and 0x2 a full invalidation.
 */
public class ButtonRowBinding2Impl extends ButtonRowBinding2 {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots: 0 the toolbar (the root), 1 the title.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
    }

    public ButtonRowBinding2Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are needed: the root plus the one id in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ButtonRowBinding2Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zennetec.nowviews.ThemedToolbar) bindings[0]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            );
        // The toolbar is the root view, so its layout tag is the one cleared here.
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
            // Reading inside the lock keeps the answer in step with a setter running on another
            // thread.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 162 is the themeColors id. A value that is not a LiveData throws ClassCastException
        // here, while its element type goes unchecked because of erasure.
        if (162 == variableId) {
            setThemeColors((LiveData<ThemeColors>) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setThemeColors(@Nullable LiveData<ThemeColors> ThemeColors) {
        this.themeColors = ThemeColors;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Requesting the rebind after the bit is set makes sure the scheduled pass sees it.
        super.requestRebind();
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
        // 0x3 covers bits 0x1 and 0x2, so either a new value or a full invalidation passes. A null
        // LiveData leaves the toolbar with whatever colours it already had.
        if ((dirtyFlags & 0x3L) != 0 && themeColors != null) {
            // The toolbar receives the LiveData itself; this binding registers no observer of its
            // own.
            this.toolbar.setThemeColors(themeColors);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): themeColors
        flag 1 (0x2L): null
    flag mapping end*/
}
