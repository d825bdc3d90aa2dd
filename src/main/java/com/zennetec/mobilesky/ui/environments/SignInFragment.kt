/*
 * Shows the environments list in a RecyclerView fed by a fragment-scoped list view model, and
 * turns row and button events into actions on a management view model scoped to the host activity.
 * onCreate obtains both view models. onCreateView inflates the binding, wires the adapter, click
 * and scroll listeners, and starts observing the list. onDestroyView releases the binding. Theme
 * colours reach the layout through LiveData and also trigger full adapter redraws.
 */
package com.zennetec.mobilesky.ui.environments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.mobilesky.ui.environments.EnvironmentManagementViewModel.EnvironmentAction
import com.zennetec.mobilesky.ui.environments.EnvironmentsAdapter.EnvironmentActionListener
import com.zennetec.mobilesky.utils.CustomSnackbar
import com.zennetec.sdk.auth.BravoTecReason
import com.zennetec.sdk.auth.environments.EnvironmentModel
import dagger.android.support.DaggerFragment
import app.databinding.EnvironmentsBinding
import javax.inject.Provider
import javax.inject.Inject
import app.accessibility4.NetworkSecurityUtils
import resources.R
import app.servicenow.ServiceNowManager
import theme.ThemeColors
import app.ui.common.Severity

/**
 * Registers itself as the injected adapter's listener, so every row callback below lands here.
 */
class SignInFragment : DaggerFragment(), EnvironmentActionListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var serviceNow: ServiceNowManager

    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    @Inject
    lateinit var themeColors: Provider<ThemeColors>

    @Inject
    lateinit var adapter: EnvironmentsAdapter

    private lateinit var viewModel: EnvironmentsListViewModel
    private lateinit var environmentManagementViewModel: EnvironmentManagementViewModel

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws a NullPointerException.
     */
    private var _binding: EnvironmentsBinding? = null

    private val binding: EnvironmentsBinding
        get() = _binding!!

    private fun setupClickListeners() {
        binding.addButton.setOnClickListener {
            // Posts ModelSelected with no environment, unlike onDelete, which passes the row's
            // model.
            environmentManagementViewModel.postAction(
                EnvironmentAction.ModelSelected()
            )
        }
    }

    private fun setupAdapter() {
        adapter.setListener(this)
        binding.recyclerView.adapter = adapter
    }

    private fun setupScrollListener() {
        binding.recyclerView.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(rv, dx, dy)
                // canScrollVertically(1) checks if we can scroll down.
                // If false, we are at the bottom — hide the button; otherwise show it.
                val isAtBottom = !this@SignInFragment.binding.recyclerView.canScrollVertically(1)

                this@SignInFragment.binding.scrollToTopButton.visibility =
                    if (isAtBottom) View.INVISIBLE else View.VISIBLE
            }
        })
    }

    override fun onEdit(env: EnvironmentModel) {
        // Selects the environment first, then makes the add button visible.
        environmentManagementViewModel.selectEnvironment(env)
        binding.addButton.show()
    }

    override fun onFlagChanged(environmentModel: EnvironmentModel, enabled: Boolean) {
    }

    override fun onDelete(env: EnvironmentModel) {

        environmentManagementViewModel.postAction(EnvironmentAction.ModelSelected(env))
    }

    override fun onSelect(environmentModel: EnvironmentModel) {
    }

    override fun onItemClick(env: EnvironmentModel) {

        // Stops before login when the URL's cleartext traffic is blocked. The user gets only an
        // info snackbar on snackbarAnchor and no action is posted.
        if (NetworkSecurityUtils.isCleartextBlocked(env.url)) {
            CustomSnackbar.factory.makeWithResId(
                R.string.snackbar_message_http_to_https,
                Severity.INFO,
                themeColors.get()
            ).showOnView(binding.snackbarAnchor)
            return
        }

        // Passes null as the second argument of LoginStarted.
        environmentManagementViewModel.postAction(
            EnvironmentAction.LoginStarted(
                env,
                null,
            )
        )
    }

    override fun onRemove(model: EnvironmentModel?) {}

    override fun onDuplicate(environmentModel: EnvironmentModel) {
        // Logs the environment out with the AsyncInstanceLogout reason. It then redraws every row,
        // because the adapter gets no finer-grained change notice here.
        serviceNow.logoutEnvironment(
            BravoTecReason.AsyncInstanceLogout,
            environmentModel
        )
        adapter.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The list view model lives with this fragment. The management one comes from
        // requireActivity(), so it survives view recreation and is reachable by anything else in
        // the same activity. Both must exist before onCreateView binds viewModel.
        viewModel = ViewModelProvider(this, viewModelFactory).get(
            EnvironmentsListViewModel::class.java
        )
        environmentManagementViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(
            EnvironmentManagementViewModel::class.java
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root itself.
        _binding = DataBindingUtil.inflate(
            inflater, R.layout.environments, container, false
        )

        binding.themeColors = themeColorsLiveData
        // Ties the layout's LiveData bindings to the view lifecycle, so they stop when the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        (requireActivity() as? AppCompatActivity)?.let {
            it.setSupportActionBar(binding.toolbar)
            it.supportActionBar?.setTitle(R.string.environments)
        }

        setupAdapter()
        setupClickListeners()
        setupScrollListener()

        // Null emissions are ignored. An empty list is still handed to the adapter before Reset is
        // posted. For example, going from [a] to [] clears the rows and then posts Reset.
        viewModel.environmentsLiveData.observe(viewLifecycleOwner) { data ->
            if (data != null) {
                adapter.setEnvironments(data)
                if (data.isEmpty()) {
                    environmentManagementViewModel.postAction(EnvironmentAction.Reset)
                }
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is a fragment field that outlives the view, so it is detached before the
        // binding is dropped.
        _binding?.recyclerView?.adapter = null
        _binding?.unbind()
        _binding = null
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any theme emission redraws all rows, so they pick up the new colours.
        themeColorsLiveData.observe(viewLifecycleOwner) {
            adapter.notifyDataSetChanged()
        }
    }

    companion object
}
