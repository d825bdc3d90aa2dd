/*
 * Abstract binding for the parameter_progress layout. It holds final references to twenty-one
 * members: twelve plain views and nine bindings of included layouts. It also holds one bindable
 * LiveData of theme colors, whose setter a concrete subclass supplies. The included members are
 * bindings rather than views, so their views are reached through each binding's getRoot or fields,
 * and their variables are set on them. Callers inflate, then set the theme LiveData;
 * getThemeColors returns the holder, which is null until set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Button;
import android.widget.TextView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.resources2.R;
import theme.ThemeColors;

/**
 * Base binding of a custom map input alone on its page (layout parameter_progress): the container
 * the reservation map is shown in, the progress shown while it loads, the places carousel and
 * selected list, the floor, zoom, legend, error and toolbar rows of the reservation map.
 * ParameterProgressBindingImpl supplies the setter and the bindings.
 */
public abstract class ParameterProgressBinding extends ViewDataBinding {
    /**
     * The plain view fields come straight from the inflated layout and are final, so they are
     * usable right after inflation, before the theme is set.
     */
    @NonNull
    public final FrameLayout mapLayoutContainer;

    @NonNull
    public final ProgressBar progressView;

    @NonNull
    public final RecyclerView carouselRecyclerView;

    /**
     * Each included-layout binding is its own ViewDataBinding with separate variables and pending
     * work. The concrete subclass forwards lifecycle, invalidation and execution to each of them.
     */
    @NonNull
    public final ListFooterViewBinding selectedPoiHeader;

    @NonNull
    public final ListFooterBinding selectedPoiList;

    /**
     * Group is a ConstraintLayout helper: setting its visibility applies to every view it
     * references at once.
     */
    @NonNull
    public final Group groupAllPoi;

    @NonNull
    public final Group groupSelectedPoi;

    @NonNull
    public final TextView floorDisplayTextView;

    @NonNull
    public final View floorDisplayShadowView;

    @NonNull
    public final View openFloorSelectorView;

    /**
     * A second ProgressBar, separate from progressView. The concrete binding tints only
     * progressView.
     */
    @NonNull
    public final ProgressBar floorChangeProgressView;

    @NonNull
    public final ZoomButtonsBinding zoomButtons;

    @NonNull
    public final MoreActionsContainerBinding moreActionsContainer;

    @NonNull
    public final IndoorMapErrorBinding mapLoadErrorView;

    @NonNull
    public final IndoorMapNoReservableItemsBinding noAvailablePoiView;

    @NonNull
    public final EmptyStateBinding nothingMatchedYourSearch;

    @NonNull
    public final ToolbarParameterCustomMapBinding indoorMapToolbar;

    @NonNull
    public final TextView title;

    @NonNull
    public final RecyclerView poiList;

    @NonNull
    public final PoiNavigationButtonsBinding navigationButtons;

    @NonNull
    public final Button directions;

    /**
     * LiveData rather than a plain value, so the concrete binding can observe it and rebind when a
     * new value is posted.
     */
    @Bindable
    protected LiveData<ThemeColors> mThemeColors;

    /**
     * Twenty-one members in fixed order. Several pairs share a type (two Groups, ProgressBars,
     * RecyclerViews, TextViews and plain Views), so a swapped argument still compiles.
     */
    protected ParameterProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout mapLayoutContainer,
        ProgressBar progressView,
        RecyclerView carouselRecyclerView,
        ListFooterViewBinding selectedPoiHeader,
        ListFooterBinding selectedPoiList,
        Group groupAllPoi,
        Group groupSelectedPoi,
        TextView floorDisplayTextView,
        View floorDisplayShadowView,
        View openFloorSelectorView,
        ProgressBar floorChangeProgressView,
        ZoomButtonsBinding zoomButtons,
        MoreActionsContainerBinding moreActionsContainer,
        IndoorMapErrorBinding mapLoadErrorView,
        IndoorMapNoReservableItemsBinding noAvailablePoiView,
        EmptyStateBinding nothingMatchedYourSearch,
        ToolbarParameterCustomMapBinding indoorMapToolbar,
        TextView title,
        RecyclerView poiList,
        PoiNavigationButtonsBinding navigationButtons,
        Button directions) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mapLayoutContainer = mapLayoutContainer;
        this.progressView = progressView;
        this.carouselRecyclerView = carouselRecyclerView;
        this.selectedPoiHeader = selectedPoiHeader;
        this.selectedPoiList = selectedPoiList;
        this.groupAllPoi = groupAllPoi;
        this.groupSelectedPoi = groupSelectedPoi;
        this.floorDisplayTextView = floorDisplayTextView;
        this.floorDisplayShadowView = floorDisplayShadowView;
        this.openFloorSelectorView = openFloorSelectorView;
        this.floorChangeProgressView = floorChangeProgressView;
        this.zoomButtons = zoomButtons;
        this.moreActionsContainer = moreActionsContainer;
        this.mapLoadErrorView = mapLoadErrorView;
        this.noAvailablePoiView = noAvailablePoiView;
        this.nothingMatchedYourSearch = nothingMatchedYourSearch;
        this.indoorMapToolbar = indoorMapToolbar;
        this.title = title;
        this.poiList = poiList;
        this.navigationButtons = navigationButtons;
        this.directions = directions;
    }

    /**
     * The concrete setter receives the LiveData holder, not a ThemeColors value. The annotation
     * allows null.
     */
    public abstract void setThemeColors(@Nullable LiveData<ThemeColors> themeColors);

    @Nullable
    public LiveData<ThemeColors> getThemeColors() {
        return mThemeColors;
    }

    /**
     * Supplies DataBindingUtil's default binding component.
     */
    @NonNull
    public static ParameterProgressBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ParameterProgressBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // Inflates parameter_progress and returns the binding data binding maps to it, cast to this
      // type.
      return ViewDataBinding.<ParameterProgressBinding>inflateInternal(inflater, R.layout.parameter_progress, root, attachToRoot, component);
    }
}
