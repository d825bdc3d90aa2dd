package com.zennetec.nowchat.ui

import android.content.Intent

/**
 * Various helper functions related to controls.
 */
interface ControlHelper {

    /**
     * Starts an activity for result with the supplied extras.
     *
     * @param extras An [Intent] containing extras needed to start the [Activity].
     * @param requestCode The request code of the action to be performed.
     * @param onActivityResult The callback function to be called upon receipt of the activity
     * result.
     */
    fun startActivityForController(
            extras: Intent,
            requestCode: Int,
            onActivityResult: (Int, Int, Intent?) -> Unit)
}
