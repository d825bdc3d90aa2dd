/*
 * Returns a fixed string resource in place of the title for the tab whose uuid was last set; every
 * other tab keeps its own title.
 */
package app.tabs

import android.content.Context
import app.resources2.ResourceIds
import com.zennetec.mobilesky.ui.dynamic_menu.core.Tab

class TabTitleResolver {
    private var selectedTabUuid: Int? = null

    fun getTabTitle(context: Context, tab: Tab): String {
        return if (tab.uuid == selectedTabUuid) {
            context.getString(ResourceIds.resId2132018807)
        } else {
            tab.title
        }
    }

    fun setSelectedTabUuid(uuid: Int) {
        // This overwrites any earlier selection, so only one uuid is held at a time.
        selectedTabUuid = uuid
    }
}
