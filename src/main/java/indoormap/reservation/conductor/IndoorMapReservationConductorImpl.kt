/*
 * Binds an indoor map reservation to a parameter screen, either inline inside a FrameLayout or as
 * a fragment added through a FragmentManager. Both public entry points first call initReservation,
 * which sends the wrapper view model an Init action built from the Input and a writeback manager,
 * or an error action if that build fails. They then switch to the main dispatcher and read the
 * wrapper's state flow. On Success the map provider is resolved from the template model, with
 * MappedIn used when it cannot be resolved, and the MappedIn or ServiceNow view or fragment is
 * shown. Error states go to the error presenter, as a view inline or as a dialog in the modal
 * path.
 */
package indoormap.reservation.conductor

import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.databinding.ParameterProgressBinding
import app.injection.app.ParameterViewModel
import app.map.provider.MapProviderError
import app.map.provider.MapProviderResolver
import app.parametermap.CustomMapBinderFactory
import app.parametermap.CustomMapModalFragment
import oj.CustomMapViewModel
import app.parametermap.CustomMapViewModelFactory
import app.parametermap.CustomMapViewModelProvider
import app.resources2.ViewIds
import com.zennetec.mobilesky.indoorMap.presentation.MapProviderType
import com.zennetec.mobilesky.indoorMap.presentation.reservation.IndoorMapReservationViewModel
import com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservableUiItemResponse
import com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservationFragment
import com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservationFragmentFactory
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import app.ui2.DispatcherProvider
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import reservation.inject.IndoorMapReservationPseudoFragmentFactory
import reservation.inject.ReservationDataFactory
import indoor.fentelin.TemplateError
import theme.ThemeColors
import usecase.CreateInitialMapInitModelsUseCase
import writeback.ParameterScreenWritebackManagerFactory

/**
 * Keeps no mutable state of its own; every call works only from its arguments and the injected
 * factories, helpers and theme LiveData, so one instance can serve several screens.
 */
internal class IndoorMapReservationConductorImpl(
    private val mapViewListenerFactory: CustomMapViewModelFactory,
    private val customMapViewManagerFactory: CustomMapBinderFactory,
    private val indoorMapReservationPseudoFragmentFactory: IndoorMapReservationPseudoFragmentFactory,
    private val indoorMapReservationFragmentFactory: ReservationFragmentFactory,
    private val parameterCustomMapModalFragmentFactory: CustomMapViewModelProvider,
    private val reservationDataFactory: ReservationDataFactory,
    private val parameterScreenWritebackManagerFactory: ParameterScreenWritebackManagerFactory,
    private val errorHandler: IndoorMapErrorPresenter,
    private val dispatcherProvider: DispatcherProvider,
    private val themeColorsLiveData: LiveData<ThemeColors>,
    private val indoorMapPropertyParser: MapProviderResolver,
    private val createInitialMapInitModelsUseCase: CreateInitialMapInitModelsUseCase,
    private val indoorMapDataBindingHelper: LocationPickerViews,
) : ReservationBinder {

    /**
     * initReservation runs before anything else and throws IllegalStateException when input or
     * parameterViewModel is null, so no state is read and no view is touched in that case.
     */
    override suspend fun bindReservation(
        indoorMapReservationWrapperViewModel: IndoorMapReservationWrapperViewModel?,
        indoorMapReservationViewModel: IndoorMapReservationViewModel?,
        parameterCustomMapViewModel: CustomMapViewModel?,
        parameterViewModel: ParameterViewModel?,
        binding: ParameterProgressBinding?,
        frameLayout: FrameLayout,
        input: Input?,
        lifecycleOwner: LifecycleOwner?,
    ) {
        // Start
        initReservation(indoorMapReservationWrapperViewModel, parameterViewModel, input)

        // Execute
        withContext(dispatcherProvider.main()) {
            // first suspends until the wrapper emits Success or Error and skips any state before
            // that, so this path reacts to exactly one terminal state and then returns. If the
            // wrapper view model is null the result is null, which matches only the empty else
            // branch, so nothing is shown.
            val meawResult =
                indoorMapReservationWrapperViewModel?.state?.first {
                    it is ReservationViewState.Success || it is ReservationViewState.Error
                }

            // Continue
            when (meawResult) {
                is ReservationViewState.Success -> {
                    // Runs on the main dispatcher because the inline path inflates views and adds
                    // them to frameLayout.
                    resolveInlineProvider(
                        meawResult,
                        indoorMapReservationWrapperViewModel,
                        indoorMapReservationViewModel,
                        parameterCustomMapViewModel,
                        parameterViewModel,
                        binding,
                        frameLayout,
                        input,
                        lifecycleOwner,
                    )
                }

                is ReservationViewState.Error -> {
                    // The error view is drawn into the same frameLayout that would otherwise hold
                    // the map.
                    errorHandler.showErrorView(
                        meawResult.indoorMapReservationsError,
                        binding!!,
                        frameLayout,
                    )
                }

                is ReservationViewState.Idle -> {
                    return@withContext
                }

                else -> {
                }
            }
        }
    }

    /**
     * For use cases where the MAP experience will be shown in a Dialog
     */
    override suspend fun showParameterDialog(
        indoorMapReservationWrapperViewModel: IndoorMapReservationWrapperViewModel?,
        parameterViewModel: ParameterViewModel?,
        fragmentManager: FragmentManager,
    ) {
        // Start
        initReservation(
            indoorMapReservationWrapperViewModel,
            parameterViewModel,
            parameterViewModel?.pendingInput,
        )

        // Execute
        withContext(dispatcherProvider.main()) {
            // Unlike the inline path this keeps collecting for as long as the flow is active, so
            // every Success or Error emitted later is handled again; collectLatest cancels the
            // handling of an older state when a newer one arrives.
            indoorMapReservationWrapperViewModel?.state?.collectLatest { mawResult ->
                // Continue
                when (mawResult) {
                    is ReservationViewState.Success -> {
                        // An exception thrown from here, for example from a null pendingInput or
                        // from the ServiceNow use case, leaves collectLatest and propagates to the
                        // caller of showParameterDialog.
                        resolveModalProvider(
                            mawResult,
                            fragmentManager,
                            indoorMapReservationWrapperViewModel,
                            parameterViewModel,
                        )
                    }

                    is ReservationViewState.Error -> {
                        // In the modal path errors are shown as a dialog on the fragment manager
                        // rather than as an inline view.
                        errorHandler.showErrorDialog(
                            mawResult.indoorMapReservationsError,
                            fragmentManager,
                        )
                    }

                    is ReservationViewState.Idle -> return@collectLatest //Do Nothing since we need to wait for success state
                    else -> return@collectLatest
                }
            }
        }
    }

    private companion object {
        // Used when the map provider cannot be resolved from the template
        private val defaultMapProvider = MapProviderType.MappedIn
    }

    /**
     * Resolves the provider from the Success state's template and then shows the inline map. An
     * unresolved provider falls back to the default. For example, a template with no usable
     * provider gives MapProviderUnresolved, so the MappedIn view is attached. Any other resolution
     * failure is sent back to the wrapper as an action and nothing is shown.
     */
    private fun resolveInlineProvider(
        MapAndWorkspaceResult: ReservationViewState.Success,
        indoorMapReservationWrapperViewModel: IndoorMapReservationWrapperViewModel?,
        indoorMapReservationViewModel: IndoorMapReservationViewModel?,
        parameterCustomMapViewModel: CustomMapViewModel?,
        parameterViewModel: ParameterViewModel?,
        parameterProgressBinding: ParameterProgressBinding?,
        frameLayout: FrameLayout,
        input: Input?,
        lifeCycle: LifecycleOwner?,
    ) {
        // The returned Result carries either a MapProviderType or a failure, and the two branches
        // below cover both.
        val indoorMapProviderType = indoorMapPropertyParser.resolveProvider(
            MapAndWorkspaceResult.customMapTemplateModel,
        )

        indoorMapProviderType
            .onSuccess {
                showInlineMap(
                    it,
                    MapAndWorkspaceResult,
                    indoorMapReservationViewModel,
                    parameterCustomMapViewModel,
                    parameterViewModel,
                    parameterProgressBinding,
                    frameLayout,
                    input,
                    lifeCycle,
                )
            }
            .onFailure {
                when (it) {
                    // Only this specific error is treated as "use the default"; every other
                    // failure is handled by the branch below.
                    MapProviderError.MapProviderUnresolved -> {
                        showInlineMap(
                            defaultMapProvider,
                            MapAndWorkspaceResult,
                            indoorMapReservationViewModel,
                            parameterCustomMapViewModel,
                            parameterViewModel,
                            parameterProgressBinding,
                            frameLayout,
                            input,
                            lifeCycle,
                        )
                    }

                    else -> {
                        // The error is reported through the wrapper view model rather than thrown,
                        // so bindReservation returns normally.
                        indoorMapReservationWrapperViewModel?.onAction(
                            MapProviderState.UnexpectedErrorGettingMapProviderType(
                                IllegalArgumentException("Error while retrieving MapProviderType"),
                            ),
                        )
                    }
                }
            }
    }

    /**
     * Resolves the provider in the same way as resolveInlineProvider, but shows a fragment instead
     * of an inline view. It reads pendingInput again at this point, so the input must still be set
     * when the Success state arrives, not only when initReservation ran.
     */
    private fun resolveModalProvider(
        MapAndWorkspaceResult: ReservationViewState.Success,
        fragmentManager: FragmentManager,
        indoorMapReservationWrapperViewModel: IndoorMapReservationWrapperViewModel?,
        parameterViewModel: ParameterViewModel?,
    ) {
        val indoorMapProviderType = indoorMapPropertyParser.resolveProvider(
            MapAndWorkspaceResult.customMapTemplateModel,
        )
        indoorMapProviderType.onSuccess {
            // Throwing here escapes the onSuccess lambda and ends the collection in
            // showParameterDialog.
            val input = parameterViewModel?.pendingInput
                ?: throw IllegalStateException("Input CAN NOT be null")
            showModalMap(it, fragmentManager, MapAndWorkspaceResult, input)
        }.onFailure {
            when (it) {
                MapProviderError.MapProviderUnresolved -> {
                    val input = parameterViewModel?.pendingInput
                        ?: throw IllegalStateException("Input CAN NOT be null")
                    showModalMap(
                        defaultMapProvider,
                        fragmentManager,
                        MapAndWorkspaceResult,
                        input,
                    )
                }

                else -> {
                    // As in the inline path, unexpected resolution failures become a wrapper
                    // action instead of an exception.
                    indoorMapReservationWrapperViewModel?.onAction(
                        MapProviderState.UnexpectedErrorGettingMapProviderType(
                            IllegalArgumentException("Unable to retrieve MapProviderType"),
                        ),
                    )
                }
            }
        }
    }

    /**
     * Checks both preconditions before creating anything, so a null input or view model never
     * reaches the writeback manager or the reservation data factory.
     */
    private fun initReservation(
        indoorMapReservationWrapperViewModel: IndoorMapReservationWrapperViewModel?,
        parameterViewModel: ParameterViewModel?,
        input: Input?,
    ) {
        if (input == null) throw IllegalStateException("Input is null - cannot init")
        if (parameterViewModel == null) throw IllegalStateException("ParameterViewModel is null - cannot init")

        // The writeback manager is bound to this parameterViewModel and is passed into the
        // reservation data, so the data can write results back to the same screen.
        val paramWriteBackManager = parameterScreenWritebackManagerFactory.create(parameterViewModel)

        val mappedInCompatibleReservationData = reservationDataFactory
            .create(input, paramWriteBackManager)
        // When creation fails, no Init action is sent; the failure is sent as an error instead, so
        // the caller's wait on the wrapper state ends.
        mappedInCompatibleReservationData.onSuccess {
            indoorMapReservationWrapperViewModel?.onAction(
                MapProviderState.Init(
                    reservationData = it,
                ),
            )
        }.onFailure {
            indoorMapReservationWrapperViewModel?.onAction(MapProviderState.UnexpectedErrorGettingMapProviderType(it))
        }
    }

    /**
     * Takes a nullable provider type; only MappedIn and ServiceNow show anything, and null or any
     * other type leaves the frame empty.
     */
    private fun showInlineMap(
        indoorMapProviderType: MapProviderType?,
        MapAndWorkspaceResult: ReservationViewState.Success,
        indoorMapReservationViewModel: IndoorMapReservationViewModel?,
        parameterCustomMapViewModel: CustomMapViewModel?,
        parameterViewModel: ParameterViewModel?,
        parameterProgressBinding: ParameterProgressBinding?,
        frameLayout: FrameLayout,
        input: Input?,
        lifeCycle: LifecycleOwner?,
    ) {
        when (indoorMapProviderType) {
            MapProviderType.MappedIn ->
                attachMappedInView(
                    frameLayout,
                    parameterCustomMapViewModel,
                    parameterViewModel,
                    lifeCycle,
                    input,
                )

            MapProviderType.ServiceNow ->
                showServiceNowView(
                    MapAndWorkspaceResult,
                    indoorMapReservationViewModel,
                    parameterViewModel,
                    parameterProgressBinding,
                    indoorMapProviderType,
                    input,
                    lifeCycle,
                )

            else -> Unit
        }
    }

    /**
     * Inflates the location picker footer and sets its view model, theme colors and lifecycle
     * owner before it is attached. The map view is created only when both view models are present;
     * otherwise the footer is still added without a map. The input is force-unwrapped in that
     * case, so a null input throws there.
     */
    private fun attachMappedInView(
        frameLayout: FrameLayout,
        parameterCustomMapViewModel: CustomMapViewModel?,
        parameterViewModel: ParameterViewModel?,
        lifeCycle: LifecycleOwner?,
        input: Input?,
    ) {
        val binding = indoorMapDataBindingHelper
            .inflateLocationPickerFooter(frameLayout.context)
        binding.setViewModel(parameterCustomMapViewModel)
        binding.setThemeColors(themeColorsLiveData)
        // The lifecycle owner lets the binding observe themeColorsLiveData and the view model's
        // LiveData; with a null owner those observers are not attached.
        binding.setLifecycleOwner(lifeCycle)

        if (parameterViewModel != null && parameterCustomMapViewModel != null) {
            parameterCustomMapViewModel.createInlineMapView(
                parameterCustomMapBinding = binding,
                parameterViewModel = parameterViewModel,
                input = input!!,
                lifecycleOwner = lifeCycle,
                mapViewListenerFactory = mapViewListenerFactory,
                customMapViewBinderFactory = customMapViewManagerFactory,
            )
        }
        // The footer is added after it is set up, so the frame never shows a binding without its
        // view model.
        frameLayout.addView(binding.root)
    }

    /**
     * The input is non-null here because resolveModalProvider has already checked pendingInput; as
     * in showInlineMap, only MappedIn and ServiceNow show anything.
     */
    private fun showModalMap(
        indoorMapProviderType: MapProviderType?,
        fragmentManager: FragmentManager,
        MapAndWorkspaceResult: ReservationViewState.Success,
        input: Input,
    ) {
        when (indoorMapProviderType) {
            MapProviderType.MappedIn -> addMappedInFragment(fragmentManager)
            MapProviderType.ServiceNow ->
                addServiceNowFragment(MapAndWorkspaceResult, fragmentManager, input)
            else -> Unit
        }
    }

    private fun addMappedInFragment(fragmentManager: FragmentManager) {
        // It is added into the screen container, as the ServiceNow screen is, under a fixed tag, so
        // it is found by tag. Because it is on the back stack, Back removes it.
        val fragment = parameterCustomMapModalFragmentFactory.getViewModel()
        // The tag is the plain class name, so each added modal uses the same tag for both the
        // fragment and its back stack entry.
        val tag = CustomMapModalFragment::class.java.simpleName
        fragmentManager.beginTransaction()
            .add(ViewIds.fragmentContainer, fragment, tag)
            .addToBackStack(tag)
            .commit()
    }

    /**
     * Builds the initial template and reservable item models from the Success state, creates a
     * ReservationFragment from them, and adds it to the screen container on the back stack. If the
     * use case fails, its exception is rethrown to the caller instead of being shown.
     */
    private fun addServiceNowFragment(
        mapAndWorkspaceResult: ReservationViewState.Success,
        fragmentManager: FragmentManager,
        input: Input,
    ) {
        val initialMapModels = createInitialMapInitModelsUseCase.execute(
            mapAndWorkspaceResult.customMapTemplateModel,
            mapAndWorkspaceResult.reservationData,
        )
        // getOrThrow cannot throw in this branch because isSuccess has already been checked.
        if (initialMapModels.isSuccess) {
            val reservationDetails = initialMapModels.getOrThrow()
            val template = reservationDetails.templateModel
            val floors = reservationDetails.reservableItemsModel
            val reservationFragment = indoorMapReservationFragmentFactory
                .createFragment(template, input, floors)
            // Tagged with its own simple class name, so it is separate from the MappedIn modal's
            // tag.
            val tag = ReservationFragment::class.java.simpleName
            fragmentManager.beginTransaction()
                .add(ViewIds.fragmentContainer, reservationFragment, tag)
                .addToBackStack(tag)
                .commit()
        } else {
            // Rethrowing sends the failure out through resolveModalProvider and collectLatest to
            // the caller of showParameterDialog.
            val exception = initialMapModels.exceptionOrNull()
            if (exception != null) {
                throw exception
            }
        }
    }

    /**
     * Sets up the ServiceNow inline reservation view as a pseudo fragment driven by
     * parameterProgressBinding. Null view models, a null binding or a null input inside the chain
     * all become failures of the Result and are never thrown to the caller. Only a TemplateError
     * gets a second attempt that shows a pseudo fragment in its error mode.
     */
    private fun showServiceNowView(
        mapAndWorkspaceResult: ReservationViewState.Success,
        indoorMapReservationViewModel: IndoorMapReservationViewModel?,
        parameterViewModel: ParameterViewModel?,
        parameterProgressBinding: ParameterProgressBinding?,
        indoorMapProviderType: MapProviderType?,
        input: Input?,
        lifeCycle: LifecycleOwner?,
    ) {
        // This is thrown outside the Result chain below, so a missing lifecycle owner reaches the
        // caller. Failures after this point are shown as the error view instead.
        if (lifeCycle == null) throw IllegalArgumentException("Lifecycle Owner is Null") // FAIL-FAST

        // Failures in either step are captured in the Result and not rethrown
        createInitialMapInitModelsUseCase.execute(
            mapAndWorkspaceResult.customMapTemplateModel,
            mapAndWorkspaceResult.reservationData,
        ).mapCatching {
            // Thrown inside mapCatching, so it becomes a failure. Because it is not a
            // TemplateError, recoverCatching rethrows it and onFailure shows the error view.
            if (indoorMapReservationViewModel == null) {
                throw java.lang.IllegalArgumentException("Reservation View Model is null")
            }

            if (parameterViewModel == null) {
                throw java.lang.IllegalArgumentException("Parameter View Model is null")
            }
            // The two view models are grouped once the null checks have passed, so the code below
            // reads them without nullability.
            val reservationViewModels = ReservationViewModels(
                indoorMapReservationViewModel = indoorMapReservationViewModel,
                parameterViewModel = parameterViewModel,
            )

            // A new writeback manager is created for this view; it is not the one built in
            // initReservation.
            val parameterScreenWritebackManager =
                parameterScreenWritebackManagerFactory.create(reservationViewModels.parameterViewModel)

            // The force-unwraps of parameterProgressBinding and input are also inside mapCatching,
            // so a null value ends up as the generic error view rather than as an exception.
            val indoorMapReservationPseudoFragment = indoorMapReservationPseudoFragmentFactory
                .create(
                    parameterProgressBinding = parameterProgressBinding!!,
                    indoorMapReservationViewModel = reservationViewModels.indoorMapReservationViewModel,
                    parameterScreenWritebackManager = parameterScreenWritebackManager,
                    input = input!!,
                    lifeCycle = lifeCycle,
                )
            // It receives the template and the reservable items converted to UI responses, taken
            // from the use case's successful models.
            indoorMapReservationPseudoFragment.initialize(
                it.templateModel,
                ReservableUiItemResponse.fromModel(it.reservableItemsModel),
            )
        }.recoverCatching {
            // A TemplateError, whether from the use case or from bind, is shown as an error inside
            // a newly created pseudo fragment. Any other failure is rethrown into the Result,
            // and the failure shows the error view in the map's frame.
            when (it) {
                is TemplateError -> {
                    // The same checks as in mapCatching are repeated because the recover branch
                    // can run before they ever passed, for example when the use case itself failed
                    // with a TemplateError.
                    if (indoorMapReservationViewModel == null) {
                        throw java.lang.IllegalArgumentException("Reservation View Model is null")
                    }

                    if (parameterViewModel == null) {
                        throw java.lang.IllegalArgumentException("Parameter View Model is null")
                    }
                    val reservationViewModels = ReservationViewModels(
                        indoorMapReservationViewModel = indoorMapReservationViewModel,
                        parameterViewModel = parameterViewModel,
                    )
                    val parameterScreenWritebackManager =
                        parameterScreenWritebackManagerFactory.create(reservationViewModels.parameterViewModel)
                    val indoorMapReservationPseudoFragment = indoorMapReservationPseudoFragmentFactory
                        .create(
                            parameterProgressBinding = parameterProgressBinding!!,
                            indoorMapReservationViewModel = reservationViewModels.indoorMapReservationViewModel,
                            parameterScreenWritebackManager = parameterScreenWritebackManager,
                            input = input!!,
                            lifeCycle = lifeCycle,
                        )
                    // Instead of initialize, the fragment receives only the provider type. This is
                    // the path used when the template could not be built or bound.
                    indoorMapReservationPseudoFragment.onMapProviderTypeChanged(indoorMapProviderType)
                }

                else -> throw it
            }
        }.onFailure {
            // The error view is shown only when a progress binding exists, and it goes into that
            // binding's mapLayoutContainer rather than into the caller's frameLayout.
            parameterProgressBinding?.let { binding ->
                errorHandler.showErrorView(IndoorMapReservationsError.IndoorMapError, binding, binding.mapLayoutContainer)
            }
        }
    }
}
