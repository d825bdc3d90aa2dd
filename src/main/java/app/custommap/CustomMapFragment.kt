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
import app.mapsupport.CustomMapPerformanceTracker
import app.maplifecycle.CustomMapLifecycleEvent
import app.maplifecycle.MapTabEventHandler
import app.safeargs.BaseFragment
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import theme.ThemeColors
import javax.inject.Inject

/**
 * The custom map document's screen: it holds the custom map's parent view model
 * ([CustomMapViewModel3], which loads the document) and the template screen
 * ([CustomMapTemplateFragment]) as its child, which reads both view models from this fragment.
 */
class CustomMapFragment : BaseFragment() {
    @Inject lateinit var lifecycleEventHandler: MapTabEventHandler
    @Inject lateinit var performanceTracker: CustomMapPerformanceTracker
    @Inject lateinit var themeColorsLiveData: LiveData<ThemeColors>
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onAttach(context: Context) {
        super.onAttach(context)
        lifecycleEventHandler.handleEvent(CustomMapLifecycleEvent.Attached(activity))
    }

    override fun onDetach() {
        lifecycleEventHandler.handleEvent(CustomMapLifecycleEvent.Detached(activity))
        super.onDetach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = safeArguments
        val paramValues = ParamValue.unwrapParcelList(args.getParcelable("DOCUMENT_PARAMS"))
        val parameterData: ParameterData? = args.getParcelable("DOCUMENT_PARAMETER_DATA")
        // Loaded once per view model: a recreated screen keeps the template it has.
        val parentViewModel = ViewModelProvider(this, viewModelFactory)[CustomMapViewModel3::class.java]
        if (savedInstanceState == null) {
            parentViewModel.loadCustomMap(args.getString("DOCUMENT_ID"), paramValues, parameterData, args.getString("DOCUMENT_CONTEXT"), null)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = FrameLayout(inflater.context).apply { id = R_ID_CONTAINER }
        if (savedInstanceState == null) {
            val args = safeArguments
            childFragmentManager.beginTransaction()
                .add(R_ID_CONTAINER, CustomMapTemplateFragment.newInstance(
                    args.getString("DOCUMENT_ID"),
                    ParamValue.unwrapParcelList(args.getParcelable("DOCUMENT_PARAMS")),
                    args.getString("DOCUMENT_CONTEXT"),
                ), CustomMapTemplateFragment.tag)
                .commit()
        }
        return view
    }

    companion object {
        private val R_ID_CONTAINER = View.generateViewId()

        fun newInstance(
            documentId: String?,
            paramValues: List<ParamValue<*>>?,
            parameterData: ParameterData?,
            documentContext: String?,
        ): Fragment {
            val fragment = CustomMapFragment()
            val bundle = Bundle()
            bundle.putString("DOCUMENT_ID", documentId)
            bundle.putParcelable("DOCUMENT_PARAMS", ParamValue.wrapParcelList(paramValues))
            bundle.putParcelable("DOCUMENT_PARAMETER_DATA", parameterData)
            bundle.putString("DOCUMENT_CONTEXT", documentContext)
            fragment.safeArguments = bundle
            return fragment
        }
    }
}
