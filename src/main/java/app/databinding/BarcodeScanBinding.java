/*
 * Holds the view references of the single barcode scan layout and two bindable inputs, a LiveData
 * of theme colours and the single-scan view model. The static inflate methods build the layout and
 * return it typed as this abstract class, so the object is always a concrete subclass. That
 * subclass implements the two abstract setters; the getters here only return what was last stored.
 * Both input fields stay null until their setter is called.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.offline.BannerMessageView;

import app.barcode.BarcodeSingleScanViewModel;
import theme.ThemeColors;

/**
 * Base for the single barcode scan screen (fragment_parameter_barcode_single_scan): the offline
 * banner, the barcode input row, the motion layout that moves between the scanner's states, the
 * container its scanner fragment goes in and the toolbar. BannerBinding supplies the setters and the
 * bindings.
 */
public abstract class BarcodeScanBinding extends ViewDataBinding {

    @NonNull
    public final BannerMessageView banner;

    /**
     * A binding of the included barcode input row, not a view; the row's own views are reached
     * through it.
     */
    @NonNull
    public final BarcodeItemBinding barcodeItem;

    @NonNull
    public final MotionLayout motionLayout;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    /**
     * Also a binding of an included layout, so the toolbar's views are reached through this field.
     */
    @NonNull
    public final ToolbarSimpleBinding toolbar;

    /**
     * A LiveData rather than a plain value, so the colours can change after binding without
     * another call to setStatus.
     */
    @Bindable
    protected LiveData<ThemeColors> status;

    @Bindable
    protected BarcodeSingleScanViewModel viewModel;

    protected BarcodeScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BannerMessageView banner, BarcodeItemBinding barcodeItem, MotionLayout motionLayout,
        FragmentContainerView fragmentContainer, ToolbarSimpleBinding toolbar) {
        // The super constructor takes the binding component, the root view and the count of
        // observed local fields; the view references after it are final and never reassigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.barcodeItem = barcodeItem;
        this.motionLayout = motionLayout;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }

    /**
     * Abstract: storing the value and applying it to the views is left to the implementing
     * binding; null is accepted.
     */
    public abstract void setStatus(@Nullable LiveData<ThemeColors> status);

    @Nullable
    public LiveData<ThemeColors> getStatus() {
        // Returns the value last passed to setStatus, or null before any call.
        return status;
    }

    public abstract void setViewModel(@Nullable BarcodeSingleScanViewModel viewModel);

    @Nullable
    public BarcodeSingleScanViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static BarcodeScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Falls back to the default component registered with DataBindingUtil, which may be null
        // when none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BarcodeScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Inflates by layout resource id; with attachToRoot false the parent only supplies layout
        // parameters and the caller must add the returned root view itself.
        return ViewDataBinding.<BarcodeScanBinding>inflateInternal(inflater, app.resources2.ResourceIdsPrimary.fragment_parameter_barcode_single_scan, root, attachToRoot, component);
    }
}
