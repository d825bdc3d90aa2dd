/*
 * Wraps the multi-scan bottom sheet's views and two variables: a ThemeColors named model and a
 * BarcodeMultiScanViewModel. Setters use the same bit-and-rebind protocol as the other bindings.
 * executeBindings reads only model, painting the sheet's background with its bottom sheet colour.
 * The tabs, both lists and the button are exposed as fields for the screen's code to fill and
 * wire.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import app.barcode.multiscan.BarcodeMultiScanViewModel;
import app.resources2.R;
import app.resources2.ViewIds;
import theme.ThemeColors;

/**
 * Binds the multi-scan screen's bottom sheet (layout parameter_barcode_multi_bottom_sheet): the Scan
 * and Review tabs, the inputs of the entry being scanned (scanList), the scanned entries
 * (reviewList) and the submit button. The sheet takes the theme's bottom sheet colour. Bits in
 * mDirtyFlags: 0x1 model, 0x2 viewModel, 0x4 full rebind.
 */
public class ParameterBarcodeMultiBottomSheetBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id maps a view to its slot in the array that mapBindings fills. Slot 0 is the root,
        // which is found by its binding tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.sheetTabs, 1);
        sViewsWithIds.put(ViewIds.scanList, 2);
        sViewsWithIds.put(ViewIds.reviewList, 3);
        sViewsWithIds.put(ViewIds.submitButton, 4);
    }

    @NonNull
    public final LinearLayout sheetLayout;

    @NonNull
    public final TabLayout sheetTabs;

    @NonNull
    public final RecyclerView scanList;

    @NonNull
    public final RecyclerView reviewList;

    @NonNull
    public final Button submitButton;

    @Nullable
    protected ThemeColors model;

    @Nullable
    protected BarcodeMultiScanViewModel viewModel;

    // One bit per variable whose bindings still have to run
    private long mDirtyFlags = -1L;

    public ParameterBarcodeMultiBottomSheetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count: the root plus the four views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ParameterBarcodeMultiBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.sheetLayout = (LinearLayout) bindings[0];
        this.sheetTabs = (TabLayout) bindings[1];
        this.scanList = (RecyclerView) bindings[2];
        this.reviewList = (RecyclerView) bindings[3];
        this.submitButton = (Button) bindings[4];
        // Only the root carried a binding tag, so only its tag is cleared before setRootTag stores
        // this binding there.
        this.sheetLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit, which is inside the 0x5 mask tested in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 162 selects model and 176 selects viewModel. Any other id returns false.
        if (162 == variableId) {
            setModel((ThemeColors) variable);
        }
        else if (176 == variableId) {
            setViewModel((BarcodeMultiScanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable ThemeColors Model) {
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Nullable
    public ThemeColors getModel() {
        return model;
    }

    public void setViewModel(@Nullable BarcodeMultiScanViewModel ViewModel) {
        // Its bit 0x2 is outside the 0x5 mask tested in executeBindings, so a pass caused only by
        // this setter updates no view.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }

    @Nullable
    public BarcodeMultiScanViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so nothing here triggers a rebind from a field change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a setter running during the pass
            // raises a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeColors model = this.model;
        int modelBottomSheetColor = 0;

        // After setModel alone, dirtyFlags is 0x1, and 0x1 & 0x5 = 1, so the colour is read. A
        // null model keeps it at 0.
        if ((dirtyFlags & 0x5L) != 0) {
                if (model != null) {
                    // read model.getBottomSheetColor()
                    modelBottomSheetColor = model.getBottomSheetColor();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // convertColorToDrawable wraps the int in a ColorDrawable, so a colour of 0 gives a
            // transparent background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.sheetLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(modelBottomSheetColor));
        }
    }

    @NonNull
    public static ParameterBarcodeMultiBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      // Unlike the other bases, this class has only the default-component overload.
      return ViewDataBinding.<ParameterBarcodeMultiBottomSheetBinding>inflateInternal(inflater, R.layout.parameter_barcode_multi_bottom_sheet, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
