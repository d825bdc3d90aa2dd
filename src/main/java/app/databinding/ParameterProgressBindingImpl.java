/*
 * Concrete binding for the parameter_progress layout. It fills twenty-two slots from the inflated
 * view tree, nine of them included layouts, and tints the main progress view from an observed
 * LiveData of theme colors. Invalidation, pending-binding checks, the lifecycle owner and
 * executeBindings are each forwarded to all nine includes, so the tree behaves as one binding. A
 * theme change arrives either through setThemeColors or through the LiveData emitting. Both set
 * bit 0x1 and lead to executeBindings, which reads the current value and applies its progress
 * tint.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import android.content.res.ColorStateList;
import theme.ThemeColors;

import app.resources2.R;

/**
 * Binds the parameter_progress layout (the reservation map's page): the progress takes the theme's
 * progress tint; the places rows, floor, zoom, legend, error and toolbar rows are included bindings.
 * Bits in mDirtyFlags: 0x1 themeColors, 0x2 full rebind.
 */
public class ParameterProgressBindingImpl extends ParameterProgressBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 22 slots: slot 0 is the root, and the includes take slots 4, 5, 12 to 17 and 20.
        // sViewsWithIds below assigns the other twelve. The names, slots and layout ids passed to
        // setIncludes must stay index-aligned.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // The first argument 0 says these layouts are included directly under the root in slot 0.
        sIncludes.setIncludes(0,
            new String[] {"list_footer_view", "list_footer", "zoom_buttons", "more_actions_container", "fragment_indoor_map_error", "fragment_indoor_map_no_reservable_items", "empty_search_result", "toolbar_parameter_custom_map", "poi_navigation_buttons"},
            new int[] {4, 5, 12, 13, 14, 15, 16, 17, 20},
            new int[] {R.layout.list_footer_view, R.layout.list_footer, R.layout.zoom_buttons, R.layout.more_actions_container, R.layout.fragment_indoor_map_error, R.layout.fragment_indoor_map_no_reservable_items, R.layout.empty_search_result, R.layout.toolbar_parameter_custom_map, R.layout.poi_navigation_buttons});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mapLayoutContainer, 1);
        sViewsWithIds.put(R.id.progressView, 2);
        sViewsWithIds.put(R.id.carouselRecyclerView, 3);
        sViewsWithIds.put(R.id.groupAllPoi, 6);
        sViewsWithIds.put(R.id.groupSelectedPoi, 7);
        sViewsWithIds.put(R.id.floorDisplayTextView, 8);
        sViewsWithIds.put(R.id.floorDisplayShadowView, 9);
        sViewsWithIds.put(R.id.openFloorSelectorView, 10);
        sViewsWithIds.put(R.id.floorChangeProgressView, 11);
        sViewsWithIds.put(R.id.title, 18);
        sViewsWithIds.put(R.id.poiList, 19);
        sViewsWithIds.put(R.id.directions, 21);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // One bit per variable whose bindings still have to run
    private long mDirtyFlags = -1L;

    public ParameterProgressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private ParameterProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: the theme LiveData is the single observed field, at local id 0.
        super(bindingComponent, root, 1
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.ProgressBar) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (ListFooterViewBinding) bindings[4]
                , (ListFooterBinding) bindings[5]
                , (androidx.constraintlayout.widget.Group) bindings[6]
                , (androidx.constraintlayout.widget.Group) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.view.View) bindings[9]
                , (android.view.View) bindings[10]
                , (android.widget.ProgressBar) bindings[11]
                , (ZoomButtonsBinding) bindings[12]
                , (MoreActionsContainerBinding) bindings[13]
                , (IndoorMapErrorBinding) bindings[14]
                , (IndoorMapNoReservableItemsBinding) bindings[15]
                , (EmptyStateBinding) bindings[16]
                , (ToolbarParameterCustomMapBinding) bindings[17]
                , (android.widget.TextView) bindings[18]
                , (androidx.recyclerview.widget.RecyclerView) bindings[19]
                , (PoiNavigationButtonsBinding) bindings[20]
                , (android.widget.Button) bindings[21]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // mapBindings reads layout tags to locate views. Once the slots are filled, the tags on
        // the root and progressView are cleared.
        this.mboundView0.setTag(null);
        this.progressView.setTag(null);
        // setContainedBinding links each include to this binding, so a rebind an include requests
        // is routed through this one.
        setContainedBinding(this.selectedPoiHeader);
        setContainedBinding(this.selectedPoiList);
        setContainedBinding(this.zoomButtons);
        setContainedBinding(this.moreActionsContainer);
        setContainedBinding(this.mapLoadErrorView);
        setContainedBinding(this.noAvailablePoiView);
        setContainedBinding(this.nothingMatchedYourSearch);
        setContainedBinding(this.indoorMapToolbar);
        setContainedBinding(this.navigationButtons);
        setRootTag(root);
        // Starts with a full rebind, so the first pass applies whatever theme is set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind, and it replaces any earlier bits rather than adding
                // to them.
                mDirtyFlags = 0x2L;
        }
        // Each include is invalidated too; otherwise its own bindings would not run on the next
        // pass.
        selectedPoiHeader.invalidateAll();
        selectedPoiList.invalidateAll();
        zoomButtons.invalidateAll();
        moreActionsContainer.invalidateAll();
        mapLoadErrorView.invalidateAll();
        noAvailablePoiView.invalidateAll();
        nothingMatchedYourSearch.invalidateAll();
        indoorMapToolbar.invalidateAll();
        navigationButtons.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own bits first, then each include in turn, returning true at the first
            // one with work pending. It returns false only when none has any.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (selectedPoiHeader.hasPendingBindings()) {
            return true;
        }
        if (selectedPoiList.hasPendingBindings()) {
            return true;
        }
        if (zoomButtons.hasPendingBindings()) {
            return true;
        }
        if (moreActionsContainer.hasPendingBindings()) {
            return true;
        }
        if (mapLoadErrorView.hasPendingBindings()) {
            return true;
        }
        if (noAvailablePoiView.hasPendingBindings()) {
            return true;
        }
        if (nothingMatchedYourSearch.hasPendingBindings()) {
            return true;
        }
        if (indoorMapToolbar.hasPendingBindings()) {
            return true;
        }
        if (navigationButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (162 == variableId) {
            // 162 selects the theme variable, matching the id setThemeColors announces. A
            // non-LiveData value throws ClassCastException here. A LiveData holding another type
            // fails only later, when executeBindings reads its value as ThemeColors.
            setThemeColors((LiveData<ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // LiveData bindings observe only while a lifecycle owner is set, so the same owner goes to
        // every include. An include left out would not update when its LiveData changes.
        super.setLifecycleOwner(lifecycleOwner);
        selectedPoiHeader.setLifecycleOwner(lifecycleOwner);
        selectedPoiList.setLifecycleOwner(lifecycleOwner);
        zoomButtons.setLifecycleOwner(lifecycleOwner);
        moreActionsContainer.setLifecycleOwner(lifecycleOwner);
        mapLoadErrorView.setLifecycleOwner(lifecycleOwner);
        noAvailablePoiView.setLifecycleOwner(lifecycleOwner);
        nothingMatchedYourSearch.setLifecycleOwner(lifecycleOwner);
        indoorMapToolbar.setLifecycleOwner(lifecycleOwner);
        navigationButtons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setThemeColors(@Nullable LiveData<ThemeColors> ThemeColors) {
        // Moves the observer from the previous LiveData to this one at local id 0, so emissions
        // from the old holder stop marking this binding dirty.
        updateLiveDataRegistration(0, ThemeColors);
        this.mThemeColors = ThemeColors;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // A LiveData emission arrives as local field 0 with field id 0. It sets the theme
                // bit and returns true, and the base class then schedules a rebind.
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copied and cleared under the lock, so a change during this pass sets a fresh bit and
            // is handled in the next pass instead of lost.
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> themeColors = this.mThemeColors;
        ThemeColors themeColorsGetValue = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // Registering the same LiveData again leaves the existing observer in place, and
                // after a full rebind it makes sure one is attached.
                updateLiveDataRegistration(0, themeColors);
                // getValue is null until something is posted, and a null value skips the tint
                // below.
                if (themeColors != null) {
                    // read themeColors.getValue()
                    themeColorsGetValue = themeColors.getValue();
                }
        }
        // Without a theme the progress keeps its default tint.
        if ((dirtyFlags & 0x3L) != 0 && themeColorsGetValue != null) {
            // Trace: the LiveData posts a value, onFieldChange sets 0x1, and the rebind runs. 0x1
            // & 0x3 is non-zero, so the value is read, and its progress tint is wrapped in a
            // single-color ColorStateList for the indeterminate drawable.
            this.progressView.setIndeterminateTintList(ColorStateList.valueOf(themeColorsGetValue.getProgressTint()));
        }
        // Each include runs its own pending bindings in this same pass, after this binding's own
        // work.
        executeBindingsOn(selectedPoiHeader);
        executeBindingsOn(selectedPoiList);
        executeBindingsOn(zoomButtons);
        executeBindingsOn(moreActionsContainer);
        executeBindingsOn(mapLoadErrorView);
        executeBindingsOn(noAvailablePoiView);
        executeBindingsOn(nothingMatchedYourSearch);
        executeBindingsOn(indoorMapToolbar);
        executeBindingsOn(navigationButtons);
    }
    /* flag mapping
        flag 0 (0x1L): themeColors
        flag 1 (0x2L): null
    flag mapping end*/
}
