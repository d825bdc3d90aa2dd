/*
 * Binds a radio list row, whose only bound effect is tinting the radio button with the theme's
 * accent colour. The constructor maps four views with no ids or includes, clears their tags and
 * invalidates everything. setThemeColors stores the colours, sets its bit and requests a rebind.
 * executeBindings takes and clears the bits and re-tints the button when either bit is set.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import theme.ThemeColors;

/**
 * Binds the radio_list_item layout. Bits in mDirtyFlags: 0x1 themeColors, 0x2 full rebind.
 */
public class RadioItemBaseBindingImpl extends RadioItemBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // One bit per variable whose bindings still have to run
    private long mDirtyFlags = -1L;

    public RadioItemBaseBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots are filled from the views' layout tags: 0 is the item layout, 1 the radio
        // button, 2 the container and 3 the restricted-access view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RadioItemBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatRadioButton) bindings[1]
                , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
                , (android.widget.FrameLayout) bindings[2]
        );
        // Clears the tags mapBindings used to find these views.
        this.itemLayout.setTag(null);
        this.referenceListRadioButton.setTag(null);
        this.sgvContainer.setTag(null);
        this.restrictedAccessControlView.setTag(null);
        setRootTag(root);
        // Swaps the all-ones start value for 0x2, so the first pass still tints the button.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller learns the layout has no such variable.
        if (162 == variableId) {
            setThemeColors((ThemeColors) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setThemeColors(ThemeColors ThemeColors) {
        this.themeColors = ThemeColors;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeColors themeColors = this.themeColors;
        int themeColorsAccentColor = 0;

        // After setThemeColors alone the flags are 0x1, and 0x1 & 0x3 = 0x1, so the accent colour
        // is read.
        if ((dirtyFlags & 0x3L) != 0) {
                // Null colours leave the tint at 0.
                if (themeColors != null) {
                    themeColorsAccentColor = themeColors.getAccentColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // setButtonTintList exists only from API 21, so older devices keep the default tint.
            if(getBuildSdkInt() >= 21) {
                // The single colour is wrapped in a state list, so every button state gets the
                // same tint.
                this.referenceListRadioButton.setButtonTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(themeColorsAccentColor));
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): themeColors
        flag 1 (0x2L): null
    flag mapping end*/
}
