/*
 * Shows a list in a bottom sheet that is stretched to full screen and kept expanded, with a title
 * and optional positive and negative buttons above the list. Callers build the dialog through the
 * companion's show. Its init block fills the public properties before the fragment is shown, so
 * onCreateView can read them. onCreateDialog attaches a show listener that resizes the sheet and
 * locks it open, and onCreateView inflates the binding and wires the buttons and the adapter.
 */
package app.ui.bottomsheet

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isInvisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import app.databinding.RecyclerListBinding
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import theme.ThemeColors

/**
 * Полноэкранный диалог-список с заголовком и кнопками positive/negative.
 * В отличие от [GenericBottomSheetListDialog] показывает тулбар с заголовком и кнопками.
 */
class GenericFullScreenListDialog : BottomSheetDialogFragment() {

    private var binding: RecyclerListBinding? = null

    /**
     * title, themeColorsLiveData and itemAdapter are set in the show init block before
     * onCreateView; one the system recreates without them is dismissed.
     */
    lateinit var title: String
    /**
     * A null text makes its button invisible with isInvisible, and the hidden button still keeps
     * its space in the layout.
     */
    var positiveButtonText: String? = null
    var negativeButtonText: String? = null
    /**
     * Each action receives the fragment's current dialog. By default an action does nothing.
     */
    var positiveAction: Dialog?.() -> Unit = {}
    var negativeAction: Dialog?.() -> Unit = {}
    lateinit var themeColorsLiveData: LiveData<ThemeColors>
    lateinit var itemAdapter: ListAdapter<*, *>

    private val requireBinding get() = binding!!

    /**
     * Sets the same lateinit property that themeColorsLiveData sets directly inside the init
     * block.
     */
    fun setThemeColors(themeColors: LiveData<ThemeColors>) {
        themeColorsLiveData = themeColors
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val thisDialog = super.onCreateDialog(savedInstanceState)

        (thisDialog as BottomSheetDialog).setOnShowListener { shownDialog ->
            val id = R.id.design_bottom_sheet
            // Looks up the sheet container by its Material id. If that view is not found, the
            // sheet keeps its default size and behavior.
            val bottomSheet = (shownDialog as BottomSheetDialog).findViewById<View>(id) ?: return@setOnShowListener

            val layoutParams = bottomSheet.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            // Assigning the params object back to the view is what applies the new height and
            // width.
            bottomSheet.layoutParams = layoutParams

            configureBehavior(bottomSheet)
        }

        return thisDialog
    }

    private fun configureBehavior(bottomSheet: View) {
        BottomSheetBehavior.from(bottomSheet).apply {
            state = BottomSheetBehavior.STATE_EXPANDED

            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

                override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit

                // Whenever a drag starts, the state is reset to expanded, so the sheet cannot be
                // swiped down or left partly collapsed.
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // При попытке перетаскивания лист сразу возвращается в раскрытое состояние
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Recreated by the system, the fragment has no adapter, so it closes instead of showing.
        if (!::itemAdapter.isInitialized) {
            // Only itemAdapter is checked here. title and themeColorsLiveData are read further
            // down, so the init block must set all three.
            dismissAllowingStateLoss()
            return null
        }
        binding = RecyclerListBinding.inflate(inflater, container, false)

        requireBinding.apply {
            // Привязка данных
            setItems(themeColorsLiveData)

            emptyState.tvPositive.setOnClickListener {
                // A positive click leaves the dialog open, so positiveAction must dismiss it if
                // that is wanted.
                positiveAction(dialog)
            }
            emptyState.tvNegative.setOnClickListener {
                // A negative click closes the dialog first and then runs negativeAction with the
                // fragment's dialog reference.
                dialog?.dismiss()
                negativeAction(dialog)
            }

            emptyState.apply {
                statusView.text = title

                tvPositive.isInvisible = positiveButtonText == null
                tvPositive.text = positiveButtonText

                tvNegative.isInvisible = negativeButtonText == null
                tvNegative.text = negativeButtonText
            }

            recyclerView.apply {
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                adapter = itemAdapter
            }
        }

        return requireBinding.root
    }

    companion object FullScreenListLauncher {

        private fun showDialog(fragmentManager: FragmentManager, init: GenericFullScreenListDialog.() -> Unit) {
            val dialog = GenericFullScreenListDialog()
            // init runs before show, so every lateinit property is already set when onCreateView
            // reads it.
            dialog.init()

            dialog.show(fragmentManager, "GenericFullScreenListDialog")
        }

        fun genericFullScreenListDialog(context: Context, init: GenericFullScreenListDialog.() -> Unit) = context.show(init)

        fun Context.show(init: GenericFullScreenListDialog.() -> Unit) {
            // Only an AppCompatActivity context is accepted, because its supportFragmentManager
            // hosts the dialog. Any other context throws.
            if (this is AppCompatActivity) {
                showDialog(supportFragmentManager, init)
            } else {
                throw IllegalStateException("Can't create full screen dialog from non Activity or Fragment context")
            }
        }
    }
}
