/*
 * Declares the typed views and the two bindable variables of the file download layout, and
 * inflates that layout into its binding. A subclass supplies the setters and updates the views.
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
 * Base for the download view of a file attachment (DownloadFileView): the file type's thumbnail (view_download_file).
 */
public abstract class DownloadFileViewBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    public final android.widget.ImageView thumbnail;

    /**
     * Holds the last value given to setThemeColors, which the subclass setter assigns.
     */
    @Bindable
    protected theme.ThemeColors mThemeColors;

    /**
     * Holds the state whose observable fileName and fileSize fields the subclass reads and
     * watches.
     */
    @Bindable
    protected com.zennetec.mobilesky.ui.documents.templates.activitystream.DownloadFileView.DownloadViewState mViewState;

    /**
     * Called by the subclass with the views that mapBindings found. The local field count tells
     * the base how many observables may be registered.
     */
    protected DownloadFileViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.constraintlayout.widget.ConstraintLayout rootLayout,
        android.widget.ImageView thumbnail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.thumbnail = thumbnail;
    }

    public abstract void setThemeColors(@Nullable theme.ThemeColors themeColors);

    @Nullable
    public theme.ThemeColors getThemeColors() {
        return mThemeColors;
    }

    public abstract void setViewState(@Nullable com.zennetec.mobilesky.ui.documents.templates.activitystream.DownloadFileView.DownloadViewState viewState);

    @Nullable
    public com.zennetec.mobilesky.ui.documents.templates.activitystream.DownloadFileView.DownloadViewState getViewState() {
        return mViewState;
    }

    @NonNull
    public static DownloadFileViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the app-wide default binding component, or null when none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DownloadFileViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout resource and returns the binding tied to its root.
        // The new view is added to root only when attachToRoot is true.
        return ViewDataBinding.<DownloadFileViewBinding>inflateInternal(inflater, app.resources2.ResourceIdsPrimary.view_download_file, root, attachToRoot, component);
    }
}
