/*
 * A fragment that shows a map document's items twice, as cards in a horizontal centre-zooming
 * carousel and as clustered markers on a Google map, with one selected index shared by both.
 * setupArguments gets MapViewModel and initViewModel loads the document. After that, the map state
 * LiveData refills the carousel and the markers. Every selection, from the adapter or from a
 * marker tap, goes through selectItem. The MapView's lifecycle calls are forwarded by hand, and
 * offline changes go to MapDisplayOfflineBinder.
 */
package com.zennetec.mobilesky.ui.documents.templates.map;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.bottomsheet.MapTemplateFactory;
import app.marker.ClusterMarkerItem;
import app.marker.ClusterRenderer;
import app.databinding.MapDisplayBinding;
import app.filters.ui.BaseItemStreamFragment;
import app.offline4.MapDisplayOfflineBinder;
import app.permissions.PermissionManager;
import app.resources2.OfflineModeController;
import app.settings.props.CompactModeSettings;
import jaldanix.ActionsBottomSheetFragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterManager;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem;
import com.zennetec.sdk.rest.models.general.Location;
import com.zennetec.sdk.rest.models.general.UrlModel;

import java.util.List;

/**
 * The map template screen: a map document's items (MapViewModel) as cards in a centre-zoomed
 * carousel and as clustered markers on the map, the template's default item selected; the map
 * shows while MapViewModel's map view is on, which follows connectivity (MapDisplayOfflineBinder). ViewModelMembersInjector sets its fields.
 */
public class BaseMapViewModel extends BaseItemStreamFragment<ListTemplateItem> implements TemplateAdapter.ActionListener {
    MapTemplateFactory mapTemplateFactory;
    MapDisplayOfflineBinder mapDisplayOfflineBinder;
    IntentFactory intentFactory;
    LiveData<Boolean> offlineLiveData;
    CompactModeSettings compactModeSettings;
    OfflineModeController offlineModeController;
    PermissionManager permissionManager;
    ViewModelProvider.Factory viewModelFactory;

    private MapDisplayBinding binding;
    private MapViewModel viewModel;
    private TemplateAdapter adapter;
    private ClusterManager<ClusterMarkerItem> clusterManager;

    @Override
    public MapViewModel createViewModel() {
        return viewModel;
    }

    @Override
    protected void setupArguments() {
        // Scoped to this fragment, so the same MapViewModel comes back after a configuration
        // change.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(MapViewModel.class);
    }

    @Override
    protected void initViewModel() {
        super.initViewModel();
        // The base class runs first. The load then uses the document id, params, context,
        // embedding flag, favourite id and filters read from this fragment.
        viewModel.loadWithParams(getDocumentId(), getDocumentParams(), getDocumentParameterData(), getDocumentContext(), null, isEmbedded(), getFavoriteId(), getFilterArguments());
    }

    @Override
    protected void loadItems() {
        viewModel.onRefresh();
    }

    @Override
    public boolean isTopLevel() {
        return false;
    }

    @Override
    public UrlModel createUrlModel(String fileId) {
        return null;
    }

    @Override
    public void onWriteBackTriggered(String fieldName, String formScreenName, String fieldValue) {
        AnalyticsEventTracker eventTracker = getAnalyticsTracker();
        if (eventTracker != null) {
            // Without a tracker nothing is recorded; otherwise the current offline state and the
            // MAP screen type go with the confirmation.
            eventTracker.trackActionConfirmation(fieldName, formScreenName, fieldValue, connectivityState.isOffline(), AnalyticsEventTracker.ScreenType.MAP);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = MapDisplayBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        adapter = mapTemplateFactory.createTemplate(requireContext(), themeProvider, compactModeSettings);
        // The adapter reports the template's default item: it becomes the selected card.
        adapter.setSelectionListener(this::selectItem);
        adapter.setActionListener(this);
        binding.recyclerView.setLayoutManager(new CenterZoomLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.setAdapter(adapter);
        // A MapView needs each lifecycle call forwarded, starting with onCreate here; the map
        // itself arrives later in onMapReady.
        binding.mapView.onCreate(savedInstanceState);
        binding.mapView.getMapAsync(this::onMapReady);
        return binding.getRoot();
    }

    /** The items with coordinates become markers, clustered by ClusterRenderer; a marker's tap selects its card. */
    private void onMapReady(GoogleMap map) {
        clusterManager = new ClusterManager<>(requireContext(), map);
        clusterManager.setRenderer(new ClusterRenderer(requireContext(), map, clusterManager, themeProvider, compactModeSettings, this::getAnalyticsTracker));
        clusterManager.setOnClusterItemClickListener(marker -> {
            selectItem(marker.getIndex());
            // Returning false keeps the marker's default click behaviour after the card is
            // selected.
            return false;
        });
        // The cluster manager re-clusters when the camera stops and routes marker taps to the item
        // listener above.
        map.setOnCameraIdleListener(clusterManager);
        map.setOnMarkerClickListener(clusterManager);
        showMarkers();
    }

    private void showMarkers() {
        List<ListTemplateItem> items = viewModel.getCurrentItems();
        // Either the map or the items may come first. Whichever is missing makes this return, and
        // the other path calls it again later.
        if (clusterManager == null || items == null) {
            return;
        }
        // Markers are rebuilt from scratch each time so their selected flags match the current
        // index; cluster() then redraws them.
        clusterManager.clearItems();
        for (int i = 0; i < items.size(); i++) {
            // MapViewModel gives an item without coordinates an empty location: it has no marker.
            Location.Coordinates coordinates = items.get(i).getLocation().getCoordinates();
            if (coordinates != null) {
                ClusterMarkerItem marker = new ClusterMarkerItem(new LatLng(coordinates.getLatitude(), coordinates.getLongitude()));
                marker.setItem(items.get(i));
                // The index is the item's position in the full list, not among the markers. If
                // only items 0 and 2 have coordinates, tapping the second marker selects card 2.
                marker.setIndex(i);
                marker.setSelected(i == viewModel.getSelectedIndex());
                clusterManager.addItem(marker);
            }
        }
        clusterManager.cluster();
    }

    @Override
    public void onStart() {
        super.onStart();
        binding.mapView.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.mapView.onResume();
    }

    @Override
    public void onPause() {
        // Pause and stop reach the MapView before the fragment's own handling, the reverse of
        // start and resume, which run after super.
        binding.mapView.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        binding.mapView.onStop();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The check skips teardown when the view was never created; nulling the binding drops its
        // view references.
        if (binding != null) {
            binding.mapView.onDestroy();
            binding.unbind();
            binding = null;
        }
    }

    @Override
    protected void observeFavoriteState() {
        super.observeFavoriteState();
        // A loaded template's items are computed into the map state, which the carousel shows.
        viewModel.getTemplateLiveData().observe(getViewLifecycleOwner(), template -> viewModel.computeVisibleItems());
        viewModel.getMapState().observe(getViewLifecycleOwner(), state -> {
            // Each new state refills the carousel, then rebuilds the markers from the view model's
            // current items.
            adapter.updateItems(state.getTemplateItems(), state.getItemViews(), state.getMappings());
            showMarkers();
        });
        viewModel.getMapViewLiveData().observe(getViewLifecycleOwner(), isMap -> binding.mapView.setVisibility(isMap ? View.VISIBLE : View.GONE));
        // The map-view flag is read only when the offline state changes, so a change of that flag
        // alone does not call the binder.
        offlineLiveData.observe(getViewLifecycleOwner(), offline -> mapDisplayOfflineBinder.bindMapDisplayState(binding, viewModel.getMapViewLiveData().getValue(), viewModel, offline));
    }

    /**
     * Keeps the selection in step in three places: the view model's index, the carousel's
     * highlighted and scrolled-to card, and the markers' selected flags.
     */
    private void selectItem(int position) {
        viewModel.setSelectedIndex(position);
        adapter.setSelectedPosition(position);
        binding.recyclerView.scrollToPosition(position);
        showMarkers();
    }

    @Override
    public void onActionSelected(ListTemplateItem item, ActionModel action) {
        openAction(action);
    }

    @Override
    public void onItemClicked(ListTemplateItem item) {
        super.onItemClicked(item);
    }

    @Override
    public void onActionButtons(List<ActionButtonModel> actions) {
        ActionsBottomSheetFragment.newInstance(actions).show(getChildFragmentManager(), "actions");
    }
}
