/*
 * Declares the view handles and the bindable state of the media_section layout. Inflation goes
 * through ViewDataBinding.inflateInternal, which builds the implementing subclass and passes each
 * view it finds to the protected constructor. The three variables live in protected fields that
 * the getters read back. The setters are abstract, so the subclass decides which views change and
 * when a rebind is queued. A caller inflates, then sets the theme colours, the model and the
 * dark-theme flag, and the binding applies them on its next pass.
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
 * Base for the homepage's media section: the card with the image or video (with its loading indicator) and, below it, the headline, the description and the button. The holder binds the theme colours, the section model and whether the theme is dark.
 */
public abstract class MediaSectionBinding extends ViewDataBinding {
    /**
     * The card that frames the image, the video and the progress bar; the implementing binding
     * paints its background from the theme colours.
     */
    @NonNull
    public final com.google.android.material.card.MaterialCardView mediaContainer;
    @NonNull
    public final com.zennetec.sdk.ui.views.NowImageView contentImage;
    @NonNull
    public final com.zennetec.sdk.ui.videoplayer.SuperVideoView superVideoView;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.LinearLayout titleLL;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView title;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView description;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView mediaButton;
    /**
     * Null until the subclass setter stores a value; getThemeColors returns it as it is.
     */
    @Bindable
    protected theme.ThemeColors mThemeColors;
    @Bindable
    protected com.zennetec.sdk.rest.models.clp.sections.AlpMediaSectionModel mModel;
    @Bindable
    protected Boolean mIsDarkTheme;
    /**
     * _localFieldCount is the number of observable fields the binding tracks; the implementing
     * class passes 0.
     */
    protected MediaSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.card.MaterialCardView mediaContainer, com.zennetec.sdk.ui.views.NowImageView contentImage, com.zennetec.sdk.ui.videoplayer.SuperVideoView superVideoView, android.widget.ProgressBar progressBar, android.widget.LinearLayout titleLL, com.zennetec.sdk.mam.ui.views.TextView title, com.zennetec.sdk.mam.ui.views.TextView description, com.zennetec.sdk.mam.ui.views.TextView mediaButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mediaContainer = mediaContainer;
        this.contentImage = contentImage;
        this.superVideoView = superVideoView;
        this.progressBar = progressBar;
        this.titleLL = titleLL;
        this.title = title;
        this.description = description;
        this.mediaButton = mediaButton;
    }

    /**
     * Implementations store the value, mark it dirty and request a rebind, so the views change on
     * the next binding pass, not during this call.
     */
    public abstract void setThemeColors(@Nullable theme.ThemeColors themeColors);

    @Nullable
    public theme.ThemeColors getThemeColors() {
        return mThemeColors;
    }

    public abstract void setModel(@Nullable com.zennetec.sdk.rest.models.clp.sections.AlpMediaSectionModel model);

    @Nullable
    public com.zennetec.sdk.rest.models.clp.sections.AlpMediaSectionModel getModel() {
        return mModel;
    }

    public abstract void setIsDarkTheme(@Nullable Boolean isDarkTheme);

    @Nullable
    public Boolean getIsDarkTheme() {
        return mIsDarkTheme;
    }

    /**
     * Uses the app-wide default binding component, which is null unless one was set through
     * DataBindingUtil.
     */
    @NonNull
    public static MediaSectionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MediaSectionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the new view is not
        // added to it.
        return ViewDataBinding.<MediaSectionBinding>inflateInternal(inflater, R.layout.media_section, root, attachToRoot, component);
    }
}
