/*
 * Declares the public shape of the campaign_image binding: four view fields set once at
 * construction, and three bindable variables. The subclass implements the setters, and each getter
 * returns the last value set, which is null until a setter runs. inflate without a component falls
 * back to the default DataBindingComponent, inflates R.layout.campaign_image and returns that
 * layout's binding.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.R;

/**
 * Base of the campaign_image layout's binding: gradientView, nowImageView, subtitle, title; its variables are themeColors, displayTheme, isTestMode.
 */
public abstract class CampaignImageBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View gradientView;

    @NonNull
    public final com.zennetec.sdk.ui.views.NowImageView nowImageView;

    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView subtitle;

    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView title;

    /**
     * Supplies the text colors. While it is null the subclass leaves the texts as they are.
     */
    @Bindable
    protected theme.ThemeColors mThemeColors;

    /**
     * Decides which of the theme's colors the title and subtitle take.
     */
    @Bindable
    protected com.zennetec.sdk.rest.models.sgv.views.CampaignImageSGVModel.DisplayTheme mDisplayTheme;

    /**
     * A boxed Boolean, so it stays null until set.
     */
    @Bindable
    protected java.lang.Boolean mIsTestMode;

    /**
     * The subclass passes the views it mapped by id, in the order of its slot table.
     */
    protected CampaignImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.view.View gradientView, com.zennetec.sdk.ui.views.NowImageView nowImageView, com.zennetec.sdk.mam.ui.views.TextView subtitle, com.zennetec.sdk.mam.ui.views.TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gradientView = gradientView;
        this.nowImageView = nowImageView;
        this.subtitle = subtitle;
        this.title = title;
    }

    public abstract void setThemeColors(@Nullable theme.ThemeColors themeColors);

    @Nullable
    public theme.ThemeColors getThemeColors() {
        return mThemeColors;
    }

    public abstract void setDisplayTheme(@Nullable com.zennetec.sdk.rest.models.sgv.views.CampaignImageSGVModel.DisplayTheme displayTheme);

    @Nullable
    public com.zennetec.sdk.rest.models.sgv.views.CampaignImageSGVModel.DisplayTheme getDisplayTheme() {
        return mDisplayTheme;
    }

    public abstract void setIsTestMode(@Nullable java.lang.Boolean isTestMode);

    @Nullable
    public java.lang.Boolean getIsTestMode() {
        return mIsTestMode;
    }

    @NonNull
    public static CampaignImageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component set on DataBindingUtil as the default, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CampaignImageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout through DataBindingUtil and casts the binding it
        // gets back to this type.
        return ViewDataBinding.<CampaignImageBinding>inflateInternal(inflater, R.layout.campaign_image, root, attachToRoot, component);
    }
}
