/*
 * Holds the picker dialog's title, number picker and two buttons as typed fields. The theme and an
 * observable dark flag are its bindable variables, whose setters a subclass supplies.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import theme.ThemeColors;

/**
 * Base for the banner duration picker (duration_picker): its title, the picker of the durations and
 * the save and cancel buttons; the theme and the dark flag are set by DurationPickerDialogFragment.
 */
public abstract class DurationPickerBinding extends ViewDataBinding {
    @NonNull
    public final TextView headerText;

    @NonNull
    public final NumberPicker picker;

    @NonNull
    public final Button saveButton;

    @NonNull
    public final Button cancelButton;

    @Bindable
    protected ThemeColors mTheme;

    /**
     * Stored as the LiveData object itself, not its current value, and getIsDark returns that same
     * object.
     */
    @Bindable
    protected LiveData<Boolean> mIsDark;

    /**
     * Receives the views from the subclass in mapBindings slot order 1 to 4.
     */
    protected DurationPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView headerText, NumberPicker picker, Button saveButton, Button cancelButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
        this.picker = picker;
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
    }

    public abstract void setTheme(@Nullable ThemeColors theme);

    @Nullable
    public ThemeColors getTheme() {
        return mTheme;
    }

    public abstract void setIsDark(@Nullable LiveData<Boolean> isDark);

    @Nullable
    public LiveData<Boolean> getIsDark() {
        return mIsDark;
    }
}
