/*
 * Binds a barcode screen made of a banner, an included barcode-item binding, a root
 * ConstraintLayout and a fragment container. Its inputs are a ThemeColors set through setItem, a
 * view model set through setPresenter, and that view model's StateFlow of SingleScanViewState,
 * which is observed as local field 1. Each setter or observed change ORs a bit into mDirtyFlags
 * and requests a rebind. executeBindings then recomputes only the values whose mask overlaps those
 * bits, pushes colors and the current barcode item to the banner and the included binding, and
 * finally runs the included binding's own pending work.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBindingKtx;

import app.barcode.BarcodeSingleScanViewModel;
import app.barcode.SingleScanViewState;
import app.resources2.ResourceIdsPrimary;
import app.resources2.ViewIds;
import ui.binding.ViewBindingAdapters;
import barcode.input.BarcodeItem;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import kotlinx.coroutines.flow.StateFlow;
import theme.ThemeColors;

public class BarcodeScreenBinding extends BarcodeScreenBaseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are four binding slots. Slot 0, the root, includes the barcode item layout, whose
        // binding lands in slot 2, and the container id maps to slot 3. These slot numbers must
        // match the bindings[] casts in the private constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"parameter_barcode_item"},
            new int[] {2},
            new int[] {ResourceIdsPrimary.parameter_barcode_item});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.barcode_fragment_container, 3);
    }

    public BarcodeScreenBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a four-element array from sIncludes
        // and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BarcodeScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields, ids 0 and 1, which onFieldChange
        // switches on.
        super(bindingComponent, root, 2
            , (BannerMessageView) bindings[1]
            , (BarcodeItemBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.fragment.app.FragmentContainerView) bindings[3]
            );
        this.banner.setTag(null);
        // Makes this binding the parent of the included one, so rebind requests from the child run
        // through this binding.
        setContainedBinding(this.barcodeItemBinding);
        this.root.setTag(null);
        setRootTag(root);
        // The all-ones initial value of mDirtyFlags is replaced here by 0x10, so the first pass
        // binds everything even if no setter has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 lies in both masks in executeBindings (0x14 and
                // 0x1a), so every expression is recomputed. The included binding has its own dirty
                // state and is invalidated separately.
                mDirtyFlags = 0x10L;
        }
        barcodeItemBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts here too, because executeBindings always
        // ends by running it.
        if (barcodeItemBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 162 and 176 changes nothing and returns false.
        if (162 == variableId) {
            setItem((ThemeColors) variable);
        }
        else if (176 == variableId) {
            setPresenter((BarcodeSingleScanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable ThemeColors Item) {
        // Example: setItem alone leaves 0x4, and 0x4 & 0x14 is nonzero while 0x4 & 0x1a is zero,
        // so only the color block runs on the next pass.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }
    public void setPresenter(@Nullable BarcodeSingleScanViewModel Presenter) {
        // Bit 0x8 falls only in mask 0x1a. The next pass therefore re-reads getState(), moves the
        // StateFlow registration to the new flow and pushes its barcode item, leaving the colors
        // alone.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its lifecycle-bound observers follow this
        // screen.
        barcodeItemBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemChanged((BarcodeItemBinding) object, fieldId);
            case 1 :
                return onStateChanged((StateFlow<SingleScanViewState>) object, fieldId);
        }
        return false;
    }
    private boolean onItemChanged(BarcodeItemBinding Item, int fieldId) {
        // Bit 0x1 lies outside both masks in executeBindings, so a pass it triggers reapplies
        // nothing here beyond running the included binding.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onStateChanged(StateFlow<SingleScanViewState> State, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x2 lies in mask 0x1a, so the next pass reads the flow's current
                        // value again and hands its barcode item on.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock: a setter that runs during binding sets fresh bits
            // and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeColors item = mItem;
        int itemBannerBackgroundColor = 0;
        BarcodeSingleScanViewModel presenter = mPresenter;

        SingleScanViewState presenterStateGetValue = null;
        StateFlow<SingleScanViewState> presenterState = null;

        BarcodeItem presenterStateGetValueGetBarcodeItem = null;

        if ((dirtyFlags & 0x14L) != 0) {



                // A null item leaves the color at 0, so the banner gets a transparent background.
                if (item != null) {
                    // read item.getBannerBackgroundColor()
                    itemBannerBackgroundColor = item.getBannerBackgroundColor();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {



                if (presenter != null) {
                    // read presenter.getState()
                    presenterState = presenter.getState();
                }
                // Re-registered on every pass through this block, so local field 1 follows the
                // flow of whichever presenter is current.
                ViewDataBindingKtx.updateStateFlowRegistration(
                        this
                        , 1
                        , presenterState
                );


                if (presenterState != null) {
                    // read presenter.state.getValue()
                    presenterStateGetValue = presenterState.getValue();
                }


                // A missing presenter, flow or state value leaves the barcode item null, and null
                // is what the included binding receives.
                if (presenterStateGetValue != null) {
                    // read presenter.state.getValue().getBarcodeItem()
                    presenterStateGetValueGetBarcodeItem = presenterStateGetValue.getBarcodeItem();
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.banner, androidx.databinding.adapters.Converters.convertColorToDrawable(itemBannerBackgroundColor));
            ViewBindingAdapters.applyBannerTheme(this.banner, item);
            this.barcodeItemBinding.setThemeColors(item);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.barcodeItemBinding.setBarcodeItem(presenterStateGetValueGetBarcodeItem);
        }
        // Runs unconditionally, so changes pending in the included binding are applied in this
        // pass.
        executeBindingsOn(barcodeItemBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
        /**
         * flag mapping
         * flag 0 (0x1L): barcodeItemBinding
         * flag 1 (0x2L): presenter.state
         * flag 2 (0x4L): item
         * flag 3 (0x8L): presenter
         * flag 4 (0x10L): invalidateAll
        flag mapping end*/
}
