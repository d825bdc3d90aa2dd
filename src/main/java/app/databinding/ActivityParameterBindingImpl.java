/*
 * Colours the parameter form from a LiveData of ThemeColors. setThemeColors and the LiveData's
 * observer callback both set bit 0x1 and request a rebind. executeBindings then reads the current
 * value and applies its background colour to the root layout and its icon colour to the action
 * icon. Views are found by their layout binding tags, because this class defines no id map.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.lifecycle.LiveData;
import theme.ThemeColors;

/**
 * Binds the activity_parameter layout. Bits in mDirtyFlags: 0x1 themeColors, 0x2 full rebind.
 */
public class ActivityParameterBindingImpl extends ActivityParameterBinding  {

    /**
     * Both tables are null because the layout has no includes and no views that are located by id
     * alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // One bit per variable whose bindings still have to run
    private long mDirtyFlags = -1L;

    public ActivityParameterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 is the size of the bindings array, one slot for each view passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityParameterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot (0) is reserved for the themeColors LiveData; the root layout is
        // binding index 0.
        super(bindingComponent, root, 1
                , (android.widget.Button) bindings[4]
                , (android.widget.LinearLayout) bindings[2]
                , (com.zennetec.sdk.ui.views.IconView) bindings[3]
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[0]
        );
        // Each view's binding tag is cleared once the view has been collected, before setRootTag
        // stores this binding on the root.
        this.parameterLayout.setTag(null);
        this.parameterFragmentContainer.setTag(null);
        this.actionContainer.setTag(null);
        this.actionIcon.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls within the 0x3 mask, so a full invalidation reruns the colour block
                // even if themeColors never changed.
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
        // 162 is the id this class routes to setThemeColors; every other id returns false.
        if (162 == variableId) {
            setThemeColors((LiveData<ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setThemeColors(LiveData<ThemeColors> ThemeColors) {
        // Observing the new LiveData in slot 0 also stops observing the previous one.
        updateLiveDataRegistration(0, ThemeColors);
        this.themeColors = ThemeColors;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners on this binding that the variable with id 162 changed.
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only the catch-all fieldId 0 counts; a LiveData in slot 0 reports its value
                // changes this way.
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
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
        ThemeColors themeColorsGetValue = null;
        int themeColorsBackgroundColor = 0;
        int themeColorsIconColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                updateLiveDataRegistration(0, themeColors);
                if (themeColors != null) {
                    // read themeColors.getValue()
                    themeColorsGetValue = themeColors.getValue();
                }
                // With no LiveData or no value yet, both colours stay 0: the background becomes a
                // fully transparent colour drawable and the icon tint is 0.
                if (themeColorsGetValue != null) {
                    themeColorsBackgroundColor = themeColorsGetValue.getBackgroundColor();
                    themeColorsIconColor = themeColorsGetValue.getIconColor();
                }
        }
        // Uses the same mask as the read above, so the views are written only in the same passes
        // that compute the colours.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.parameterLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(themeColorsBackgroundColor));
            app.ui.BindingAdapters.setImageTintColor(this.actionIcon, themeColorsIconColor);
        }
    }
    /* flag mapping
        flag 0 (0x1L): themeColors
        flag 1 (0x2L): null
    flag mapping end*/
}
