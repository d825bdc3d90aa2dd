/*
 * Gives a subclass the nine views of the PDF media cell as final fields, plus six bindable values:
 * four booleans for the loading, download, error and preview states, the page count string and a
 * ThemeColors. Each value has an abstract setter and a getter that just returns its protected
 * field, so what a change shows on screen depends on the implementing class. Static inflate
 * methods create the binding from R.layout.cell_media_pdf, the shorter one with the default
 * component.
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
import theme.ThemeColors;

/**
 * Base of the cell_media_pdf layout's binding: container, downloadButton, errorText, fileIcon, pageContainer,
 * pageCountText, preview, previewFrame, progressBar; its variables are loading, showDownload, showError,
 * showPreview, pageCountText, theme.
 */
public abstract class PdfMediaBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout container;

    @NonNull
    public final android.widget.Button downloadButton;

    @NonNull
    public final android.widget.TextView errorText;

    @NonNull
    public final android.widget.ImageView fileIcon;

    @NonNull
    public final android.widget.FrameLayout pageContainer;

    @NonNull
    public final android.widget.TextView pageCountText;

    @NonNull
    public final android.widget.ImageView preview;

    @NonNull
    public final android.widget.FrameLayout previewFrame;

    @NonNull
    public final android.widget.ProgressBar progressBar;

    /**
     * Primitive booleans start false, so before any setter runs every state reads as off. The
     * String and ThemeColors fields start null.
     */
    @Bindable
    protected boolean mLoading;

    @Bindable
    protected boolean mShowDownload;

    @Bindable
    protected boolean mShowError;

    @Bindable
    protected boolean mShowPreview;

    @Bindable
    protected String mPageCountText;

    @Bindable
    protected ThemeColors mTheme;

    /**
     * Only stores the view references. Each is kept in a final field and never reassigned.
     */
    protected PdfMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.LinearLayout container, android.widget.Button downloadButton,
        android.widget.TextView errorText, android.widget.ImageView fileIcon,
        android.widget.FrameLayout pageContainer, android.widget.TextView pageCountText,
        android.widget.ImageView preview, android.widget.FrameLayout previewFrame,
        android.widget.ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.downloadButton = downloadButton;
        this.errorText = errorText;
        this.fileIcon = fileIcon;
        this.pageContainer = pageContainer;
        this.pageCountText = pageCountText;
        this.preview = preview;
        this.previewFrame = previewFrame;
        this.progressBar = progressBar;
    }

    public abstract void setLoading(boolean loading);

    /**
     * Reads the field directly, so it reflects a new value only once the implementing setter has
     * written mLoading.
     */
    public boolean getLoading() {
        return mLoading;
    }

    public abstract void setShowDownload(boolean showDownload);

    public boolean getShowDownload() {
        return mShowDownload;
    }

    public abstract void setShowError(boolean showError);

    public boolean getShowError() {
        return mShowError;
    }

    public abstract void setShowPreview(boolean showPreview);

    public boolean getShowPreview() {
        return mShowPreview;
    }

    /**
     * Null is accepted here. What the page count view shows for null depends on the implementing
     * class.
     */
    public abstract void setPageCountText(@Nullable String pageCountText);

    @Nullable
    public String getPageCountText() {
        return mPageCountText;
    }

    public abstract void setTheme(@Nullable ThemeColors theme);

    @Nullable
    public ThemeColors getTheme() {
        return mTheme;
    }

    @NonNull
    public static PdfMediaBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil.getDefaultComponent(), which is null unless the app
        // installed a default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PdfMediaBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates cell_media_pdf with DataBindingUtil and returns the binding
        // created for it. root and attachToRoot behave as in LayoutInflater.inflate.
        return ViewDataBinding.<PdfMediaBinding>inflateInternal(inflater, R.layout.cell_media_pdf, root, attachToRoot, component);
    }
}
