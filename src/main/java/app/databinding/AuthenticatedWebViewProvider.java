/*
 * Declares the typed binding for the activity_auth_pin layout. The six view fields are filled once
 * by the subclass constructor and stay final. The view model and the theme LiveData live in
 * protected fields that the subclass's setters write and the getters here read. inflate is the
 * entry point: it inflates the layout and returns whichever subclass the runtime maps to it.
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

import com.zennetec.mobilesky.ui.pin.fragment.AuthPinViewModel;
import com.zennetec.mobilesky.ui.pin.view.PinKeyboardView;
import com.zennetec.mobilesky.ui.pin.view.PinView;
import com.zennetec.sdk.mam.ui.views.TextView;
import theme.ThemeColors;

/**
 * Base for the PIN entry screen (activity_auth_pin, AuthPinActivity): the message and the attempts
 * left above the PIN indicator, the keypad, and the cancel and sign-in buttons.
 */
public abstract class AuthenticatedWebViewProvider extends ViewDataBinding {

    @NonNull
    public final TextView attemptsText;

    @NonNull
    public final TextView cancelButton;

    /**
     * Shows how many digits the PIN has and how many are filled; the subclass drives both from the
     * view model.
     */
    @NonNull
    public final PinView indicator;

    @NonNull
    public final PinKeyboardView keypad;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView signInButton;

    @Bindable
    protected AuthPinViewModel mViewModel;

    @Bindable
    protected LiveData<ThemeColors> mThemeData;

    /**
     * Parameters follow the field order here, not the view slots; the subclass picks each view out
     * of its slot array and passes it in this order.
     */
    protected AuthenticatedWebViewProvider(Object _bindingComponent, View _root, int _localFieldCount,
        TextView attemptsText, TextView cancelButton, PinView indicator, PinKeyboardView keypad,
        TextView messageText, TextView signInButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.attemptsText = attemptsText;
        this.cancelButton = cancelButton;
        this.indicator = indicator;
        this.keypad = keypad;
        this.messageText = messageText;
        this.signInButton = signInButton;
    }

    public abstract void setViewModel(@Nullable AuthPinViewModel viewModel);

    @Nullable
    public AuthPinViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setThemeData(@Nullable LiveData<ThemeColors> themeData);

    @Nullable
    public LiveData<ThemeColors> getThemeData() {
        return mThemeData;
    }

    @NonNull
    public static AuthenticatedWebViewProvider inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Forwards to the four-argument overload with the process-wide default component kept by
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AuthenticatedWebViewProvider inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // The cast only holds if activity_auth_pin maps to a subclass of this type.
        return ViewDataBinding.<AuthenticatedWebViewProvider>inflateInternal(inflater, app.resources2.R.layout.activity_auth_pin, root, attachToRoot, component);
    }
}
