/*
 * Shows an inline chat control that previews a location from a GeoMapViewModel as a map card.
 * configure wraps the container binding and compose view in a GeoMapViewHolder. bind fills the
 * inflated compose container with GeoLocationMapItem. A tap on the map builds an ACTION_VIEW
 * intent with a geo: URI from the shown location's coordinates, and the row's onClick runs only if
 * an activity was started.
 */
package com.zennetec.nowchat.ui.controls.inline.location

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView

import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.InlineComposableContainerItemBinding
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.InflatedLayoutInlineControlViewHolder
import com.zennetec.nowchat.ui.controls.inline.InlineControl
import com.zennetec.nowchat.ui.models.GeoMapViewModel
import com.zennetec.nowchat.ui.models.InlineViewModel

class GeoMapCustomControl : InlineControl {

    class GeoMapViewHolder(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ) : InflatedLayoutInlineControlViewHolder(
        inlineControlContainerBinding,
        R.layout.inline_composable_container_item,
        composeView
    ) {
        override fun bind(model: InlineViewModel?, recyclerView: RecyclerView, onClick: () -> Unit) {
            // Any other model type leaves the holder unbound, so nothing is drawn for it.
            val geoMapModel = model as? GeoMapViewModel ?: return

            // Set up and bind all the views.
            val binding = InlineComposableContainerItemBinding.bind(holderView)
            // setContent replaces whatever this ComposeView showed before, so a recycled holder
            // draws only the current model's map.
            binding.composeView.setContent {
                val context = LocalContext.current

                GeoLocationMapItem(geoMapModel.latLng) {
                    // The lambda argument is the location the map card reports on click. For
                    // example, latitude 51.5 and longitude -0.12 give "geo:51.5,-0.12".
                    val geoLocCenterUri = Uri.parse("geo:${it.latitude},${it.longitude}")
                    val mapIntent = Intent(Intent.ACTION_VIEW, geoLocCenterUri)
                    try {
                        context.startActivity(mapIntent)
                        // This is reached only after startActivity returns. A missing handler
                        // throws first, so the catch skips the callback.
                        onClick()
                    } catch (e: ActivityNotFoundException) {
                        // No installed app handles geo links; nothing to open.
                    }
                }
            }
        }

        /**
         * This control applies no theming from the ThemingManager.
         */
        override fun theme(themingManager: ThemingManager) {
            return
        }
    }

    override fun configure(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ): InflatedLayoutInlineControlViewHolder {
        // Each call returns a new holder around the given binding and compose view.
        return GeoMapViewHolder(inlineControlContainerBinding, composeView)
    }
}
