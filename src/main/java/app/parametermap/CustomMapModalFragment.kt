/*
 * Hosts the custom map selection screen. On view creation it fetches two activity-scoped view
 * models, inflates the data-bound layout, wires the toolbar and asks the custom map view model to
 * build the map manager for the pending input. Closing through the toolbar applies the selection
 * before going back, and destruction commits the pending input.
 */
package app.parametermap

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.databinding.FragmentCustomMapTemplateBinding2
import app.injection.app.ParameterViewModel
import theme.ThemeColors
import app.viewmodel.ViewModelFactory2
import dagger.android.support.DaggerFragment as i_2
import oj.CustomMapViewModel
import javax.inject.Inject

class CustomMapModalFragment : i_2() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>
    private lateinit var parameterViewModel: ParameterViewModel
    private lateinit var parameterCustomMapViewModel: CustomMapViewModel
    private lateinit var binding: FragmentCustomMapTemplateBinding2
    /**
     * Stays null when there is no pending input, because setupMapController returns early.
     */
    private var customMapController: ParameterCustomMapManager? = null
    private fun setupToolbar() {
        (activity as? AppCompatActivity)?.apply {
            setSupportActionBar(binding.toolbar.toolbarView)
            binding.toolbar.titleView.text = parameterViewModel.pendingInput?.label
            binding.toolbar.closeButton.setOnClickListener { onBackClicked(this@CustomMapModalFragment, it) }
        }
    }

    private fun onBackClicked(fragment: CustomMapModalFragment, view: View) {
        // The selection is applied before back navigation is dispatched.
        fragment.parameterViewModel.applyCustomMapSelection()
        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
    }

    private fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) {
        binding = FragmentCustomMapTemplateBinding2.inflate(inflater, container, false).apply {
            viewModel = parameterCustomMapViewModel
            themeColors = themeColorsLiveData
            lifecycleOwner = viewLifecycleOwner
        }
    }
    private fun initViewModel() {
        // Both view models are scoped to the activity, so other fragments of that activity get the
        // same instances and their state outlives this fragment.
        parameterViewModel = ViewModelProvider(requireActivity(), viewModelFactory)
            .get(ParameterViewModel::class.java)
        parameterCustomMapViewModel = ViewModelProvider(requireActivity(), viewModelFactory)
            .get(CustomMapViewModel::class.java)
    }

    private fun setupMapController() {
        val input = parameterViewModel.pendingInput ?: return

        customMapController = parameterCustomMapViewModel.createCarouselMapView(
            binding,
            parameterViewModel,
            input,
            CustomMapViewModelFactory(),
            CustomMapBinderFactory()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {


        // Order matters: the binding needs the custom map view model, and the toolbar and map
        // controller read the binding and parameterViewModel.
        initViewModel()
        inflateBinding(inflater, container)
        setupToolbar()
        setupMapController()


        return binding.root
    }


    companion object {

        fun newInstance(): CustomMapModalFragment {
            return CustomMapModalFragment()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on every destroy, even without a close click, so a pending input is committed
        // whether or not the selection was applied.
        parameterViewModel.pendingInput?.let { parameterCustomMapViewModel.onInputCommitted(it) }
    }
}
