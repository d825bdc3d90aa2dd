/*
 * Declares the binding base for the activity_create_pin layout. Five views are final fields fixed
 * by the constructor: the cancel and hint texts, the PinView indicator, the PinKeyboardView keypad
 * and the title. Two bindable variables hold a CreatePinViewModel and a ThemeColors LiveData.
 * ChartFragmentImpl implements the setters and the bindings that drive the indicator, and the
 * getters return the stored values, or null until set. The inflate methods build the concrete
 * binding for that layout through ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.pin.fragment.CreatePinViewModel;
import com.zennetec.mobilesky.ui.pin.view.PinKeyboardView;
import com.zennetec.mobilesky.ui.pin.view.PinView;
import com.zennetec.sdk.mam.ui.views.TextView;
import theme.ThemeColors;

/**
 * Base for the PIN setup screen (activity_create_pin, CreatePinActivity): the title and hint above
 * the PIN indicator, the keypad and the cancel button.
 */
public abstract class ChartFragment extends ViewDataBinding {

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final PinView indicator;

    @NonNull
    public final PinKeyboardView keypad;

    @NonNull
    public final TextView titleText;

    @Bindable
    protected CreatePinViewModel mViewModel;

    @Bindable
    protected LiveData<ThemeColors> mThemeData;

    protected ChartFragment(Object _bindingComponent, View _root, int _localFieldCount,
        TextView cancelButton, TextView hintText, PinView indicator, PinKeyboardView keypad,
        TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.hintText = hintText;
        this.indicator = indicator;
        this.keypad = keypad;
        this.titleText = titleText;
    }

    public abstract void setViewModel(@Nullable CreatePinViewModel viewModel);

    @Nullable
    public CreatePinViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setThemeData(@Nullable LiveData<ThemeColors> themeData);

    @Nullable
    public LiveData<ThemeColors> getThemeData() {
        return mThemeData;
    }

    @NonNull
    public static ChartFragment inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Passes DataBindingUtil's default component, which stays null unless the app has
        // installed one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChartFragment inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, root must be non-null and receives the inflated view. The result
        // is whichever binding class inflateInternal resolves for activity_create_pin.
        return ViewDataBinding.<ChartFragment>inflateInternal(inflater, app.resources2.R.layout.activity_create_pin, root, attachToRoot, component);
    }
}
