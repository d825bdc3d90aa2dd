/*
 * Applies one ThemeColors value to a checkbox row: the root gets the background colour, the
 * divider gets the divider colour, and the checkbox button is tinted with the accent colour. The
 * constructor maps the inflated views into slots and marks the binding dirty. setThemeColors,
 * reached directly or through setVariable, sets bit 0x1 and requests a rebind. executeBindings
 * then clears the dirty bits under the lock and reapplies all three colours when bit 0x1 or the
 * full-rebind bit 0x2 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.ViewIds;
import theme.ThemeColors;

public class CheckBoxBinding extends CheckBoxDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The container found by its id goes into slot 3 of the array that mapBindings fills, and
        // the constructor passes it as the fourth view. Slots 0 to 2 come from binding tags in the
        // layout.
        sViewsWithIds.put(ViewIds.checkBoxContainer, 3);
    }

    // One bit per variable whose bindings still have to run
    private long mDirtyFlags = -1L;
    public CheckBoxBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CheckBoxBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots: changes inside the ThemeColors object trigger no rebind; only
        // setThemeColors does.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
                , (android.view.View) bindings[2]
                , (android.widget.FrameLayout) bindings[3]
        );
        // These three views were located through their binding tags; now that they are held in
        // fields, their tags are reset to null.
        this.rootLayout.setTag(null);
        this.checkBox.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones value with just the full-rebind bit and schedules the
        // first pass. That pass runs even if no theme is ever set, and then applies colour 0.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 162 is the same id that setThemeColors reports through notifyPropertyChanged. Any other
        // id leaves the binding untouched and returns false.
        if (162 == variableId) {
            setThemeColors((ThemeColors) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setThemeColors(ThemeColors Colors) {
        this.themeColors = Colors;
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
        ThemeColors Colors = themeColors;
        int dividerColor = 0;
        int backgroundColor = 0;
        int accentColor = 0;

        // Mask 0x3 covers the theme bit and the full-rebind bit. A null theme leaves all three
        // colours at 0, so the pass still sets backgrounds and tint from colour 0 instead of
        // skipping.
        if ((dirtyFlags & 0x3L) != 0) {
                if (Colors != null) {
                    accentColor = Colors.getAccentColor();
                    dividerColor = Colors.getDividerColor();
                    backgroundColor = Colors.getBackgroundColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(backgroundColor));
            // setButtonTintList exists only from API 21, so on older builds the accent colour is
            // not applied to the button.
            if(getBuildSdkInt() >= 21) {
                this.checkBox.setButtonTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(accentColor));
            }
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(dividerColor));
        }
    }
}
