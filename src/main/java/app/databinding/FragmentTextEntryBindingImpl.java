/*
 * Keeps the input text colour of fragment_text_entry in step with a theme colours LiveData.
 * setThemeColors stores the LiveData, registers it in local slot 0 and marks it dirty; each later
 * value change comes back through onFieldChange, which marks the same bit. Every scheduled rebind
 * runs executeBindings, which takes and clears the dirty bits under the lock, then reads the
 * current value and writes the colour.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.lifecycle.LiveData;
import theme.ThemeColors;

/**
 * Binds the fragment_text_entry layout. Bits in mDirtyFlags: 0x1 themeColors, 0x2 full rebind.
 */
public class FragmentTextEntryBindingImpl extends FragmentTextEntryBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // One bit per variable whose bindings still have to run
    private long mDirtyFlags = -1L;

    public FragmentTextEntryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills four slots: the root layout at 0, the text input layout at 1, the edit
        // text at 2 and the progress bar at 3, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentTextEntryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: one observable slot, used by the theme colours LiveData.
        super(bindingComponent, root, 1
                , (android.widget.ProgressBar) bindings[3]
                , (android.widget.LinearLayout) bindings[0]
                , (com.google.android.material.textfield.TextInputEditText) bindings[2]
                , (com.google.android.material.textfield.TextInputLayout) bindings[1]
        );
        // Clears the tags the layout used to mark these views for mapping, now that they are held
        // in fields.
        this.textEntryLayout.setTag(null);
        this.textInputLayout.setTag(null);
        this.textInput.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 alone is enough because executeBindings tests the
                // 0x3 mask.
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
        // Any other id is reported as unset, so a caller can tell that the variable doesn't belong
        // to this layout.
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
        // Registering first moves the slot-0 observer off the previous LiveData and onto this one;
        // a null argument only clears the slot.
        updateLiveDataRegistration(0, ThemeColors);
        this.themeColors = ThemeColors;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // A LiveData change arrives with fieldId 0; returning true tells the base class to
                // schedule a rebind.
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
            // Copying and zeroing under the lock means a change that lands during this pass sets a
            // fresh bit and is bound on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> themeColors = this.themeColors;
        ThemeColors themeColorsGetValue = null;
        int themeColorsTextColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // Re-registering here keeps slot 0 pointing at the current LiveData, even on a
                // pass started by invalidateAll.
                updateLiveDataRegistration(0, themeColors);
                if (themeColors != null) {
                    // read themeColors.getValue()
                    themeColorsGetValue = themeColors.getValue();
                }
                // With no LiveData or no value yet, the colour stays 0 and is still written below.
                if (themeColorsGetValue != null) {
                    themeColorsTextColor = themeColorsGetValue.getTextColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.textInput.setTextColor(themeColorsTextColor);
        }
    }
    /* flag mapping
        flag 0 (0x1L): themeColors
        flag 1 (0x2L): null
    flag mapping end*/
}
