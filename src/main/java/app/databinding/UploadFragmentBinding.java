/*
 * Declares the views of the upload_fragment layout and five bindable variables: theme colours held
 * in LiveData and three int colours. The abstract setters are filled in by
 * UploadFragmentBindingImpl, which stores each value, sets a dirty bit and schedules a rebind.
 * That rebind applies the int colours to the footer, the button and the header. The getters return
 * the last stored value. The inflate methods build the layout and its binding together.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.R;
import theme.ThemeColors;

/**
 * Base for the upload manager dialog: its header, the inline progress, the list of uploads and the
 * footer above the action button. The colors of the footer's rule, the button and the header are
 * variables; the implementing class applies them.
 */
public abstract class UploadFragmentBinding extends ViewDataBinding {

    @NonNull
    public final Button actionButton;

    @NonNull
    public final LinearLayout footer;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final FrameLayout progressContainer;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Unlike the three colours below, this is wrapped in LiveData, so its value can be null until
     * one is posted.
     */
    @Bindable
    protected LiveData<ThemeColors> mThemeColors;

    /**
     * This is a packed ARGB int. Until its setter runs it stays 0, which is fully transparent.
     */
    @Bindable
    protected int mPrimaryColor;

    @Bindable
    protected int mSecondaryColor;

    @Bindable
    protected int mTertiaryColor;

    protected UploadFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button actionButton, LinearLayout footer, TextView headerText, FrameLayout progressContainer,
        RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.footer = footer;
        this.headerText = headerText;
        this.progressContainer = progressContainer;
        this.recyclerView = recyclerView;
    }

    /**
     * Each setter's change reaches the views only on the next binding pass, not during the call.
     */
    public abstract void setThemeColors(@Nullable LiveData<ThemeColors> themeColors);

    @Nullable
    public LiveData<ThemeColors> getThemeColors() {
        return mThemeColors;
    }

    public abstract void setPrimaryColor(int primaryColor);

    public int getPrimaryColor() {
        return mPrimaryColor;
    }

    public abstract void setSecondaryColor(int secondaryColor);

    public int getSecondaryColor() {
        return mSecondaryColor;
    }

    public abstract void setTertiaryColor(int tertiaryColor);

    public int getTertiaryColor() {
        return mTertiaryColor;
    }

    /**
     * This passes the default component, which stays null unless one was set with
     * DataBindingUtil.setDefaultComponent.
     */
    @NonNull
    public static UploadFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UploadFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies the layout parameters and the view is not
        // added to it.
        return ViewDataBinding.<UploadFragmentBinding>inflateInternal(inflater, R.layout.upload_fragment, root, attachToRoot, component);
    }
}
