/*
 * Shows the sort choices as a themed bottom sheet and reports to a SortListener found on attach,
 * either the parent fragment or the host context. A tap in the list passes the chosen SortType to
 * that listener and dismisses the sheet. The listener is also told false when the dialog is built
 * and true when it is dismissed. isDark is lateinit and read in onCreateDialog, so it must be
 * assigned before the dialog is created.
 */
package app.document2

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import app.databinding.SortDialogBinding
import app.document.fragment.BaseBottomSheetFragment
import app.resources2.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.android.support.AndroidSupportInjection
import favorites.FavoritesViewModel.SortType
import theme.ThemeColors
import javax.inject.Inject

class SortDialogFragment : BaseBottomSheetFragment() {

  companion object {
    val FRAGMENT_TAG: String = SortDialogFragment::class.java.simpleName

    fun newInstance(): SortDialogFragment {
        return SortDialogFragment()
    }
  }

  private var listener: SortListener? = null

  @Inject
  lateinit var themeColors: ThemeColors

  lateinit var isDark:LiveData<Boolean>

  override fun onAttach(ctx: Context) {
    AndroidSupportInjection.inject(this)
    super.onAttach(ctx)

    // The parent fragment takes priority over the host context; if neither implements
    // SortListener, attaching fails with a RuntimeException.
    listener =
        if (parentFragment is SortListener)
          parentFragment as SortListener
        else
          if (ctx is SortListener)
            ctx
          else
            throw RuntimeException("${SortListener::class.java.simpleName} not found!")
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val context = context
    // Without a context it falls back to the base dialog, with no sort list and no false
    // notification.
    if (context != null) {
      val dialog = BottomSheetDialog(context)
      applyTheme(dialog, themeColors, isDark.value)

      val binding: SortDialogBinding =
          DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.sort_dialog, null, false)
      binding.buttonList.adapter = createAdapter()
      dialog.setContentView(binding.root)
      configureDialog(dialog)

      listener?.onSortDialogDismissed(false)
      return dialog
    }
    return super.onCreateDialog(savedInstanceState)
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    listener?.onSortDialogDismissed(true)
  }

  private fun createAdapter(): SortAdapter {
    return SortAdapter(themeColors).apply {
      // The adapter gets its own wrapper so a selection both reaches this fragment's listener and
      // closes the sheet; the wrapper's dismissal callback does nothing.
      setListener(object : SortListener {
        override fun onSortSelected(sortType: SortType) {
          this@SortDialogFragment.listener?.onSortSelected(sortType)
          dismiss()
        }

        override fun onSortDialogDismissed(dismissed: Boolean) {
        }
      })
    }
  }

  interface SortListener {
    fun onSortSelected(sortType: SortType)
    fun onSortDialogDismissed(dismissed: Boolean)
  }
}
