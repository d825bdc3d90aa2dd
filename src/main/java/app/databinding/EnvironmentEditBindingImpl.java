/*
 * Keeps the dialog's authority and name views coloured with the current theme's text colour.
 * setThemeColors registers the LiveData in observation slot 0 and marks bit 0x1, and later value
 * changes reach onFieldChange, which marks the same bit. Each setter then requests a rebind.
 * executeBindings consumes the pending bits and recolours both views when the theme bit or the
 * full-invalidation bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.auth.environments.EnvironmentModel;
import theme.ThemeColors;

/**
 * Binds R.layout.environment_edit (EnvironmentEditDialog): the authority and the name input take the theme's text
 * colour (the dialog sets their texts). Dirty bits are 0x1 themeColors, 0x2 environmentModel and 0x4 a full invalidation.
 */
public class EnvironmentEditBindingImpl extends EnvironmentEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows this to 0x4 before the
     * first pass.
     */
    private long mDirtyFlags = -1L;

    public EnvironmentEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of three views from the layout: index 0 is the root, and
        // indexes 1 and 2 are the views passed to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private EnvironmentEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, giving one observable slot, which the theme LiveData
        // uses.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (EditText) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tags removes the markers that mapBindings matched, and setRootTag then
        // links the root view to this binding.
        this.mboundView0.setTag(null);
        this.authorityText.setTag(null);
        this.editEnvironment.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings applies the theme colour even if no
        // setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No BR ids in this build: the dialog uses the typed setters.
        return false;
    }

    @Override
    public void setThemeColors(@Nullable LiveData<ThemeColors> ThemeColors) {
        // Registering in slot 0 before storing means a non-null LiveData is observed from now on,
        // while passing null drops the previous observation.
        updateLiveDataRegistration(0, ThemeColors);
        this.mThemeColors = ThemeColors;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setEnvironmentModel(@Nullable EnvironmentModel EnvironmentModel) {
        this.mEnvironmentModel = EnvironmentModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the theme LiveData, and field id 0 stands for a change of the whole value,
        // which is how a LiveData update arrives. Returning true makes the framework request a
        // rebind.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the bits under the lock means a setter called during binding sets
        // fresh bits for the next pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> themeColors = mThemeColors;
        ThemeColors themeColorsGetValue = null;
        // Stays 0 when the LiveData or its value is null, so the views then get colour int 0,
        // which is fully transparent.
        int themeColorsTextColor = 0;

        // 0x5 is the theme bit 0x1 plus the full-invalidation bit 0x4. For example, after
        // invalidateAll the flags are 0x4, and 0x4 & 0x5 = 0x4, so this block runs.
        if ((dirtyFlags & 0x5L) != 0) {
            // Re-registering here keeps the observer on whichever LiveData mThemeColors holds now,
            // including after a full invalidation.
            updateLiveDataRegistration(0, themeColors);
            if (themeColors != null) {
                // read themeColors.getValue()
                themeColorsGetValue = themeColors.getValue();
            }
            if (themeColorsGetValue != null) {
                themeColorsTextColor = themeColorsGetValue.getTextColor();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.authorityText.setTextColor(themeColorsTextColor);
            this.editEnvironment.setTextColor(themeColorsTextColor);
        }
    }
    /* flag mapping
        flag 0 (0x1L): themeColors
        flag 1 (0x2L): environmentModel
        flag 2 (0x4L): null
    flag mapping end*/
}
