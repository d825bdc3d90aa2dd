/*
 * Binds an image-input parameter screen. It holds preview and thumbnail images, a signature
 * drawing view, a banner message, title, subtitle and plain texts, two clear controls and a button
 * row. It also holds two nested bindings, one for a footer button and one for a simple toolbar
 * layout. Two bindable values drive it, a LiveData of theme colours and the Input being edited,
 * and each is set through an abstract setter. The static inflate methods create the layout, and
 * getInput hands back the stored Input.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.resources2.ResourceIdsPrimary;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.mobilesky.ui.params.input.image.SignatureView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;
import theme.ThemeColors;

public abstract class ImageParameterBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView previewImage;

    @NonNull
    public final View headerView;

    @NonNull
    public final View footerView;

    @NonNull
    public final AppCompatImageView clearButton;

    @NonNull
    public final BannerMessageView bannerMessage;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final SignatureView signatureView;

    /**
     * Nested bindings for included layouts; their views are reached through these objects rather
     * than as direct fields of this class.
     */
    @NonNull
    public final FooterButtonBinding toolbarBinding;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout buttonRow;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ToolbarSimpleBinding sheetBinding;

    @NonNull
    public final TextView text;

    @NonNull
    public final AppCompatImageView clear;

    /**
     * Holds the LiveData itself rather than a snapshot, so the theme value inside can change after
     * the setter has run.
     */
    @Bindable
    protected LiveData<ThemeColors> mPageLiveData;

    @Bindable
    protected Input input;

    protected ImageParameterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView previewImage, View headerView, View footerView,
            AppCompatImageView clearButton, BannerMessageView bannerMessage, ImageView thumbnail,
            SignatureView signatureView, FooterButtonBinding toolbarBinding, TextView titleText,
            LinearLayout buttonRow, TextView subtitleText, ToolbarSimpleBinding sheetBinding, TextView text,
            AppCompatImageView clear) {
        super(_bindingComponent, _root, _localFieldCount);
        this.previewImage = previewImage;
        this.headerView = headerView;
        this.footerView = footerView;
        this.clearButton = clearButton;
        this.bannerMessage = bannerMessage;
        this.thumbnail = thumbnail;
        this.signatureView = signatureView;
        this.toolbarBinding = toolbarBinding;
        this.titleText = titleText;
        this.buttonRow = buttonRow;
        this.subtitleText = subtitleText;
        this.sheetBinding = sheetBinding;
        this.text = text;
        this.clear = clear;
    }

    public abstract void setPageLiveData(@Nullable LiveData<ThemeColors> pageLiveData);

    public abstract void setInput(@Nullable Input input);

    @Nullable
    public Input getInput() {
        // Returns the field reference as it stands, which is null until an Input has been stored.
        return input;
    }

    @NonNull
    public static ImageParameterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component, so a plain inflate behaves like the
        // four-argument form with no custom component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ImageParameterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The library inflates the image-parameter layout and builds the matching binding; with
        // attachToRoot true the inflated view is added to root.
        return ViewDataBinding.<ImageParameterBinding>inflateInternal(inflater, ResourceIdsPrimary.layoutImageParameter, root, attachToRoot, component);
    }
}
