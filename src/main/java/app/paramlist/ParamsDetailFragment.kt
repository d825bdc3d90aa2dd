package app.paramlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ToolbarSimpleBinding
import app.resources2.R
import com.zennetec.mobilesky.ui.params.ParamValueListener
import com.zennetec.mobilesky.ui.params.ParamsViewModel2
import com.zennetec.mobilesky.ui.params.input.list.ParamsSearchView
import com.zennetec.sdk.rest.models.application.report.params.ParamListItem
import com.zennetec.sdk.rest.models.application.report.params.field.Input
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamValue
import dagger.android.support.DaggerFragment
import search.QueryTextListener
import theme.ThemeColors
import javax.inject.Inject

/**
 * The parameter detail screen, a fragment that its dagger-android subcomponent injects
 * (app.injection.ParamsDetailSubcomponent). It is the input of a list or search-list param
 * (ParamsActivity's list states): the param's choices on [ParamListAdapter] through
 * [ParamListViewModel], a search bar for a search list; a single pick, or a multi-select's Done,
 * goes back to the activity as the param's [ListParamValue].
 */
class ParamsDetailFragment : DaggerFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val params = ViewModelProvider(requireActivity(), viewModelFactory)[ParamsViewModel2::class.java]
        val viewModel = ViewModelProvider(this, viewModelFactory)[ParamListViewModel::class.java]
        val param = params.selectedOrCurrentParam
        val field = param.paramField!!
        if (savedInstanceState == null) {
            viewModel.init(field, (param.paramValue as? ListParamValue)?.takeIf { it.getValue() != null }, field.listId,
                params.redirection?.requestContext, params.getValuesOrNull(field))
        }
        val view = inflater.inflate(R.layout.fragment_param_input_list, container, false)
        view.requireViewById<TextView>(R.id.toolbarTitle).text = params.paramSource
        DataBindingUtil.bind<ToolbarSimpleBinding>(view.requireViewById(R.id.toolbarLayout))!!.setStatus(themeColorsLiveData)
        val listAdapter = ParamListAdapter(themeColorsLiveData, viewModel.multiselect).apply { setListener(viewModel) }
        view.requireViewById<RecyclerView>(R.id.list).apply {
            adapter = listAdapter
            layoutManager = LinearLayoutManager(context)
        }
        viewModel.filteredItems.observe(viewLifecycleOwner) { listAdapter.setItems(it) }
        viewModel.selectedItemEvents.observe(viewLifecycleOwner) { submit(field, listOf(it)) }
        view.requireViewById<View>(R.id.doneButton).apply {
            isVisible = viewModel.multiselect
            setOnClickListener { submit(field, viewModel.selectedItems) }
        }
        view.requireViewById<ParamsSearchView>(R.id.searchView).apply {
            isVisible = field.input?.inputType == Input.InputType.SEARCH_LIST_PICKER ||
                field.paramType == ParamFieldModel.ParamType.SEARCH_LIST
            setOnQueryTextListener(object : QueryTextListener {
                override fun onQuerySubmitted(query: CharSequence): Boolean {
                    viewModel.setSearchQuery(query.toString())
                    return true
                }

                override fun onQueryChanged(query: CharSequence) {
                    viewModel.setSearchQuery(query.toString())
                }
            })
        }
        return view
    }

    /** The picked rows as plain list items (a row's selection flag does not travel). */
    private fun submit(field: ParamFieldModel, items: List<ParamListItem>) {
        (activity as? ParamValueListener)?.onParamValueSelected(ListParamValue(field.id, items.map(::ParamListItem)))
    }
}
