package injection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.databinding.IndoorMapErrorBinding

/**
 * The dialog IndoorMapErrorPresenterImpl shows when the reservation map could not be loaded (its modal path):
 * the same view that the inline path puts in place of the map.
 */
class IndoorMapErrorDialogs : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        IndoorMapErrorBinding.inflate(inflater).root

    companion object {
        val TAG: String = IndoorMapErrorDialogs::class.java.simpleName

        fun newInstance(): IndoorMapErrorDialogs = IndoorMapErrorDialogs()
    }
}
