/*
 * Writes a header card's name and total into two tagged text views. When a custom theme is
 * present, it colors them with the theme's primary and secondary text colors. Each of the six
 * setters stores its value, ORs its own bit into mDirtyFlags under the lock and requests a rebind.
 * executeBindings snapshots and clears the bits, then decides per view whether to write.
 * setVariable accepts no id, so values arrive only through the typed setters.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources2.R;

/**
 * Binds a chart header card with a value and its share (name) over the total line (total): the value in the theme's
 * primary text colour, the total in the secondary one.
 */
public class SubtitleHeaderItemBindingImpl extends SubtitleHeaderItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root is found by its layout tag (slot 0), the texts bound to variables by their binding tags, the
        // other views by their ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.accessible_shape, 1);
        sViewsWithIds.put(R.id.arrow, 2);
    }
    @NonNull
    private final com.zennetec.sdk.mam.ui.views.TextView mboundView3;
    @NonNull
    private final com.zennetec.sdk.mam.ui.views.TextView mboundView4;

    public SubtitleHeaderItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the card root, 1 and 2 are the id-mapped images, 3 is the name text and
        // 4 is the total text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SubtitleHeaderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView3 = (com.zennetec.sdk.mam.ui.views.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.zennetec.sdk.mam.ui.views.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // The card is the root, so this clears the root's binding tag before setRootTag stores the
        // binding there.
        this.ChartHeaderCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 appears in all three masks of executeBindings, so a full invalidation
                // rewrites both texts and, given a theme, both colors.
                mDirtyFlags = 0x40L;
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
        // Returns false for every id, so a generic setVariable caller cannot set any of the six
        // values; only the typed setters can.
        return false;
    }

    @Override
    public void setCustomTheme(@Nullable theme.ThemeColors customTheme) {
        this.mCustomTheme = customTheme;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setIsDarkTheme(@Nullable boolean isDarkTheme) {
        // The value is stored and marked with 0x2, but no mask in executeBindings includes 0x2, so
        // the rebind it requests changes no view.
        this.mIsDarkTheme = isDarkTheme;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setHeaderInfo(@Nullable String headerInfo) {
        // Like the dark-theme flag, header info (0x4) and, below, color index (0x8) are marked
        // dirty but reach no view.
        this.mHeaderInfo = headerInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public void setColorIndex(@Nullable int colorIndex) {
        this.mColorIndex = colorIndex;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    @Override
    public void setName(@Nullable String name) {
        this.mName = name;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        super.requestRebind();
    }

    @Override
    public void setTotal(@Nullable String total) {
        this.mTotal = total;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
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
        // The fields are copied to locals once, so every write in this pass uses the same values.
        theme.ThemeColors customTheme = mCustomTheme;
        String name = mName;
        String total = mTotal;
        // 0x50 is the name bit plus full invalidation, and 0x60 is the total bit plus full
        // invalidation. Example: setName then setTotal gives 0x30; 0x30 & 0x50 = 0x10 and 0x30 &
        // 0x60 = 0x20, so both texts are written but the colors are not.
        if ((dirtyFlags & 0x50L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, name);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, total);
        }
        // Without theme colors the texts keep their colors.
        if ((dirtyFlags & 0x41L) != 0 && customTheme != null) {
            // 0x41 is the theme bit plus full invalidation. Both colors come from the same theme:
            // primary for the name, secondary for the total.
            this.mboundView3.setTextColor(customTheme.getTextPrimary());
            this.mboundView4.setTextColor(customTheme.getTextSecondary());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): customTheme
        flag 1 (0x2L): isDarkTheme
        flag 2 (0x4L): headerInfo
        flag 3 (0x8L): colorIndex
        flag 4 (0x10L): name
        flag 5 (0x20L): total
        flag 6 (0x40L): null
    flag mapping end*/
}
