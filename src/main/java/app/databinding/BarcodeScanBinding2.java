/*
 * Keeps the view references of the multi-scan layout and two bindable inputs, a LiveData of theme
 * colours and the multi-scan view model. The static inflate methods build the layout and return a
 * concrete subclass typed as this base; that subclass implements the abstract setters, and the
 * getters only return the stored fields, which are null until set. The bottom sheet is held as its
 * own binding, so the lists inside it are reached through bottomSheet, not through fields here.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;

import app.barcode.multiscan.BarcodeMultiScanViewModel;
import app.resources2.R;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import theme.ThemeColors;

/**
 * Base binding of the multi-scan screen (layout item_parameter_barcode_multi_scan): the toolbar,
 * the offline banner, the camera's fragment container and, in a coordinator, the bottom sheet with
 * the scan and review lists. MainScreenBinding supplies the setters and the bindings.
 */
public abstract class BarcodeScanBinding2 extends ViewDataBinding {
    @NonNull
    public final BannerMessageView bannerMessage;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * A binding of the included bottom-sheet layout, not a view; its scan and review lists live on
     * that binding.
     */
    @NonNull
    public final ParameterBarcodeMultiBottomSheetBinding bottomSheet;

    /**
     * Typed only as View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View sheetBackground;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final ToolbarSimpleBinding toolbar;

    /**
     * The theme input is named liveData here, so its setter is setLiveData, unlike setStatus on
     * the single-scan binding.
     */
    @Bindable
    protected LiveData<ThemeColors> liveData;

    @Bindable
    protected BarcodeMultiScanViewModel viewModel;

    protected BarcodeScanBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        BannerMessageView bannerMessage, CoordinatorLayout coordinatorLayout,
        ConstraintLayout contentLayout, ParameterBarcodeMultiBottomSheetBinding bottomSheet,
        View sheetBackground, FragmentContainerView fragmentContainer, ToolbarSimpleBinding toolbar) {
        // Passes the component, root and count of observed local fields up; every view reference
        // is then stored once in a final field.
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerMessage = bannerMessage;
        this.coordinatorLayout = coordinatorLayout;
        this.contentLayout = contentLayout;
        this.bottomSheet = bottomSheet;
        this.sheetBackground = sheetBackground;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }

    /**
     * Abstract: the implementing binding stores the value and decides how the views follow it;
     * null is accepted.
     */
    public abstract void setLiveData(@Nullable LiveData<ThemeColors> liveData);

    @Nullable
    public LiveData<ThemeColors> getLiveData() {
        // Returns the value last passed to setLiveData, or null if it was never called.
        return liveData;
    }

    /**
     * Abstract as well; passing null is allowed and the getter then returns null.
     */
    public abstract void setViewModel(@Nullable BarcodeMultiScanViewModel viewModel);

    @Nullable
    public BarcodeMultiScanViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static BarcodeScanBinding2 inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      // Uses the component registered as default with DataBindingUtil, which can be null.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static BarcodeScanBinding2 inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // Inflates the layout by resource id; when attachToRoot is false the parent is used only for
      // layout parameters and the caller attaches the view.
      return ViewDataBinding.<BarcodeScanBinding2>inflateInternal(inflater, R.layout.item_parameter_barcode_multi_scan, root, attachToRoot, component);
    }
}
