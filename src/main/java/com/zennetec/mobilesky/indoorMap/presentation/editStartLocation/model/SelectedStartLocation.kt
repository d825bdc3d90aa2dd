package com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.model

import location.StartLocation

/** The start the user picked in the start location sheet. */
sealed class SelectedStartLocation {
    /** Where the user is now. */
    object CurrentLocation : SelectedStartLocation()

    companion object {
        fun toStartLocation(location: SelectedStartLocation): StartLocation = when (location) {
            CurrentLocation -> object : StartLocation {}
        }
    }
}
