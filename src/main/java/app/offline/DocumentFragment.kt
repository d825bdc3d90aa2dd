package app.offline

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.resources2.R

/**
 * What a screen shows in place of content that needs a connection while offline: the document's
 * title and the offline notice.
 */
class DocumentFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            gravity = Gravity.CENTER
            text = listOfNotNull(arguments?.getString(ARG_TITLE), getString(R.string.offline_document_v2_warning))
                .joinToString("\n")
        }

    companion object {
        private const val ARG_TITLE = "title"

        @JvmStatic
        fun createFragment(title: String?): DocumentFragment =
            DocumentFragment().apply { arguments = bundleOf(ARG_TITLE to title) }
    }
}
