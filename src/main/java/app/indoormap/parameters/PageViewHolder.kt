/*
 * Binds one parameter page into a RecyclerView row that holds a nested list of sections. The init
 * block hands the shared section adapter its handlers, view models and lifecycle owner. It also
 * gives the nested list a shared view pool and an item animator that reads the bound page through
 * a reuse provider. bindPage decides whether to rebind, marks the adapter read-only for
 * single-input pages, picks a scrolling or non-scrolling layout manager, submits the sections and
 * fills the notes bar. currentPage is shared by bindPage, saveState and the animator's reuse data.
 */
package app.indoormap.parameters

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView.LayoutManager
import androidx.recyclerview.widget.RecyclerView.RecycledViewPool
import app.accessibility4.AccessibilityUtils
import app.databinding.PageBinding
import app.dialogs2.AlertDialogFactory
import app.injection.app.ParameterListener
import app.injection.app.ParameterViewModel
import app.pages.PageReuseChecker
import app.pages.PageViewHolderReuseData
import app.pages.PageViewHolderReuseProvider
import oj.CustomMapViewModel
import app.resources2.OfflineModeController
import app.resources2.R
import theme.ThemeColors
import app.ui.showIfActivityAlive
import com.zennetec.mobilesky.indoorMap.presentation.reservation.IndoorMapReservationViewModel
import com.zennetec.mobilesky.parameter.adapter.VerticalLayoutManager
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputType
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Page
import indoormap.reservation.conductor.IndoorMapReservationWrapperViewModel

internal class PageViewHolder(
    private val binding: PageBinding,
    private val sectionAdapter: SectionListAdapter,
    private val actionsHandler: ParameterListener?,
    private val viewModel: ParameterViewModel,
    private val parameterCustomMapViewModel: CustomMapViewModel?,
    private val indoorMapReservationWrapperViewModel: IndoorMapReservationWrapperViewModel?,
    private val indoorMapReservationViewModel: IndoorMapReservationViewModel?,
    private val lifecycleOwner: LifecycleOwner?,
    private val viewPool: RecycledViewPool?,
    private val pageViewHolderReuseManager: PageReuseChecker,
    themeColors: ThemeColors,
    private val parameterDialogHelper: AlertDialogFactory,
    private val offlineModeTracker: OfflineModeController,
) : PageViewHolder2(binding.root) {
    /**
     * Written only by bindPage, so it stays null until the first bind and saveState before that
     * passes null to savePageValues.
     */
    var currentPage: Page? = null
        private set

    private fun refreshSections() {
        sectionAdapter.notifyDataSetChanged()
    }

    private fun bindNotes(
        binding: PageBinding,
        page: Page,
    ) {
        // The bar is hidden when there are no notes, when every note is null, or when offline.
        // Only the first note is read after this, so with notes [null, x] the bar shows with no
        // icon, empty text and an empty action label.
        if (page.notes.isNullOrEmpty() || page.notes?.filterNotNull()?.isEmpty() == true || offlineModeTracker.isOffline) {
            binding.notesContainer.visibility = View.GONE
        } else {
            binding.notesContainer.visibility = View.VISIBLE
            val context = binding.root.context
            val iconModel = page.notes?.getOrNull(0)?.iconModel
            if (iconModel != null) {
                binding.noteIcon.setIcon(iconModel)
                binding.noteIcon.visibility = View.VISIBLE
            } else {
                binding.noteIcon.visibility = View.GONE
            }
            val note: String
            val notesAttributes = page.notes?.getOrNull(0)?.attributes
            // A null or unrecognised genAIState leaves the note text empty; "progress" and
            // "completed" put the field label into a localized message.
            when (notesAttributes?.genAIState) {
                "progress" -> note =
                    context.getString(
                        R.string.genai_in_progress_message,
                        notesAttributes.genAIFieldLabel,
                    )

                "completed" -> note =
                    context.getString(
                        R.string.genai_completed_message,
                        notesAttributes.genAIFieldLabel,
                    )

                else -> note = ""
            }
            binding.noteText.text = note
            val data = page.notes?.getOrNull(0)?.parameterAction
            val label = data?.label.orEmpty()
            // Only the exact labels "Learn More" and "Stop" are swapped for localized strings; any
            // other label is shown as given, and a missing one as empty text.
            val action =
                when (label) {
                    "Learn More" -> {
                        context.getString(R.string.label_learn_more)
                    }

                    "Stop" -> {
                        context.getString(R.string.label_stop)
                    }

                    else -> {
                        data?.label ?: ""
                    }
                }
            binding.barAction.text = action

            // The holder is reused across pages, so the listener from an earlier bind is removed
            // first. If neither action id below matches, the button stays unclickable.
            binding.barAction.setOnClickListener(null)
            binding.barAction.isClickable = false
            // Setting a listener makes the view clickable again. A "genAIDialog" action opens the
            // info dialog only while the activity is alive and then reports the attributes.
            if (data?.attributes?.userActionId == "genAIDialog") {
                binding.barAction.setOnClickListener {
                    parameterDialogHelper.createInfoDialog(binding.barAction.context).showIfActivityAlive()
                    viewModel.trackUserAction(data.attributes)
                }
            }

            if (data?.attributes?.userActionId == "genAIStop") {
                binding.barAction.setOnClickListener {
                    viewModel.applyActionAttributes(data.attributes)
                }
            }
            // Accessibility focus moves to the notes bar on every bind that shows it.
            AccessibilityUtils.focusView(binding.notesContainer)
        }
    }

    init {
        binding.themeColors = themeColors
        // The adapter gets its collaborators before it is attached to the list, so rows it creates
        // can use them.
        sectionAdapter.apply {
            actionsHandler = this@PageViewHolder.actionsHandler
            viewModel = this@PageViewHolder.viewModel
            documentSource = parameterCustomMapViewModel
            scanner = indoorMapReservationWrapperViewModel
            reservationView = indoorMapReservationViewModel
            lifecycleOwner = this@PageViewHolder.lifecycleOwner
        }
        with(binding.sectionList) {
            layoutManager = LinearLayoutManager(context)
            setRecycledViewPool(viewPool)
            adapter = sectionAdapter
            // The provider's getter reads currentPage each time it is called, so the animator sees
            // the page bound most recently, not the page at construction.
            itemAnimator =
                ReuseAwareItemAnimator(
                    viewHolderReuseDataProvider =
                        object : PageViewHolderReuseProvider {
                            override val reuseData: PageViewHolderReuseData
                                get() = PageViewHolderReuseData(
                                    page = currentPage,
                                )
                        },
                    pageViewHolderReuseManager = pageViewHolderReuseManager,
                )
        }
    }

    /**
     * Keeps what was entered on the bound page in the form's values before the page is left.
     */
    fun saveState() {
        viewModel.savePageValues(currentPage)
    }

    override fun reset() {
        // currentPage is not cleared, so binding the same page again after reset is still skipped
        // unless its only input is a reference or screen input.
        refreshSections()
    }

    fun bindPage(pageWithData: PageWithData) {
        val page = pageWithData.page
        // Non-null only when the page has exactly one section with exactly one non-null,
        // non-hidden input. For example, inputs [hidden text, reference] give REFERENCE, while two
        // visible inputs give null.
        val firstInputType =
            page.sections
                ?.singleOrNull()
                ?.inputs
                ?.filter { it != null && !it.hidden }
                ?.singleOrNull()
                ?.type
        val isSingleInputReferenceType = (
            firstInputType == InputType.REFERENCE ||
                firstInputType == InputType.SCREEN
        )
        // This is false whenever the custom map view model is null or the page has other than one
        // section.
        val hasCustomMap =
            page.sections?.size == 1 &&
                parameterCustomMapViewModel?.isSingleInputOfType(
                    page.sections?.getOrNull(0),
                    InputType.CUSTOM_MAP,
                ) == true
        val scanEnabled = firstInputType == InputType.BARCODE
        // Any of these three cases makes the adapter read-only and selects a non-scrolling layout
        // below.
        val isSingleInputType = isSingleInputReferenceType || hasCustomMap || scanEnabled
        // The same page is only bound again when its single visible input is a reference or screen input.
        if (currentPage != pageWithData.page || isSingleInputReferenceType) {
            currentPage = pageWithData.page
            binding.page = page
            // The cache holds one view per section, or 2 when the page has no section list.
            binding.sectionList.setItemViewCacheSize(page.sections?.size ?: 2)
            sectionAdapter.readOnly = isSingleInputType
            val isBarcodeSection =
                page.sections?.size == 1 && page.sections?.get(0)?.attributes?.sectionType == "barcode"
            val customMapExistsOnFirstSection =
                page.sections?.getOrNull(0)?.inputs?.any { eachItem -> eachItem?.type == InputType.CUSTOM_MAP } ?: false
            // A page counts as not yet visited while pageVisited has no entry for its id.
            val isFirstPage =
                viewModel.pageVisited[page.id] == null

            /* First visit to a leading barcode section that has a visible mandatory input, paired with the first section's name. */
            val isFirstVisitToBarcodeSection =
                (page.sections?.size ?: 0) > 1 &&
                    page.sections?.getOrNull(0)?.attributes?.sectionType == "barcode" &&
                    page.sections?.getOrNull(0)?.inputs?.find { input ->
                        input != null && input.mandatory == true && input.hidden != true
                    } != null &&
                    isFirstPage
            // The name is null when the page has no sections.
            val initResultCallback = Pair(isFirstVisitToBarcodeSection, page.sections?.firstOrNull()?.name)
            sectionAdapter.resultCallback = initResultCallback

            // Stays the current manager unless resetLayoutManager replaces it.
            var newLayoutManager: LayoutManager? = binding.sectionList.layoutManager

            val resetLayoutManager =
                { isScrollingEnabled: Boolean ->
                    newLayoutManager =
                        VerticalLayoutManager(
                            context = binding.sectionList.context,
                            isScrollingEnabled = isScrollingEnabled,
                        )
                }

            // Returns true only when it built a new manager. Normal pages get a scrolling one, and
            // single-input or barcode pages get a non-scrolling one. For example, a barcode page
            // whose list already has a scrolling VerticalLayoutManager gets
            // resetLayoutManager(false), and the lambda returns true.
            val createVerticalLayoutManager = {
                val currentLayoutManager = binding.sectionList.layoutManager
                if (!isSingleInputType && !isBarcodeSection) {
                    if (currentLayoutManager !is VerticalLayoutManager || !currentLayoutManager.canScrollVertically()) {
                        resetLayoutManager(true)
                        true
                    } else {
                        false
                    }
                } else {
                    if (currentLayoutManager !is VerticalLayoutManager || currentLayoutManager.canScrollVertically()) {
                        resetLayoutManager(false)
                        true
                    } else {
                        false
                    }
                }
            }
            // The lambda is always evaluated first. When it returns false but the first section
            // has a custom map, the existing manager is assigned again and laid out anew.
            if (createVerticalLayoutManager() ||
                customMapExistsOnFirstSection
            ) {
                binding.sectionList.layoutManager = newLayoutManager
                // The shared pool is set again after the layout manager is swapped.
                binding.sectionList.setRecycledViewPool(viewPool)
                binding.sectionList.requestLayout()
            }
            sectionAdapter.submitList(page.sections)
            bindNotes(binding, page)

            // Applies page and themeColors to the views at once, instead of on the next frame, so
            // they match the newly submitted sections.
            binding.executePendingBindings()
        }
    }
}
