/*
 * Declares the four views of the advanced settings sheet and three LiveData variables, theme
 * colours, the settings and a dark mode flag, that the subclass stores and observes. Its inflate
 * methods inflate fragment_environment_advanced_settings_bottom_sheet through the data binding
 * library and return the subclass bound to it. The constructor sets the views once. The abstract
 * setters are where the subclass stores each variable and marks the binding dirty.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base for an instance's advanced settings sheet (fragment_environment_advanced_settings_bottom_sheet):
 * the mobile hop and read/write switches, the hop task number and the save button.
 */
public abstract class EnvironmentAdvancedSettingsBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.SwitchCompat mobileHopSwitch;

    @NonNull
    public final androidx.appcompat.widget.SwitchCompat readWriteSwitch;

    /**
     * An EditText that the subclass writes the hop task number into; nothing in this class reads
     * the edited text back.
     */
    @NonNull
    public final android.widget.EditText hopTaskNumber;

    @NonNull
    public final android.widget.Button saveButton;

    /**
     * These are held as LiveData rather than plain values so the subclass can observe them; the
     * getters return the LiveData object, not its current value.
     */
    @Bindable
    protected androidx.lifecycle.LiveData<theme.ThemeColors> mThemeColors;

    @Bindable
    protected androidx.lifecycle.LiveData<com.zennetec.mobilesky.ui.environments.EnvironmentAdvancedSettings> mSettings;

    @Bindable
    protected androidx.lifecycle.LiveData<Boolean> mIsDarkMode;

    protected EnvironmentAdvancedSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.appcompat.widget.SwitchCompat mobileHopSwitch,
        androidx.appcompat.widget.SwitchCompat readWriteSwitch,
        android.widget.EditText hopTaskNumber,
        android.widget.Button saveButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mobileHopSwitch = mobileHopSwitch;
        this.readWriteSwitch = readWriteSwitch;
        this.hopTaskNumber = hopTaskNumber;
        this.saveButton = saveButton;
    }

    public abstract void setThemeColors(@Nullable androidx.lifecycle.LiveData<theme.ThemeColors> themeColors);

    @Nullable
    public androidx.lifecycle.LiveData<theme.ThemeColors> getThemeColors() {
        return mThemeColors;
    }

    /**
     * Taking a LiveData lets the subclass follow later settings values without another setter
     * call.
     */
    public abstract void setSettings(@Nullable androidx.lifecycle.LiveData<com.zennetec.mobilesky.ui.environments.EnvironmentAdvancedSettings> settings);

    @Nullable
    public androidx.lifecycle.LiveData<com.zennetec.mobilesky.ui.environments.EnvironmentAdvancedSettings> getSettings() {
        return mSettings;
    }

    public abstract void setIsDarkMode(@Nullable androidx.lifecycle.LiveData<Boolean> isDarkMode);

    @Nullable
    public androidx.lifecycle.LiveData<Boolean> getIsDarkMode() {
        return mIsDarkMode;
    }

    @NonNull
    public static EnvironmentAdvancedSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Passes the default binding component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EnvironmentAdvancedSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<EnvironmentAdvancedSettingsBinding>inflateInternal(inflater, app.resources2.R.layout.fragment_environment_advanced_settings_bottom_sheet, root, attachToRoot, component);
    }
}
