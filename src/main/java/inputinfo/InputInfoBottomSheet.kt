/*
 * Opens a bottom sheet that shows a form input's label above its description. show puts the input
 * into the fragment's arguments as a parcelable, and the framework restores the arguments when it
 * recreates the fragment. onCreateView reads the input back and builds, in code, a padded vertical
 * layout of two text views.
 */
package inputinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input

/**
 * The sheet a form input's info button opens: the input's label above its description.
 */
class InputInfoBottomSheet : BottomSheetDialogFragment() {

    companion object {
        const val TAG = "InputInfoBottomSheet"
        private const val ARG_INPUT = "input"

        @JvmStatic
        fun show(fragmentManager: FragmentManager, input: Input) {
            InputInfoBottomSheet().apply {
                arguments = Bundle().apply { putParcelable(ARG_INPUT, input) }
            }.show(fragmentManager, TAG)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // With no arguments, or no parcelable under the key, input is null and both text views
        // stay empty.
        val input = arguments?.let { BundleCompat.getParcelable(it, ARG_INPUT, Input::class.java) }
        val context = inflater.context
        // Converts 16 dp to pixels: at a density of 2.0 this gives 32 px of padding on every side.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply { text = input?.label })
            addView(TextView(context).apply { text = input?.description })
        }
    }
}
