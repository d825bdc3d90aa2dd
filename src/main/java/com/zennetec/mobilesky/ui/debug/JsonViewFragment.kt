/*
 * Shows a JSON string as selectable text. The string travels in the fragment's arguments under
 * ARG_JSON. newInstance puts it there directly, and createDestinationScreen packs it under the
 * same key for a destination screen. onCreateView reads it back into the jsonText view.
 */
package com.zennetec.mobilesky.ui.debug

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.R
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen

/** A REST call's body (request, response or its V1 conversion) as selectable text. */
class JsonViewFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_json_view, container, false).apply {
            // Missing arguments or a missing key give null, which leaves the TextView empty.
            requireViewById<TextView>(R.id.jsonText).text = arguments?.getString(ARG_JSON)
        }

    companion object {
        private const val ARG_JSON = "json"

        fun newInstance(json: String) = JsonViewFragment().apply { arguments = bundleOf(ARG_JSON to json) }

        /**
         * The JSON is bundled under the same key that onCreateView reads.
         */
        fun createDestinationScreen(json: String): DestinationScreen =
            DestinationFactory.create(DestinationScreen.StaticDestinationScreen.Type.JSON_VIEW, bundleOf(ARG_JSON to json))
    }
}
