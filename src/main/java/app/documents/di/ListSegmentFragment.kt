/*
 * Builds an embedded list segment of a document screen. The factory methods pack the document id,
 * parent parameter values, context, previous document id, optional template model, ordinal,
 * dynamic flag and offline cache key into the fragment's arguments, and pass the template listener
 * through a setter. The view's data binding supplies the recycler, refresh layout, header and
 * footer containers through the getters, while the toolbar, tab and header hooks stay empty. Items
 * load on first creation and again from the error state's retry button.
 */
package app.documents.di

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.R
import databinding.FragmentListSegmentBinding

import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.list.ListTemplateModel
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue

import org.parceler.Parcels

class ListSegmentFragment : DocumentListFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; every container getter below
     * force-unwraps it, so calling one outside that window throws.
     */
    private var binding: FragmentListSegmentBinding? = null

    /**
     * The header slot is the layout's empty-state item container, not a separate header view.
     */
    override fun getHeaderContainer(): ViewGroup = binding!!.emptyStateItemViewContainer

    override fun getFooterContainer(): ViewGroup = binding!!.footerContainer

    override fun getListRecycler(): RecyclerView = binding!!.recyclerView

    override fun getRefreshLayout(): SwipeRefreshLayout = binding!!.swipeRefreshLayout

    override fun setupToolbar() {
        // Empty, we don't need toolbar setup here.
    }

    override fun updateTabs(tabs: List<String>?, ) {
        // Empty, we don't need tabs update here.
    }

    override fun addOrUpdateTab(position: Int, item: String?, ) {
        // Empty, we don't need tabs update here.
    }

    override fun setupTabs() {
        // Empty, we don't need tab setup here.
    }

    override fun removeTabsFrom(index: Int, ) {
        // Empty, we don't need tab removal here.
    }

    override fun selectTab(position: Int, ) {
        // Empty, we don't need tab selection here.
    }

    override fun setToolbarTitle(title: String?, ) {
        // Empty, we don't need toolbar setup here.
    }

    override fun populateHeader(model: ListTemplateModel?) {
        // Empty, we don't need header population here.
    }

    override fun setupHeaderAdapter() {
        // Empty, we don't need header adapter setup here.
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is assigned before any other step, so later calls that reach the
        // force-unwrapping getters find it set.
        binding = DataBindingUtil.inflate<ViewDataBinding?>(
            inflater,
            R.layout.fragment_list_segment,
            container,
            false
        ) as FragmentListSegmentBinding
        binding?.user = viewModel
        binding?.colors = screenStyleData
        // Using the view's lifecycle owner ties the layout's LiveData expressions to the view's
        // lifetime rather than the fragment's.
        binding?.lifecycleOwner = viewLifecycleOwner
        setupRecyclerView(true,)
        setupRefresh()
        setupFooter()

        observeFavoriteState()

        // Only a fresh creation requests items here; a fragment recreated with saved state skips
        // this call.
        if (savedInstanceState == null) {
            loadItems()
        }

        // try again button
        binding?.errorState?.retryButton?.setOnClickListener {
            loadItems()
        }

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unbinding first removes the layout's listeners from bound observables; after nulling,
        // the getters throw until the next onCreateView.
        binding?.unbind()
        binding = null
    }

    companion object Factory {

        /**
         * A non-null listTemplateModel makes the segment static (IS_STATIC true), and the default
         * null makes it false. Note that listTemplateModel comes before isDynamic in
         * putDocumentArguments.
         */
        @JvmStatic
        fun create2(
            documentId: String,
            parentParamValues: List<ParamValue<*>>?,
            documentContext: String?,
            previousDocumentId: String?,
            isDynamic: Boolean,
            ordinal: Int,
            tempListener: BaseTemplateModel.TemplateListener,
            listTemplateModel: ListTemplateModel? = null,
            offlineDataSourceDocumentCacheKey: String?
        ): ListSegmentFragment {
            return ListSegmentFragment().apply {
                putDocumentArguments(
                    documentId,
                    parentParamValues,
                    documentContext,
                    previousDocumentId,
                    listTemplateModel,
                    isDynamic,
                    ordinal,
                    tempListener,
                    offlineDataSourceDocumentCacheKey,
                )
            }
        }

        /**
         * Never passes a model, so IS_STATIC is always false. For example,
         * createWithoutModel("d1", null, null, null, false, 0, listener, null) stores DOCUMENT_ID
         * "d1", ARG_ORDINAL 0 and IS_STATIC false.
         */
        @JvmStatic
        fun createWithoutModel(
            documentId: String,
            values: List<ParamValue<*>>?,
            context: String?,
            originId: String?,
            space: Boolean,
            index: Int,
            tempListener: BaseTemplateModel.TemplateListener,
            of: String?
        ): ListSegmentFragment = create2(
            documentId,
            values,
            context,
            originId,
            space,
            index,
            tempListener,
            offlineDataSourceDocumentCacheKey = of,
        )
    }

    private fun putDocumentArguments(
        documentId: String,
        parentParamValues: List<ParamValue<*>>?,
        documentType: String?,
        documentLocation: String?,
        listTemplateModel: ListTemplateModel?,
        isDynamicRequest: Boolean,
        ordinal: Int,
        templateListener: BaseTemplateModel.TemplateListener?,
        offlineDataSourceDocumentCacheKey: String?,
    ) {
        // Key strings must match the ones read back from the arguments. documentType is stored
        // under DOCUMENT_CONTEXT and documentLocation under PREVIOUS_DOCUMENT_ID.
        val args = Bundle()
        args.putString("DOCUMENT_ID", documentId)
        args.putParcelable("DOCUMENT_PARAMS", ParamValue.wrapParcelList(parentParamValues))
        args.putString("DOCUMENT_CONTEXT", documentType)
        args.putString("PREVIOUS_DOCUMENT_ID", documentLocation)
        // The model is wrapped even when it is null, and IS_STATIC records separately whether one
        // was given.
        args.putParcelable("TEMPLATE_MODEL", Parcels.wrap(listTemplateModel))
        args.putBoolean("IS_STATIC", listTemplateModel != null)
        args.putBoolean("ARG_IS_DYNAMIC", isDynamicRequest)
        args.putInt("ARG_ORDINAL", ordinal)
        args.putBoolean("IS_EMBEDDED", true)
        args.putString(
            "OFFLINE_DATA_SOURCE_DOCUMENT_CACHE_KEY",
            offlineDataSourceDocumentCacheKey,
        )
        arguments = args

        // The listener is not put in the Bundle; it is handed over through setTemplateListener
        // once the arguments are set.
        setTemplateListener(templateListener)
    }
}
