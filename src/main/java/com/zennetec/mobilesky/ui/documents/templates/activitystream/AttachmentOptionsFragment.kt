/*
 * A bottom sheet that lists the attachment options passed in its arguments as parcelable
 * AttachmentOption values, one TextView row each. A row's text is a matching BottomSheetMenuItem
 * label, the option title, or a string resource named by iconRes. A click reports the option id to
 * an OptionListener and dismisses the sheet. Any dismissal then calls onRequestClose on an
 * AttachmentOptionListener, and both listeners are looked up on the parent fragment first, then on
 * the activity.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream

import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.lifecycle.LiveData
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import theme.ThemeColors

/**
 * The attachment picker: one row per way to attach (camera, gallery, files ...). A picked row is
 * reported to the [OptionListener] that hosts the sheet, closing it to the [AttachmentOptionListener].
 */
class AttachmentOptionsFragment : BottomSheetDialogFragment() {

    /**
     * Being Parcelable lets the options list go into the arguments Bundle and survive recreation.
     */
    @Parcelize
    data class AttachmentOption(val id: Int, val iconRes: Int, val title: String?) : Parcelable

    @Inject
    @JvmField
    var enabledState: LiveData<Boolean>? = null

    @Inject
    @JvmField
    var themeColors: ThemeColors? = null

    interface OptionListener {
        fun onOptionSelected(optionId: Int)
    }

    interface AttachmentOptionListener {
        fun onOptionChosen(id: Int?)
        fun onRequestClose()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        // 16 dp converted to pixels, for example 32 px at density 2.0, used both as row padding
        // and as the icon gap.
        val padding = (16 * resources.displayMetrics.density).toInt()
        // A missing key gives null, and orEmpty then builds a sheet with no rows.
        val options = BundleCompat.getParcelableArrayList(requireArguments(), ARG_OPTIONS, AttachmentOption::class.java)
        options.orEmpty().forEach { option ->
            list.addView(TextView(context).apply {
                // The camera sources' titles are icon-font glyphs (e107, e109): the bottom sheet's entry of that glyph gives the label.
                val entry = BottomSheetMenuItem.ButtonType.values().map(::BottomSheetMenuItem).firstOrNull { it.iconCode == option.title }
                // When no ButtonType's iconCode equals the title, the raw title is shown.
                text = entry?.let { getString(it.textSource) } ?: option.title
                gravity = Gravity.CENTER_VERTICAL
                compoundDrawablePadding = padding
                setPadding(padding, padding, padding, padding)
                // The file sources name a string (their label) where the camera sources name an icon.
                if (option.iconRes != 0 && resources.getResourceTypeName(option.iconRes) == "string") setText(option.iconRes)
                else if (option.iconRes != 0) setCompoundDrawablesRelativeWithIntrinsicBounds(option.iconRes, 0, 0, 0)
                // The choice is reported before dismiss, so onOptionSelected reaches the
                // OptionListener before onDismiss sends onRequestClose.
                setOnClickListener {
                    listener<OptionListener>()?.onOptionSelected(option.id)
                    dismiss()
                }
            })
        }
        return list
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs on every dismissal, including a swipe or an outside tap with nothing picked,
        // so onRequestClose arrives whether or not an option was chosen.
        listener<AttachmentOptionListener>()?.onRequestClose()
    }

    /**
     * The parent fragment wins when both it and the activity implement T. When neither does, the
     * result is null and the safe calls do nothing.
     */
    private inline fun <reified T> listener(): T? = (parentFragment as? T) ?: (activity as? T)

    companion object {
        const val TAG = "AttachmentOptionsFragment"
        private const val ARG_OPTIONS = "options"

        @JvmStatic
        fun newInstance(options: List<AttachmentOption>): AttachmentOptionsFragment =
            AttachmentOptionsFragment().apply {
                // The list is copied because putParcelableArrayList requires an ArrayList.
                arguments = Bundle().apply { putParcelableArrayList(ARG_OPTIONS, ArrayList(options)) }
            }
    }
}
