/*
 * Binds an offline banner screen: theme colours from a LiveData paint the banner and the root
 * background, and the barcode item from a view model's StateFlow goes to an included barcode
 * binding. Three observer slots feed onFieldChange: 0 for the colours LiveData, 1 for the included
 * binding and 2 for the state StateFlow. executeBindings sets the included binding's variables
 * first and then runs its pending bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each pass through to that child as well.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources2.ResourceIdsPrimary;
import app.resources2.ViewIds;

public class OfflineBannerBinding extends OfflineBannerBaseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include inside the root view (index 0) fills slot 2 of the four-slot array with a
        // BarcodeItemBinding rather than a plain view; the size 4 matches the count given to
        // mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"parameter_barcode_item"},
            new int[] {2},
            new int[] {ResourceIdsPrimary.parameter_barcode_item});
        sViewsWithIds = new android.util.SparseIntArray();
        // The fragment container takes slot 3; the banner view in slot 1 has no id entry.
        sViewsWithIds.put(ViewIds.fragment_container, 3);
    }

    public OfflineBannerBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OfflineBannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (com.zennetec.mobilesky.ui.offline.BannerMessageView) bindings[1]
            , (BarcodeItemBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.fragment.app.FragmentContainerView) bindings[3]
            );
        this.bannerMessage.setTag(null);
        // Links the included binding to this one, so its rebind requests go through this binding.
        setContainedBinding(this.barcodeItem);
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit. The included binding is invalidated as well, since
                // this binding runs the child's bindings at the end of each pass.
                mDirtyFlags = 0x10L;
        }
        barcodeItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child update counts as pending here too, even when this binding's own flags
        // are clear.
        if (barcodeItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (162 == variableId) {
            setData((androidx.lifecycle.LiveData<theme.ThemeColors>) variable);
        }
        else if (176 == variableId) {
            setState((app.barcode.BarcodeSingleScanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable androidx.lifecycle.LiveData<theme.ThemeColors> Data) {
        // Moves the slot 0 observer to the new LiveData before storing it, so later colour changes
        // arrive as bit 0x1 through onDataChanged.
        updateLiveDataRegistration(0, (androidx.lifecycle.LiveData<theme.ThemeColors>) Data);
        this.data = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }
    @Override
    public void setState(@Nullable app.barcode.BarcodeSingleScanViewModel State) {
        // No observer is registered here; the StateFlow is registered in executeBindings, because
        // it must first be fetched from the view model.
        this.viewModel = State;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the included binding's lifecycle-bound observers follow the
        // same owner.
        barcodeItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDataChanged((androidx.lifecycle.LiveData<theme.ThemeColors>) object, fieldId);
            case 1 :
                return onBarcodeChanged((BarcodeItemBinding) object, fieldId);
            case 2 :
                // Each slot's whole-value change (field id 0) maps to its own bit: 0x1, 0x2 or
                // 0x4.
                return onStateFlowChanged((kotlinx.coroutines.flow.StateFlow<app.barcode.SingleScanViewState>) object, fieldId);
        }
        return false;
    }
    private boolean onDataChanged(androidx.lifecycle.LiveData<theme.ThemeColors> Data, int fieldId) {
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
    private boolean onBarcodeChanged(BarcodeItemBinding Barcode, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onStateFlowChanged(kotlinx.coroutines.flow.StateFlow<app.barcode.SingleScanViewState> StateFlow, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<theme.ThemeColors> data = this.data;
        app.barcode.BarcodeSingleScanViewModel viewModel = this.viewModel;
        int dataBannerColor = 0;
        theme.ThemeColors dataGetValue = null;
        int dataBackgroundColor = 0;
        app.barcode.SingleScanViewState viewModelStateFlowValue = null;
        barcode.input.BarcodeItem viewModelStateFlowValueGetBarcodeItem = null;
        kotlinx.coroutines.flow.StateFlow<app.barcode.SingleScanViewState> viewModelState = null;

        // 0x11 is the data bit or the full-rebind bit. A null LiveData or null value leaves both
        // colours at 0, which becomes a transparent ColorDrawable, and passes null to the banner
        // theme and to the barcode binding.
        if ((dirtyFlags & 0x11L) != 0) {

                if (data != null) {
                    // read data.getValue()
                    dataGetValue = data.getValue();
                }

                if (dataGetValue != null) {
                    // read data.getValue().getBannerColor()
                    dataBannerColor = dataGetValue.getBannerColor();
                    // read data.getValue().getBackgroundColor()
                    dataBackgroundColor = dataGetValue.getBackgroundColor();
                }
        }
        // 0x1c covers the state flow, the view model and full rebind. For example, setState marks
        // only 0x8: 0x8 & 0x1c is nonzero, so the state is refetched, while 0x8 & 0x11 is zero, so
        // the colours are left alone.
        if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getState()
                    viewModelState = viewModel.getState();
                }
                // Re-registering on each pass follows a replaced view model's StateFlow, and a
                // null flow drops the old observer; a newly emitted value then marks bit 0x4.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelState);

                if (viewModelState != null) {
                    // read viewModel.getState().getValue()
                    viewModelStateFlowValue = viewModelState.getValue();
               }

                if (viewModelStateFlowValue != null) {
                    // read viewModel.getState().getValue().getBarcodeItem()
                    viewModelStateFlowValueGetBarcodeItem = viewModelStateFlowValue.getBarcodeItem();
                }
        }
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bannerMessage, androidx.databinding.adapters.Converters.convertColorToDrawable(dataBannerColor));
            ui.binding.ViewBindingAdapters.applyBannerTheme(this.bannerMessage, dataGetValue);
            this.barcodeItem.setThemeColors(dataGetValue);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(dataBackgroundColor));
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // A null view model, state or state value passes a null barcode item to the child.
            this.barcodeItem.setBarcodeItem(viewModelStateFlowValueGetBarcodeItem);
        }
        // Runs after the child's variables were set above, so its pending bindings use the values
        // from this pass.
        executeBindingsOn(barcodeItem);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): barcodeItem
        flag 2 (0x4L): viewModel.state
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
