/*
 * Applies offline and themeColors to a picked row: offline sets the container's alpha, and the
 * theme's accent colour tints the check box. Each setter stores its value, sets its own bit,
 * announces the change by id and requests a rebind. executeBindings takes and clears the bits
 * under the lock and redoes only the writes whose own bit, or the full bit 0x4, is set. The
 * constructor's invalidateAll makes the first pass do both writes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import theme.ThemeColors;

/**
 * Binds the reference_list_value_item layout. Bits in mDirtyFlags: 0x1 offline, 0x2 themeColors,
 * 0x4 full rebind.
 */
public class ReferenceListItemBindingImpl extends ReferenceListItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // One bit per variable whose bindings still have to run
    private long mDirtyFlags = -1L;

    public ReferenceListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 slots: the container in slot 0, the check box in slot 1 and the label in slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ReferenceListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
        );
        this.checkbox.setTag(null);
        this.container.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits, because 0x4 falls inside both the 0x5 and 0x6 masks
                // and so redoes every write.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 70 maps to offline and 162 maps to themeColors, the same ids the two setters pass to
        // notifyPropertyChanged.
        if (70 == variableId) {
            setOffline((Boolean) variable);
        }
        else if (162 == variableId) {
            setThemeColors((ThemeColors) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOffline(Boolean Offline) {
        this.offline = Offline;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Override
    public void setThemeColors(ThemeColors ThemeColors) {
        this.themeColors = ThemeColors;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(162);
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
            // Reading and resetting in one lock means a setter that runs after this block keeps
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean offline = this.offline;
        ThemeColors themeColors = this.themeColors;
        // These defaults are only read under the same masks that assign them. However, a null
        // themeColors leaves the accent colour at 0, and the tint is then built from colour 0.
        boolean offlineSafeUnbox = false;
        int themeColorsAccentColor = 0;

        // 0x5 is the offline bit plus the full bit. safeUnbox turns a null offline into false.
        if ((dirtyFlags & 0x5L) != 0) {
                // read ViewDataBinding.safeUnbox(offline)
                offlineSafeUnbox = ViewDataBinding.safeUnbox(offline);
        }
        // 0x6 is the themeColors bit plus the full bit.
        if ((dirtyFlags & 0x6L) != 0) {
                if (themeColors != null) {
                    themeColorsAccentColor = themeColors.getAccentColor();
                }
        }
        // Example: offline true gives an alpha of 0.5, while false or null gives 1.0.
        if ((dirtyFlags & 0x5L) != 0) {
            // Offline rows are dimmed: what was picked can't be changed until the list loads again.
            this.container.setAlpha(offlineSafeUnbox ? 0.5f : 1.0f);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // setButtonTintList requires API 21, so builds below that keep the check box's default
            // tint.
            if(getBuildSdkInt() >= 21) {
                this.checkbox.setButtonTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(themeColorsAccentColor));
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): offline
        flag 1 (0x2L): themeColors
        flag 2 (0x4L): null
    flag mapping end*/
}
