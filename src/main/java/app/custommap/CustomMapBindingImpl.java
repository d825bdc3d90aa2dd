/*
 * The constructor fills a 15-slot array from the layout in one pass, casts each slot into the base
 * class's fields, and registers the bottom sheet as a child binding before the first invalidation.
 * The three setters store their value, OR in a bit under the shared lock on this, and request a
 * rebind. No expression reads those values, so executeBindings only clears the bits and runs the
 * bottom sheet's pending bindings. invalidateAll and hasPendingBindings both reach into the bottom
 * sheet, so the include rebinds and reports work together with this binding.
 */
package app.custommap;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.R;

/**
 * Binds the custom map template screen. Bits 0x1 parentViewModel, 0x2 viewModel, 0x4 themeColors, 0x8 a full
 * rebind; no view binds an expression (CustomMapTemplateFragment drives the views), the included bottom sheet
 * follows this binding's lifecycle owner.
 */
public class CustomMapBindingImpl extends CustomMapBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slots 1 to 13 are the id'd views and slot 14 is the bottom_sheet
        // include; the first setIncludes argument attaches the include under slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0,
            new String[] {"bottom_sheet"},
            new int[] {14},
            new int[] {R.layout.bottom_sheet});

        // Maps each view id to its slot in the array that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mapView, 1);
        sViewsWithIds.put(R.id.backButton, 2);
        sViewsWithIds.put(R.id.titleText, 3);
        sViewsWithIds.put(R.id.subtitleText, 4);
        sViewsWithIds.put(R.id.nextStep, 5);
        sViewsWithIds.put(R.id.navigationHint, 6);
        sViewsWithIds.put(R.id.incrementFloorButton, 7);
        sViewsWithIds.put(R.id.decrementFloorButton, 8);
        sViewsWithIds.put(R.id.recenterButton, 9);
        sViewsWithIds.put(R.id.currentLocation, 10);
        sViewsWithIds.put(R.id.directionsButton, 11);
        sViewsWithIds.put(R.id.snackbarAnchor, 12);
        sViewsWithIds.put(R.id.loadingView, 13);
    }

    // One bit per variable whose bindings still have to run
    private long mDirtyFlags = -1L;
    public CustomMapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root once and fills all 15 slots from sIncludes
        // and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private CustomMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 has no effect on rebinding, because onFieldChange ignores
        // every change.
        super(bindingComponent, root, 1
                , (com.mappedin.sdk.MPIMapView) bindings[1]
                , (android.widget.ImageButton) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageButton) bindings[7]
                , (android.widget.ImageButton) bindings[8]
                , (android.widget.ImageButton) bindings[9]
                , (android.widget.ImageButton) bindings[10]
                , (android.widget.ImageButton) bindings[11]
                , (android.widget.FrameLayout) bindings[12]
                , (android.widget.ProgressBar) bindings[13]
                , (app.databinding.BottomSheetBinding) bindings[14]
        );
        // Runs before invalidateAll, which calls bottomSheet.invalidateAll, so the include is
        // already registered as a child binding.
        setContainedBinding(this.bottomSheet);
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so that DataBindingUtil.getBinding(root) returns it.
        setRootTag(root);
        // Starts with a full rebind pending, so the bottom sheet gets its first bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: 0x8 alone stands for all variables, so any
                // single-variable bits are dropped.
                mDirtyFlags = 0x8L;
        }
        // The include is invalidated in the same call, so both bindings rebind in one pass.
        bottomSheet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any of this binding's own bits counts as pending; otherwise the answer comes from
            // the bottom sheet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return bottomSheet.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An id matching none of the three setters returns false, telling the caller the variable
        // was not taken.
        boolean variableSet = true;
        if (120 == variableId) {
            setParentViewModel((CustomMapViewModel3) variable);
        }
        else if (176 == variableId) {
            setViewModel((CustomMapViewModel2) variable);
        }
        else if (162 == variableId) {
            setThemeColors((theme.ThemeColors) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setParentViewModel(CustomMapViewModel3 ParentViewModel) {
        this.mParentViewModel = ParentViewModel;
        synchronized(this) {
            // Set under the same lock that executeBindings uses to clear all bits.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    @Override
    public void setViewModel(CustomMapViewModel2 ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }
    @Override
    public void setThemeColors(theme.ThemeColors ThemeColors) {
        this.mThemeColors = ThemeColors;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The bottom sheet gets the same owner, so LiveData in its layout follows this screen's
        // lifecycle.
        bottomSheet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every bit without reading any variable, because no view in this layout binds
            // one.
            mDirtyFlags = 0;
        }
        // Runs the bottom sheet's pending bindings now, inside this binding's pass.
        executeBindingsOn(bottomSheet);
    }
}
