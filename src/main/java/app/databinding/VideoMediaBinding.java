/*
 * Base of the video media cell's binding. It exposes the included error layout's binding, the
 * media frame, the offline view and the player, plus one theme input. The static helpers inflate
 * cell_media_video, with or without an explicit component.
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

import app.resources2.R;

/**
 * Base of the cell_media_video layout's binding (a video media cell): errorLayout, mediaFrame, offlineView, videoPlayer; its variables are theme.
 */
public abstract class VideoMediaBinding extends ViewDataBinding {

    /**
     * The included error layout's own binding, typed as CellMediaErrorBinding;
     * VideoUnavailableViewBinding is one such subclass.
     */
    @NonNull
    public final CellMediaErrorBinding errorLayout;

    @NonNull
    public final android.widget.FrameLayout mediaFrame;

    @NonNull
    public final android.widget.LinearLayout offlineView;

    @NonNull
    public final com.zennetec.mobilesky.ui.core.views.PlayVideoView videoPlayer;

    /**
     * getTheme returns the last value given to setTheme, or null before any call.
     */
    @Bindable
    protected theme.ThemeColors mTheme;

    protected VideoMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CellMediaErrorBinding errorLayout,
        android.widget.FrameLayout mediaFrame,
        android.widget.LinearLayout offlineView,
        com.zennetec.mobilesky.ui.core.views.PlayVideoView videoPlayer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorLayout = errorLayout;
        this.mediaFrame = mediaFrame;
        this.offlineView = offlineView;
        this.videoPlayer = videoPlayer;
    }

    public abstract void setTheme(@Nullable theme.ThemeColors theme);

    @Nullable
    public theme.ThemeColors getTheme() {
        return mTheme;
    }

    @NonNull
    public static VideoMediaBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VideoMediaBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if the binding generated for cell_media_video is this type or a
        // subclass of it.
        return ViewDataBinding.<VideoMediaBinding>inflateInternal(inflater, R.layout.cell_media_video, root, attachToRoot, component);
    }
}
