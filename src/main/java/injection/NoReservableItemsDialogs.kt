package injection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.databinding.IndoorMapNoReservableItemsBinding

/**
 * The dialog IndoorMapErrorPresenterImpl shows when the reservation map has no reservable items (its modal path):
 * the same view that the inline path puts in place of the map.
 */
class NoReservableItemsDialogs : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        IndoorMapNoReservableItemsBinding.inflate(inflater).root

    companion object {
        val TAG: String = NoReservableItemsDialogs::class.java.simpleName

        fun newInstance(): NoReservableItemsDialogs = NoReservableItemsDialogs()
    }
}
