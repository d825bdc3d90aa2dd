/*
 * Shows the transaction details of one debug trace as a list, reading the trace id from the
 * fragment arguments and handing it to the view model. The view model's transactionDetails
 * LiveData feeds the adapter, and tapping a row navigates to the transaction detail destination
 * with that detail as an argument. One action-bar item is registered for each view lifecycle, and
 * it opens the trace history screen.
 */
package com.zennetec.mobilesky.ui.debug

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.R
import app.safeargs.BaseFragment
import com.zennetec.mobilesky.performance.TransactionDetail
import com.zennetec.mobilesky.utils.DividerItemDecoration2 as ThemedDividerItemDecoration
import app.databinding.ListLayoutBinding2 as FragmentDebugDrawerExpandedTraceBinding
import javax.inject.Inject
import org.parceler.Parcels
import theme.ThemeColors
import app.servicenow.ReleaseCodename
import app.injection2.SqlCountViewModel as DebugDrawerExpandedTraceViewModel

class DebugDrawerExpandedTraceFragment : BaseFragment(), TransactionDetailAdapter.TransactionSelectedListener, MenuProvider {

    private lateinit var viewModel: DebugDrawerExpandedTraceViewModel
    private var binding: FragmentDebugDrawerExpandedTraceBinding? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    @Inject
    lateinit var apiVersion: ReleaseCodename

    private var adapter: TransactionDetailAdapter? = null

    /**
     * This is the same key that DebugDrawerTraceActivity.start puts in its intent, and that
     * activity passes its intent extras to the navigation graph as arguments.
     */
    private val traceId: Int
        get() = safeArguments.getInt("debug_trace_id_extra")

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The menu is added to the host activity once the view lifecycle owner exists
        viewLifecycleOwnerLiveData.observe(this) { owner ->
            if (owner != null && context is ComponentActivity) {
                // Binding the provider to the view lifecycle owner removes the menu item when the
                // view is destroyed. A recreated view adds it again through this observer.
                context.addMenuProvider(this, owner)
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // If the binding is null, onCreateView returns a null root, and neither the list nor the
        // view model is set up.
        val inflatedBinding: FragmentDebugDrawerExpandedTraceBinding? = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_debug_drawer_expanded_trace,
                container,
                false
        )
        inflatedBinding?.apply {
            // This is assigned first because initViewModel returns early while binding is still
            // null.
            binding = this
            lifecycleOwner = viewLifecycleOwner
            status = themeColorsLiveData
            // The adapter must exist before initViewModel starts sending lists to it.
            setupRecyclerView()
            initViewModel()
            val activity = activity as AppCompatActivity
            activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        return inflatedBinding?.root
    }

    private fun FragmentDebugDrawerExpandedTraceBinding.setupRecyclerView() {
        // The adapter is kept in a fragment field and only built while it is still null, so it
        // outlives a recreated view.
        if (adapter == null) {
            adapter = TransactionDetailAdapter(
                    this@DebugDrawerExpandedTraceFragment,
                    apiVersion,
                    themeColorsLiveData
            )
        }
        list.adapter = adapter

        val lm = LinearLayoutManager(context)
        list.layoutManager = lm

        // The tint is read once from the current theme value. If the LiveData has no value yet,
        // the divider stays untinted.
        val dividerDecoration = ThemedDividerItemDecoration(resources.getDrawable(R.drawable.list_divider), lm.orientation).apply {
            themeColorsLiveData.value?.let { setTint2(it) }
        }
        list.addItemDecoration(dividerDecoration)
    }

    private fun initViewModel() {
        // The view model is scoped to the fragment rather than its view, so the same instance
        // comes back when the view is recreated.
        viewModel = ViewModelProvider(this, viewModelFactory).get(DebugDrawerExpandedTraceViewModel::class.java)
        val binding = binding ?: return
        binding.apply {
            item = viewModel
        }
        // This is called before transactionDetails is read. The observer stops with the view
        // lifecycle, and nothing is submitted if transactionDetails is null.
        viewModel.observeTrace(traceId)
        viewModel.transactionDetails?.observe(viewLifecycleOwner) {
            adapter?.submitList(it)
        }
    }

    override fun onTransactionSelected(transactionDetail: TransactionDetail) {
        // Parceler wraps the detail so it can travel in the bundle under transaction_detail_extra
        // to the actionToTransactionDetail destination.
        val args = Bundle().apply {
            putParcelable(
                    "transaction_detail_extra",
                    Parcels.wrap(transactionDetail)
            )
        }
        NavHostFragment.findNavController(this@DebugDrawerExpandedTraceFragment)
                .navigate(R.id.actionToTransactionDetail, args)
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menu.add(getString(R.string.expanded_trace_menu_item))?.let {
            it.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
    }

    /**
     * Only one item is added, so any selection other than the up arrow opens the history.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // Returning false leaves the up arrow to other menu handlers, such as the host activity's
        // options-item code.
        if (menuItem.itemId == android.R.id.home) return false
        DebugDrawerHistoryActivity.start(requireContext())
        return true
    }

    companion object
}
