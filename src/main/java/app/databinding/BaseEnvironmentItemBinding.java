/*
 * Exposes the four buttons of an instance's action sheet and three bindable inputs: a LiveData of
 * theme colours, the environment model the sheet acts on and an edit flag. The static inflate
 * methods build the sheet and return a concrete subclass, which implements the abstract setters.
 * The getters only return what was last set, null before that.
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
 * Base for an instance's actions sheet (fragment_environment_action_bottomsheet): the primary action
 * (open or duplicate) and the edit, remove and select buttons.
 */
public abstract class BaseEnvironmentItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button primaryActionButton;

    @NonNull
    public final android.widget.Button editButton;

    @NonNull
    public final android.widget.Button removeButton;

    @NonNull
    public final android.widget.Button selectButton;

    /**
     * A LiveData, so the buttons' theme can change without another setThemeColors call.
     */
    @Bindable
    protected androidx.lifecycle.LiveData<theme.ThemeColors> mThemeColors;

    /**
     * The environment model the sheet's actions apply to; null until setEnvironment runs.
     */
    @Bindable
    protected com.zennetec.sdk.auth.environments.EnvironmentModel mEnvironment;

    /**
     * A boxed Boolean, so null is possible besides true and false and readers must allow for it.
     */
    @Bindable
    protected Boolean mCanEdit;

    protected BaseEnvironmentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.Button primaryActionButton,
        android.widget.Button editButton,
        android.widget.Button removeButton,
        android.widget.Button selectButton) {
        // Passes the component, root and count of observed local fields up, then stores the four
        // button references once.
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryActionButton = primaryActionButton;
        this.editButton = editButton;
        this.removeButton = removeButton;
        this.selectButton = selectButton;
    }

    /**
     * Abstract: the implementing binding stores the value and applies it; null is accepted.
     */
    public abstract void setThemeColors(@Nullable androidx.lifecycle.LiveData<theme.ThemeColors> themeColors);

    @Nullable
    public androidx.lifecycle.LiveData<theme.ThemeColors> getThemeColors() {
        return mThemeColors;
    }

    /**
     * Abstract too; the sheet's buttons carry no environment until this is called.
     */
    public abstract void setEnvironment(@Nullable com.zennetec.sdk.auth.environments.EnvironmentModel environment);

    @Nullable
    public com.zennetec.sdk.auth.environments.EnvironmentModel getEnvironment() {
        return mEnvironment;
    }

    /**
     * Null is accepted, so getCanEdit may return null after a call.
     */
    public abstract void setCanEdit(@Nullable Boolean canEdit);

    @Nullable
    public Boolean getCanEdit() {
        return mCanEdit;
    }

    @NonNull
    public static BaseEnvironmentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the default component registered with DataBindingUtil, which can be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BaseEnvironmentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Inflates the sheet by layout resource id; with attachToRoot false the parent only
        // supplies layout parameters.
        return ViewDataBinding.<BaseEnvironmentItemBinding>inflateInternal(inflater, app.resources2.R.layout.fragment_environment_action_bottomsheet, root, attachToRoot, component);
    }
}
