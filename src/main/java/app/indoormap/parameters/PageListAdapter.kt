/*
 * Shows the pages of a parameter document as a list, using one of two row layouts: a signature
 * layout for pages whose only visible input is a signature, and a page layout that hosts its own
 * section list. Each incoming list is filtered and sorted before it reaches the differ. Holders
 * are built from the adapter's settable fields, so viewModel and the other properties must be
 * assigned before the first submitList or holder creation. Each page row gets a fresh
 * SectionListAdapter from the provider.
 */
package app.indoormap.parameters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PageBinding
import app.databinding.SignatureBinding
import app.dialogs2.AlertDialogFactory
import app.injection.app.ParameterListener
import app.injection.app.ParameterViewModel
import app.pages.PageReuseChecker
import oj.CustomMapViewModel
import app.resources2.OfflineModeController
import app.storage.FileVault
import theme.ThemeColors
import com.zennetec.mobilesky.indoorMap.presentation.reservation.IndoorMapReservationViewModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputType
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Page
import indoormap.reservation.conductor.IndoorMapReservationWrapperViewModel
import javax.inject.Inject
import javax.inject.Provider

class PageListAdapter @Inject constructor(
    private val sectionAdapterProvider: Provider<SectionListAdapter>,
    private val themeColors: ThemeColors,
    private val fileVault: FileVault,
    private val pageViewHolderReuseManager: PageReuseChecker,
    private val parameterDialogHelper: AlertDialogFactory,
    private val offlineModeTracker: OfflineModeController,
) : ListAdapter<PageWithData, PageViewHolder2>(ItemIdDiffCallback) {
    /**
     * Read by submitList and handed to every holder; because it is lateinit, using the adapter
     * before assigning it throws.
     */
    lateinit var viewModel: ParameterViewModel
    /**
     * This field and the nullable ones below are read only when a holder is created, so a later
     * change reaches new holders but not ones already built.
     */
    var actionsHandler: ParameterListener? = null
    var documentSource: CustomMapViewModel? = null
    var scanner: IndoorMapReservationWrapperViewModel? = null
    var reservationView: IndoorMapReservationViewModel? = null
    var lifecycleOwner: LifecycleOwner? = null
    var recycledViewPool: RecyclerView.RecycledViewPool? = null

    /**
     * Counts the inputs that are not hidden across all sections, treating a null section list,
     * null section or null input list as empty. Example: sections [A with inputs x (hidden) and y,
     * null, B with null inputs] gives 1.
     */
    private fun Page.countVisibleInputs(): Int = sections
        ?.filterNotNull()
        ?.mapNotNull { it.inputs }
        ?.flatten()
        ?.filterNotNull()
        ?.filter { !it.hidden }
        ?.size
        ?: 0

    /**
     * Scans the list as shown, already filtered and sorted, and returns the first index whose page
     * id equals pageId, or null when no page matches. A null pageId matches a page whose id is
     * null.
     */
    fun findPagePosition(pageId: String?): Int? {
        for (i in 0 until currentList.size) {
            if (currentList[i].page.id == pageId) {
                return i
            }
        }
        return null
    }

    override fun submitList(newItems: List<PageWithData>?) {
        // Pages without any visible input are dropped, the rest are shown in page order.
        val sortedAndFiltered = newItems?.filter {
            val has = it.page.countVisibleInputs()
            has != 0
        }?.sortedWith(PageOrderComparator())
        // Runs before the new list goes to the differ; a null list skips filtering and sorting and
        // is passed on as null, which clears the adapter.
        viewModel.resetRefreshTrigger()
        super.submitList(sortedAndFiltered)
    }

    override fun onBindViewHolder(holder: PageViewHolder2, position: Int) {
        val page = getItem(position)
        // The view type picks the cast, matching the holder class that onCreateViewHolder built
        // for the same type.
        when (getItemViewType(position)) {
            2 -> {
                (holder as SignatureViewHolder).bind(page)
            }

            else -> {
                (holder as PageViewHolder).bindPage(page)
            }
        }
    }

    companion object {
        const val SPAN_COUNT = 8
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder2 {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            2 -> {
                val sigBinding = SignatureBinding.inflate(layoutInflater, parent, false)
                SignatureViewHolder(sigBinding, actionsHandler, themeColors, fileVault, viewModel)
            }

            else -> {
                val pageBinding = PageBinding.inflate(layoutInflater, parent, false)
                // Each page row owns its own section adapter instance, while the pool, theme and
                // helper objects are shared by all rows.
                val sectionListAdapter = sectionAdapterProvider.get()
                PageViewHolder(
                    pageBinding,
                    sectionListAdapter,
                    actionsHandler,
                    viewModel,
                    documentSource,
                    scanner,
                    reservationView,
                    lifecycleOwner,
                    recycledViewPool,
                    pageViewHolderReuseManager,
                    themeColors,
                    parameterDialogHelper,
                    offlineModeTracker,
                )
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val page = getItem(position)
        val allVisibleInputs = page.page.allVisibleInputs
        // A page holding only a signature input uses the signature layout.
        return when {
            // Type 2 needs exactly one visible input; a page with a signature plus any other
            // visible input gets type 1.
            allVisibleInputs.size == 1 && allVisibleInputs[0].type == InputType.SIGNATURE -> 2
            else -> 1
        }
    }

    /**
     * Orders by page.order; sortedWith is stable, so pages with equal order keep their incoming
     * order.
     */
    class PageOrderComparator : Comparator<PageWithData> {
        override fun compare(a: PageWithData, b: PageWithData): Int =
            compareValues(a.page.order, b.page.order)
    }
}
