/*
 * Drives an indoor custom map for a parameter input: it fetches a template, turns its items into
 * selectable items, downloads and parses the venue, and paints venue polygons through a binder
 * that the view side attaches. loadCustomMap fills selectedItems with every template item and
 * carouselItems with the picked ones. toggleCarouselItem and onSelectionsChanged then keep
 * carouselItems in step with the user's picks. Painting, zooming and lookups read mpiData, which
 * stays null until the venue is parsed, and mapFragment, which must be set through setMapFragment;
 * until both exist those calls do nothing or return null. One pending polygon in selectedPolygon
 * is painted focused and later committed as selected or available.
 */
package oj

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.recyclerview.widget.RecyclerView
import app.injection.app.ParameterViewModel
import app.databinding.FragmentCustomMapTemplateBinding2
import app.databinding.IndoorMapBinding
import com.google.gson.JsonElement
import com.mappedin.sdk.models.MPIData
import com.mappedin.sdk.models.MPINavigatable.MPIPolygon
import com.mappedin.sdk.models.MPIVenueResponse
import com.mappedin.sdk.web.MPIError
import com.mappedin.sdk.web.MPIOptions
import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map.CustomMapTemplateItem
import app.document.model.ReferenceListItem
import app.parametermap.CarouselAdapter
import app.parametermap.CustomMapBinder
import app.parametermap.CustomMapBinderFactory
import app.parametermap.CustomMapCarouselItem as CustomMapItem
import app.parametermap.CustomMapColor
import app.parametermap.CustomMapColorResolver
import app.parametermap.CustomMapFragmentFactory
import app.parametermap.CustomMapViewModelFactory
import app.parametermap.FloorSwitcherAdapter
import app.parametermap.MapCardAdapter
import app.parametermap.ParameterBundleUrlRequestInfo
import app.parametermap.ParameterCustomMapFloorSwitcherItem
import app.parametermap.ParameterCustomMapManager
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputType
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ReferenceListSelection
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Section
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.asReferenceListSelectionList
import app.attachment.AttachmentUploadViewModel
import app.custommap.MapAnalyticsTracker
import app.custommap.MapNavigator
import app.ui.showIfActivityAlive
import app.ui.toRgbHex
import logging.Logger
import app.document.model.SingleScore
import logging.CrashLogger
import app.mapsupport.CustomMapPerformanceTracker
import app.state.LoadingState
import app.resources2.R
import livedata.LiveEvent
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Every LiveData here is written with postValue, which allows writes from the io threads that
 * loadCustomMap's callbacks run on; a value read right after a post may still show the old value.
 */
class CustomMapViewModel(
	application: Application,
	private val repository: SingleScore,
	private val performanceTracker: CustomMapPerformanceTracker,
	private val parameterManagerFactory: CustomMapFragmentFactory,
	private val carouselAdapter: CarouselAdapter,
	private val selectedItemsAdapter: MapCardAdapter,
	private val floorSwitcherAdapter: FloorSwitcherAdapter,
	private val zoom: MapNavigator,
	private val colorProvider: CustomMapColorResolver,
	private val appseeTracker: MapAnalyticsTracker
) : AttachmentUploadViewModel(application) {
	/**
	 * Binder for the attached map view, list, dialog and button; while it is null, every paint,
	 * scroll, zoom and dialog call is skipped and selectedCountText yields null.
	 */
	private var mapFragment: CustomMapBinder? = null
	/**
	 * Venue data parsed in loadCustomMap and cleared by resetMapState; polygon and floor lookups
	 * return null while it is null.
	 */
	private var mpiData: MPIData? = null
	/**
	 * The pending polygon: zoomToFirstItem sets it and paints it focused, commitPendingSelection
	 * repaints it as selected or available and clears it, and updateSelection keeps it focused in
	 * single-select.
	 */
	private var selectedPolygon: MPIPolygon? = null
	/**
	 * Makes trackInputSeen report the first sighting as opening the map and later ones as floor
	 * switches; onInputCommitted resets it.
	 */
	private var hasTrackedFirstInput = false
	
	private val _loadState = LiveEvent<LoadingState>()
	/**
	 * distinctUntilChanged drops a posted state equal to the last one emitted, so posting LOADING
	 * twice notifies observers once.
	 */
	val loadState = _loadState.distinctUntilChanged()
	
	private val _showVenueResponse = LiveEvent<MPIVenueResponse?>()
	val venueResponse: LiveData<MPIVenueResponse?> = _showVenueResponse
	
	private val _customMapTemplate = MutableLiveData<CustomMapTemplateModel?>()
	/**
	 * Template from the last successful fetch; selectedFloorMapId and customMapTitle read its
	 * first group.
	 */
	private val customMapTemplate: LiveData<CustomMapTemplateModel?> = _customMapTemplate
	
	/**
	 * Holds one item per template item, each with its own isSelected flag; toggleCarouselItem
	 * rewrites it, and scrollToPolygon and zoomToFirstItem index into it.
	 */
	private val _selectedItems = MutableLiveData<List<CustomMapItem>>()
	val selectedItems: LiveData<List<CustomMapItem>> = _selectedItems
	
	/**
	 * Holds only the picked items; updateSelection, updateCarouselItems, createCarouselItems and
	 * clearSelectedItems replace it.
	 */
	private val _carouselItems = MutableLiveData<List<CustomMapItem>>(emptyList())
	val carouselItems: LiveData<List<CustomMapItem>> = _carouselItems
	
	/**
	 * Recomputed on each carouselItems change: the number of picked items fills the button
	 * string's format argument, so 3 picks give the string with 3; yields null while no binder or
	 * button is attached.
	 */
	private val selectedCountText: LiveData<String?> = carouselItems.map { items ->
		mapFragment?.getSecondaryButton()?.resources?.getString(R.string.custom_map_selected_button_text)
			?.let { String.format(it, items.size) }
	}
	
	private val _hasSelection = MutableLiveData<Boolean>()
	/**
	 * hasSelection, showOverlay and the bottom sheet flag act as panel states: showHasSelection
	 * clears the overlay, showOverlay clears hasSelection, and showBottomSheet clears both.
	 */
	private val hasSelection = _hasSelection.distinctUntilChanged()

	private val _previewItems = MutableLiveData<List<ParameterCustomMapFloorSwitcherItem>>()
	/**
	 * True when the last buildFloorOptions call produced at least one floor option.
	 */
	val hasPreviewItems = _previewItems.map { it.isNotEmpty() }
	
	private val _showOverlay = MutableLiveData(false)
	private val showOverlay = _showOverlay.distinctUntilChanged()

	private val _floorFilter = MutableLiveData<String>()
	/**
	 * The name of the floor the map shows. Its callers read its value, which a distinct copy
	 * would hold only while observed.
	 */
	val floorFilter: LiveData<String> = _floorFilter
	
	private val _bottomSheetExpanded = MutableLiveData(false)
	/**
	 * Read synchronously by toggleCarouselItem to decide whether to collapse the sheet once the
	 * last pick is removed.
	 */
	private val bottomSheetExpanded: LiveData<Boolean> = _bottomSheetExpanded
	
	/**
	 * Takes the floorId of the first item in the first template group and returns the id of the
	 * first venue map whose name equals it; null if the venue or template is not loaded or no name
	 * matches.
	 */
	val selectedFloorMapId: String?
		get() {
			val maps = mpiData?.maps ?: return null
			val floorId = (customMapTemplate.value?.groups?.getOrNull(0)?.items?.getOrNull(0) as CustomMapTemplateItem?)
				?.customMapDetails?.floorId ?: return null
			val map = maps.firstOrNull { it.name == floorId }
			return map?.id
		}
	
	/**
	 * Rebuilt on every read from carouselItems and keyed by template item id; items without an id
	 * are left out, and a later duplicate id replaces an earlier one.
	 */
	private val itemsById: HashMap<String, CustomMapItem>
		get() {
			return hashMapOf<String, CustomMapItem>().apply {
				carouselItems.value?.forEach { it.customMapTemplateItem?.id?.let { id -> put(id, it) } }
			}
		}
	
	/**
	 * Same as itemsById but built from selectedItems, so it covers every template item rather than
	 * only the picks.
	 */
	private val selectedItemsById: HashMap<String, CustomMapItem>
		get() {
			return hashMapOf<String, CustomMapItem>().apply {
				selectedItems.value?.forEach { it.customMapTemplateItem?.id?.let { id -> put(id, it) } }
			}
		}
	
	/**
	 * Compares each picked item's coordinateId with the externalId of the pending polygon's first
	 * location.
	 */
	private fun hasSelectedPolygonItem(): Boolean {
		return carouselItems.value?.any {
			it.customMapTemplateItem?.coordinateId == selectedPolygon?.locations?.getOrNull(0)?.externalId
		} ?: false
	}
	
	fun showSelectedPolygon(polygon: MPIPolygon) {
		val color = colorProvider.colorFor(CustomMapColor.Selected).toRgbHex()
		mapFragment?.getMapView()?.highlightPolygon(polygon, color, 1.0)
	}
	
	/** Paints the polygons of all the given items as available. */
	fun highlightPolygons(items: List<CustomMapItem>) {
		// Items whose coordinateId finds no polygon paint nothing, and so does every item before
		// the venue is parsed.
		items.forEach { item -> findPolygonByCoordinateId(item.customMapTemplateItem?.coordinateId)?.let { showAvailablePolygon(it) } }
	}

	/** Paints the polygons of the given (picked) items as selected. */
	fun selectPolygons(items: List<CustomMapItem>) {
		items.forEach { item -> findPolygonByCoordinateId(item.customMapTemplateItem?.coordinateId)?.let { showSelectedPolygon(it) } }
	}

	fun showAvailablePolygon(polygon: MPIPolygon) {
		val color = colorProvider.colorFor(CustomMapColor.Available).toRgbHex()
		mapFragment?.getMapView()?.highlightPolygon(polygon, color, 1.0)
	}

	/**
	 * Counts only non-null inputs not marked hidden. Returns true only when exactly one such input
	 * remains and it has the given type: a visible input of that type plus a hidden one gives
	 * true, but two visible inputs give false.
	 */
	fun isSingleInputOfType(document: Section?, type: InputType): Boolean {
		if (document == null) return false
		
		val visible = document.inputs?.filterNotNull()?.filter { !it.hidden } ?: listOf()
		val singleInputOfType = visible.filter { it.type == type }.count() == 1
		val singleInput = visible.count() == 1
		return singleInputOfType && singleInput
	}

	/**
	 * Reports the close and resets the first-input flag, so the next trackInputSeen is reported as
	 * opening the map again.
	 */
	fun onInputCommitted(input: Input?) {
		trackInputCleared(input)
		resetFirstInputFlag()
	}

	private fun resetFirstInputFlag() {
		hasTrackedFirstInput = false
	}

	/**
	 * Posted, so floorFilter.value, which buildFloorOptions reads, changes only once the main
	 * thread runs the post.
	 */
	fun setFloorFilter(mapId: String?) {
		_floorFilter.postValue(mapId)
	}

	/**
	 * In single-select the current picks are repainted first, with the pending polygon focused and
	 * the rest available, and the new list starts empty; otherwise it starts from the current
	 * picks. The result is posted to carouselItems and also returned, since carouselItems.value
	 * may still hold the old list.
	 */
	private fun updateSelection(item: CustomMapItem, isSingleSelect: Boolean): List<CustomMapItem> {
		val previouslySelectedItems: List<CustomMapItem> = if(isSingleSelect) {
			getSelectedItems().mapNotNull { findPolygonByCoordinateId(it.customMapTemplateItem?.coordinateId) }.also { polygons ->
				polygons.forEach { polygon ->
					if (polygon == selectedPolygon) {
						showFocusedPolygon(polygon)
					} else {
						showAvailablePolygon(polygon)
					}
				}
			}
			
			emptyList()
		} else {
			getSelectedItems()
		}
		
		// contains uses equals, so an item already picked in exactly this state is not added
		// twice. A deselected item that has a template is removed by template id: picks [A, B]
		// with A toggled off become [B].
		val isNewSelection = item.isSelected && !previouslySelectedItems.contains(item)
		
		val list1 = previouslySelectedItems.toMutableList()
		if(isNewSelection) {
			list1.add(item)
		} else if (item.customMapTemplateItem == null) {
			/* no-op */
		} else {
			list1.removeAll { it.customMapTemplateItem?.id == item.customMapTemplateItem?.id }
		}
		
		_carouselItems.postValue(list1)
		
		return list1
	}

	/**
	 * Uses the customMapId of the first selectedItems entry, or an empty string, as the reference.
	 * A mismatch is any selection whose carousel item has a different id; a selection with no
	 * carousel item reads null, which never equals the non-null reference, so it counts as well.
	 * With no carousel items the result is false.
	 */
	private fun hasMismatchedCustomMap(
		selectedRefs: List<ReferenceListSelection>,
		itemsById: Map<String, CustomMapItem>
	): Boolean {
		if (itemsById.isEmpty()) return false
		val singleMultiSelectValue = selectedItems.value?.getOrNull(0)?.customMapTemplateItem?.customMapId ?: ""
		return selectedRefs.any {
			singleMultiSelectValue != itemsById[it.value]?.customMapTemplateItem?.customMapId
		}
	}

	/** Removes the given items from the carousel items. */
	private fun updateCarouselItems(items: List<CustomMapItem>) {
		// Starts from a copy of the current picks and drops every entry that shares a template id
		// with any given item.
		val updatedItems = getSelectedItems().toMutableList()
		items.forEach { item ->
			updatedItems.removeAll { item.customMapTemplateItem?.id == it.customMapTemplateItem?.id }
		}
		_carouselItems.postValue(updatedItems)
	}

	fun showFocusedPolygon(polygon: MPIPolygon) {
		val color = colorProvider.colorFor(CustomMapColor.Focused).toRgbHex()
		mapFragment?.getMapView()?.highlightPolygon(polygon, color, 1.0)
	}
	
	/**
	 * Looks in selectedItems for the item whose coordinateId equals the polygon's first location
	 * externalId. When found, it shows the selection panel and scrolls the list to that index
	 * after 300 ms; when not, indexOf gives -1 and nothing happens.
	 */
	fun scrollToPolygon(polygon: MPIPolygon) {
		val selectedItemsList = selectedItems.value ?: return
		val osg = selectedItems.value?.find {
			it.customMapTemplateItem?.coordinateId == polygon.locations.firstOrNull()?.externalId
		}
		val index = selectedItemsList.indexOf(osg)
		if (index > -1) {
			showHasSelection()
			mapFragment?.getListView()?.let { recyclerView ->
				recyclerView.postDelayed({
					scrollRecyclerTo(recyclerView, index)
				}, 300)
			}
		}
	}

	/**
	 * Jumps to the position, then scrolls one pixel horizontally.
	 */
	private fun scrollRecyclerTo(recyclerView: RecyclerView, index: Int) {
		recyclerView.scrollToPosition(index)
		recyclerView.smoothScrollBy(1, 0)
	}

	fun showUnselectedPolygon(polygon: MPIPolygon) {
		val color = colorProvider.colorFor(CustomMapColor.Unselected).toRgbHex()
		mapFragment?.getMapView()?.highlightPolygon(polygon, color, 1.0)
	}

	/**
	 * Handles references that are not selected yet: their polygons are shown as unselected,
	 * they are removed from the carousel items and the pending dialog is shown.
	 *
	 * If the selections belong to another custom map, the carousel items are cleared instead.
	 */
	fun onSelectionsChanged(selections: List<ReferenceListSelection>) {
		// Empty selections leave everything unchanged.
		if (selections.isEmpty()) return

		val carouselsItemsById = itemsById
		val selectedItemsById = selectedItemsById
		
		// A mismatch clears all picks and skips the repainting and dialog below.
		if (hasMismatchedCustomMap(selections, carouselsItemsById)) {
			clearSelectedItems()
			return
		}
		
		var triggerDialog = false
		val selectedItemsWithUnselectedPolygon = mutableListOf<CustomMapItem>()
		
		// A selection counts as not yet selected when its value is not the id of any template item
		// in selectedItems. Each such selection clears the pending polygon and requests the
		// dialog, and its carousel item, if any, is collected for repainting and removal.
		selections.forEach {
			if (!selectedItemsById.containsKey(it.value)) {
				selectedPolygon = null
				carouselsItemsById[it.value]?.also {
					selectedItemsWithUnselectedPolygon.add(it)
				}
				triggerDialog = true
			}
		}

		selectedItemsWithUnselectedPolygon.forEach {
			findPolygonByCoordinateId(it.customMapTemplateItem?.coordinateId)?.also {
				showUnselectedPolygon(it)
			}
		}

		// Runs even when nothing was collected; it then reposts the current picks unchanged.
		updateCarouselItems(selectedItemsWithUnselectedPolygon)
		if (triggerDialog) showPendingDialog()
	}

	fun setLoadStateError() {
		_loadState.postValue(LoadingState.ERROR)
	}

	fun setLoadStateLoading() {
		_loadState.postValue(LoadingState.LOADING)
	}

	fun showHasSelection() {
		_hasSelection.postValue(true)
		clearOverlayVisible()
	}

	/**
	 * Clearing mpiData makes polygon and map lookups return null until loadCustomMap parses a new
	 * venue.
	 */
	fun resetMapState() {
		mpiData = null
		_showVenueResponse.postValue(null)
		_loadState.postValue(LoadingState.LOADING)
	}

	fun getSelectedCountText(): LiveData<String?> {
		return selectedCountText
	}

	fun showOverlay() {
		_showOverlay.postValue(true)
		clearHasSelection()
	}

	/**
	 * Returns the picked items, or an empty list before any are set; a write posted just before
	 * may not be visible yet.
	 */
	fun getSelectedItems(): List<CustomMapItem> {
		return carouselItems.value ?: listOf()
	}

	fun showBottomSheet() {
		_bottomSheetExpanded.postValue(true)
		clearHasSelection()
		clearOverlayVisible()
	}

	fun trackInputOpened(input: Input?) {
		appseeTracker.trackClickReservableSpace(input, customMapTitle)
	}

	/**
	 * A null input is ignored and does not use up the first-sighting flag.
	 */
	fun trackInputSeen(input: Input?) {
		if (input == null) return
		if (!hasTrackedFirstInput) {
			appseeTracker.trackOpenMapForReservation(input, customMapTitle)
			hasTrackedFirstInput = true
		} else {
			appseeTracker.trackSwitchFloor(input, customMapTitle)
		}
	}

	/**
	 * Prefers structured selections from asReferenceListSelectionList. Otherwise a List keeps only
	 * its String elements and a String is split on commas, and each non-empty piece becomes a
	 * selection with the same value and display value. For example, "a,,b" gives selections a and
	 * b. Null, any other type, or a List with no strings gives an empty list, since a List never
	 * falls back to splitting.
	 */
	fun toReferenceSelections(inputValue: Any?): List<ReferenceListSelection> {
		val selections = inputValue?.asReferenceListSelectionList()
		if (!selections.isNullOrEmpty()) {
			return selections
		}

		val legacyValues = if (inputValue != null) asStringList(inputValue) else null
		val list = when {
			inputValue != null && legacyValues != null -> legacyValues
			inputValue != null -> asCommaSeparatedList(inputValue)
			else -> null
		}

		return mutableListOf<ReferenceListSelection>().apply {
			list?.forEach {
				if (it.isNotEmpty()) {
					add(ReferenceListSelection(value = it, displayValue = it))
				}
			}
		}
	}

	/**
	 * Does nothing without a binder or dialog, and skips a dialog that is already showing.
	 */
	fun showPendingDialog() {
		mapFragment?.getDialog()?.let {
			if (!it.isShowing) {
				it.showIfActivityAlive()
			}
		}
	}
	
	/**
	 * Pairs each template item's id with its coordinateId, keeping the order of the given items.
	 */
	fun toReferenceSelectionList(items: List<CustomMapTemplateItem>): List<ReferenceListSelection> {
		return mutableListOf<ReferenceListSelection>().apply {
			items.forEach {
				add(ReferenceListSelection(it.id, it.coordinateId))
			}
		}
	}

	/**
	 * Skipped when no binder or map view is attached; onError is passed to the map view unchanged.
	 */
	fun showVenue(
		showVenueResponse: MPIVenueResponse,
		options: MPIOptions.ShowVenue,
		onError: ((MPIError) -> Unit)?
	) {
		mapFragment?.getMapView()?.showVenue(showVenueResponse, options, onError)
	}

	fun trackInputCleared(input: Input?) {
		appseeTracker.trackCloseReservationMap(input, customMapTitle)
	}

	/**
	 * An option is marked selected when its display value matches the selected reference's display
	 * value or the current floor filter, so two options can both be marked. The list is also
	 * posted as the preview items behind hasPreviewItems.
	 */
	fun buildFloorOptions(
		selectedReference: ReferenceListSelection?,
		floorOptions: List<ReferenceListItem>
	): List<ParameterCustomMapFloorSwitcherItem> {
		return mutableListOf<ParameterCustomMapFloorSwitcherItem>().apply {
			floorOptions.forEach {
				val selected =
					selectedReference?.displayValue == it.item.displayValue || floorFilter.value == it.item.displayValue
				add(ParameterCustomMapFloorSwitcherItem(it, selected))
			}
		}.also { _previewItems.postValue(it) }
	}

	fun trackInputCancelled(input: Input?) {
		appseeTracker.trackDeselectSpace(input, customMapTitle)
	}

	/**
	 * showHasSelection also hides the overlay before the first item is focused.
	 */
	fun refreshSelection() {
		showHasSelection()
		zoomToFirstItem()
	}

	fun setLoadStateNoSpaces() {
		_loadState.postValue(LoadingState.NO_SPACES_AVAILABLE)
	}

	/**
	 * Builds the manager around the template fragment binding, with no inline binding and the
	 * lifecycle owner taken from that binding; createInlineMapView is the counterpart that uses
	 * only the inline binding.
	 */
	fun createCarouselMapView(
		binding: FragmentCustomMapTemplateBinding2,
		parameterViewModel: ParameterViewModel,
		input: Input,
		mapViewListenerFactory: CustomMapViewModelFactory,
		customMapViewManagerFactory: CustomMapBinderFactory
	): ParameterCustomMapManager = parameterManagerFactory.create(
		itemParameterCustomMapBinding = null,
		fragmentParameterCustomMapTemplateBinding = binding,
		parameterCustomMapViewModel = this,
		parameterViewModel = parameterViewModel,
		parameterCustomMapCarouselAdapter = carouselAdapter,
		selectedItemsAdapter = selectedItemsAdapter,
		floorSwitcherAdapter = floorSwitcherAdapter,
		input = input,
		lifecycleOwner = binding.lifecycleOwner,
		mapViewListenerFactory = mapViewListenerFactory,
		customMapViewManagerFactory = customMapViewManagerFactory
	)

	/**
	 * Single-select applies only when attributes.multiSelect is exactly false; null attributes or
	 * a null flag mean multi-select.
	 */
	fun toggleCarouselItem(carouselItem: CustomMapItem, input: Input): List<CustomMapItem> {
		val singleSelect = input.attributes?.multiSelect == false
		val selectedCarouselItem = carouselItem.copy(isSelected = !carouselItem.isSelected)
		
		// In single-select every other item is deselected: items [A picked, B, C] with B toggled
		// give [A off, B on, C off]. In multi-select only the toggled item flips and the rest are
		// copied unchanged. With selectedItems null or empty, nothing changes and an empty list is
		// returned.
		return selectedItems.value?.takeIf { it.isNotEmpty() }?.let {
			val newSelectedItems = it.map { item ->
				val isSelected = singleSelect && item != carouselItem // deselect other items if single (ignoring the current carousel item selection)
				val isCarouselItem = item == carouselItem             // update the state of the carousel item
				when {
					isSelected -> item.copy(isSelected = false)
					isCarouselItem -> selectedCarouselItem
					else -> item.copy()
				}
			}
			
			_selectedItems.postValue(newSelectedItems)
			
			// When the last pick is removed while the bottom sheet is expanded, the pending
			// polygon goes back to available and the sheet collapses. If the binder still has a
			// context, the selection panel is then shown.
			return updateSelection(selectedCarouselItem, singleSelect).also {
				if (it.isEmpty() && bottomSheetExpanded.value == true) {
					selectedPolygon?.let { polygon -> showAvailablePolygon(polygon) }
					clearBottomSheetExpanded()
					if (mapFragment?.isContextAvailable() == true) {
						showHasSelection()
					}
				}
			}
		} ?: listOf<CustomMapItem>().also {
			Logger.log("Returning empty list because there are no carousel items")
		}
	}

	/**
	 * Same manager as createCarouselMapView, but wired to the inline map binding with no fragment
	 * binding and the caller's lifecycle owner, which may be null.
	 */
	fun createInlineMapView(
		parameterCustomMapBinding: IndoorMapBinding,
		parameterViewModel: ParameterViewModel,
		input: Input,
		lifecycleOwner: LifecycleOwner?,
		mapViewListenerFactory: CustomMapViewModelFactory,
		customMapViewBinderFactory: CustomMapBinderFactory
	): ParameterCustomMapManager {
		return parameterManagerFactory.create(
			itemParameterCustomMapBinding = parameterCustomMapBinding,
			fragmentParameterCustomMapTemplateBinding = null,
			parameterCustomMapViewModel = this,
			parameterViewModel = parameterViewModel,
			parameterCustomMapCarouselAdapter = carouselAdapter,
			selectedItemsAdapter = selectedItemsAdapter,
			floorSwitcherAdapter = floorSwitcherAdapter,
			input = input,
			lifecycleOwner = lifecycleOwner,
			mapViewListenerFactory = mapViewListenerFactory,
			customMapViewManagerFactory = customMapViewBinderFactory
		)
	}

	/**
	 * The polygon may be null when no location matches the item's coordinateId; the navigator is
	 * still called with the current venue id whenever a map view exists.
	 */
	fun zoomToItem(selectedItem: CustomMapItem) {
		val polygon = findPolygonByCoordinateId(selectedItem.customMapTemplateItem?.coordinateId)
		mapFragment?.getMapView()?.let {
			zoom.focusOnPolygon(
				mapViewController = it,
				polygon = polygon,
				currentMap = mapFragment?.getMapView()?.getVenueId()
			)
		}
	}

	/**
	 * Uses the first selectedItems entry whatever its selection flag. The old pending polygon is
	 * committed before the first item's polygon replaces it, so the old one gets its final colour
	 * and the new one is painted focused; in the reverse order the new polygon would be committed
	 * and cleared at once.
	 */
	fun zoomToFirstItem() {
		selectedItems.value?.also {
			if (it.isNotEmpty()) {
				val item = it[0]
				val polygon = findPolygonByCoordinateId(item.customMapTemplateItem?.coordinateId)
				mapFragment?.getMapView()?.let { mapView ->
					zoom.focusOnPolygon(
						mapViewController = mapView,
						polygon = polygon,
						currentMap = mapFragment?.getMapView()?.getVenueId()
					)
					commitPendingSelection()
					polygon?.also {
						selectedPolygon = it
						showFocusedPolygon(it)
					}
				}
			}
		}
	}

	fun trackInputFocused(input: Input?) {
		appseeTracker.trackViewSelectedSpaces(input, customMapTitle)
	}

	fun setLoadStateSuccess() {
		_loadState.postValue(LoadingState.SUCCESS)
	}

	/**
	 * Attach the binder before loading or painting; passing null detaches it and makes every map
	 * call a no-op.
	 */
	fun setMapFragment(mapFragment: CustomMapBinder?) {
		this.mapFragment = mapFragment
	}

	fun trackInputShown(input: Input?) {
		appseeTracker.trackSelectReservableSpace(input, customMapTitle)
	}

	/**
	 * Only records the polygon; it is painted when commitPendingSelection runs.
	 */
	fun setPendingPolygon(polygon: MPIPolygon?) {
		selectedPolygon = polygon
	}

	fun getHasSelection(): LiveData<Boolean> {
		return hasSelection
	}

	fun getBottomSheetExpanded(): LiveData<Boolean> {
		return bottomSheetExpanded
	}

	fun getOverlayVisible(): LiveData<Boolean> {
		return showOverlay
	}

	/**
	 * Template fetch, item building and venue download form one chain on the io scheduler with no
	 * observeOn, so both callbacks run off the main thread and only post values. Any failure along
	 * the chain, including missing ids in downloadVenue, reaches the error callback, which sets
	 * the error state. The subscription is added to disposables from the base view model.
	 */
	fun loadCustomMap(
		input: Input?,
		customMapResponseFieldName: String?,
		parameterData: ParameterData?,
		widgetData: JsonElement?,
		widgetInputs: List<Input?>?
	) {
		repository
			.fetchCustomMapTemplate(
				input = input,
				customMapResponseFieldName = customMapResponseFieldName,
				parameterData = parameterData,
				widget = widgetData,
				widgetInputs = widgetInputs
			)
			.subscribeOn(Schedulers.io())
			.flatMap {
				// These posts happen before the venue download starts, so the items are available
				// while the map is still downloading.
				_customMapTemplate.postValue(it)
				_selectedItems.postValue(createCarouselItems(input, parameterData, it))
				val info = ParameterBundleUrlRequestInfo(parameterData, it)
				downloadVenue(info.customMapId, info.providerId, info.documentId)
			}.subscribe(
				{ venueInfo ->
					performanceTracker.onDownloadFromCDNFinished()

					Logger.log("Parsing MPIData from VenueResponse")
					// From here on, polygon and floor lookups can resolve.
					mpiData = MPIData.fromVenueResponse(venueInfo)
					_showVenueResponse.postValue(venueInfo)
					trackInputSeen(input)
				},
				{
					setLoadStateError()
					performanceTracker.onDownloadFromCDNFinished()
					CrashLogger.logException(it, "Error downloading Map File")
				}
			).also { disposables.add(it) }
	}

	/**
	 * Builds an item for every template item and returns them. Selected items that are not yet
	 * carousel items are added to the carousel items.
	 */
	private fun createCarouselItems(
		input: Input?,
		parameterData: ParameterData?,
		customMapTemplateData: CustomMapTemplateModel?
	): List<CustomMapItem> {
		// A null template returns no items and leaves carouselItems untouched.
		customMapTemplateData ?: return emptyList()
		
		val existingCarouselItems = carouselItems.value?.toMutableList() ?: mutableListOf()
		val allItems = mutableListOf<CustomMapItem>()
		
		// Every item gets the first item view, or null when there is none; an item is selected
		// when any reference value from the input's stored value equals its id.
		val itemViews = customMapTemplateData.itemViews
		val selectionsFromValues = parameterData?.inputValues?.get(input?.name)
		val refSelections = toReferenceSelections(selectionsFromValues)

		for (item in customMapTemplateData.getItems()) {
			val itemState = CustomMapItem(
				customMapTemplateItem = item,
				itemView = if (itemViews != null && itemViews.isNotEmpty()) {
					itemViews[0]
				} else {
					null
				},
				isSelected = refSelections.any { it.value == item?.id }
			)
			allItems.add(itemState)
			
			// Existing picks are matched by coordinateId, not by id. For example, items X (id 1)
			// and Y (id 2) with stored value "2" and no picks give picks [Y] and return [X off, Y
			// on].
			val existsInCarousel = existingCarouselItems.any { it.customMapTemplateItem?.coordinateId == itemState.customMapTemplateItem?.coordinateId }
			
			if (itemState.isSelected && !existsInCarousel) {
				existingCarouselItems.add(itemState)
			}
		}
		
		_carouselItems.postValue(existingCarouselItems)
		
		return allItems
	}

	/** Splits a comma separated string value into a list of strings. */
	private fun asCommaSeparatedList(inputValue: Any?): List<String> {
		// Any non-String value gives an empty list; empty pieces are kept here and dropped by
		// toReferenceSelections.
		return (inputValue as? String)?.let {
			it.split(",")
		} ?: listOf()
	}

	/**
	 * Returns null for a non-List value, so toReferenceSelections falls back to splitting;
	 * non-String elements are dropped.
	 */
	private fun asStringList(inputValue: Any?): List<String>? {
		return (inputValue as? List<*>)?.filterIsInstance<String>()
	}

	/**
	 * A pending polygon is painted selected when a pick points at it and available otherwise; the
	 * pending slot is cleared in both cases.
	 */
	fun commitPendingSelection() {
		selectedPolygon?.let {
			if (hasSelectedPolygonItem()) {
				showSelectedPolygon(it)
			} else {
				showAvailablePolygon(it)
			}
		}
		selectedPolygon = null
	}

	/**
	 * Download the map file.
	 */
	private fun downloadVenue(
		customMapId: String?,
		providerId: String?,
		documentId: String?
	): Single<MPIVenueResponse> {
		// Any null or empty id gives an error Single, which sends loadCustomMap to its error
		// callback without a network call.
		return if (customMapId.isNullOrEmpty() || providerId.isNullOrEmpty() || documentId.isNullOrEmpty()) {
			val error = "Missing customMapId, providerId, or documentId - cannot download map file"
			Logger.log(error)
			Single.error(IllegalStateException(error))
		} else {
			// The token response's result is passed to the venue fetch; the download start is
			// recorded when this chain is subscribed inside loadCustomMap's flatMap.
			repository.fetchCustomMapToken(customMapId, providerId, documentId)
				.subscribeOn(Schedulers.io())
				.flatMap { repository.fetchVenue(it.result, documentId, customMapId) }
				.doOnSubscribe { performanceTracker.onDownloadFromCDNStarted() }
		}
	}

	private fun clearSelectedItems() {
		_carouselItems.postValue(emptyList())
	}

	/**
	 * Matches venue maps by name; with several matches it logs and uses the first, and it returns
	 * null when the venue is not loaded or nothing matches.
	 */
	fun findMapId(floorName: String?): String? {
		val allMaps = mpiData?.maps?.filter { it.name == floorName } ?: return null
		return if (allMaps.isNotEmpty()) {
			if (allMaps.size > 1) Logger.log("More than one matching floor name - using first matched map id")
			allMaps.get(0).id
		} else null
	}

	/**
	 * Returns the first polygon of the first location whose externalId equals the coordinate id;
	 * null when the venue is not loaded, no location matches or the location has no polygons.
	 */
	fun findPolygonByCoordinateId(coordinateId: String?): MPIPolygon? {
		return mpiData?.locations?.find { it.externalId == coordinateId }?.polygons?.firstOrNull()
	}

	fun clearOverlayVisible() {
		_showOverlay.postValue(false)
	}
	
	fun clearBottomSheetExpanded() {
		_bottomSheetExpanded.postValue(false)
	}

	fun clearHasSelection() {
		_hasSelection.postValue(false)
	}
	
	/**
	 * The first group's title, or an empty string, sent with every analytics event.
	 */
	private val customMapTitle: String
		get() {
			return customMapTemplate.value?.groups?.getOrNull(0)?.title ?: ""
		}
}
