/*
 * Shows a searchable, paged list of users and starts impersonation for the row the user taps.
 * onCreateView gets the view model and inflates the search layout, then onViewCreated sets up the
 * list, loads it with no filter and watches the impersonation result. Search text goes through
 * filterUsers, which waits on a debounce timer and then swaps the observed paged LiveData for the
 * one for the new query. A tap hands the item id to the view model; on success the active session
 * is logged out, and on failure an error snackbar is shown.
 */
package app.impersonate

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import logging.FirebaseLogger
import app.databinding.ParamsSearchBinding
import logging.Logger
import app.safeargs.BaseFragment
import com.lapism.searchview.Search.OnQueryTextListener as QueryTextListener
import app.servicenow.ServiceNowManager
import theme.ThemeColors
import app.ui.DimensionUtils
import app.ui.DimensionUtils2
import app.ui.common.Severity
import app.util.findDynamicMenu
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.utils.CustomSnackbar
import com.zennetec.sdk.auth.BravoTecReason
import com.zennetec.sdk.rest.models.impersonate.UsersItem
import favorites.SettingsFragment

class ImpersonateListFragment : BaseFragment() {

    /**
     * This and the other lateinit fields must be assigned before onCreateView runs, or the first
     * access throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var serviceNow: ServiceNowManager

    lateinit var firebaseLogger: FirebaseLogger

    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    lateinit var viewHolderBinder: ViewHolderBinder

    /**
     * Non-null only between onCreateView and onDestroyView, so callbacks that may run outside that
     * window check it first.
     */
    var binding: ParamsSearchBinding? = null
        private set

    private lateinit var impersonateListAdapter: UsersAdapter

    private lateinit var viewModel: ImpersonateViewModel

    private val defaultFilter = ""

    /**
     * The LiveData now feeding the adapter, kept so its observer can be removed when a new query
     * replaces it.
     */
    private var paramsLiveData: LiveData<PagedList<UsersItem>>? = null

    /**
     * Only one pending search at a time; each new filterUsers call cancels the previous timer.
     */
    private var debounceTimer: CountDownTimer? = null

    private fun bindListeners(binding: ParamsSearchBinding) {
        // Clears any leftover query; the false argument asks for no submit, so no search runs
        // here.
        binding.searchView.setQuery(null, false)
        binding.searchView.setHardOnLogoClickListener(::onLogoClicked)

        binding.searchView.setOnQueryTextListener(object : QueryTextListener {
            // Submitting skips the debounce, runs the search at once and reports the event as
            // handled.
            override fun onQueryTextSubmit(query: CharSequence): Boolean {
                filterUsers(query.toString())
                DimensionUtils2.hideKeyboard(binding.searchView)
                return true
            }

            override fun onQueryTextChange(query: CharSequence) {
                // Typing is debounced, so a burst of keystrokes ends in a single query once the
                // delay passes with no new input.
                filterUsers(query.toString(), true)
            }
        })
    }

    private fun onLogoClicked(view: View) {
        activity?.let {
            DimensionUtils.hideKeyboard(it)
        }
        openImpersonationSearch()
    }

    private fun setupRecyclerView() {
        // Called from onViewCreated, after onCreateView has set the binding.
        val binding = binding ?: return
        binding.list.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.VERTICAL,
            false
        )
        impersonateListAdapter = UsersAdapter(viewHolderBinder, ::handleImpersonateListItemSelected)
        binding.list.adapter = impersonateListAdapter
    }

    private fun handleImpersonateListItemSelected(item: UsersItem) {
        // Rows without an id cannot be impersonated, so the tap is ignored.
        val id = item.id ?: return
        viewModel.impersonate(id)
    }

    fun filterUsers(filter: String = defaultFilter, debounce: Boolean = false) {
        val debounceTime = when {
            // The delay in milliseconds comes from a resource; without debounce it is 0, and a
            // zero-length CountDownTimer calls onFinish straight from start().
            debounce -> resources.getInteger(R.integer.search_debounce_delay).toLong()
            else -> 0L
        }

        debounceTimer?.cancel()
        // The tick interval equals the delay, so onTick has nothing useful to do and only onFinish
        // matters.
        debounceTimer = object : CountDownTimer(debounceTime, debounceTime) {
            override fun onTick(millisUntilFinished: Long) = Unit

            override fun onFinish() {
                // Detaches the previous query's LiveData so pages from an older search cannot
                // overwrite the adapter after the new list arrives.
                paramsLiveData?.removeObservers(viewLifecycleOwner)
                val liveData = viewModel.getUsers(filter)
                liveData.observe(viewLifecycleOwner) { list ->
                    impersonateListAdapter.submitList(list)
                }
                paramsLiveData = liveData
            }
        }.also { it.start() }
    }

    private fun openImpersonationSearch() {
        val fragmentStackManager = findDynamicMenu()
        if (fragmentStackManager != null) {
            fragmentStackManager.pushScreen(SettingsFragment.settingsDestination())
        } else {
            // No screen can be pushed without a stack manager, so the click is only logged.
            Logger.instance.log("fragment stack manager is null when opening attempting to open ImpseronizationSearchList fragment")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Scoped to this fragment; it must exist before onViewCreated calls filterUsers and
        // getResult.
        viewModel = ViewModelProvider(this, viewModelFactory).get(ImpersonateViewModel::class.java)

        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.fragment_impersonate_list_users,
            container,
            false
        ) as ParamsSearchBinding
        this.binding = binding
        binding.setStatus(themeColorsLiveData)

        bindListeners(binding)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Stops a pending search, whose onFinish would otherwise touch viewLifecycleOwner after
        // the view is gone.
        debounceTimer?.cancel()

        // Unbinds and drops the binding so the destroyed view hierarchy is not held by the
        // fragment.
        binding?.unbind()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()
        filterUsers()

        // Success logs an analytics event and logs out the active session with the Impersonation
        // reason; failure shows an error snackbar on the current root view, and nothing happens if
        // the view is gone.
        viewModel.getResult().observe(viewLifecycleOwner) { result: Result<Unit> ->
            val resultBinding = binding ?: return@observe
            if (result.isSuccess) {
                firebaseLogger.log("Impersonation completed")
                serviceNow.logoutActive(BravoTecReason.Impersonation)
            } else {
                CustomSnackbar.factory.makeWithResId(
                    R.string.web_security_error,
                    Severity.ERROR,
                    themeColorsLiveData.value
                )
                    .showOnView(resultBinding.root)
            }
        }
    }

    companion object {
        /**
         * Builds the static IMPERSONATE_LIST destination used to navigate to this screen.
         */
        fun destinationScreen(): DestinationScreen = DestinationFactory.create(
            DestinationScreen.StaticDestinationScreen.Type.IMPERSONATE_LIST,
            null
        )
    }
}
