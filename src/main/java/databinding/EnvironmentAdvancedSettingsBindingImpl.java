/*
 * Keeps the advanced settings sheet in step with two LiveData sources: theme colours in observer
 * slot 0 and settings in slot 1. Each setter stores its LiveData, sets its dirty bit and requests
 * a rebind. When either LiveData emits, onFieldChange sets the bit for that slot. executeBindings
 * then recolours the switches and the number field, refills them from the settings, or does both.
 * The dark mode LiveData is stored with a dirty bit but has no observer slot, so only its setter
 * marks it.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.environments.EnvironmentAdvancedSettings;
import theme.ThemeColors;

/**
 * Binds R.layout.fragment_environment_advanced_settings_bottom_sheet (EnvironmentAdvancedSettingsBottomSheetFragment):
 * the switches and the hop task number show the settings, and take the theme's text colour. Dirty bits are
 * 0x1 themeColors, 0x2 settings, 0x4 isDarkMode and 0x8 a full invalidation.
 */
public class EnvironmentAdvancedSettingsBindingImpl extends EnvironmentAdvancedSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the save button is found by id; the root, both switches and the number field are
        // found through the binding tags the layout gives them, which the constructor clears
        // afterwards.
        sViewsWithIds.put(app.resources2.R.id.saveButton, 4);
    }

    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public EnvironmentAdvancedSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1 and 2 the switches, 3 the number field and 4 the save
        // button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private EnvironmentAdvancedSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves the two LiveData slots used by
        // updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (SwitchCompat) bindings[1]
            , (SwitchCompat) bindings[2]
            , (EditText) bindings[3]
            , (Button) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mobileHopSwitch.setTag(null);
        this.readWriteSwitch.setTag(null);
        this.hopTaskNumber.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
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
        // No BR ids in this build: the sheet uses the typed setters.
        return false;
    }

    @Override
    public void setThemeColors(@Nullable LiveData<ThemeColors> ThemeColors) {
        // Moves the slot 0 observer to the new LiveData, or drops it on null, before the value is
        // stored.
        updateLiveDataRegistration(0, ThemeColors);
        this.mThemeColors = ThemeColors;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setSettings(@Nullable LiveData<EnvironmentAdvancedSettings> Settings) {
        updateLiveDataRegistration(1, Settings);
        this.mSettings = Settings;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setIsDarkMode(@Nullable LiveData<Boolean> IsDarkMode) {
        this.mIsDarkMode = IsDarkMode;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-value changes (field id 0) in slot 0 or 1 count; anything else returns false
        // and requests no rebind.
        if (fieldId != 0 || (localFieldId != 0 && localFieldId != 1)) {
            return false;
        }
        synchronized(this) {
            // The slot number doubles as the bit position: slot 0 gives 0x1 and slot 1 gives 0x2,
            // matching the setters' bits.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> themeColors = mThemeColors;
        LiveData<EnvironmentAdvancedSettings> settings = mSettings;
        ThemeColors themeColorsGetValue = null;
        EnvironmentAdvancedSettings settingsGetValue = null;
        int themeColorsTextColor = 0;

        if ((dirtyFlags & 0x9L) != 0) {
            // Registers again with the current LiveData before reading it, which keeps slot 0
            // attached to whatever mThemeColors holds.
            updateLiveDataRegistration(0, themeColors);
            if (themeColors != null) {
                // read themeColors.getValue()
                themeColorsGetValue = themeColors.getValue();
            }
            if (themeColorsGetValue != null) {
                // With no LiveData or no value yet, the colour stays 0, which as a colour int is
                // fully transparent, and it is still written to all three views.
                themeColorsTextColor = themeColorsGetValue.getTextColor();
            }
            this.mobileHopSwitch.setTextColor(themeColorsTextColor);
            this.readWriteSwitch.setTextColor(themeColorsTextColor);
            this.hopTaskNumber.setTextColor(themeColorsTextColor);
        }
        if ((dirtyFlags & 0xAL) != 0) {
            updateLiveDataRegistration(1, settings);
            if (settings != null) {
                // read settings.getValue()
                settingsGetValue = settings.getValue();
            }
            // Without a settings value the switches and the number keep what they show. Example: a
            // settings emission sets 0x2, 0x2 & 0xA is nonzero, and both switches and the number
            // are refilled from it.
            if (settingsGetValue != null) {
                CompoundButtonBindingAdapter.setChecked(this.mobileHopSwitch, settingsGetValue.isMobileHop());
                CompoundButtonBindingAdapter.setChecked(this.readWriteSwitch, settingsGetValue.isReadWriteMode());
                TextViewBindingAdapter.setText(this.hopTaskNumber, settingsGetValue.getHopTaskNumber());
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): themeColors
        flag 1 (0x2L): settings
        flag 2 (0x4L): isDarkMode
        flag 3 (0x8L): null
    flag mapping end*/
}
