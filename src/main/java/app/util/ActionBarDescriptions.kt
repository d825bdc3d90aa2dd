/*
 * Builds the action bar's home/up content description from a localized format that embeds the
 * screen title.
 */
package app.util

import android.content.Context
import androidx.appcompat.app.ActionBar
import app.resources2.R

class ActionBarDescriptions {
    companion object {
        @JvmStatic
        fun setHomeContentDescription(context: Context, actionBar: ActionBar, title: String) {
            // The given title fills the format argument of the string resource.
            val contentDescription: String = context.getResources().getString(R.string.lbl_up_home_content_description, title)
            actionBar.setHomeActionContentDescription(contentDescription)
        }
    }
}
