/*
 * Connects the main scanning screen's views to a theme LiveData and a multi-scan view model.
 * Setters store a value, set that value's bit in mDirtyFlags and request a rebind. Changes inside
 * the LiveData reach onFieldChange and set the same bit. executeBindings then takes and clears the
 * flags under the lock and reads the current theme once. It colours the banner and the sheet
 * background, forwards the theme and view model into the nested toolbar and bottom-sheet bindings,
 * and then runs their pending bindings. Lifecycle owner, invalidation and pending checks are
 * passed on to both nested bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.ResourceIdsPrimary;
import app.resources2.ViewIds;

public class MainScreenBinding extends BarcodeScanBinding2 {
    /**
     * Describes the two included layouts: the root view at index 0 includes the toolbar at binding
     * index 4, and the coordinator at index 2 includes the bottom sheet at index 5.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven binding slots in total, matching the count given to mapBindings and the indexes 0
        // to 6 cast in the private constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_simple"},
            new int[] {4},
            new int[] {ResourceIdsPrimary.layoutToolbarSimple});
        sIncludes.setIncludes(2, 
            new String[] {"parameter_barcode_multi_bottom_sheet"},
            new int[] {5},
            new int[] {ResourceIdsPrimary.layoutBarcodeMultiBottomSheet});
        sViewsWithIds = new SparseIntArray();
        // The fragment container has an id but no bound expression, so it is looked up by id into
        // slot 6.
        sViewsWithIds.put(ViewIds.fragmentContainer, 6);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with the
     * full-rebind bit 0x10.
     */
    private long mDirtyFlags = -1L;

    public MainScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns views and included bindings in an array
        // indexed as the static tables describe.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private MainScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 reserves observer slots 0 to 2, which onFieldChange maps to the
        // theme LiveData, the bottom sheet and the toolbar.
        super(bindingComponent, root, 3
            , (com.zennetec.mobilesky.ui.offline.BannerMessageView) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (ParameterBarcodeMultiBottomSheetBinding) bindings[5]
            , (android.view.View) bindings[3]
            , (androidx.fragment.app.FragmentContainerView) bindings[6]
            , (ToolbarSimpleBinding) bindings[4]
            );
        // initialize components
        setContainedBinding(this.bottomSheet);
        // Marks the toolbar binding, like the bottom sheet above, as contained in this one, so a
        // rebind request from either is routed to this binding.
        setContainedBinding(this.toolbar);
        // Clearing the tags drops the layout-time markers the library used to locate these views,
        // now that each is held in a field.
        this.bannerMessage.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.sheetBackground.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit and schedules a rebind, so the views get their first values on
        // the next pass.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so LiveData used inside the toolbar and bottom sheet is observed
        // under the same lifecycle as this screen.
        toolbar.setLifecycleOwner(lifecycleOwner);
        bottomSheet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is the full-rebind bit; it matches both the 0x11 and 0x18 masks in
            // executeBindings, so a full invalidation re-applies the theme and the view model.
            mDirtyFlags = 0x10L;
        }
        toolbar.invalidateAll();
        bottomSheet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Nested bindings are checked too, so pending work inside the toolbar or sheet counts even
        // when this binding's own flags are clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (bottomSheet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell the variable does not belong to this
        // layout; a value of the wrong type fails with a ClassCastException at the cast.
        if (162 == variableId) {
            setLiveData((androidx.lifecycle.LiveData<theme.ThemeColors>) variable);
        }
        else if (176 == variableId) {
            setViewModel((app.barcode.multiscan.BarcodeMultiScanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLiveData(@Nullable androidx.lifecycle.LiveData<theme.ThemeColors> LiveData) {
        // Moves observer slot 0 from the old LiveData to the new one, so only the current holder's
        // changes mark the theme dirty; a null holder just removes the observer.
        updateLiveDataRegistration(0, LiveData);
        this.liveData = LiveData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable app.barcode.multiscan.BarcodeMultiScanViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is matched only by the 0x18 mask, so changing the view model leaves the
            // theme work untouched.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow registration order: 0 for the theme LiveData, 1 for the bottom
        // sheet, 2 for the toolbar; any other slot reports no change.
        switch (localFieldId) {
        case 0 :
            return onLiveDataChanged((androidx.lifecycle.LiveData<theme.ThemeColors>) object, fieldId);
        case 1 :
            return onBottomSheetChanged((ParameterBarcodeMultiBottomSheetBinding) object, fieldId);
        case 2 :
            return onToolbarChanged((app.databinding.ToolbarSimpleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onLiveDataChanged(androidx.lifecycle.LiveData<theme.ThemeColors> LiveData, int fieldId) {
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

    private boolean onBottomSheetChanged(ParameterBarcodeMultiBottomSheetBinding BottomSheet, int fieldId) {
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

    private boolean onToolbarChanged(app.databinding.ToolbarSimpleBinding Toolbar, int fieldId) {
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
            // Flags are copied and cleared inside the lock, so changes made while binding set
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<theme.ThemeColors> liveData = this.liveData;
        int liveDataGetValueBackgroundColor = 0;
        app.barcode.multiscan.BarcodeMultiScanViewModel viewModel = this.viewModel;
        int liveDataGetValueBottomSheetColor = 0;
        theme.ThemeColors liveDataGetValue = null;

        // 0x11 covers a theme change (0x1) or a full rebind (0x10). For example, after
        // setViewModel alone the flags are 0x8; 0x8 & 0x11 is 0, so the theme is left as is.
        if ((dirtyFlags & 0x11L) != 0) {
                if (liveData != null) {
                    // read liveData.getValue()
                    liveDataGetValue = liveData.getValue();
                }


                // A null holder or null value leaves both colours at 0, which the drawable
                // conversion turns into a fully transparent background.
                if (liveDataGetValue != null) {
                    // read liveData.getValue().getBackgroundColor()
                    liveDataGetValueBackgroundColor = liveDataGetValue.getBackgroundColor();
                    // read liveData.getValue().getBottomSheetColor()
                    liveDataGetValueBottomSheetColor = liveDataGetValue.getBottomSheetColor();
                }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bannerMessage, androidx.databinding.adapters.Converters.convertColorToDrawable(liveDataGetValueBackgroundColor));
            ui.binding.ViewBindingAdapters.applyBannerTheme(this.bannerMessage, liveDataGetValue);
            this.bottomSheet.setModel(liveDataGetValue);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.sheetBackground, androidx.databinding.adapters.Converters.convertColorToDrawable(liveDataGetValueBottomSheetColor));
            // The toolbar receives the LiveData holder itself, not the unwrapped value, so it can
            // read the current theme on its own.
            this.toolbar.setStatus(liveData);
        }
        // 0x18 covers a view-model change (0x8) or a full rebind (0x10).
        if ((dirtyFlags & 0x18L) != 0) {
            this.bottomSheet.setViewModel(viewModel);
        }
        // Runs the nested bindings last so values just pushed into them by setModel, setStatus and
        // setViewModel are applied in this same pass.
        executeBindingsOn(toolbar);
        executeBindingsOn(bottomSheet);
    }
    /* flag mapping
        flag 0 (0x1L): liveData
        flag 1 (0x2L): bottomSheet
        flag 2 (0x4L): toolbar
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
