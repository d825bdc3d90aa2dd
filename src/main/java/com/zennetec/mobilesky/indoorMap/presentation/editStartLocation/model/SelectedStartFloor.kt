package com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.model

import com.zennetec.mobilesky.indoorMap.domain.model.IndoorLocation

/** The floor of a picked start location. */
data class SelectedStartFloor(val id: String) {
    companion object {
        fun from(floor: IndoorLocation.Floor) = SelectedStartFloor(floor.id)
    }
}
