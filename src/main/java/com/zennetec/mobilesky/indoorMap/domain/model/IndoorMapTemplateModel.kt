package com.zennetec.mobilesky.indoorMap.domain.model

import android.os.Parcelable
import com.zennetec.mobilesky.indoorMap.presentation.LocationProviderInfo
import com.zennetec.mobilesky.indoorMap.presentation.MapProviderType
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen.ActionButtonParceler
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler
import location.StartLocation

/**
 * An indoor map screen's template, mapped from a custom map template: the fentelin (wayfinding)
 * map or the reservation map. Each is passed to its fragment in the arguments.
 */
sealed class IndoorMapTemplateModel : Parcelable {
    abstract val defaultProviderId: String
    abstract val mapProviderType: MapProviderType
    abstract val viewTypeId: String
    abstract val customMapId: String

    /** The id the template's first item (its card) is cached under: the default provider's. */
    val id: String
        get() = defaultProviderId

    @Parcelize
    @TypeParceler<ActionButtonModel, ActionButtonParceler>()
    data class FentelinTemplateModel(
        override val defaultProviderId: String,
        override val mapProviderType: MapProviderType,
        override val viewTypeId: String,
        override val customMapId: String,
        val pinColor: String,
        val pinCoordinateId: String,
        val pinText: String,
        val locationProviderInfo: LocationProviderInfo,
        val visibleButtons: List<String>?,
        /** The template's action buttons (the bottom drawer's). */
        val actionButtons: List<ActionButtonModel> = emptyList(),
    ) : IndoorMapTemplateModel()

    @Parcelize
    data class ReservationTemplateModel(
        override val defaultProviderId: String,
        override val mapProviderType: MapProviderType,
        override val viewTypeId: String,
        override val customMapId: String,
        val coordinateId: String,
        val buildingId: String,
    ) : IndoorMapTemplateModel()

    /**
     * What a fentelin map is loaded with: the template's map and buttons together with the user's
     * current building (its id), floor and start location, any of which may be unknown.
     */
    data class IndoorMapTemplateSettings(
        val id: String,
        val viewTypeId: String,
        val mapProviderType: MapProviderType,
        val customMapId: String,
        val visibleButtons: List<String>?,
        val currentBuilding: String?,
        val currentFloor: IndoorLocation.Floor?,
        val startLocation: StartLocation?,
        val locationProviderType: LocationProviderInfo,
    )
}
