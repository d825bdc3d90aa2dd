/*
 * Holds the views of one instance row and the five values the row is bound from: the theme
 * colours, the environment type and three Boolean flags. A concrete subclass implements the
 * abstract setters and keeps each value in its protected field, which the matching getter returns.
 * The subclass also hands the row's views to the final fields through the constructor. Callers
 * obtain a row from inflate, which builds it from the row layout, and then push the values in
 * through the setters.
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

/**
 * Base for a row of the instance list (item_environment): the instance's name, its login status, its
 * advanced settings and, for a logged-in instance, its unread notification count or the spinner while
 * the count loads, with the accessory that opens the instance's actions.
 */
public abstract class EnvironmentBindingBase extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout rootLayout;

    @NonNull
    public final android.view.View headerView;

    @NonNull
    public final android.widget.LinearLayout environmentContainer;

    @NonNull
    public final android.widget.LinearLayout itemLayout;

    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView tvEnvironmentName;

    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView tvLoginStatus;

    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView tvAdvancedSettingsStatus;

    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView tvNotificationCount;

    @NonNull
    public final android.widget.ProgressBar progressNotificationCount;

    @NonNull
    public final android.widget.ImageView accessoryView;

    @Bindable
    protected theme.ThemeColors mThemeColors;

    @Bindable
    protected com.zennetec.sdk.auth.environments.EnvironmentType mEnvironmentType;

    /**
     * The three flags are boxed Boolean fields, so each stays null until the caller sets it, and
     * code reading them has to allow for that third state.
     */
    @Bindable
    protected Boolean mBravoTecEnabled;

    @Bindable
    protected Boolean mIsLoggedIn;

    @Bindable
    protected Boolean mIsActive;

    /**
     * _localFieldCount goes to ViewDataBinding, which sizes its table of observed slots from it.
     * Each view argument is assigned once here and never changes afterwards.
     */
    protected EnvironmentBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.LinearLayout rootLayout,
        android.view.View headerView,
        android.widget.LinearLayout environmentContainer,
        android.widget.LinearLayout itemLayout,
        com.zennetec.sdk.mam.ui.views.TextView tvEnvironmentName,
        com.zennetec.sdk.mam.ui.views.TextView tvLoginStatus,
        com.zennetec.sdk.mam.ui.views.TextView tvAdvancedSettingsStatus,
        com.zennetec.sdk.mam.ui.views.TextView tvNotificationCount,
        android.widget.ProgressBar progressNotificationCount,
        android.widget.ImageView accessoryView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.headerView = headerView;
        this.environmentContainer = environmentContainer;
        this.itemLayout = itemLayout;
        this.tvEnvironmentName = tvEnvironmentName;
        this.tvLoginStatus = tvLoginStatus;
        this.tvAdvancedSettingsStatus = tvAdvancedSettingsStatus;
        this.tvNotificationCount = tvNotificationCount;
        this.progressNotificationCount = progressNotificationCount;
        this.accessoryView = accessoryView;
    }

    /**
     * Abstract so that the subclass can record the value and schedule a rebind; the getter below
     * only returns what that setter stored.
     */
    public abstract void setThemeColors(@Nullable theme.ThemeColors themeColors);

    @Nullable
    public theme.ThemeColors getThemeColors() {
        return mThemeColors;
    }

    public abstract void setEnvironmentType(@Nullable com.zennetec.sdk.auth.environments.EnvironmentType environmentType);

    @Nullable
    public com.zennetec.sdk.auth.environments.EnvironmentType getEnvironmentType() {
        return mEnvironmentType;
    }

    public abstract void setBravoTecEnabled(@Nullable Boolean bravoTecEnabled);

    @Nullable
    public Boolean getBravoTecEnabled() {
        return mBravoTecEnabled;
    }

    public abstract void setIsLoggedIn(@Nullable Boolean isLoggedIn);

    @Nullable
    public Boolean getIsLoggedIn() {
        return mIsLoggedIn;
    }

    public abstract void setIsActive(@Nullable Boolean isActive);

    @Nullable
    public Boolean getIsActive() {
        return mIsActive;
    }

    /**
     * Uses DataBindingUtil's default binding component. root and attachToRoot behave as in
     * LayoutInflater.inflate.
     */
    @NonNull
    public static EnvironmentBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EnvironmentBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout named by the resource id and returns its binding
        // cast to this base type.
        return ViewDataBinding.<EnvironmentBindingBase>inflateInternal(inflater, app.resources2.ResourceIdsPrimary.item_environment, root, attachToRoot, component);
    }
}
