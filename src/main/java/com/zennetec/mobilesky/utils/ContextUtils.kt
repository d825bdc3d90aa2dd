/*
 * Finds the Activity behind a context by following ContextWrapper base contexts recursively,
 * returning null for null input or when the chain ends at a non-wrapper.
 */
package com.zennetec.mobilesky.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

class ContextUtils {
    companion object {
        @JvmStatic
        fun findActivity(context: Context?): Activity? = when (context) {
            null -> null
            is Activity -> context
            is ContextWrapper -> findActivity(context.baseContext)
            else -> null
        }
    }
}
