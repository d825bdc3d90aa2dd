package com.zennetec.velvirex

import android.content.Intent

/**
 * A native feature the bridge hands the page's messages to; handleMessage returns whether it handled one.
 */
abstract class VelvirexPlugin {
    /** The name the page addresses the plugin by, before the action: "identifier.action". */
    abstract fun getIdentifier(): String

    /** The actions the plugin takes. */
    abstract fun getActions(): Array<String>

    abstract fun handleMessage(action: String, message: VelvirexMessage, velvirexBridge: VelvirexBridge): Boolean

    /** Results of screens a plugin started; false when the request is not the plugin's. */
    open fun handleOnActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean = false
}
