/*
 * Drives the data visualization layout from two LiveData sources: the view model's
 * swipeRefreshEnabled switches the swipe layout on and off, and the theme colours go to the
 * included toolbar and the error text. Setters and LiveData changes only set dirty bits and
 * request a rebind; executeBindings reads and clears the bits under lock, re-applies just the
 * groups whose bits are set, and ends with the toolbar's own bindings. Slot 0 watches the view
 * model's LiveData, which is looked up again whenever the view model changes, and slot 1 watches
 * the theme LiveData.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.chart2.NowDataVisualizationViewModel;
import app.resources2.R;
import theme.ThemeColors;

/**
 * Binds the data visualization screen: the swipe layout is enabled while the view model's
 * swipeRefreshEnabled is true; the theme colours go to the toolbar and the error text. The toolbar
 * is the included toolbar_simple, the header and the filter chips are plain includes (view bindings).
 */
public class FragmentNowDataVisualizationBindingImpl extends FragmentNowDataVisualizationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout carries no binding tags, so every view is found by its id, the root in slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarLayout, 1);
        sViewsWithIds.put(R.id.swipeToRefresh, 2);
        sViewsWithIds.put(R.id.headerLayoutVisualization, 3);
        sViewsWithIds.put(R.id.chartTools, 4);
        sViewsWithIds.put(R.id.categoriesFilterControl, 5);
        sViewsWithIds.put(R.id.chart_fragment_container, 6);
        sViewsWithIds.put(R.id.axisLabel, 7);
        sViewsWithIds.put(R.id.errorContainer, 8);
        sViewsWithIds.put(R.id.errorTextView, 9);
        sViewsWithIds.put(R.id.progressCircular, 10);
    }

    public FragmentNowDataVisualizationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentNowDataVisualizationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots, 0 for vm.swipeRefreshEnabled and 1 for themeColors; each include is
        // built only if its view was found.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[7]
            , (bindings[5] != null) ? CategoriesFilterControlBinding.bind((View) bindings[5]) : null
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[8]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[9]
            , (bindings[3] != null) ? HeaderLayoutVisualizationBinding.bind((View) bindings[3]) : null
            , (android.widget.ProgressBar) bindings[10]
            , (com.zennetec.mobilesky.ui.core.views.CustomSwipeToRefresh) bindings[2]
            , (bindings[1] != null) ? new ToolbarSimpleBindingImpl(bindingComponent, (View) bindings[1]) : null
            );
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls in both masks of executeBindings, 0xd and 0xa, so a full invalidate
                // refreshes both groups.
                mDirtyFlags = 0x8L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts too, as its bindings run from this binding's
        // executeBindings.
        return toolbarLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    public void setVm(@Nullable NowDataVisualizationViewModel Vm) {
        // The view model itself is not observed; only the LiveData it returns is, and
        // executeBindings registers that.
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 is in 0xd but not in 0xa, so a new view model re-reads the swipe state and
            // leaves the colours alone.
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public void setThemeColors(@Nullable LiveData<ThemeColors> ThemeColors) {
        updateLiveDataRegistration(1, ThemeColors);
        this.mThemeColors = ThemeColors;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar observes LiveData too, so it needs the same owner to see value changes.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each LiveData slot marks its own bit: 0 vm.swipeRefreshEnabled, 1 themeColors.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 1) {
            return false;
        }
        synchronized(this) {
            // The slot number is the bit: a theme change in slot 1 sets 0x2, and 0x2 & 0xd is 0,
            // so only the colour group runs.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NowDataVisualizationViewModel vm = mVm;
        LiveData<ThemeColors> themeColorsLiveData = mThemeColors;
        MutableLiveData<Boolean> vmSwipeRefreshEnabled = null;

        if ((dirtyFlags & 0xdL) != 0) {
            if (vm != null) {
                // read vm.getSwipeRefreshEnabled()
                vmSwipeRefreshEnabled = vm.getSwipeRefreshEnabled();
            }
            // Re-registered on every pass, so a different LiveData from the view model, or none,
            // moves the slot 0 observer.
            updateLiveDataRegistration(0, vmSwipeRefreshEnabled);
            Boolean enabled = vmSwipeRefreshEnabled != null ? vmSwipeRefreshEnabled.getValue() : null;
            // safeUnbox turns a missing value into false, so the swipe layout stays disabled until
            // true is set.
            this.swipeToRefresh.setEnabled(androidx.databinding.ViewDataBinding.safeUnbox(enabled));
        }
        // Bits 0x2 (theme set or its value changed) or 0x8 (full rebind).
        if ((dirtyFlags & 0xaL) != 0) {
            toolbarLayout.setStatus(themeColorsLiveData);
            ThemeColors themeColors = themeColorsLiveData != null ? themeColorsLiveData.getValue() : null;
            // Without theme colors the error text keeps its color.
            if (themeColors != null) {
                this.errorTextView.setTextColor(themeColors.getTextSecondary());
            }
        }
        // Runs the toolbar's bindings in the same pass, after it got the theme LiveData.
        executeBindingsOn(toolbarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.swipeRefreshEnabled
        flag 1 (0x2L): themeColors
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
