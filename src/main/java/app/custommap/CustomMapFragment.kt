/*
 * The screen reports attach and detach to the map tab's event handler. On first creation, when
 * there is no child fragment yet, it loads the document's template off the main thread and passes
 * the result to showTemplate on the main thread. Success, error and empty completion all reach
 * showTemplate, the last two with a null template. showTemplate adds one child into a container
 * view whose id is generated once per process. The argument keys written by newInstance are the
 * same ones that onCreate and showTemplate read.
 */
package app.custommap

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.indoormap.ui.DocumentRenderer
import app.mapsupport.CustomMapPerformanceTracker
import app.maplifecycle.CustomMapLifecycleEvent
import app.maplifecycle.MapTabEventHandler
import app.safeargs.BaseFragment
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import theme.ThemeColors
import javax.inject.Inject

/**
 * The custom map document's screen. The document's template chooses its child: a template that the
 * [DocumentRenderer] renders as a custom map opens the wayfinding screen; any other, the template screen
 * ([CustomMapTemplateFragment]) on the custom map's parent view model ([CustomMapViewModel3], which loads
 * the document), which the child reads with its own view model from this fragment.
 */
class CustomMapFragment : BaseFragment() {
    @Inject lateinit var lifecycleEventHandler: MapTabEventHandler
    @Inject lateinit var performanceTracker: CustomMapPerformanceTracker
    @Inject lateinit var themeColorsLiveData: LiveData<ThemeColors>
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var documentRepository: DocumentRepository
    @Inject lateinit var documentRenderer: DocumentRenderer
    /**
     * Held so that onDestroy can stop a load that is still running before it reaches showTemplate.
     */
    private var templateLoad: Disposable? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        lifecycleEventHandler.handleEvent(CustomMapLifecycleEvent.Attached(activity))
    }

    override fun onDetach() {
        // Paired with the Attached event sent in onAttach.
        lifecycleEventHandler.handleEvent(CustomMapLifecycleEvent.Detached(activity))
        super.onDetach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = safeArguments
        // newInstance stores the params wrapped as one Parcelable, and unwrapParcelList turns them
        // back into the list.
        val paramValues = ParamValue.unwrapParcelList(args.getParcelable("DOCUMENT_PARAMS"))
        val parameterData: ParameterData? = args.getParcelable("DOCUMENT_PARAMETER_DATA")
        // Loaded once: a recreated screen keeps the child it has.
        if (childFragmentManager.fragments.isEmpty()) {
            // A load error or an empty result calls showTemplate with null, which leads to the
            // template screen.
            templateLoad = documentRepository.loadTemplate(args.getString("DOCUMENT_ID"), paramValues, parameterData, args.getString("DOCUMENT_CONTEXT"))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ showTemplate(it, paramValues, parameterData) }, { showTemplate(null, paramValues, parameterData) },
                    { showTemplate(null, paramValues, parameterData) })
        }
    }

    override fun onDestroy() {
        // Null when the fragment was recreated with a child already present and no load was
        // started.
        templateLoad?.dispose()
        super.onDestroy()
    }

    /**
     * An empty container; the child transaction in showTemplate adds its fragment to this id.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = R_ID_CONTAINER }

    private fun showTemplate(template: TemplateModel?, paramValues: List<ParamValue<*>>?, parameterData: ParameterData?) {
        val args = safeArguments
        val documentId = args.getString("DOCUMENT_ID")
        val documentContext = args.getString("DOCUMENT_CONTEXT")
        // Only a CustomMapTemplateModel is rendered. A render whose getOrNull is null is treated
        // the same as no template.
        val wayfinding = (template as? CustomMapTemplateModel)?.let {
            documentRenderer.renderCustomMap(it, documentId, paramValues, parameterData, documentContext).getOrNull()
        }
        if (wayfinding == null) {
            // Scoped to this fragment, and its load starts before the child is added, so loading
            // is already under way when the child attaches.
            ViewModelProvider(this, viewModelFactory)[CustomMapViewModel3::class.java]
                .loadCustomMap(documentId, paramValues, parameterData, documentContext, null)
        }
        // commitAllowingStateLoss lets the add go through even when the result arrives after state
        // was saved; such a transaction can be missing after a restore.
        childFragmentManager.beginTransaction()
            .add(R_ID_CONTAINER, wayfinding ?: CustomMapTemplateFragment.newInstance(documentId, paramValues, documentContext),
                if (wayfinding == null) CustomMapTemplateFragment.tag else null)
            .commitAllowingStateLoss()
    }

    companion object {
        /**
         * Generated once per process, so a recreated view reuses the id that a restored child
         * fragment expects.
         */
        private val R_ID_CONTAINER = View.generateViewId()

        fun newInstance(
            documentId: String?,
            paramValues: List<ParamValue<*>>?,
            parameterData: ParameterData?,
            documentContext: String?,
        ): Fragment {
            val fragment = CustomMapFragment()
            val bundle = Bundle()
            // These keys must match the ones read in onCreate and showTemplate; null values are
            // stored as they are.
            bundle.putString("DOCUMENT_ID", documentId)
            bundle.putParcelable("DOCUMENT_PARAMS", ParamValue.wrapParcelList(paramValues))
            bundle.putParcelable("DOCUMENT_PARAMETER_DATA", parameterData)
            bundle.putString("DOCUMENT_CONTEXT", documentContext)
            fragment.safeArguments = bundle
            return fragment
        }
    }
}
