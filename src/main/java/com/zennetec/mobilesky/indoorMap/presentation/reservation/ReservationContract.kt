/*
 * Declares the sealed types exchanged between the reservation map screen and
 * IndoorMapReservationViewModel. Intents go in through dispatch, ReservationState is published as
 * one StateFlow value, and ReservationEffect comes out as one-shot events. The three Loaded kinds
 * wrap a single LoadedData and forward its fields, so the screen reads the same fields whichever
 * kind it gets. Error splits into kinds that still carry the floor list for the selector and kinds
 * that carry no floors.
 */
package com.zennetec.mobilesky.indoorMap.presentation.reservation

import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import app.indoormap.PlaceRepository
import app.indoormap.floorselector.IndoorMapReservationFloorSelectorItem
import app.map.MapLegendUiModel
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel.ReservationTemplateModel
import com.zennetec.mobilesky.indoorMap.presentation.moreActions.model.MoreActionType
import com.zennetec.mobilesky.indoorMap.presentation.moreActions.model.SelectableMoreActionItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import floor.ReservationData
import map.attribution.AttributionListItem
import params.ReservationInputParams
import reservation.ReservationPoiItem
import reservationmap.MapDimensions
import writeback.ParameterScreenWritebackManager

/**
 * The reservation map's MVI contract. Action: what the screens around the map ask of
 * IndoorMapReservationViewModel (the form clears the selection when it leaves a page);
 * ReservationIntent/ReservationState/ReservationEffect: what the map screen sends, shows and does once.
 */
object ReservationContract {

    /**
     * An Action is sent through onEvent and re-emitted on the view model's actions flow to the
     * map.
     */
    sealed interface Action {

        sealed interface Ui : Action {
            /**
             * When any item is selected, the view model also clears its own selected flags on
             * receiving this.
             */
            object ClearSelection : Ui
        }
    }

    sealed interface ReservationIntent {
        sealed interface Setup : ReservationIntent {
            /**
             * The view model answers this with the Floorless MapLoadFailed state.
             */
            data class LoadFailed(val throwable: Throwable) : Setup
            /**
             * The view model answers this with the Floorless MapUnavailable state.
             */
            data class MapProviderLoaded(
                val inputParams: ReservationInputParams,
                val mapDimensions: MapDimensions,
                val parameterScreenWritebackManager: ParameterScreenWritebackManager,
                val reservationData: ReservationData,
                val mapViewParentContainer: FrameLayout,
                val viewLifecycleOwner: LifecycleOwner,
            ) : Setup
        }

        sealed interface MapSetup : ReservationIntent {
            /**
             * The view model keeps placeRepository for every later intent. It builds its floors
             * and items from initialFloorReservableItems, then loads that response's floor.
             */
            data class MapLoaded(
                val template: ReservationTemplateModel,
                val inputParams: ReservationInputParams,
                val mapDimensions: MapDimensions,
                val parameterScreenWritebackManager: ParameterScreenWritebackManager,
                val initialFloorReservableItems: ReservableUiItemResponse,
                val placeRepository: PlaceRepository,
                val reservationData: ReservationData,
                val mapViewParentContainer: FrameLayout,
                val viewLifecycleOwner: LifecycleOwner,
            ) : MapSetup
        }

        sealed interface UserAction : ReservationIntent {
            /**
             * The item is looked up by poiItem's id. The booking result is written to input
             * through parameterScreenWritebackManager.
             */
            data class CarouselItemSelected(
                val poiItem: ReservationPoiItem,
                val input: Input,
                val parameterScreenWritebackManager: ParameterScreenWritebackManager,
            ) : UserAction
            /**
             * The view model loads item.floorSysId and marks that floor selected only if the load
             * succeeds.
             */
            data class FloorSelected(
                val item: IndoorMapReservationFloorSelectorItem,
                val parameterScreenWritebackManager: ParameterScreenWritebackManager,
                val mapViewParentContainer: FrameLayout,
                val viewLifecycleOwner: LifecycleOwner,
            ) : UserAction
            /**
             * The index points into the current floor's carousel. An index out of range is
             * ignored, and a valid one selects that place on the map.
             */
            data class CarouselScrolled(val index: Int) : UserAction
            data class MoreActionSelected(val item: SelectableMoreActionItem) : UserAction
            object FloorSelectorClicked : UserAction
            object BackPressed : UserAction
            /**
             * Toggles between the carousel and the list of selected places.
             */
            object MoreActionsClicked : UserAction
            object LegendClicked : UserAction
            object ZoomInClicked : UserAction
            object ZoomOutClicked : UserAction
        }
    }

    /**
     * selectedText is the number of selected items as a string, for example "2".
     */
    data class HeaderModel(val headerVisible: Boolean, val selectedText: String)

    data class ZoomState(val enabled: Boolean)

    /** What a loaded map shows: the current floor's items in the carousel and the items selected on any floor. */
    data class LoadedData internal constructor(
        val headerModel: HeaderModel,
        val carouselItems: List<ReservationPoiItem>,
        val selectedPoiItems: List<ReservationPoiItem>,
        val floors: List<IndoorMapReservationFloorSelectorItem>,
        val floorTitle: String?,
        internal val scrollState: ScrollState,
        val zoomState: ZoomState,
    )

    sealed interface ReservationState {
        object Loading : ReservationState

        /**
         * The getters read from data, so all three subclasses show the same fields.
         */
        sealed class Loaded(val data: LoadedData) : ReservationState {
            val headerModel get() = data.headerModel
            val carouselItems get() = data.carouselItems
            val selectedPoiItems get() = data.selectedPoiItems
            val floors get() = data.floors
            val floorTitle get() = data.floorTitle
            /**
             * It is internal like LoadedData's own scrollState, so only this module reads it.
             */
            internal val scrollState get() = data.scrollState
            val zoomState get() = data.zoomState

            class PoiCarousel(data: LoadedData) : Loaded(data)
            class SelectedPoi(data: LoadedData) : Loaded(data)
            class ReadyBackgrounded(data: LoadedData) : Loaded(data)
        }

        sealed interface Error : ReservationState {
            /**
             * Carries the floors so the screen can still offer the floor selector when there are
             * no items to show.
             */
            sealed class WithFloors(
                val floors: List<IndoorMapReservationFloorSelectorItem>,
                val floorSelectorEnabled: Boolean,
            ) : Error {
                /**
                 * The view model uses this when the current floor has no items, and enables the
                 * selector only when there is more than one floor.
                 */
                class NoPoi(floors: List<IndoorMapReservationFloorSelectorItem>, floorSelectorEnabled: Boolean) :
                    WithFloors(floors, floorSelectorEnabled)
                class NothingMatched(floors: List<IndoorMapReservationFloorSelectorItem>, floorSelectorEnabled: Boolean) :
                    WithFloors(floors, floorSelectorEnabled)
            }

            /**
             * Errors without a floor list, so no floor selector can be offered.
             */
            sealed interface Floorless : Error {
                object MapLoadFailed : Floorless
                object MapUnavailable : Floorless
                object Unsupported : Floorless
            }
        }
    }

    /**
     * Effects go through a buffered SharedFlow without replay, so an effect emitted while the
     * screen does not collect is lost.
     */
    sealed interface ReservationEffect {
        data class ShowMessage(val message: String) : ReservationEffect
        data class ShowToast(val message: String) : ReservationEffect
        data class ShowLegend(val legendItems: List<MapLegendUiModel>, val legendTitle: String) : ReservationEffect
        data class ShowAttribution(val attributionItems: List<AttributionListItem>, val attributionTitle: String) : ReservationEffect
        /**
         * The floors come with their selected flag, which marks the floor that last loaded
         * successfully.
         */
        data class ShowFloorSelector(val floors: List<IndoorMapReservationFloorSelectorItem>) : ReservationEffect
        data class ShowMoreActions(val items: List<MoreActionType>) : ReservationEffect
        data class Reinitialize(val template: ReservationTemplateModel, val response: ReservableUiItemResponse) : ReservationEffect
        object ShowAlert : ReservationEffect
        /**
         * Sent before each FloorSelected load and followed by HideFloorChangeProgress, whether the
         * load succeeds or fails.
         */
        object ShowFloorChangeProgress : ReservationEffect
        object HideFloorChangeProgress : ReservationEffect
    }
}
