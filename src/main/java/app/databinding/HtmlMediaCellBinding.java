/*
 * Abstract data binding base for the HTML media cell. It exposes the content container, the title
 * text view and the video-capable web view, plus a bindable theme variable. The generated subclass
 * implements setTheme; both inflate overloads lead to inflateInternal with cell_media_html.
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
 * Base of the cell_media_html layout's binding: contentContainer, titleView, webView; theme is its variable.
 */
public abstract class HtmlMediaCellBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout contentContainer;

    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView titleView;

    @NonNull
    public final com.zennetec.nowviews.videoenabledwebview.VideoEnabledWebView webView;

    /**
     * The theme is held as a bindable field so that the generated subclass can mark it dirty and
     * apply it in its pass.
     */
    @Bindable
    protected theme.ThemeColors mTheme;

    protected HtmlMediaCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.FrameLayout contentContainer,
        com.zennetec.sdk.mam.ui.views.TextView titleView,
        com.zennetec.nowviews.videoenabledwebview.VideoEnabledWebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentContainer = contentContainer;
        this.titleView = titleView;
        this.webView = webView;
    }

    /**
     * This is implemented by the generated subclass, which stores the theme and schedules a
     * rebind.
     */
    public abstract void setTheme(@Nullable theme.ThemeColors theme);

    @Nullable
    public theme.ThemeColors getTheme() {
        // This returns the theme last passed to setTheme, or null if it was never set.
        return mTheme;
    }

    @NonNull
    public static HtmlMediaCellBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // This fills in DataBindingUtil's default component and delegates to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HtmlMediaCellBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates cell_media_html and returns the binding created for that
        // layout, cast to this type.
        return ViewDataBinding.<HtmlMediaCellBinding>inflateInternal(inflater, R.layout.cell_media_html, root, attachToRoot, component);
    }
}
