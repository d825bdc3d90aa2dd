/*
 * Maps the search results screen's eight views and recolours the screen background and the two
 * typo suggestion texts from a theme colours LiveData. setThemeColors observes the LiveData in
 * slot 0 and flags it; value changes come back through onFieldChange and onChangeThemeColors, and
 * executeBindings reads the current value to apply the colours. The view model is only stored and
 * flagged, and its bit lies outside the mask that triggers recolouring.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.zennetec.mobilesky.ui.search.SearchViewModel;

import app.resources2.R;
import theme.ThemeColors;

/**
 * Binds R.layout.fragment_global_search_results: the source filter chips, the typo suggestion
 * (corrected and original query), the empty-state container and the results list. The screen
 * background takes the primary background color and the typo texts the primary link color; the
 * theme colors LiveData is observed in local slot 0.
 */
public class GlobalSearchResultsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        // Slots 1 to 7 follow the layout's view order; slot 0 is the root, kept as mboundView0.
        VIEW_IDS.put(R.id.filter_bar, 1);
        VIEW_IDS.put(R.id.chip_group, 2);
        VIEW_IDS.put(R.id.typo_container, 3);
        VIEW_IDS.put(R.id.corrected_query_text, 4);
        VIEW_IDS.put(R.id.original_query_text, 5);
        VIEW_IDS.put(R.id.empty_state_container, 6);
        VIEW_IDS.put(R.id.recycler_view, 7);
    }

    @NonNull
    public final HorizontalScrollView filterBar;
    @NonNull
    public final ChipGroup chipGroup;
    @NonNull
    public final LinearLayout typoContainer;
    @NonNull
    public final TextView correctedQueryText;
    @NonNull
    public final TextView originalQueryText;
    @NonNull
    public final FrameLayout emptyStateContainer;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * The root view, kept so its background can be recoloured; it has no public field.
     */
    @NonNull
    private final LinearLayout mboundView0;

    @Bindable
    protected SearchViewModel mViewModel;
    /**
     * Observed in slot 0 once set.
     */
    @Bindable
    protected LiveData<ThemeColors> mThemeColors;

    /**
     * Bits: 0x1 themeColors, 0x2 viewModel, 0x4 full rebind. Starting at -1 marks everything
     * pending from creation.
     */
    private long mDirtyFlags = -1L;

    public GlobalSearchResultsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_IDS));
    }

    private GlobalSearchResultsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1, for the LiveData slot.
        super(bindingComponent, root, 1);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's mapping tag now that it is held in a field.
        this.mboundView0.setTag(null);
        this.filterBar = (HorizontalScrollView) bindings[1];
        this.chipGroup = (ChipGroup) bindings[2];
        this.typoContainer = (LinearLayout) bindings[3];
        this.correctedQueryText = (TextView) bindings[4];
        this.originalQueryText = (TextView) bindings[5];
        this.emptyStateContainer = (FrameLayout) bindings[6];
        this.recyclerView = (RecyclerView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 alone is enough because executeBindings tests the 0x5 mask.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 162 and 176 match the ids the setters notify with.
        if (162 == variableId) {
            setThemeColors((LiveData<ThemeColors>) variable);
        }
        else if (176 == variableId) {
            setViewModel((SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setThemeColors(@Nullable LiveData<ThemeColors> ThemeColors) {
        // The previous LiveData stops being observed and the new one takes slot 0; a null argument
        // only clears it.
        updateLiveDataRegistration(0, ThemeColors);
        this.mThemeColors = ThemeColors;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Nullable
    public LiveData<ThemeColors> getThemeColors() {
        return mThemeColors;
    }

    /** The screen's view model; no view of the layout reads it. */
    public void setViewModel(@Nullable SearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 keeps hasPendingBindings true until the next pass, but 0x2 & 0x5 is 0, so no
            // view changes.
            mDirtyFlags |= 0x2L;
        }
        // Notifies property listeners only; no rebind is requested here.
        notifyPropertyChanged(176);
    }

    @Nullable
    public SearchViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeColors((LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeThemeColors(LiveData<ThemeColors> ThemeColors, int fieldId) {
        // Value changes arrive with fieldId 0; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change during this pass waits
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> themeColors = mThemeColors;
        ThemeColors themeColorsValue = null;

        // For example, flags 0x2 from setViewModel alone give 0x2 & 0x5 = 0, so the LiveData isn't
        // read.
        if ((dirtyFlags & 0x5L) != 0) {
            if (themeColors != null) {
                themeColorsValue = themeColors.getValue();
            }
        }
        // Without colors yet, the views keep the layout's own colors.
        if ((dirtyFlags & 0x5L) != 0 && themeColorsValue != null) {
            // Only the root background and the two typo lines are recoloured; the chips, the list
            // and the empty state keep the layout's colours.
            this.mboundView0.setBackgroundColor(themeColorsValue.getBackgroundPrimary());
            this.correctedQueryText.setTextColor(themeColorsValue.getLinkPrimary());
            this.originalQueryText.setTextColor(themeColorsValue.getLinkPrimary());
        }
    }
}
