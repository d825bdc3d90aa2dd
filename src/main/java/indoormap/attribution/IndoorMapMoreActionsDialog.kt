/*
 * Shows a bottom sheet that lists indoor-map "more actions" and reports the one the user picks.
 * The static show() puts the items in the fragment's arguments, shows the sheet and registers a
 * one-shot result listener on the activity's fragment manager. When a row is tapped, the sheet
 * posts a fragment result under the same request key. The listener then passes the selected item
 * to the caller, removes itself and dismisses the sheet. The view binding lives only between
 * onCreateView and onDestroyView, while the adapter lives for the whole fragment instance.
 */
package indoormap.attribution

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.MoreActionsBinding
import app.safeargs.SafeBottomSheetDialogFragment
import com.zennetec.mobilesky.SkyNowApp
import com.zennetec.mobilesky.indoorMap.presentation.moreActions.model.MoreActionType
import com.zennetec.mobilesky.indoorMap.presentation.moreActions.model.SelectableMoreActionItem
import javax.inject.Inject
import theme.ThemeColors

class IndoorMapMoreActionsDialog : SafeBottomSheetDialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so the binding!! uses are valid only
     * inside that window.
     */
    private var binding: MoreActionsBinding? = null

    @Inject
    lateinit var themeColors: ThemeColors

    /**
     * Built on first use, which happens inside onCreateView. By then onAttach has injected
     * themeColors, which the constructor needs.
     */
    private val adapter by lazy {
        MoreActionsAdapter(themeColors, ::onItemClick)
    }

    /**
     * Read from the arguments on every access. The exception fires if the fragment was created
     * without going through show(), which is the only place that sets this key.
     */
    private val moreActions: List<MoreActionType>
        get() = safeArguments.getParcelableArrayList(BUNDLE_KEY_MORE_ACTIONS)
            ?: throw IllegalStateException(
                "Cannot init this screen without attribution items. Did you create this Fragment" +
                        " using the show() call?"
            )

    override fun onAttach(context: Context) {
        (context.applicationContext as SkyNowApp)
            .appComponent.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        binding = MoreActionsBinding.inflate(inflater, container, false)

        setUpRecyclerView()

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun onItemClick(item: SelectableMoreActionItem) {
        // The result goes to the activity's fragment manager, not this fragment's own, because
        // show() registered the listener there. Posting anywhere else would leave the listener
        // unfired.
        requireActivity().supportFragmentManager.setFragmentResult(
            REQUEST_KEY_MAP_ATTRIBUTION,
            bundleOf(BUNDLE_KEY_SELECTED_ITEM to item)
        )
    }

    private fun setUpRecyclerView() {
        with(binding!!.recyclerView) {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = this@IndoorMapMoreActionsDialog.adapter.apply {
                submitList(moreActions)
            }
        }
    }

    companion object IndoorMapMoreActionsLauncher {

        private const val BUNDLE_KEY_MORE_ACTIONS = "bundle_key_more_actions"
        private const val BUNDLE_KEY_SELECTED_ITEM = "bundle_key_selected_item"
        private const val REQUEST_KEY_MAP_ATTRIBUTION = "request_key_map_attribution"
        private const val BOTTOM_SHEET_FRAGMENT_KEY = "IndoorMapMoreActionsBottomSheetDialogFragment"

        fun show(
            activity: FragmentActivity,
            items: List<MoreActionType>,
            onItemSelected: (SelectableMoreActionItem) -> Unit
        ) {
            val dialog = IndoorMapMoreActionsDialog()
            // The list is stored as a parcelable list, so the MoreActionType elements must be
            // Parcelable for the bundle to accept them.
            dialog.safeArguments = bundleOf(BUNDLE_KEY_MORE_ACTIONS to items)
            dialog.show(activity.supportFragmentManager, BOTTOM_SHEET_FRAGMENT_KEY)

            // Registering with the activity as lifecycle owner removes the listener when the
            // activity is destroyed. A later show() replaces any listener already set for this
            // key.
            activity.supportFragmentManager.setFragmentResultListener(
                REQUEST_KEY_MAP_ATTRIBUTION,
                activity
            ) { requestKey, bundle ->
                when (requestKey) {
                    REQUEST_KEY_MAP_ATTRIBUTION -> {
                        onItemSelected(bundle.getParcelable<SelectableMoreActionItem>(BUNDLE_KEY_SELECTED_ITEM)!!)
                        // Clearing the listener makes it one-shot, so a later result under this
                        // key does not reach this callback.
                        activity.supportFragmentManager.clearFragmentResultListener(
                            REQUEST_KEY_MAP_ATTRIBUTION
                        )
                        dialog.dismiss()
                    }
                }
            }
        }
    }
}
