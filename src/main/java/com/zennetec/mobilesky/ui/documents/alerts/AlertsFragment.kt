package com.zennetec.mobilesky.ui.documents.alerts

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import alertdest.AlertDestinationArgs
import androidx.fragment.app.Fragment
import com.zennetec.sdk.rest.models.actions.AlertModel
import org.parceler.Parcels

/**
 * The alerts screen of a tab (StaticDestinationScreen.Type.ALERTS): the alerts in its arguments
 * (AlertDestinationArgs), one row per alert, as AlertActivity lists them.
 */
class AlertsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val alerts: List<AlertModel> =
            Parcels.unwrap<List<AlertModel>>(arguments?.getParcelable<Parcelable>(AlertDestinationArgs.KEY_ALERTS)).orEmpty()
        return ListView(requireContext()).apply {
            adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, AlertActivity.rowsOf(alerts))
        }
    }
}
