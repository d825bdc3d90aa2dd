/*
 * Holds the views of a screen part with an offline banner, an included barcode row, a root
 * ConstraintLayout and a fragment container, plus two bindable values: a LiveData of theme colours
 * and a barcode single-scan view model. The constructor hands in the views once and they never
 * change. The setters are left to a subclass, and the getters just return the protected fields.
 * Both inflate overloads end in ViewDataBinding.inflateInternal with one fixed layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.offline.BannerMessageView;

import app.barcode.BarcodeSingleScanViewModel;
import theme.ThemeColors;

/**
 * Base for a single barcode scan input: the offline banner, the included barcode row and the
 * container its scanner fragment goes in. OfflineBannerBinding supplies the setters and the
 * bindings.
 */
public abstract class OfflineBannerBaseBinding extends ViewDataBinding {

    @NonNull
    public final BannerMessageView bannerMessage;

    /**
     * A nested binding object for the included barcode row rather than a plain view.
     */
    @NonNull
    public final BarcodeItemBinding barcodeItem;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @Bindable
    protected LiveData<ThemeColors> data;

    @Bindable
    protected BarcodeSingleScanViewModel viewModel;

    /**
     * The subclass passes the views it found after mapping the inflated layout; _localFieldCount
     * tells ViewDataBinding how many observable fields to track.
     */
    protected OfflineBannerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BannerMessageView bannerMessage, BarcodeItemBinding barcodeItem, ConstraintLayout rootLayout,
        FragmentContainerView fragmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerMessage = bannerMessage;
        this.barcodeItem = barcodeItem;
        this.rootLayout = rootLayout;
        this.fragmentContainer = fragmentContainer;
    }

    public abstract void setData(@Nullable LiveData<ThemeColors> data);

    @Nullable
    public LiveData<ThemeColors> getData() {
        return data;
    }

    public abstract void setState(@Nullable BarcodeSingleScanViewModel state);

    /**
     * Reads the protected viewModel field, which stays null until a model is stored there.
     */
    @Nullable
    public BarcodeSingleScanViewModel getState() {
        return viewModel;
    }

    @NonNull
    public static OfflineBannerBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Passes DataBindingUtil's default component, which is null unless the app has set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OfflineBannerBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<OfflineBannerBaseBinding>inflateInternal(inflater, app.resources2.ResourceIdsPrimary.offline_banner_base_hide_manual, root, attachToRoot, component);
    }
}
