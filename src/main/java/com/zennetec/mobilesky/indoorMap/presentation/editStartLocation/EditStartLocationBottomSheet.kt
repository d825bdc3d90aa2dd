/*
 * Builds the editor fragment, sets its template and callback as plain properties before it is
 * attached, and adds it over the activity's content view on the back stack, so that Back, or the
 * editor's own pop after a pick, removes it again.
 */
package com.zennetec.mobilesky.indoorMap.presentation.editStartLocation

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel.IndoorMapTemplateSettings
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.model.SelectedStartLocation

/** Opens the start location editor (IndoorMapEditStartLocationFragment) over the screen; its pick goes to onSelected. */
object EditStartLocationBottomSheet {
    /**
     * The activity must be a FragmentActivity, because any other Activity fails the cast with a
     * ClassCastException.
     */
    fun show(activity: Activity, template: IndoorMapTemplateSettings, onSelected: (SelectedStartLocation?) -> Unit) {
        val editor = IndoorMapEditStartLocationFragment().also {
            it.template = template
            it.onSelected = onSelected
        }
        (activity as FragmentActivity).supportFragmentManager.beginTransaction()
            .add(android.R.id.content, editor, "EditStartLocation")
            .addToBackStack(null)
            .commit()
    }
}
