/*
 * Shows a settings screen that lists theme variants in a RecyclerView and lets the user pick one.
 * onCreateView builds the binding, toolbar and list, seeds the view model with the variants of the
 * first repository entry, and then observes its state and effect flows on the view lifecycle.
 * States decide whether a blocking progress dialog is shown and when variants are submitted to the
 * adapter, while an effect shows an error snackbar. Tapping an inactive variant sends a selection
 * action to the view model. setupRecyclerView must run before observeViewModel, because
 * handleState uses the lateinit adapter when a Ready state arrives.
 */
package app.inject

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
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ThemeTraversalBinding
import app.di.factories.ThemeRepository
import app.progress.ProgressDialogFragment
import app.resources2.ResourceIds
import core.CommonStrings as SharedStrings
import theme.ThemeColors
import app.ui.common.Severity
import app.util.ToolbarFocusHelper
import app.util.listenForLayoutReady
import com.google.android.material.snackbar.Snackbar
import com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuScreen
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.utils.CustomSnackbar
import com.zennetec.sdk.rest.models.theme.Variant
import dagger.android.support.DaggerFragment
import javax.inject.Inject

class SettingsThemeFragment : DaggerFragment(), MenuProvider, DynamicMenuScreen {
    @Inject
    lateinit var themeColors: LiveData<ThemeColors>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Scoped to this fragment's own ViewModelStore, so it outlives a single view, and Init is sent
     * again on every onCreateView.
     */
    private lateinit var viewModel: SettingsThemeViewModel

    private lateinit var binding: ThemeTraversalBinding
    private lateinit var settingsThemeAdapter: app.inject.ThemeAdapter

    /**
     * Non-null only while a dialog created by showLoading is tracked; it also acts as the guard
     * that stops a second dialog from being shown.
     */
    private var loadingDialog: DialogFragment? = null

    /**
     * Clears the reference after dismissing so the next showLoading can create a fresh dialog;
     * with no dialog tracked this only sets null.
     */
    private fun dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog?.dismiss()
        }
        loadingDialog = null
    }

    @Inject
    lateinit var themeRepository: ThemeRepository


    private fun initViewModel() {
        viewModel =
            ViewModelProvider(this.viewModelStore, viewModelFactory).get(SettingsThemeViewModel::class.java)

        // Only the first repository entry is read; an empty list or null variants becomes an empty
        // list, so Init always receives a non-null list.
        val themesFromRepo: List<Variant> = themeRepository.themesInformationList
            .firstOrNull()
            ?.variants
            .orEmpty()

        viewModel.onAction(ThemeUiModel.Action.Init(themesFromRepo))
    }

    /**
     * NoEffect is the only case and is treated as a failed apply: the loader closes and an error
     * snackbar, styled with the current theme colors (possibly null), appears in the snackbar
     * container.
     */
    private fun handleUiEvent(effect: ThemeUiModel.Effect) {
        when (effect) {
            ThemeUiModel.Effect.NoEffect -> {
                dismissLoading()
                CustomSnackbar.factory.makeWithText(
                    binding.root.context.getString(ResourceIds.theme_apply_error),
                    Severity.ERROR,
                    themeColors.value,
                )
                    .withAction(SharedStrings.snackbar_action) { onSnackbarShown(it) }
                    .withDuration(2)
                    .withMargins(0, 0, 0, 0)
                    .showOnView(binding.snackbarContainer)

            }
        }
    }

    /**
     * Action callback for the error snackbar; its body is empty, so the action starts no further
     * work here.
     */
    private fun onSnackbarShown(snackbar: Snackbar) {
    }
    /**
     * Idle opens the blocking loader, Ready closes it and replaces the list contents, and Loading
     * only closes it, so the dialog is tied to Idle rather than to Loading.
     */
    private fun handleState(state: ThemeUiModel.State2) {
        when (state) {

            ThemeUiModel.State2.Idle -> showLoading()

            is ThemeUiModel.State2.Ready -> {
                dismissLoading()
                settingsThemeAdapter.submitList(state.variants)
            }

            ThemeUiModel.State2.Loading -> dismissLoading()
        }
    }

    /**
     * Taps on the already active variant are dropped, so reselecting the current theme sends no
     * action.
     */
    private fun handleVariantSelected(variant: Variant) {
        if (!variant.isActive) {
            viewModel.onAction(ThemeUiModel.Action.UserAction.VariantSelected(variant))
        }
    }

    private fun setupToolbar() {
        // Assumes the host is an AppCompatActivity; the cast throws for any other host.
        val appCompatActivity = (activity as AppCompatActivity)
        appCompatActivity.setSupportActionBar(binding.settingsThemeToolbar.toolbar)
        // Shows the up arrow whose android.R.id.home click is handled in onMenuItemSelected.
        appCompatActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.settingsThemeToolbar.toolbarTitle.text = getString(ResourceIds.settings_theme_title)

    }

    private fun setupRecyclerView() {
        // The adapter receives the injected row binder, the view lifecycle owner for its data
        // bindings, and handleVariantSelected as the click callback.
        settingsThemeAdapter = app.inject.ThemeAdapter(
            settingsThemeViewHolderBinder,
            viewLifecycleOwner,
            ::handleVariantSelected
        )
        binding.settingsThemeRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = settingsThemeAdapter
        }
    }

    /**
     * Both flows become LiveData observed on the view lifecycle, so delivery stops when the view
     * is destroyed and a recreated view registers fresh observers.
     */
    private fun observeViewModel() {
        viewModel.stateFlow()
            .asLiveData()
            .observe(viewLifecycleOwner) {
                handleState(it)
            }

        viewModel.effectFlow()
            .asLiveData()
            .observe(viewLifecycleOwner) {
                handleUiEvent(it)
            }
    }

    @Inject
    lateinit var settingsThemeViewHolderBinder: SettingsThemeViewHolderBinder
    @Inject
    lateinit var settingsAccessibilityVoiceOver: ThemeBinder

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registers the menu provider for every new view lifecycle.
        viewLifecycleOwnerLiveData.observe(this) { viewLifecycleOwner ->
            viewLifecycleOwner?.let {
                (context as? ComponentActivity)?.addMenuProvider(this, it)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ThemeTraversalBinding.inflate(inflater, container, false)
        binding.setThemeColors(themeColors)
        // Binding to the view lifecycle lets data-bound themeColors updates stop together with the
        // view.
        binding.setLifecycleOwner(viewLifecycleOwner)
        setupToolbar()
        setupRecyclerView()
        initViewModel()
        observeViewModel()
        // Traversal order is applied last, after the toolbar and list have been wired into the
        // binding.
        settingsAccessibilityVoiceOver.setTraversalOrder(binding)
        return binding.root
    }
    override fun applyDynamicTheme() {
        listenForLayoutReady()
    }
    private fun showLoading() {
        // Returns early if a dialog is already tracked, and nothing is shown when there is no
        // activity.
        if (loadingDialog != null) return
        activity?.let {
            loadingDialog = ProgressDialogFragment.newInstance(
                it.getString(ResourceIds.applying_theme)
            ).also { dialog ->
                dialog.isCancelable = false
                dialog.show(it.supportFragmentManager, "loader")
            }
        }
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
    }
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            // Only the up arrow is handled, by forwarding to the activity's back press; it returns
            // false when the host is not a ComponentActivity so other handlers can still process
            // it.
            android.R.id.home -> (activity as? ComponentActivity)?.let {
                it.onBackPressed()
                true
            } ?: false
            else -> false
        }
    }

    override fun applyToolbarTheme() {
        ToolbarFocusHelper.focusFirstImageButton(binding.settingsThemeToolbar.toolbar, context)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        // A null activity counts as not attached, so dismissal is skipped both when there is no
        // activity and when it is already destroyed.
        val attached = activity?.isDestroyed?.not() ?: false
        if (attached) {
            dismissLoading()
        }
        super.onDestroyView()
    }

    companion object {

        /**
         * Navigation descriptor that identifies this screen to the dynamic menu by the
         * SETTINGS_THEME type.
         */
        fun settingsThemeDestination(): DestinationScreen =
            DestinationFactory.create(DestinationScreen.StaticDestinationScreen.Type.SETTINGS_THEME)

        fun create(): SettingsThemeFragment {
            return SettingsThemeFragment()
        }
    }
}
