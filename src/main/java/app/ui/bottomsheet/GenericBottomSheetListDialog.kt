package app.ui.bottomsheet

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import app.databinding.RecyclerListBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import theme.ThemeColors

/**
 * Модальный диалог-список для отображения любых элементов с цветовой темой.
 */
class GenericBottomSheetListDialog : BottomSheetDialogFragment() {

    private var binding: RecyclerListBinding? = null

    /**
     * Both lateinit properties are set in the show init block; one the system recreates without
     * them is dismissed.
     */
    lateinit var themeColorsLiveData: LiveData<ThemeColors>
    lateinit var itemAdapter: ListAdapter<*, *>

    /**
     * Throws until onCreateView has assigned binding.
     */
    private val requireBinding get() = binding!!

    private fun setupViews() {
        // Привязка данных
        requireBinding.setItems(themeColorsLiveData)

        // Тулбар в этом диалоге не показывается
        requireBinding.emptyState.root.visibility = View.GONE

        requireBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = itemAdapter
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Recreated by the system, the fragment has no adapter, so it closes instead of showing.
        if (!::itemAdapter.isInitialized) {
            dismissAllowingStateLoss()
            return null
        }
        binding = RecyclerListBinding.inflate(inflater, container, false)
        setupViews()
        return requireBinding.root
    }

    companion object GenericBottomSheetLauncher {

        private fun showDialog(fragmentManager: FragmentManager, init: GenericBottomSheetListDialog.() -> Unit) {
            val listDialog = GenericBottomSheetListDialog()
            // init runs before show, so the properties are set before the view is created.
            listDialog.init()

            // This tag identifies the dialog in the fragment manager.
            listDialog.show(fragmentManager, "GenericBottomSheetListDialog")
        }

        fun Context.show(init: GenericBottomSheetListDialog.() -> Unit) {
            // Only an AppCompatActivity context is accepted; any other Context, including a
            // Fragment's, throws here.
            if (this is AppCompatActivity) {
                showDialog(supportFragmentManager, init)
            } else {
                throw IllegalStateException("Can't create list screen dialog from non Activity or Fragment context")
            }
        }
    }
}
