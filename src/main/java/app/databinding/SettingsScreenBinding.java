/*
 * Abstract binding for a settings screen. The constructor stores final references to the banner,
 * text views, switch, scroll and navigation views, and two included button-row bindings. The class
 * also keeps two bindable LiveData fields. Only the ThemeColors LiveData has an abstract setter
 * here.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.navigation.NavigationView;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.sdk.mam.ui.views.TextView;
import theme.ThemeColors;

public abstract class SettingsScreenBinding extends ViewDataBinding {

    @NonNull
    public final BannerMessageView banner;
    @NonNull
    public final TextView title;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentRoot;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat enableSwitch;
    @NonNull
    public final View divider;
    @NonNull
    public final View spacer;
    @NonNull
    public final View shadow;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView summary;
    @NonNull
    public final TextView footer;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final NavigationView navigationView;
    /**
     * primaryButtons and secondaryButtons are bindings of included button rows, not views.
     * buttonContainer is a plain LinearLayout.
     */
    @NonNull
    public final ButtonRowBinding primaryButtons;
    @NonNull
    public final LinearLayout buttonContainer;
    @NonNull
    public final ButtonRowBinding secondaryButtons;
    @Bindable
    protected LiveData<ThemeColors> liveData;
    /**
     * No setter or getter is declared here, so only subclasses can assign this protected field.
     */
    @Bindable
    protected LiveData<Boolean> liveFlag;

    protected SettingsScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BannerMessageView banner, TextView title,
        androidx.constraintlayout.widget.ConstraintLayout contentRoot,
        androidx.appcompat.widget.SwitchCompat enableSwitch, View divider, View spacer,
        View shadow, TextView subtitle, LinearLayout container, TextView summary, TextView footer,
        ScrollView scrollView, NavigationView navigationView,
        ButtonRowBinding primaryButtons,
        LinearLayout buttonContainer,
        ButtonRowBinding secondaryButtons) {
        // Fields are assigned in parameter order. Swapping two arguments of the same type, such as
        // the TextViews, compiles but binds the wrong view.
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.title = title;
        this.contentRoot = contentRoot;
        this.enableSwitch = enableSwitch;
        this.divider = divider;
        this.spacer = spacer;
        this.shadow = shadow;
        this.subtitle = subtitle;
        this.container = container;
        this.summary = summary;
        this.footer = footer;
        this.scrollView = scrollView;
        this.navigationView = navigationView;
        this.primaryButtons = primaryButtons;
        this.buttonContainer = buttonContainer;
        this.secondaryButtons = secondaryButtons;
    }

    public abstract void setLiveData(LiveData<ThemeColors> liveData);
}
