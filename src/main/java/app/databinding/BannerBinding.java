/*
 * Binds a scanner screen whose root is a MotionLayout to two inputs: a LiveData of theme colors
 * and a scan view model whose state flow supplies the item shown in the included barcode item
 * layout. Setters and change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and reapplies only the groups they touch. The
 * theme group paints the banner and root backgrounds and hands the colors to both included
 * bindings, while the state group feeds the barcode item. The included toolbar and barcode item
 * bindings share this binding's invalidation, pending check and lifecycle owner, and they run at
 * the end of each pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.barcode.BarcodeSingleScanViewModel;
import app.barcode.SingleScanViewState;
import app.resources2.ResourceIdsPrimary;
import app.resources2.ViewIds;
import barcode.input.BarcodeItem;
import kotlinx.coroutines.flow.StateFlow;
import theme.ThemeColors;
import ui.binding.ViewBindingAdapters;

public class BannerBinding extends BarcodeScanBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    static {
        // Five binding slots. Slot 0, the root, contains two included layouts, which go into slots
        // 2 and 3 of the array the constructor reads.
        INCLUDES = new ViewDataBinding.IncludedLayouts(5);
        INCLUDES.setIncludes(0, 
            new String[] {"toolbar_simple", "parameter_barcode_item"},
            new int[] {2, 3},
            new int[] {ResourceIdsPrimary.toolbar_simple, ResourceIdsPrimary.parameter_barcode_item});
    }
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    static {
        // The fragment container has no binding expression, so it is found by its id and placed in
        // slot 4.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(ViewIds.fragment_container, 4);
    }
    /**
     * Bit set of pending work: 0x1 status, 0x2 and 0x4 changes reported by the included bindings,
     * 0x8 state flow, 0x10 view model, 0x20 full invalidation. It holds all bits until the
     * constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;

    public BannerBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the five-slot array that the
        // private constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }
    private BannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed local fields, ids 0 to 3, which match the cases in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (com.zennetec.mobilesky.ui.offline.BannerMessageView) bindings[1]
            , (app.databinding.BarcodeItemBinding) bindings[3]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0]
            , (androidx.fragment.app.FragmentContainerView) bindings[4]
            , (app.databinding.ToolbarSimpleBinding) bindings[2]
        );
        // Tags on the bound views are cleared once the views are collected; the root then receives
        // this binding as its tag.
        this.banner.setTag(null);
        // Registers the included bindings as children, so their pending work is tracked along with
        // this one.
        setContainedBinding(this.barcodeItem);
        this.motionLayout.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings applies every value even if no
        // setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone is enough because both masks in executeBindings, 0x21 and 0x38,
                // include it, so a full pass runs.
                mDirtyFlags = 0x20L;
        }
        this.toolbar.invalidateAll();
        this.barcodeItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or either included binding still has dirty state.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (barcodeItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 162 and 176 are the variable ids this layout accepts. Any other id returns false so the
        // caller knows the variable was not taken.
        if (162 == variableId) {
            setStatus((LiveData<ThemeColors>) variable);
        }
        else if (176 == variableId) {
            setViewModel((BarcodeSingleScanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BarcodeSingleScanViewModel viewModel) {
        // Marks only 0x10. The new model's state flow is looked up and registered in the next
        // executeBindings, not here.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }
    @Override
    public void setStatus(@Nullable LiveData<ThemeColors> Status) {
        // Swaps the observed LiveData in local field 0 before storing it, so later value changes
        // come back through onStatusChanged and set 0x1.
        updateLiveDataRegistration(0, Status);
        this.status = Status;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included bindings need the same owner to observe the LiveData passed to them.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        barcodeItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used at registration. In each handler, only fieldId 0 marks the
        // binding dirty.
        switch (localFieldId) {
            case 0 :
                return onStatusChanged((LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onBannerChanged((app.databinding.ToolbarSimpleBinding) object, fieldId);
            case 2 :
                return onHeaderChanged((app.databinding.BarcodeItemBinding) object, fieldId);
            case 3 :
                return onFlowChanged((StateFlow<SingleScanViewState>) object, fieldId);
        }
        return false;
    }

            private boolean onStatusChanged(LiveData<ThemeColors> Status, int fieldId) {
                if (fieldId == 0) {
                    synchronized(this) {
                            this.mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            private boolean onBannerChanged(app.databinding.ToolbarSimpleBinding Banner, int fieldId) {
                if (fieldId == 0) {
                    synchronized(this) {
                            this.mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
            private boolean onHeaderChanged(app.databinding.BarcodeItemBinding Header, int fieldId) {
                if (fieldId == 0) {
                    synchronized(this) {
                            this.mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            }
            private boolean onFlowChanged(StateFlow<SingleScanViewState> Flow, int fieldId) {
                if (fieldId == 0) {
                    synchronized(this) {
                            this.mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A change that arrives while views are being
        // updated sets new bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> Status = this.status;
        BarcodeSingleScanViewModel viewModel = this.viewModel;
        int bannerColor = 0;
        BarcodeItem warning = null;
        ThemeColors statusValue;
        int backgroundColor;

        // Runs when status changed (0x1) or on full invalidation (0x20). With a null LiveData or a
        // null value, both colors stay 0. For example, after invalidateAll with no status set,
        // dirtyFlags is 0x20, 0x20 & 0x21 is nonzero, and the banner and root get a color-0
        // background.
        if ((dirtyFlags & 0x21L) != 0) {
                    if (Status != null) {
                    statusValue = Status.getValue();
                    }
                    else {
                    statusValue = null;
                    }
                    if (statusValue != null) {
                        bannerColor = statusValue.getBannerBackgroundColor();
                        backgroundColor = statusValue.getBackgroundColor();
                    }
                    else {
                        backgroundColor = 0;
                    }
        }
        else {
            backgroundColor = 0;
            statusValue = null;
        }
        // 0x38 covers the state flow (0x8), the view model (0x10) and full invalidation (0x20).
        if ((dirtyFlags & 0x38L) != 0) {
                    StateFlow<SingleScanViewState> stateFlow;
                    if (viewModel != null) {
                        stateFlow = viewModel.getState();
                    }
                    else {
                        stateFlow = null;
                    }
                    // Registers local field 3 on the current flow on every pass, replacing any
                    // earlier flow, so a replaced view model stops driving this layout. A null
                    // flow removes the registration.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 3, stateFlow);
                    SingleScanViewState stateValue;
                    if (stateFlow != null) {
                        stateValue = stateFlow.getValue();
                    }
                    else {
                        stateValue = null;
                    }
                    // warning stays null when there is no model, flow or state, so the barcode
                    // item is given null.
                    if (stateValue != null) {
                        warning = stateValue.getBarcodeItem();
                    }
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // Converters wraps the color int in a drawable, so a status-less pass gives color 0.
            ViewBindingAdapter.setBackground(this.banner, Converters.convertColorToDrawable(bannerColor));
            ViewBindingAdapters.applyBannerTheme(this.banner, statusValue);
            this.barcodeItem.setThemeColors(statusValue);
            ViewBindingAdapter.setBackground(this.motionLayout, Converters.convertColorToDrawable(backgroundColor));
            // The toolbar receives the LiveData itself, not its current value, so it can observe
            // it on its own.
            this.toolbar.setStatus(Status);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.barcodeItem.setBarcodeItem(warning);
        }
        // The included bindings run last, after they have received this pass's values.
        executeBindingsOn(this.toolbar);
        executeBindingsOn(this.barcodeItem);
    }
}
