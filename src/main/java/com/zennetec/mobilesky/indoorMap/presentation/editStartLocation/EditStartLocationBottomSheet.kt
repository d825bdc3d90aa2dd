package com.zennetec.mobilesky.indoorMap.presentation.editStartLocation

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import app.location.ResourceLocationLabels
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel.IndoorMapTemplateSettings
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.model.LocationName
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.model.SelectedStartLocation

/** The start location selection: the user's location as the route's start, or none when closed. */
object EditStartLocationBottomSheet {
    fun show(activity: Activity, template: IndoorMapTemplateSettings, onSelected: (SelectedStartLocation?) -> Unit) {
        val label = ResourceLocationLabels(activity.resources).getLocationLabel(LocationName.YourLocationName)
        AlertDialog.Builder(activity)
            .setItems(arrayOf(label)) { _, _ -> onSelected(SelectedStartLocation.CurrentLocation) }
            .setOnCancelListener { onSelected(null) }
            .show()
    }
}
