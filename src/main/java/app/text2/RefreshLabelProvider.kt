/*
 * Supplies the refresh label by reading the refreshScreen string resource from the given Context
 * on each call.
 */
package app.text2

import android.content.Context
import app.resources2.ResourceIds
import refresh.RefreshLabelProviderExtension

class RefreshLabelProvider(
    private val context: Context
): RefreshLabelProviderExtension {
    override fun getRefreshLabel(): String {
        return context.getString(ResourceIds.refreshScreen)
    }
}
