/*
 * Declares the campaign_video binding's public shape: the two texts and the video view, fixed at
 * construction, plus the themeColors variable. The subclass applies that variable, and the getter
 * returns whatever was last set. inflate without a component uses the default DataBindingComponent
 * to inflate R.layout.campaign_video.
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
 * Base of the campaign_video layout's binding: subtitle, superVideoView, title; its variables are themeColors.
 */
public abstract class CampaignVideoBinding extends ViewDataBinding {

    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView subtitle;

    @NonNull
    public final com.zennetec.sdk.ui.videoplayer.SuperVideoView superVideoView;

    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView title;

    /**
     * Null until set. While it is null the subclass leaves the text colors alone.
     */
    @Bindable
    protected theme.ThemeColors mThemeColors;

    /**
     * The views arrive in the order of the subclass's slot table: subtitle, video view, title.
     */
    protected CampaignVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.zennetec.sdk.mam.ui.views.TextView subtitle, com.zennetec.sdk.ui.videoplayer.SuperVideoView superVideoView, com.zennetec.sdk.mam.ui.views.TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subtitle = subtitle;
        this.superVideoView = superVideoView;
        this.title = title;
    }

    /**
     * The implementation marks the variable dirty and asks for a rebind instead of coloring at
     * once.
     */
    public abstract void setThemeColors(@Nullable theme.ThemeColors themeColors);

    @Nullable
    public theme.ThemeColors getThemeColors() {
        return mThemeColors;
    }

    @NonNull
    public static CampaignVideoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the component set on DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CampaignVideoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates through DataBindingUtil and casts the resulting binding to this type.
        return ViewDataBinding.<CampaignVideoBinding>inflateInternal(inflater, R.layout.campaign_video, root, attachToRoot, component);
    }
}
