/*
 * Binds the parameter attachment layout, whose root includes the modal toolbar above a recycler
 * view, and colours the root, the toolbar, its title, navigation icon and close button from the
 * theme-colour LiveData. setThemeColors and changes to the LiveData's value set bit 0x1 and
 * request a rebind; executeBindings reads the value once, applies all five colours together, then
 * runs the toolbar's own bindings. The toolbar is a contained binding, so invalidation, pending
 * checks and the lifecycle owner are passed on to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.resources2.R;
import theme.ThemeColors;

/**
 * Binds the list of files attached to a parameter (fragment_parameter_attachment_modal): the
 * theme's background, and its header colours on the included toolbar and its close button.
 */
public class FragmentParameterAttachmentModalBinding extends ParameterAttachmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root includes the toolbar at slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The root's include group puts the toolbar_parameter_modal layout in slot 1; the recycler
        // view is found by id at slot 2.
        sIncludes.setIncludes(0,
            new String[] {"toolbar_parameter_modal"},
            new int[] {1},
            new int[] {R.layout.toolbar_parameter_modal});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    @NonNull
    private final LinearLayout mboundView0;

    // One bit per variable (and observed LiveData) whose bindings still have to run
    private long mDirtyFlags = -1L;

    public FragmentParameterAttachmentModalBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentParameterAttachmentModalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 is the theme LiveData, 1 the included toolbar.
        super(bindingComponent, root, 2
                , (ToolbarParameterModalBinding) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
        setContainedBinding(this.header);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag the layout put on the root for mapping; setRootTag then records this
        // binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in the 0x5 mask of executeBindings, so a full invalidate re-applies the
                // colours.
                mDirtyFlags = 0x4L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return header.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 162 is the same id that setThemeColors announces through notifyPropertyChanged; any
        // other id is reported as not set.
        if (162 == variableId) {
            setThemeColors((LiveData<ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setThemeColors(@Nullable LiveData<ThemeColors> ThemeColors) {
        // Moves the slot 0 observer to the new LiveData, or drops it if the LiveData is null.
        updateLiveDataRegistration(0, ThemeColors);
        this.mThemeColors = ThemeColors;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a change of field 0 in slot 0, the theme LiveData, marks anything; every other case
        // returns false.
        switch (localFieldId) {
            case 0 : {
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
            }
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
        LiveData<ThemeColors> themeColors = mThemeColors;
        ThemeColors themeColorsGetValue = null;

        // Bits 0x1 (theme set or changed) or 0x4 (full rebind).
        if ((dirtyFlags & 0x5L) != 0) {
                if (themeColors != null) {
                    // read themeColors.getValue()
                    themeColorsGetValue = themeColors.getValue();
                }
        }
        // With no LiveData or a null value no colour is set, so the views keep their previous
        // colours.
        if ((dirtyFlags & 0x5L) != 0 && themeColorsGetValue != null) {
            this.mboundView0.setBackgroundColor(themeColorsGetValue.getBackgroundColor());
            // The header colours go straight onto the toolbar binding's views rather than through
            // a variable of that binding.
            this.header.toolbar.setBackgroundColor(themeColorsGetValue.getScreenHeaderBackground());
            this.header.titleText.setTextColor(themeColorsGetValue.getScreenHeaderTextColor());
            this.header.navigationButton.setColorFilter(themeColorsGetValue.getScreenHeaderTextColor());
            this.header.closeButton.setTextColor(themeColorsGetValue.getScreenHeaderTextColor());
        }
        // Runs the toolbar's bindings in the same pass.
        executeBindingsOn(header);
    }
    /* flag mapping
        flag 0 (0x1L): themeColors
        flag 1 (0x2L): header
        flag 2 (0x4L): null
    flag mapping end*/
}
