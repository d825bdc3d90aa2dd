/*
 * Built from an IndoorLocation.Building by copying its id and name unchanged.
 */
package com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.model

import com.zennetec.mobilesky.indoorMap.domain.model.IndoorLocation

/** The building of a picked start location. */
data class SelectedStartBuilding(val id: String, val name: String) {
    companion object {
        fun from(building: IndoorLocation.Building) = SelectedStartBuilding(building.id, building.name)
    }
}
