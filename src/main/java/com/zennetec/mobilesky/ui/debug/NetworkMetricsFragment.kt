/*
 * Shows a debug screen that lists recorded HTTP calls and filters them by a search box and a row
 * of template-type chips. Every filter change goes through submitFilter, submitFilters or
 * submitFilterAction: these change the filter set held by the injected RestCallHistoryViewModel
 * and push a tick into filterSubject. onViewCreated debounces those ticks and then asks the view
 * model to refresh, and its filtered-records LiveData feeds the adapter. onCreateView must inflate
 * the binding before onViewCreated runs initViews. Tapping a row opens a details screen, either on
 * the dynamic menu stack or through a fragment transaction.
 */
package com.zennetec.mobilesky.ui.debug

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.ChipDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FilterChip
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.R
import composables.ItemWrapper
import composables.OnStateChanged
import databinding.FragmentRestCallExplorerBinding
import debugging.EnvironmentDebuggingThemeWrapper as WithTheme
import design.R as DesignR
import app.util.findDynamicMenu
import app.injection2.DebugPreferences
import com.zennetec.nowviews.utils.RxDisposeOnDestroy as RxBindings
import theme.ThemeColors
import app.theme.NowTheme
import app.theme.color
import com.zennetec.mobilesky.ui.debug.RestCallHistoryViewModel.RestCallFilter
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.createDestinationScreen
import com.zennetec.mobilesky.utils.DividerItemDecoration2
import com.zennetec.sdk.OKHttpRecord
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType
import dagger.android.support.DaggerFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.reflect.KClass

/**
 * Serves as the list adapter's selection listener and as its own menu provider, so the toolbar's
 * up arrow is handled here.
 */
class NetworkMetricsFragment : DaggerFragment(), RestCallHistoryAdapter.OnRestCallSelectedListener, MenuProvider {

    @Inject
    lateinit var themeColors: LiveData<ThemeColors>
    @Inject
    lateinit var isDark: LiveData<Boolean>


    /**
     * Holds the filters and supplies the filtered records; every filter helper below and the
     * debounced refresh go through it.
     */
    @Inject
    lateinit var networkMetricsRepository: RestCallHistoryViewModel

    /**
     * Assigned in onCreateView; any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentRestCallExplorerBinding
    /**
     * Assigned by setUpAdapter, which runs after the records observer in initViews is registered;
     * LiveData only delivers once the view lifecycle is started, after initViews returns.
     */
    private lateinit var restCallExplorerAdapter: RestCallHistoryAdapter

    // Emits whenever the filters change; debounced before the filters are applied
    private val filterSubject: PublishSubject<Any> = PublishSubject.create()

    @Inject
    lateinit var debugPreferences: DebugPreferences

    /**
     * Loads the back arrow and tints it with screenHeaderTextColor when theme colors have loaded;
     * otherwise the arrow keeps its own color.
     */
    private fun tintHomeIndicator(actionBar: ActionBar) {
        val drawable = ResourcesCompat.getDrawable(binding.root.resources, DesignR.drawable.ic_arrow_back, null)
        val colorInt = themeColors.value?.screenHeaderTextColor
        if (colorInt != null)
            drawable?.setTint(colorInt)
        actionBar.setHomeAsUpIndicator(drawable)
    }

    private fun initViews() {
        // The lambda ignores its colors argument, since tintHomeIndicator reads themeColors.value
        // itself. It bails out when the host is not an AppCompatActivity or no support action bar
        // is set.
        themeColors.observe(viewLifecycleOwner) { colors ->
            val appCompatActivity = activity as? AppCompatActivity ?: return@observe
            val actionBar = appCompatActivity.supportActionBar ?: return@observe
            tintHomeIndicator(actionBar)
        }
        networkMetricsRepository.getFilteredRecords().observe(viewLifecycleOwner) {
            restCallExplorerAdapter.setRecords(it)
        }
        // Clearing the text fires afterTextChanged below, which submits an empty query filter.
        binding.clearSearchButton.setOnClickListener { binding.searchEditText.setText("") }
        binding.refreshButton.setOnClickListener { networkMetricsRepository.refreshRecords() }
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Runs on every edit with the full current text, and a null Editable becomes an
                // empty query; the debounce merges rapid keystrokes into one refresh.
                submitFilter(RestCallFilter.QueryFilter(s?.toString() ?: ""))
            }
        })
        // Submits the current text once up front, so a query filter exists even before the user
        // types.
        submitFilter(RestCallFilter.QueryFilter(binding.searchEditText.text?.toString() ?: ""))
        setUpRecyclerView()

        // The chip row is wrapped first in the debug-preferences theme and then in NowTheme, so
        // the color { } lookups inside resolve against the injected theme colors.
        binding.templateFilterComposeView.setContent {
            WithTheme(debugPreferences) {
                NowTheme(themeColors) {
                    TemplateFilterView()
                }
            }
        }
    }

    /**
     * Only changes the filter set; the refresh waits for the debounced subscriber in
     * onViewCreated.
     */
    private fun submitFilter(filter: RestCallFilter) {
        networkMetricsRepository.addFilters(listOf(filter))
        filterSubject.onNext(Any())
    }

    companion object {
        fun newInstance(): NetworkMetricsFragment {
            return NetworkMetricsFragment()
        }

        fun createScreen() =
            createDestinationScreen(DestinationScreen.StaticDestinationScreen.Type.NETWORK_METRICS)
    }

    @SuppressLint("SetTextI18n")
    private fun setUpToolbar() {
        val appCompatActivity = activity as? AppCompatActivity ?: return
        appCompatActivity.setSupportActionBar(binding.toolbar)
        appCompatActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setUpRecyclerView() {
        val layoutManager = LinearLayoutManager(requireContext())
        val dividerItemDecoration = DividerItemDecoration2(
            resources.getDrawable(R.drawable.list_divider), layoutManager.orientation
        )

        binding.restCallList.layoutManager = layoutManager
        themeColors.value?.let {
            dividerItemDecoration.setTint2(it)
        }

        binding.restCallList.addItemDecoration(dividerItemDecoration)
        setUpAdapter()
    }

    /**
     * Removes every existing TemplateTypeFilter before adding the new one, so successive
     * selections replace each other instead of piling up. Example: selecting A and then B removes
     * [A] and adds [A, B]. Both ticks come within 500 ms, so they cause a single refresh.
     */
    private fun applyTemplateFilter(templateType: List<TemplateType>) {
        submitFilterAction(RestCallFilter.TemplateTypeFilter::class)
        submitFilters(listOf(RestCallFilter.TemplateTypeFilter(templateType)))
    }

    /**
     * Removes all filters of the given class from the view model, then ticks the subject.
     */
    private fun submitFilterAction(filter: KClass<RestCallFilter.TemplateTypeFilter>) {
        networkMetricsRepository.removeFilters(filter)
        filterSubject.onNext(Any())
    }

    private fun submitFilters(filter: List<RestCallFilter>) {
        networkMetricsRepository.addFilters(filter)
        filterSubject.onNext(Any())
    }

    private fun setUpAdapter() {
        restCallExplorerAdapter = RestCallHistoryAdapter(this, themeColors)
        binding.restCallList.adapter = restCallExplorerAdapter
    }

    /**
     * Pushes the details screen when a dynamic menu stack is found. Otherwise it replaces the
     * whole activity content and adds a back stack entry, so Back returns to this list.
     */
    override fun onRecordSelected(restCall: OKHttpRecord) {
        val screen = RestCallDetailsFragment.FACTORY.createDetailsScreen(restCall)
        val stack = findDynamicMenu()
        if (stack != null) {
            stack.pushScreen(screen)
        } else {
            requireActivity().supportFragmentManager.beginTransaction()
                .addToBackStack("NetworkMetricsDetailsFragment")
                .replace(
                    android.R.id.content,
                    RestCallDetailsFragment.FACTORY.newInstance(restCall),
                )
                .commit()
        }
    }

    /**
     * Draws one chip per TemplateType value. The selection is held with rememberSaveable, so it
     * survives recreation.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun TemplateFilterView() {
        val filterChips = TemplateType.values()
        val selected = rememberSaveable { mutableStateOf<List<TemplateType>>(listOf()) }

        LazyRow {
            items(
                count = filterChips.size,
                itemContent = {
                    val topic = filterChips[it]
                    ItemWrapper {
                        val isSelected = selected.value.contains(topic)
                        Box(modifier = Modifier.padding(8.dp)) {
                            FilterChip(
                                selected = isSelected,
                                onClick = {
                                    selected.value = if (topic == TemplateType.UNKNOWN) {
                                        listOf()
                                    } else if (isSelected) {
                                        selected.value.filter { selectedTopic -> selectedTopic != topic }
                                    } else {
                                        selected.value + topic
                                    }
                                    applyTemplateFilter(selected.value)
                                },
                                border = BorderStroke(1.dp, color { accentColor }),
                                colors = ChipDefaults.filterChipColors(
                                    backgroundColor = color { backgroundColor },
                                    selectedBackgroundColor = color { accentColor })
                            ) {
                                // A selected chip inverts its colors: its text takes the
                                // background color on an accent fill.
                                Text(
                                    text = if (topic == TemplateType.UNKNOWN) "Clear" else topic.name,
                                    color = color { if (isSelected) backgroundColor else accentColor }
                                )
                            }
                        }
                    }
                })
        }
        // Also applies the current selection from here, in addition to the click handler. Repeated
        // submissions within 500 ms still produce only one refresh, because of the debounce.
        OnStateChanged(selected) {
            applyTemplateFilter(selected.value)
        }
    }

    /**
     * Observes with the fragment itself as owner, so each new view lifecycle registers the
     * fragment as a menu provider. Registering against the view's owner removes it again when that
     * view is destroyed.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        (viewLifecycleOwnerLiveData.observe(this) { lifecycleOwner: LifecycleOwner? ->
            if (lifecycleOwner != null) {
                // register this fragment as menu provider while its view exists
                if (context is ComponentActivity) {
                    (context as ComponentActivity).addMenuProvider(
                        this,
                        lifecycleOwner,
                    )
                }
            }
        })
    }


    /**
     * Inflates no items; the provider exists only so onMenuItemSelected receives the up arrow.
     */
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_rest_call_explorer,
            container,
            false,
        )

        // Feeds the layout's binding expressions. The view lifecycle owner set next lets the
        // LiveData values update the layout and stop when the view goes away.
        binding.setThemeColors(themeColors)
        binding.setIsDark(isDark)

        binding.lifecycleOwner = viewLifecycleOwner
        // Runs here so the support action bar exists before the theme observer in initViews looks
        // it up.
        setUpToolbar()

        return binding.root
    }


    /**
     * Turns the up arrow into a back press. Any other item returns false, so other providers can
     * handle it.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == android.R.id.home) {
            activity?.onBackPressedDispatcher?.onBackPressed()
            return true
        }
        return false
    }


    @SuppressLint("RxJavaSubscribeWithoutOnErrorIssue", "CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Debouncing by 500 ms means a quick run of ticks, such as typing three letters, causes
        // one refresh 500 ms after the last tick. debounce emits on a background scheduler, so
        // observeOn moves the refresh back to the main thread.
        RxBindings.bindSingleToFragment(this, filterSubject)
            .debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                networkMetricsRepository.refreshRecords()
            }
        // Called after subscribing because a PublishSubject does not replay, so the initial filter
        // tick in initViews is only seen by an existing subscriber.
        initViews()
    }
}
