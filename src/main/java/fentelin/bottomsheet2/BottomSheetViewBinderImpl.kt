/*
 * Binds bottom-sheet UI states (destination overview, route overview, navigation) onto one reused
 * content binding by toggling visibility, setting texts and images, feeding a directions list and
 * inserting a map card once. bind stores the binding, sets up the recycler, keeps focusability in
 * step with the system accessibility state through a registered listener, and wires the click
 * callbacks. Each suspend bind* method writes its views, applies its theme through
 * BottomSheetThemingManager, then waits on the main thread for the next global layout pass and
 * returns the measured peek height in Result.success. updateViewStepsButton and
 * updateViewMapButton switch between the two mutually exclusive header buttons, but only for route
 * and navigation states.
 */
package fentelin.bottomsheet2

import android.content.Context
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.accessibility.AccessibilityManager
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.accessibility4.AccessibilityUtils
import app.databinding.ContentBinding
import app.databinding.HeaderBinding
import binder.BottomSheetViewBinder
import app.location.LocationLabels
import app.provider.IndoorMapLogEvent
import app.provider.IndoorMapLogger
import app.resources2.R.dimen as IdResIds
import app.servicenow.ReleaseCodename
import app.theming.BottomSheetThemingManager
import app.ui.DimensionUtils
import com.bumptech.glide.Glide
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.mobilesky.indoorMap.presentation.LocationProviderInfo
import indoormap.fentelin.state.FentelinState
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sgv.cards.SgvCardFactory
import fentelin.bottomsheet.DirectionAdapter

/**
 * Implementation of the [BottomSheetViewBinder] interface.
 */
class BottomSheetViewBinderImpl
    /**
     * Binds each FentelinState onto a single ContentBinding. bind must run before any other
     * method. Each bind* call reuses the same views, so it sets every visibility it depends on
     * explicitly, then returns the measured peek height in pixels.
     */
    constructor(
        private val mapMobileViewGenerator: SgvCardFactory,
        private val indoorMapLogger: IndoorMapLogger,
        private val bottomSheetThemingManager: BottomSheetThemingManager,
        private val stringProvider: LocationLabels,
        private val directionsAdapter: DirectionAdapter,
        private val apiVersion: ReleaseCodename,
    ) : BottomSheetViewBinder {
        // Null until bind runs; every access goes through the binding getter, which throws on
        // null.
        private var _binding: ContentBinding? = null
        // Kept so a later bind can reach the manager the previous listener was registered with;
        // whether it was ever set is checked with isInitialized.
        private lateinit var accessibilityManager: AccessibilityManager
        // Held so it can be unregistered on the next bind; without that, each rebind would leave
        // an extra listener toggling focus on an old binding.
        private var accessibilityStateListener: AccessibilityManager.AccessibilityStateChangeListener? = null

        // Attaches the shared directionsAdapter with a LinearLayoutManager built from the root
        // view's context; nested scrolling lets the list take part in its parent's nested scroll
        // handling.
        private fun setupRecyclerView() {
            binding.recycler.apply {
                layoutManager = LinearLayoutManager(binding.root.context)
                adapter = directionsAdapter
                isNestedScrollingEnabled = true
            }
        }

        // With accessibility on, the footer root and content become focusable as whole units and
        // the footer button drops out of focus, so the footer root's click listener performs the
        // edit action instead. With it off, only the button is focusable.
        private fun setFocusableStates(isAccessibilityEnabled: Boolean) {
            if (isAccessibilityEnabled) {
                binding.footerBinding.root.isFocusable = true
                binding.content.isFocusable = true
                binding.footerBinding.button.isFocusable = false
            } else {
                binding.footerBinding.root.isFocusable = false
                binding.content.isFocusable = false
                binding.footerBinding.button.isFocusable = true
            }
        }

        // Each view forwards to exactly one callback. The footer root forwards only when
        // accessibility is enabled at the moment of the click, which matches the focus split made
        // in setFocusableStates.
        private fun setupClickListeners(
            onEditLocationClick: () -> Unit,
            onGetDirectionsClick: () -> Unit,
            onViewStepsClick: () -> Unit,
            onViewMapClick: () -> Unit,
            onDirectionsClick: () -> Unit,
            onCustomActionButtonClicked: () -> Unit,
            onCustomMoreActionButtonClicked: () -> Unit,
        ) {
            binding.footerBinding.button.setOnClickListener { onEditLocationClick() }
            binding.footerBinding.root.setOnClickListener {
                if (AccessibilityUtils.isAccessibilityEnabled(binding.root.context)) {
                    onEditLocationClick()
                }
            }
            binding.headerBinding.apply {
                getDirectionsButton.setOnClickListener { onGetDirectionsClick() }
                viewStepsButton.setOnClickListener { onViewStepsClick() }
                viewMapButton.setOnClickListener { onViewMapClick() }
                directionsButton.setOnClickListener { onDirectionsClick() }
                customActionButton.setOnClickListener { onCustomActionButtonClicked() }
                moreCustomActionsButton.setOnClickListener { onCustomMoreActionButtonClicked() }
            }
        }

        // Shows the directions button only when the location provider is IndoorAtlas, labelled
        // with endLabel; the route-overview variant below differs only in using startLabel.
        private fun setupDirectionsButtonForNavigation(state: FentelinState.Navigation) {
            binding.headerBinding.directionsButton.apply {
                isVisible =
                    when (state.indoorMapTemplateModel.locationProviderInfo) {
                        is LocationProviderInfo.IndoorAtlas -> true
                        is LocationProviderInfo.None -> false
                    }
                setTextIfChanged(stringProvider.endLabel)
            }
        }

        private fun setupDirectionsButtonForRouteOverview(state: FentelinState.RouteOverview) {
            binding.headerBinding.directionsButton.apply {
                isVisible =
                    when (state.indoorMapTemplateModel.locationProviderInfo) {
                        is LocationProviderInfo.IndoorAtlas -> true
                        is LocationProviderInfo.None -> false
                    }
                setTextIfChanged(stringProvider.startLabel)
            }
        }

        // Whatever card is inserted first stays in the frame for all later states, so a different
        // model id on a later bind does not replace it.
        private fun populateMapView(
            binding: ContentBinding,
            model: IndoorMapTemplateModel,
        ) {
            // The map view is added only once
            if (binding.frame.childCount > 0) return
            // createCard returns a Result; on failure the LoadFailed event is logged and the frame
            // stays empty, so the next bind* call tries again.
            val mapView =
                mapMobileViewGenerator
                    // TODO: Is it ok to reference the root binding as the context?
                    .createCard(context = binding.root.context, id = model.id)
                    .onFailure { indoorMapLogger.log(IndoorMapLogEvent.LoadFailed(it)) }
                    .getOrNull() ?: return
            binding.frame.run {
                removeAllViews()
                addView(mapView as View)
            }
        }

        // Peek height is the distance from the container's top on screen to the header's bottom,
        // plus padding. Example: container top at 300 px, header bottom at 780 px, padding 24 →
        // 480 + 24 = 504.
        private fun measurePeekHeight(
            binding: ContentBinding,
            bottomPadding: Int,
        ): Int {
            val containerScreenBounds = binding.container.getScreenBounds()
            val topInset = containerScreenBounds.top
            val viewStepsButtonBottom = binding.headerBinding.root.getScreenBounds().bottom
            val viewStepsButtonBottomFromTop = viewStepsButtonBottom - topInset
            return viewStepsButtonBottomFromTop.toInt() + bottomPadding
        }

        // Builds bounds from the on-screen origin plus measured size, so a view that has not been
        // measured yet yields zero width and height.
        private fun View.getScreenBounds(): RectF {
            val intArray = IntArray(2)
            getLocationOnScreen(intArray)
            return RectF(
                intArray[0].toFloat(),
                intArray[1].toFloat(),
                intArray[0].toFloat() + measuredWidth,
                intArray[1].toFloat() + measuredHeight,
            )
        }

        // Non-null view of _binding for use after bind has set it.
        private val binding: ContentBinding
            get() = _binding!!

        // Hides the map button and shows the steps button; showViewMapButton does the reverse, so
        // exactly one of the two is visible after either call.
        private fun showViewStepsButton() {
            binding.headerBinding.apply {
                viewMapButton.isGone = true
                viewStepsButton.isVisible = true
            }
        }

        private fun showViewMapButton() {
            binding.headerBinding.apply {
                viewMapButton.isVisible = true
                viewStepsButton.isGone = true
            }
        }

        // Runs on Main because the view tree observer and view positions are touched here. The
        // call does not return until the container's next global layout pass, so the measurement
        // includes all visibility and text changes the caller made before it.
        private suspend fun resetBottomSheetPeekHeight(
            binding: ContentBinding,
            bottomPadding: Int,
        ) = withContext(Dispatchers.Main) {
            suspendCoroutine {
                binding.container.viewTreeObserver.addOnGlobalLayoutListener(
                    object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            // Removing the listener before resuming makes it one-shot; a later
                            // layout pass would otherwise resume the same continuation a second
                            // time, which throws.
                            binding.container.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            it.resume(measurePeekHeight(binding, bottomPadding))
                        }
                    },
                )
            }
        }

        // Skips assignment when the current text already equals the new value, avoiding a
        // redundant setText and the layout request it triggers on frequent state updates.
        private fun TextView.setTextIfChanged(text: String?) {
            if (this.text != text) {
                this.text = text
            }
        }

        // Destination overview shows only the title, the map, the divider and the get-directions
        // button; the directions list is cleared and every route, footer and custom-action view is
        // hidden, because the views may still hold state from an earlier route or navigation bind.
        override suspend fun bindDestinationOverview(state: FentelinState.DestinationOverview): Result<Int> {
            binding.text.text = state.destinationName
            directionsAdapter.submitList(emptyList())
            binding.emptyBinding.root.isVisible = false
            populateMapView(binding, state.indoorMapTemplateModel)
            binding.arrow.isGone = true
            binding.badge.isGone = true
            binding.footerBinding.root.isGone = true
            binding.avatar.isGone = true
            binding.headerBinding.apply {
                root.isVisible = true
                getDirectionsButton.isVisible = true
                viewStepsButton.isGone = true
                viewMapButton.isGone = true
                directionsButton.isGone = true
                actionButtonsContainer.isGone = true
                customActionButton.isGone = true
                moreCustomActionsButton.isGone = true
            }
            binding.divider.isVisible = true
            binding.recycler.isGone = true
            val bottomPadding =
                DimensionUtils
                    .convertDpToPixel(
                        binding.root.context.resources.getDimension(IdResIds.destinationOverviewBottomPadding),
                        binding.root.context,
                    ).toInt()
            // Theme is applied before measuring so that any size changes it makes are part of the
            // measured layout.
            bottomSheetThemingManager.applyDestinationOverviewTheme(binding, state.indoorMapTemplateModel)
            val measuredPeekHeight = resetBottomSheetPeekHeight(binding, bottomPadding)
            return Result.success(measuredPeekHeight)
        }

        // Navigation fills the footer with the starting location and the summary with time,
        // distance and ETA, and shows the list, arrow, badge and avatar. Unlike route overview,
        // the footer's edit button is hidden.
        override suspend fun bindNavigation(state: FentelinState.Navigation): Result<Int> {
            binding.text.setTextIfChanged(state.destinationName)
            binding.footerBinding.labelView.setTextIfChanged(stringProvider.getLocationLabel(state.fromName))
            binding.footerBinding.titleView.setTextIfChanged(state.fromBuilding)
            // Divider and floor subtitle appear only when fromStartingFloor has text; null and
            // empty both hide them.
            binding.footerBinding.divider.isVisible = !state.fromStartingFloor.isNullOrEmpty()
            binding.footerBinding.subtitleView.isVisible = !state.fromStartingFloor.isNullOrEmpty()
            binding.footerBinding.subtitleView.setTextIfChanged(state.fromStartingFloor)
            binding.emptyBinding.root.isVisible = true
            // Icon and distance subtitle are shown only for a non-empty remainingDistance, and the
            // caption only for a non-empty ETA, so an empty string hides the row instead of
            // leaving a blank gap.
            binding.emptyBinding.icon.isVisible = state.remainingDistance.length > 0
            binding.emptyBinding.subtitle.isVisible = state.remainingDistance.length > 0
            binding.emptyBinding.caption.isVisible = state.estimatedTimeOfArrival.length > 0
            // Glide loads the route preference image asynchronously into secondaryIcon, tied to
            // the summary root view.
            Glide
                .with(binding.emptyBinding.root)
                .load(state.routePreferenceImage)
                .into(binding.emptyBinding.secondaryIcon)
            binding.emptyBinding.title.setTextIfChanged(state.navigationTimeText)
            binding.emptyBinding.subtitle.setTextIfChanged(state.remainingDistance)
            binding.emptyBinding.caption.setTextIfChanged(state.estimatedTimeOfArrival)
            directionsAdapter.submitList(state.directions.toList())
            populateMapView(binding, state.indoorMapTemplateModel)
            binding.arrow.isVisible = true
            binding.badge.isVisible = true
            binding.footerBinding.root.isVisible = true
            binding.footerBinding.button.isGone = true
            binding.avatar.isVisible = true
            // Header always shows the steps button here; updateViewMapButton may later swap it for
            // the map button.
            binding.headerBinding.apply {
                root.isVisible = true
                getDirectionsButton.isGone = true
                viewStepsButton.isVisible = true
                viewMapButton.isGone = true
                bindBottomSheetButtons(state, this)
            }
            setupDirectionsButtonForNavigation(state)
            binding.divider.isVisible = true
            binding.recycler.isVisible = true
            // Unlike the destination overview, this theme call also receives the state itself, not
            // just the template model.
            bottomSheetThemingManager.applyNavigationTheme(binding, state.indoorMapTemplateModel, state)
            val bottomPadding =
                DimensionUtils
                    .convertDpToPixel(
                        binding.root.context.resources.getDimension(IdResIds.routeBottomPadding),
                        binding.root.context,
                    ).toInt()
            val measuredPeekHeight = resetBottomSheetPeekHeight(binding, bottomPadding)
            return Result.success(measuredPeekHeight)
        }

        // Hidden and destination overview are ignored because neither state uses the steps/map
        // pair.
        override fun updateViewStepsButton(uiState: FentelinState) {
            when (uiState) {
                FentelinState.Hidden,
                is FentelinState.DestinationOverview,
                -> Unit

                is FentelinState.RouteOverview, is FentelinState.Navigation -> {
                    showViewStepsButton()
                }
            }
        }

        // Order matters: the binding is stored first because every later step reads it, and the
        // old listener is removed before accessibilityManager is reassigned so it is unregistered
        // from the manager it was added to.
        override fun bind(
            newBinding: ContentBinding,
            onEditLocationClick: () -> Unit,
            onGetDirectionsClick: () -> Unit,
            onViewStepsClick: () -> Unit,
            onViewMapClick: () -> Unit,
            onDirectionsClick: () -> Unit,
            onCustomActionButtonClicked: () -> Unit,
            onCustomMoreActionButtonClicked: () -> Unit,
        ) {
            this._binding = newBinding
            setupRecyclerView()
            // On the first bind the lateinit field is unset and reading it would throw, so removal
            // is skipped.
            if (this::accessibilityManager.isInitialized) {
                accessibilityStateListener?.let { accessibilityManager.removeAccessibilityStateChangeListener(it) }
            }
            accessibilityManager =
                binding.root.context.getSystemService(Context.ACCESSIBILITY_SERVICE)
                    as AccessibilityManager
            // Focus state is set once from the current setting; the listener then keeps it in sync
            // when the user toggles accessibility.
            setFocusableStates(accessibilityManager.isEnabled)
            accessibilityStateListener = AccessibilityManager.AccessibilityStateChangeListener { setFocusableStates(it) }
            accessibilityManager.addAccessibilityStateChangeListener(accessibilityStateListener!!)
            setupClickListeners(
                onEditLocationClick,
                onGetDirectionsClick,
                onViewStepsClick,
                onViewMapClick,
                onDirectionsClick,
                onCustomActionButtonClicked,
                onCustomMoreActionButtonClicked,
            )
        }

        override fun updateViewMapButton(uiState: FentelinState) {
            when (uiState) {
                FentelinState.Hidden,
                is FentelinState.DestinationOverview,
                -> Unit

                is FentelinState.RouteOverview, is FentelinState.Navigation -> {
                    showViewMapButton()
                }
            }
        }

        // Route overview binds the same footer, summary, list and header as navigation, with three
        // differences: the footer's edit button is visible, the directions button uses startLabel,
        // and the route overview theme is applied.
        override suspend fun bindRouteOverview(state: FentelinState.RouteOverview): Result<Int> {
            binding.text.setTextIfChanged(state.destinationName)
            binding.footerBinding.labelView.setTextIfChanged(stringProvider.getLocationLabel(state.fromName))
            binding.footerBinding.titleView.setTextIfChanged(state.fromBuilding)
            binding.footerBinding.divider.isVisible = !state.fromStartingFloor.isNullOrEmpty()
            binding.footerBinding.subtitleView.isVisible = !state.fromStartingFloor.isNullOrEmpty()
            binding.footerBinding.subtitleView.setTextIfChanged(state.fromStartingFloor)
            directionsAdapter.submitList(state.directions.toList())
            binding.emptyBinding.root.isVisible = true
            binding.emptyBinding.icon.isVisible = state.remainingDistance.length > 0
            binding.emptyBinding.subtitle.isVisible = state.remainingDistance.length > 0
            binding.emptyBinding.caption.isVisible = state.estimatedTimeOfArrival.length > 0
            Glide
                .with(binding.emptyBinding.root)
                .load(state.routePreferenceImage)
                .into(binding.emptyBinding.secondaryIcon)
            binding.emptyBinding.title.setTextIfChanged(state.navigationTimeText)
            binding.emptyBinding.subtitle.setTextIfChanged(state.remainingDistance)
            binding.emptyBinding.caption.setTextIfChanged(state.estimatedTimeOfArrival)
            populateMapView(binding, state.indoorMapTemplateModel)
            binding.arrow.isVisible = true
            binding.badge.isVisible = true
            binding.footerBinding.root.isVisible = true
            binding.footerBinding.button.isVisible = true
            binding.avatar.isVisible = true
            binding.headerBinding.apply {
                root.isVisible = true
                getDirectionsButton.isGone = true
                viewStepsButton.isVisible = true
                viewMapButton.isGone = true
                bindBottomSheetButtons(state, this)
            }
            setupDirectionsButtonForRouteOverview(state)
            binding.divider.isVisible = true
            binding.recycler.isVisible = true
            bottomSheetThemingManager.applyRouteOverviewTheme(binding, state.indoorMapTemplateModel, state)
            val bottomPadding =
                DimensionUtils
                    .convertDpToPixel(
                        binding.root.context.resources.getDimension(IdResIds.routeBottomPadding),
                        binding.root.context,
                    ).toInt()
            val measuredPeekHeight = resetBottomSheetPeekHeight(binding, bottomPadding)
            return Result.success(measuredPeekHeight)
        }

        // Custom action buttons show only when apiVersion.isXanaduGroup is true; otherwise all
        // three action views are hidden. Buttons come from the template model for Navigation and
        // RouteOverview; any other state yields null and leaves the views as they were.
        fun bindBottomSheetButtons(
            state: FentelinState,
            includeBottomSheetButtonsBinding: HeaderBinding,
        ) {
            if (!apiVersion.isXanaduGroup) {
                includeBottomSheetButtonsBinding.actionButtonsContainer.isGone = true
                includeBottomSheetButtonsBinding.customActionButton.isGone = true
                includeBottomSheetButtonsBinding.moreCustomActionsButton.isGone = true
                return
            }
            val actionButtonCount =
                when (state) {
                    is FentelinState.Navigation -> state.indoorMapTemplateModel.actionButtons
                    is FentelinState.RouteOverview -> state.indoorMapTemplateModel.actionButtons
                    else -> null
                }
            actionButtonCount?.let {
                // One button: the container width is set to 0 and the custom button shows the
                // first button's title. Zero: everything is hidden. Two or more, e.g. 3: the
                // container wraps its content and only the more button is shown, with no titles
                // set here.
                when (actionButtonCount.size) {
                    1 -> {
                        includeBottomSheetButtonsBinding.actionButtonsContainer.layoutParams.width =
                            0
                        includeBottomSheetButtonsBinding.actionButtonsContainer.isVisible = true
                        includeBottomSheetButtonsBinding.customActionButton.isVisible = true
                        includeBottomSheetButtonsBinding.customActionButton.text = actionButtonCount[0].title
                        includeBottomSheetButtonsBinding.moreCustomActionsButton.isGone = true
                    }

                    0 -> {
                        includeBottomSheetButtonsBinding.actionButtonsContainer.isGone = true
                        includeBottomSheetButtonsBinding.customActionButton.isGone = true
                        includeBottomSheetButtonsBinding.moreCustomActionsButton.isGone = true
                    }

                    else -> {
                        includeBottomSheetButtonsBinding.actionButtonsContainer.layoutParams.width =
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        includeBottomSheetButtonsBinding.actionButtonsContainer.isVisible = true
                        includeBottomSheetButtonsBinding.moreCustomActionsButton.isVisible = true
                        includeBottomSheetButtonsBinding.customActionButton.isGone = true
                    }
                }
            }
        }
    }
