/*
 * Drives a custom indoor map input screen by connecting a map binder, its map view model and the
 * form's parameter view model. The constructor builds the binder through the two factories and
 * gives it to the map view model. Only when the current page holds this input does it go on to
 * register observers, start the map load and attach the carousel, selected-items list, floor
 * switcher and touch and click handlers. Map state comes from the map view model's LiveData into
 * the adapters and into the form's input values. User actions come back here because this class is
 * the carousel's scroll listener and the selection listener of all three adapters, and they become
 * calls on the view models.
 */
package app.parametermap

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.carousel.ui.CarouselSnapHelper
import logging.CrashLogger
import app.databinding.FragmentCustomMapTemplateBinding2
import app.parametermap.CustomMapCarouselItem as CustomMapItem
import oj.CustomMapViewModel
import app.databinding.IndoorMapBinding
import app.document.model.ReferenceListItem
import app.injection.app.ParameterViewModel
import logging.Logger
import app.resources2.DimenIds
import app.state.LoadingState
import app.ui.normalizeHexColor
import com.google.gson.JsonParser
import com.mappedin.sdk.models.MPIVenueResponse
import com.mappedin.sdk.web.MPIOptions
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ReferenceListSelection

class ParameterCustomMapManager(
    // View references via binding
    itemParameterCustomMapBinding: IndoorMapBinding?,
    fragmentParameterCustomMapTemplateBinding: FragmentCustomMapTemplateBinding2?,
    // ViewModel for state management
    private val parameterCustomMapViewModel: CustomMapViewModel,
    private val parameterViewModel: ParameterViewModel,
    // Adapters for list rendering
    private val carouselAdapter: CarouselAdapter,
    private val selectedItemsAdapter: MapCardAdapter,
    private val floorSwitcherAdapter: FloorSwitcherAdapter,
    private val input: Input?,
    private val lifecycleOwner: LifecycleOwner?,
    mapViewListenerFactory: CustomMapViewModelFactory,
    // Factory for map manager
    customMapViewManagerFactory: CustomMapBinderFactory,
) : RecyclerView.OnScrollListener(), CustomMapItemClickListener, FloorSwitcherAdapter.FloorSwitcherListener {

    // Track scroll position for snap detection
    private var selectedPosition: Int = RecyclerView.NO_POSITION
    // Touch gesture detector for map interaction
    private var gestureDetector: GestureDetector? = null
    // Facade for map view operations
    private var mapViewManager: CustomMapBinder? = null

    // Initialize manager with all dependencies
    init {
        Logger.info("Init ParameterCustomMapManager")
        // The binder is created and set on the map view model before the page check, so this
        // happens even when the rest of the setup is skipped.
        mapViewManager = customMapViewManagerFactory.create(itemParameterCustomMapBinding, fragmentParameterCustomMapTemplateBinding, mapViewListenerFactory.createViewModel(parameterCustomMapViewModel))
        parameterCustomMapViewModel.setMapFragment(mapViewManager)
        // This is null when input is null, when no template is loaded or when the template has no
        // page for the input.
        val pageFromInput = input?.let { parameterViewModel.templateLiveData.value?.getPageFromInput(it) }
        run setup@{
        // Setup runs only when currentPageId equals this input's page id. With a null input it
        // runs only if currentPageId is also null. When skipped, no observers, adapters or
        // listeners are attached.
        if (parameterViewModel.currentPageId != pageFromInput?.id) return@setup
        fragmentParameterCustomMapTemplateBinding?.overlayView?.visibility = View.GONE
        parameterViewModel.showInputOverlay()
        // Observers are registered first, then setupRequestContext starts the load, and only after
        // that are the lists and listeners wired to the binder's views.
        observeViewModel()
        setupRequestContext()
        setupCarousel()
        setupSelectedItems()
        setupFloorSwitcher()
        setupListeners()
        }
    }

    // Update item UI in all adapters when state changes
    private fun refreshItemState(item: CustomMapItem) {
        // Update carousel adapter
        parameterCustomMapViewModel.carouselItems.value?.indexOf(item)?.takeIf { it > -1 }?.let {
            // indexOf matches by equality and takeIf drops -1, so an item missing from a list
            // triggers no notify. An item present in both lists is refreshed in both.
            carouselAdapter.notifyItemChanged(it)
        }
        // Update selected items adapter
        parameterCustomMapViewModel.selectedItems.value?.indexOf(item)?.takeIf { it > -1 }?.let {
            selectedItemsAdapter.notifyItemChanged(it)
        }
    }

    // Show venue and apply location from input
    private fun showVenue(venueResponse: MPIVenueResponse) {
        // With empty venue data nothing is shown, and the crash log records the reason.
        if (venueResponse.data.isEmpty()) {
            CrashLogger.log("MPIVenueResponse data is empty - cannot show venue")
            return
        }
        if (mapViewManager?.getMapView() != null && mapViewManager?.getContext() != null) {
            // Color string from resources, normalized
            val accentColor = mapViewManager?.getContext()?.resources?.getString(DimenIds.mapColor).normalizeHexColor()
            // Get venue ID from user selection
            val venueId = getSelectedInputDisplayValue() ?: parameterCustomMapViewModel.selectedFloorMapId
            // A failure to show the venue is only logged, and the load state is left unchanged
            // here.
            parameterCustomMapViewModel.showVenue(venueResponse, MPIOptions.ShowVenue(venueId, true, accentColor)) { mpiError -> Logger.error(mpiError?.errorMessage) }
        } else {
            CrashLogger.log("Cannot retrieve MapView or Context - cannot show venue")
        }
    }

    // Set up touch gesture detection and button listeners
    @SuppressLint("ClickableViewAccessibility")
    private fun setupListeners() {
        // Initialize gesture detector for map scroll handling
        gestureDetector = GestureDetector(mapViewManager?.getContext(), object : GestureDetector.SimpleOnGestureListener() {

            // Detect scroll and check if selection needs commitment
            private fun handleScroll() {
                // A null binder counts as false here.
                val isMapMoved = mapViewManager?.isContextAvailable() ?: false
                // A scroll commits the pending selection only while hasSelection is true and
                // isContextAvailable returns false.
                if (parameterCustomMapViewModel.getHasSelection().value == true && !isMapMoved) {
                    // Commit the pending selection and clear it
                    parameterCustomMapViewModel.commitPendingSelection()
                    parameterCustomMapViewModel.clearHasSelection()
                }
            }

            // onScroll gesture triggers the scroll handler
            override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                handleScroll()
                // The super result is returned so that this detector only observes scrolls and
                // does not claim them.
                return super.onScroll(e1, e2, distanceX, distanceY)
            }

        })
        // Forward touch events to gesture detector
        mapViewManager?.getMapView()?.setTouchListener { _, motionEvent ->
            motionEvent?.let { gestureDetector?.onTouchEvent(it) }
            // Returning false leaves every touch unconsumed, so the map still gets its own pan and
            // zoom gestures after the detector has seen them.
            false
        }
        // Handle map overlay clicks
        mapViewManager?.getImageView()?.setOnClickListener { parameterCustomMapViewModel.showOverlay() }
        // Tapping the anchor hides the overlay, and it raises hasSelection only when
        // isContextAvailable is true.
        mapViewManager?.getAnchorView()?.setOnClickListener {
            parameterCustomMapViewModel.clearOverlayVisible()
            if (mapViewManager?.isContextAvailable() == true) parameterCustomMapViewModel.showHasSelection()
        }
        // The primary button commits the pending selection and collapses the bottom sheet before
        // it may raise hasSelection.
        mapViewManager?.getPrimaryButton()?.setOnClickListener {
            parameterCustomMapViewModel.commitPendingSelection()
            parameterCustomMapViewModel.clearBottomSheetExpanded()
            if (mapViewManager?.isContextAvailable() == true) parameterCustomMapViewModel.showHasSelection()
        }
        // The secondary button expands the bottom sheet and reports that the input got focus.
        mapViewManager?.getSecondaryButton()?.setOnClickListener {
            parameterCustomMapViewModel.showBottomSheet()
            parameterCustomMapViewModel.trackInputFocused(input)
        }
    }

    // Report the selection state for the input
    private fun updateSelection(selected: Boolean) {
        // onSelectionChanged passes true when the sheet is expanded or the clicked item was
        // already selected. true reports trackInputCancelled and false reports trackInputShown.
        if (selected) parameterCustomMapViewModel.trackInputCancelled(input) else parameterCustomMapViewModel.trackInputShown(input)
    }

    // Get first fully visible item position
    private fun getFirstVisibleItemPosition(): Int {
        // Without a list view, or with a layout manager that is not a LinearLayoutManager, the
        // result is NO_POSITION.
        val layoutManager = mapViewManager?.getListView()?.layoutManager as? LinearLayoutManager ?: return RecyclerView.NO_POSITION
        val visiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition()
        // A negative result, which means no item is fully visible, is turned into NO_POSITION so
        // callers compare against one value.
        return if (visiblePosition < 0) RecyclerView.NO_POSITION else visiblePosition
    }

    // Parse request context and load custom map
    private fun setupRequestContext() {
        val requestContext = try {
            // Any exception from parsing is logged and requestContext becomes null. The map load
            // below still goes ahead with null widget data.
            JsonParser.parseString(parameterViewModel.redirection?.requestContext)
        } catch (e: Exception) {
            CrashLogger.logException(e, "Error parsing requestContext")
            null
        }
        // The loading state is set before the request, so the loadState observer keeps the input
        // overlay shown until the state leaves LOADING.
        parameterCustomMapViewModel.setLoadStateLoading()
        val parameterData = parameterViewModel.templateLiveData.value
        parameterCustomMapViewModel.loadCustomMap(input = input, customMapResponseFieldName = parameterViewModel.parentDocumentId, parameterData = parameterData?.parameterData, widgetData = requestContext, widgetInputs = parameterViewModel.inputs2)
    }

    // Find custom map input configuration
    private fun findCustomMapInput(): Input? {
        // Only the first entry of customMapInputs is used, and its id is then looked up among
        // parameterViewModel.inputs2.
        val mapId = input?.attributes?.customMapInputs?.firstOrNull()?.id
        return parameterViewModel.inputs2?.firstOrNull { it.id == mapId }
    }

    // Get display name of selected map
    private fun getSelectedDisplayValue(): String? {
        val mapInput = findCustomMapInput()
        val inputValue = mapInput?.let { parameterViewModel.getInputValue(it) }
        // A stored value that is not a ReferenceListSelection gives null.
        return (inputValue as? ReferenceListSelection)?.displayValue
    }

    // Extract map ID from selected display name
    private fun getSelectedInputDisplayValue(): String? {
        val mapInput = findCustomMapInput() ?: return null
        val parameterData = parameterViewModel.templateLiveData.value
        // The value is read by input name from the template's parameterData, unlike
        // getSelectedDisplayValue, which asks getInputValue.
        val inputValue = parameterData?.parameterData?.inputValues?.get(mapInput.name)
        val displayValue = (inputValue as? ReferenceListSelection)?.displayValue
        // The stored display value is turned into a map id by findMapId. Without a matching input
        // this method returns null before reaching this line.
        return parameterCustomMapViewModel.findMapId(displayValue)
    }

    // Initialize floor switcher with map filter
    private fun setupFloorSwitcher() {
        mapViewManager?.getSecondaryList()?.layoutManager = LinearLayoutManager(mapViewManager?.getContext())
        mapViewManager?.getSecondaryList()?.adapter = floorSwitcherAdapter
        floorSwitcherAdapter.setSelectionListener(this)
        parameterCustomMapViewModel.clearOverlayVisible()
        // The floor filter starts as the currently selected display value. onItemSelected compares
        // against it to ignore picking the floor already shown.
        parameterCustomMapViewModel.setFloorFilter(getSelectedDisplayValue())
    }

    // Configure carousel with snap helper
    private fun setupCarousel() {
        mapViewManager?.getListView()?.let { rv ->
            val snapHelper = CarouselSnapHelper(1)
            // The snap helper is attached before the layout manager and adapter are set, and the
            // manager is added as scroll listener so onScrollStateChanged receives carousel
            // scrolls.
            snapHelper.attachToRecyclerView(rv)
            rv.layoutManager = LinearLayoutManager(mapViewManager?.getContext(), LinearLayoutManager.HORIZONTAL, false)
            carouselAdapter.setSelectionListener(this)
            rv.adapter = carouselAdapter
            rv.addOnScrollListener(this)
        }
        parameterCustomMapViewModel.clearHasSelection()
    }

    // Subscribe to ViewModel state changes
    private fun observeViewModel() {
        lifecycleOwner ?: return
        // Null venue responses are ignored.
        parameterCustomMapViewModel.venueResponse.observe(lifecycleOwner) { response -> response?.let { showVenue(it) } }
        parameterCustomMapViewModel.carouselItems.observe(lifecycleOwner) { items ->
            if (items.isEmpty()) parameterCustomMapViewModel.setLoadStateNoSpaces()
            else carouselAdapter.submitList(items)
        }
        // Pass selected items to the parameter view model
        parameterCustomMapViewModel.selectedItems.observe(lifecycleOwner) { items ->
            selectedItemsAdapter.submitList(items)
            // The list is always shown in the adapter, but the form is only updated when this
            // manager has an input.
            input ?: return@observe
            // Only the picked items reach the form selection, as reference selections; items with
            // no templateItem are left out.
            val selectedCoordinateIds = items.orEmpty().filter { it.isSelected }.mapNotNull { it.customMapTemplateItem }
            parameterViewModel.setCustomMapSelectionItem(inputSelectionItems = Pair(input, parameterCustomMapViewModel.toReferenceSelectionList(selectedCoordinateIds)))
            // After each form update the refresh trigger is reset, the same as in
            // onSelectionChanged.
            parameterViewModel.resetRefreshTrigger()
        }
        parameterCustomMapViewModel.loadState.observe(lifecycleOwner) { state ->
            if (state == LoadingState.SUCCESS) {
                // The selection refresh is posted on the main thread 500 ms later, and only when
                // isContextAvailable is true at the moment of success.
                if (mapViewManager?.isContextAvailable() == true) {
                    // Refresh selection after a short delay
                    Handler(Looper.getMainLooper()).postDelayed({ parameterCustomMapViewModel.refreshSelection() }, 500)
                }
                // The value saved in the form is turned back into reference selections and fed to
                // the map view model, so a successful load shows what the form already holds.
                input?.let {
                    val storedValue = parameterViewModel.getInputValue(it)
                    val referenceSelections = parameterCustomMapViewModel.toReferenceSelections(storedValue)
                    parameterCustomMapViewModel.onSelectionsChanged(referenceSelections)
                }
            }
            // Every state other than LOADING, success or not, hides the input overlay and loads
            // the floor options.
            if (state != LoadingState.LOADING) {
                parameterViewModel.hideInputOverlay()
                val mapInput = findCustomMapInput() ?: return@observe
                // The reference list for the map input is loaded with null and false arguments.
                // When null comes back, no floor list is built.
                val liveData = parameterViewModel.loadReferenceList(mapInput, null, false, null)
                liveData?.observe(lifecycleOwner, object : Observer<PagedList<ReferenceListItem>> {
                    override fun onChanged(floorOptions: PagedList<ReferenceListItem>) {
                        // An empty page is skipped and the observer stays attached, so the first
                        // non-empty list is the one used.
                        if (floorOptions.isEmpty()) return
                        val displayValue = parameterViewModel.getInputValue(mapInput) as? ReferenceListSelection
                        floorSwitcherAdapter.submitList(parameterCustomMapViewModel.buildFloorOptions(displayValue, floorOptions.toList()))
                        // The observer removes itself after the first non-empty list, so each load
                        // fills the floor switcher once.
                        liveData.removeObserver(this)
                    }
                })
            }
        }
        parameterCustomMapViewModel.getBottomSheetExpanded().observe(lifecycleOwner) { expanded ->
            mapViewManager?.setAccessibilityImportant(expanded)
        }
    }

    // Initialize selected items list
    private fun setupSelectedItems() {
        mapViewManager?.getThirdList()?.let { rv ->
            rv.layoutManager = LinearLayoutManager(mapViewManager?.getContext())
            selectedItemsAdapter.setSelectionListener(this)
            rv.adapter = selectedItemsAdapter
        }
        // The bottom sheet starts collapsed once the list is attached.
        parameterCustomMapViewModel.clearBottomSheetExpanded()
    }

    // Handle a click on a map item
    override fun onSelectionChanged(item: CustomMapItem) {
        // Match map item to map polygon
        val itemId = item.customMapTemplateItem?.coordinateId
        // Polygon highlighting needs a polygon matching the item's coordinateId. The toggle below
        // runs whether or not one is found.
        parameterCustomMapViewModel.findPolygonByCoordinateId(itemId)?.let { polygon ->
            val itemIndex = getFirstVisibleItemPosition()
            val carouselItems = parameterCustomMapViewModel.carouselItems.value
            val isSheetExpanded = parameterCustomMapViewModel.getBottomSheetExpanded().value == true
            // item.isSelected here is the value before the toggle below. With the sheet expanded
            // the polygon shows as available. A selected item that is not the first fully visible
            // carousel item also shows as available. A selected item that is that first item shows
            // as focused. An unselected item with the sheet collapsed shows as selected, for
            // example a first click on a new item.
            if (isSheetExpanded || (item.isSelected && carouselItems?.getOrNull(itemIndex) != item)) {
                // Show available state
                parameterCustomMapViewModel.showAvailablePolygon(polygon)
            } else if (item.isSelected && carouselItems?.getOrNull(itemIndex) == item) {
                // Show focused state
                parameterCustomMapViewModel.showFocusedPolygon(polygon)
            } else {
                // Show selected state
                parameterCustomMapViewModel.showSelectedPolygon(polygon)
            }
            updateSelection(isSheetExpanded || item.isSelected)
        }
        // Toggle selection in view model
        input?.let {
            // Every item in the returned list is sent to the form. The selectedItems observer, by
            // contrast, sends only items with isSelected true.
            val updatedItems = parameterCustomMapViewModel.toggleCarouselItem(carouselItem = item, input = it)
            // Pass selected items to the parameter view model
            val selectedIds = updatedItems.mapNotNull { each -> each.customMapTemplateItem }
            parameterViewModel.setCustomMapSelectionItem(inputSelectionItems = Pair(it, parameterCustomMapViewModel.toReferenceSelectionList(selectedIds)))
            parameterViewModel.resetRefreshTrigger()
        }
        // The item is refreshed in both adapters after the toggle, so its new state is drawn.
        refreshItemState(item)
    }

    // Switch floor and update form
    override fun onItemSelected(item: ParameterCustomMapFloorSwitcherItem, position: Int) {
        // Picking the floor already in the filter returns at once, without even clearing the
        // overlay.
        if (parameterCustomMapViewModel.floorFilter.value == item.referenceListItem?.item?.displayValue) return
        findCustomMapInput()?.let { mapInput ->
            // Reset map and update form
            parameterCustomMapViewModel.resetMapState()
            parameterViewModel.postSubmitRequest()
            // The new value takes the id and display value of the picked reference item. Either
            // one may be null when the item is missing.
            parameterViewModel.setInputValue(input = mapInput, value = ReferenceListSelection(item.referenceListItem?.item?.id, item.referenceListItem?.item?.displayValue))
        }
        parameterCustomMapViewModel.clearOverlayVisible()
    }

    // Detect carousel snap and zoom to item
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Only a scroll that has come to rest is handled.
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        // Find the snapped item position
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val position = layoutManager.findFirstCompletelyVisibleItemPosition()
        // Landing on the same position as the last snap does nothing. For example, snapping to 2,
        // dragging slightly and settling on 2 again makes no new zoom.
        if (position < 0 || position == selectedPosition) return
        // The position is recorded before the item lookup, so a position past the end of the list
        // is still remembered and not retried.
        selectedPosition = position
        // Zoom to selected carousel item
        val itemData = parameterCustomMapViewModel.carouselItems.value?.getOrNull(position) ?: return
        parameterCustomMapViewModel.zoomToItem(itemData)
        // Any earlier pending selection is committed before this item's polygon becomes the new
        // pending one.
        parameterCustomMapViewModel.commitPendingSelection()
        val coordinateId = itemData.customMapTemplateItem?.coordinateId
        parameterCustomMapViewModel.findPolygonByCoordinateId(coordinateId)?.let {
            parameterCustomMapViewModel.setPendingPolygon(it)
            parameterCustomMapViewModel.showFocusedPolygon(it)
            parameterCustomMapViewModel.trackInputOpened(input)
        }
    }

}
