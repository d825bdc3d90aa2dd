package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.zennetec.mobilesky.ui.offline.BannerMessageView;

import app.barcode.BarcodeSingleScanViewModel;
import theme.ThemeColors;

/**
 * Base for a single-scan barcode input with its manual entry shown
 * (item_parameter_barcode_single_scan_expanded): the offline banner, the included barcode input
 * row, the root and the container its scanner fragment goes in. BarcodeScreenBinding supplies the
 * setters and the bindings.
 */
public abstract class BarcodeScreenBaseBinding extends ViewDataBinding {

    @NonNull
    public final BannerMessageView banner;

    @NonNull
    public final BarcodeItemBinding barcodeItemBinding;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FragmentContainerView barcodeFragmentContainer;

    @Bindable
    protected ThemeColors mItem;

    @Bindable
    protected BarcodeSingleScanViewModel mPresenter;

    protected BarcodeScreenBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BannerMessageView banner, BarcodeItemBinding barcodeItemBinding, ConstraintLayout root,
        FragmentContainerView barcodeFragmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.barcodeItemBinding = barcodeItemBinding;
        this.root = root;
        this.barcodeFragmentContainer = barcodeFragmentContainer;
    }

    public abstract void setItem(@Nullable ThemeColors item);

    @Nullable
    public ThemeColors getItem() {
        return mItem;
    }

    public abstract void setPresenter(@Nullable BarcodeSingleScanViewModel presenter);

    @Nullable
    public BarcodeSingleScanViewModel getPresenter() {
        return mPresenter;
    }
}
