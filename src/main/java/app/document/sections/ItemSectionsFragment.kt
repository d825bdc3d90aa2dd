/*
 * Shows an item-sections document as a vertical list with a footer of actions, and routes taps on
 * those actions to local handlers or the view model. The factory methods put the launch details
 * into arguments. onCreateView then attaches the footer, subscribes to the view model, starts
 * loading once and builds the adapter. The view model's template, sections, progress and errors
 * are drawn into the adapter and footer, and list scroll state is kept either in the saved
 * instance state or in the arguments while the screen is on the back stack.
 */
package app.document.sections

import adapters.ActionHandler
import adapters.ScrollDecoration
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.accessibility4.NetworkStateMonitor
import app.databinding.FragmentItemSectionsBinding
import app.document2.PhoneOptionsDialogFragment
import app.footer.ActionListener
import app.footer.FooterController
import app.injection3.PerformanceTrackerFacade
import app.ui.common.Severity
import app.resources2.OfflineModeController
import app.resources2.R
import app.settings.props.CompactModeSettings
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.mobilesky.utils.CustomSnackbar
import com.zennetec.mobilesky.utils.DividerItemDecoration2
import com.zennetec.mobilesky.utils.IntentFactory
import com.zennetec.sdk.analytics.AnalyticsEventTracker
import com.zennetec.sdk.properties.ChartAccessibilityRepo
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel.TemplateListener
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionType
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.AttachmentActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.RedirectionActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.itemsections.ItemSectionsTemplateModel
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.models.clp.sections.AlpItemSectionModel
import com.zennetec.sdk.rest.models.general.Phone
import com.zennetec.sdk.rest.models.general.Redirection
import com.zennetec.sdk.rest.models.general.UrlModel
import jaldanix.DocumentBaseFragment
import org.parceler.Parcels
import timber.log.Timber
import app.dialogs2.observeEvent
import javax.inject.Provider

class ItemSectionsFragment() :
    DocumentBaseFragment<ItemSectionsViewModel>(),
    ActionHandler,
    ActionListener,
    PhoneOptionsDialogFragment.PhoneOptionListener {

    /**
     * Set only through the secondary constructor and not stored in the arguments, so an instance
     * built through the no-argument constructor has it null.
     */
    private var templateListener: TemplateListener? = null

    constructor(tempListener: TemplateListener?) : this() {
        templateListener = tempListener
    }

    companion object {

        /**
         * Create new instance of Item Sections screen.
         */
        @JvmStatic
        fun newInstance(
            documentId: String?,
            parentParamValues: List<ParamValue<*>>?,
            parentDocumentId: String?,
            documentRequestContext: String?,
            previousDocumentId: String?,
            masterItemId: String?,
            templateListener: TemplateListener?,
            offlineDataSourceDocumentCacheKey: String?
        ): ItemSectionsFragment {
            // Loads by document ID, so IS_STATIC is left unset and MASTER_ITEM_ID is passed
            // through, unlike newInstanceFromModel.
            val fragment = ItemSectionsFragment(templateListener)
            val args = Bundle().apply {
                putBoolean("IS_EMBEDDED", true)
                putString("DOCUMENT_ID", documentId)
                putParcelable("PARENT_PARAM_VALUES", ParamValue.wrapParcelList(parentParamValues))
                putString("PARENT_DOCUMENT_ID", parentDocumentId)
                putString("DOCUMENT_CONTEXT", documentRequestContext)
                putString("PREVIOUS_DOCUMENT_ID", previousDocumentId)
                putString("MASTER_ITEM_ID", masterItemId)
                putString("OFFLINE_DATA_SOURCE_DOCUMENT_CACHE_KEY", offlineDataSourceDocumentCacheKey)
            }
            fragment.safeArguments = args
            return fragment
        }

        /**
         * Create new instance of Item Sections screen from its template model, as opposed to its document ID.
         */
        @JvmStatic
        fun newInstanceFromModel(
            templateModel: ItemSectionsTemplateModel,
            parentDocumentId: String?,
            parentParamValues: List<ParamValue<*>>?,
            documentRequestContext: String?,
            previousDocumentId: String?,
            templateListener: TemplateListener?,
            offlineDataSourceDocumentCacheKey: String?
        ): ItemSectionsFragment {
            // The template model travels wrapped with Parceler under TEMPLATE_MODEL, and IS_STATIC
            // marks that no document needs fetching.
            val fragment = ItemSectionsFragment(templateListener)
            val args = Bundle().apply {
                putBoolean("IS_EMBEDDED", true)
                putParcelable("TEMPLATE_MODEL", Parcels.wrap(templateModel))
                putString("PARENT_DOCUMENT_ID", parentDocumentId)
                putParcelable("PARENT_PARAM_VALUES", ParamValue.wrapParcelList(parentParamValues))
                putString("DOCUMENT_CONTEXT", documentRequestContext)
                putBoolean("IS_STATIC", true)
                putString("PREVIOUS_DOCUMENT_ID", previousDocumentId)
                putString("OFFLINE_DATA_SOURCE_DOCUMENT_CACHE_KEY", offlineDataSourceDocumentCacheKey)
            }
            fragment.safeArguments = args
            return fragment
        }
    }

    lateinit var serverPropertiesRepo: Provider<ServerPropertiesPreferences>

    lateinit var helper: NetworkStateMonitor

    lateinit var appseeAnalyticsTracker: Provider<AnalyticsEventTracker>

    lateinit var footerControl: FooterController

    lateinit var documentRepository: DocumentRepository

    lateinit var offlineModeTracker: OfflineModeController

    lateinit var performanceTraceRepository: PerformanceTrackerFacade

    private lateinit var properties: ChartAccessibilityRepo

    lateinit var intentFactory: IntentFactory

    lateinit var mobileCardsPropertyProvider: CompactModeSettings

    lateinit var isDark: LiveData<Boolean>

    /**
     * Nullable because it exists only between onCreateView and the view's teardown, and helpers
     * that use it return early when it is absent.
     */
    private var binding: FragmentItemSectionsBinding? = null
    private lateinit var viewModel: ItemSectionsViewModel

    private lateinit var sectionsAdapter: SectionsAdapter

    fun applyProperties(chartProperties: ChartAccessibilityRepo) {
        properties = chartProperties
    }

    /**
     * Empty arguments are only logged, so the read still runs and yields null when the key is
     * missing.
     */
    private fun getParentOfflineDocumentCacheKey(): String? {
        val args = safeArguments
        if (args.isEmpty) {
            Timber.d("Fragment without arguments, unable to get parentOfflineDocumentCacheKey")
        }
        return args.getString("OFFLINE_DATA_SOURCE_DOCUMENT_CACHE_KEY")
    }

    /**
     * Returns null when TEMPLATE_MODEL is absent, which happens for instances made by newInstance.
     */
    private fun getTemplateModelArgument(): ItemSectionsTemplateModel? {
        val args = safeArguments
        if (args.isEmpty) {
            Timber.d("Fragment without arguments")
        }
        return Parcels.unwrap<ItemSectionsTemplateModel?>(args.getParcelable<Parcelable>("TEMPLATE_MODEL"))
    }

    /**
     * Dark mode is read once here, so a later change in isDark does not reach this adapter
     * instance. A null value counts as light.
     */
    private fun setupRecyclerView() {
        val sectionsBinding = binding ?: return
        sectionsBinding.sections.layoutManager = LinearLayoutManager(context)
        val darkMode = isDark.value ?: false
        sectionsAdapter = SectionsAdapter(
            offlineModeTracker,
            appTheme,
            performanceTraceRepository,
            appseeAnalyticsTracker.get(),
            viewLifecycleOwner,
            mobileCardsPropertyProvider,
            getParentOfflineDocumentCacheKey(),
            darkMode
        )
        sectionsAdapter.setClickListener(this)
        sectionsAdapter.setItemListener(this)
        // Dividers are added only when a context is available, and the last row gets none.
        context?.let { ctx ->
            val decoration: DividerItemDecoration2 = ScrollDecoration(ctx, 1, appTheme)
            decoration.setShowLastDivider(false)
            sectionsBinding.sections.addItemDecoration(decoration)
        }
        sectionsBinding.sections.adapter = sectionsAdapter
    }

    /**
     * Attachment actions are handled in this fragment, while every other action, including a null
     * one, is passed to the view model with its item ID and cache key.
     */
    private fun handleAction(actionModel: ActionModel?, itemId: String?, cacheKey: String?) {
        if (actionModel != null && actionModel.type == ActionType.ATTACHMENT) {
            handleAttachmentAction(actionModel as AttachmentActionModel)
        } else {
            viewModel.handleTemplateAction(actionModel, itemId, cacheKey)
        }
    }

    /**
     * Observers are bound to the view lifecycle, so they are dropped with the view. LiveData
     * delivers only once that lifecycle is started, which is after onCreateView has created
     * sectionsAdapter.
     */
    private fun observeViewModel() {
        viewModel.getSectionsLiveData().observe(viewLifecycleOwner, ::setSections)
        viewModel.getTemplateLiveData().observe(viewLifecycleOwner, ::setTemplateModel)
        viewModel.getErrorLiveData().observe(viewLifecycleOwner, ::onErrorLoadingSectionsItems)
        viewModel.getCloseEvent().observeEvent(viewLifecycleOwner) { closeDocument() }
        viewModel.getProgressState().observe(viewLifecycleOwner, ::setLoading)
    }

    /** Leaves the screen as the toolbar's up button does. */
    private fun closeDocument() {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    /**
     * The message joins the current template name and the error's text, as in "[Orders]  |
     * java.io.IOException: timeout". With no current template the name shows as null, and the list
     * is then emptied with an empty list.
     */
    private fun onErrorLoadingSectionsItems(error: Throwable) {
        showMessage(
            CustomSnackbar.makeWithText(
                "[" + viewModel.getCurrentTemplate()?.name + "]  | " + error,
                Severity.WARNING,
                screenStyleData.value
            )
        )
        sectionsAdapter.setSections(ArrayList())
    }

    /**
     * Shows loading placeholders for the expected number of sections.
     */
    private fun setLoading(loading: Boolean) {
        // Only the true state acts here. A false value leaves the placeholders in place until
        // setSections replaces them, and a template with 4 sections shows 4 placeholders, while a
        // missing template shows 0.
        if (loading) {
            val size = viewModel.getTemplate()?.getSections()?.size ?: 0
            sectionsAdapter.showPlaceholders(size)
        }
    }

    /**
     * Updates list of Item Sections.
     */
    private fun setSections(sections: MutableList<AlpItemSectionModel?>?) {
        sectionsAdapter.setSections(sections)
    }

    /**
     * A model of any other type hides the footer and sets the sections to null.
     */
    private fun setTemplateModel(model: TemplateModel) {
        (model as? ItemSectionsTemplateModel)?.let {
            footerControl.bind(it.footer, null, this)
            // Visibility is read only after bind, so it reflects the footer that was just
            // applied.
            viewModel.setFooterVisible(footerControl.hasButtons())
        } ?: run {
            viewModel.setFooterVisible(false)
            sectionsAdapter.setSections(null)
        }
    }

    /**
     * Called from onCreateView before observeViewModel, so the footer view is attached before any
     * template can be bound to it.
     */
    private fun setupFooter() {
        val sectionsBinding = binding ?: return
        footerControl.attach(sectionsBinding.footer, this)
    }

    /**
     * Only dialing is tracked. Choosing to send a message records nothing.
     */
    private fun trackPhoneDial() {
        appseeAnalyticsTracker.get()?.trackPhoneCall(offlineModeTracker.isOffline(), AnalyticsEventTracker.ScreenType.RECORD)
    }

    /**
     * The footer stays hidden until a template reports buttons. A missing document ID is sent as
     * an empty string, and in the static branch a missing template model means nothing is loaded.
     */
    private fun initViewModel() {
        viewModel.setFooterVisible(false)
        if (isNotStatic()) {
            viewModel.loadDocument(
                getDocumentId() ?: "",
                getParentDocumentId(),
                getParentParamValues(),
                getDocumentContext(),
                isEmbedded(),
                getPreviousDocumentId(),
                getMasterItemId()
            )
        } else {
            val model = getTemplateModelArgument()
            if (model != null) {
                viewModel.loadFromTemplate(
                    model,
                    model.documentContext?.toString(),
                    getParentDocumentId(),
                    getParentParamValues(),
                    getDocumentContext(),
                    isEmbedded(),
                    getPreviousDocumentId()
                )
            }
        }
    }

    /**
     * Redraws the sections whenever the theme changes.
     */
    private fun observeTheme() {
        // Any emission rebinds every visible row, since the adapter reads the theme while binding.
        screenStyleData.observe(viewLifecycleOwner) { sectionsAdapter.notifyDataSetChanged() }
    }

    override fun createUrlModel(name: String): UrlModel? {
        return null
    }

    /**
     * Keeps the list state in the arguments so it can be restored later.
     */
    override fun onMovedToBackStack() {
        super.onMovedToBackStack()
        sectionsAdapter.saveState(safeArguments)
    }

    /**
     * Returns the instance made in onCreate, so it is valid only after onCreate has run.
     */
    override fun createViewModel(): ItemSectionsViewModel {
        return viewModel
    }

    override fun isTopLevel(): Boolean = false

    /**
     * DIAL_NUMBER builds a dial intent, and any other option, including null, builds a message
     * intent. A blocked action shows a toast, a null intent ends quietly, and an intent with no
     * handling app shows a toast instead of the chooser.
     */
    override fun onPhoneOptionSelected(option: PhoneOptionsDialogFragment.PhoneOption?, phone: Phone?) {
        val ctx = requireContext()
        val intent = try {
            if (PhoneOptionsDialogFragment.PhoneOption.DIAL_NUMBER == option) {
                trackPhoneDial()
                intentFactory.createDialIntent(phone)
            } else {
                intentFactory.createMessageIntent(phone)
            }
        } catch (e: IntentFactory.MAMBlockedException) {
            Toast.makeText(ctx, R.string.mam_blocked_action, Toast.LENGTH_LONG).show()
            return
        } ?: return
        if (intent.resolveActivity(ctx.packageManager) != null) {
            val chooserTitle = ctx.getString(R.string.chooser_title_universal)
            ctx.startActivity(Intent.createChooser(intent, chooserTitle))
        } else {
            Toast.makeText(ctx, R.string.no_app_to_handle_action, Toast.LENGTH_LONG).show()
        }
    }

    override fun onRedirect(redirection: Redirection?) {
        viewModel.openRedirection2(redirection)
    }

    override fun onWriteBackTriggered(label: String?, functionName: String?, acceptance: String?) {
        appseeAnalyticsTracker.get()?.trackActionConfirmation(
            label,
            functionName,
            acceptance,
            offlineModeTracker.isOffline(),
            AnalyticsEventTracker.ScreenType.RECORD
        )
    }

    override fun onFooterActionsChanged() {
    }

    /**
     * Intentionally left empty, so footer events trigger no analytics here.
     */
    override fun onEvent(trackName: String?, analyticsProperties: Map<String, Any>?) {
    }

    override fun onAction(action: ActionModel?, itemId: String?, cacheKey: String?) {
        handleAction(action, itemId, cacheKey)
    }

    override fun supportsFooter(): Boolean {
        return true
    }

    /**
     * The ViewModelProvider is scoped to this fragment, so the same view model survives
     * configuration changes while the fragment is kept.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory).get(ItemSectionsViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is assumed to produce FragmentItemSectionsBinding, and the cast fails
        // otherwise.
        val inflated = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.fragment_item_sections, container, false)
        val sectionsBinding = inflated as FragmentItemSectionsBinding
        binding = sectionsBinding
        sectionsBinding.setViewModel(viewModel)
        sectionsBinding.lifecycleOwner = viewLifecycleOwner
        setupFooter()
        observeViewModel()
        // Loading starts only on a fresh creation. After recreation the retained view model
        // already holds its data, so loading again would repeat the request.
        if (savedInstanceState == null) {
            initViewModel()
        }
        observeTheme()
        // The info text is set only when the provider yields properties, and the provider is asked
        // a second time for the value.
        if (serverPropertiesRepo.get() != null) {
            sectionsBinding.infoText.text = serverPropertiesRepo.get()?.getInfoText()
        }
        setupRecyclerView()
        return inflated.root
    }

    /**
     * The adapter exists only once a view has been created, so state is saved only while a view is
     * present.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (view != null) {
            sectionsAdapter.saveState(outState)
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        val args = safeArguments
        // Saved instance state takes priority. The arguments copy, written on entering the back
        // stack, is used only when there is no saved state.
        if (savedInstanceState != null) {
            sectionsAdapter.restoreState(savedInstanceState)
        } else if (args.containsKey("ScrollStateBundle")) {
            // State kept in the arguments is used once, then dropped
            sectionsAdapter.restoreState(args)
            args.remove("ScrollStateBundle")
        }
    }

    /**
     * Null actions are ignored. Only redirection actions supply a cache key, and footer actions
     * carry no item ID.
     */
    override fun onActionClicked(action: ActionModel?) {
        if (action != null) {
            val cacheKey = (action as? RedirectionActionModel)?.redirection?.cacheKey
            handleAction(action, null, cacheKey)
        }
    }

    /**
     * Always true because supportsFooter returns true.
     */
    override fun hasFooter(): Boolean {
        return supportsFooter()
    }
}
