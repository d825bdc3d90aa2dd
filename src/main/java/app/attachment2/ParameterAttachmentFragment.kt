/*
 * Shows the files attached to the item that a shared ParameterViewModel currently names, with a
 * close button and a home menu action that both go back. onCreateView inflates the binding, wires
 * theme colors and the close button, and gets the activity-scoped view model, which onViewCreated
 * needs to start observing and to build the adapter. Because the view model is scoped to the
 * activity, the attachment map and the selected item name are shared with that activity's other
 * fragments. onAttach adds the menu provider for each new view lifecycle, so menu handling lasts
 * only while a view exists.
 */
package app.attachment2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.activity.ComponentActivity
import androidx.core.view.MenuProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider

import app.databinding.ParameterAttachmentBinding
import app.injection.app.ParameterViewModel
import app.storage.FileVault
import theme.ThemeColors

import dagger.android.support.DaggerFragment as i_2

import javax.inject.Provider as a

import javax.inject.Inject

class ParameterAttachmentFragment: i_2(), MenuProvider {

    lateinit var binding: ParameterAttachmentBinding
    lateinit var viewModel: ParameterViewModel
    /**
     * Created in onViewCreated, so it must not be read before then.
     */
    private lateinit var parameterAttachmentModalAdapter: AttachedFileListAdapter

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var fileVault: FileVault

    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    @Inject
    lateinit var themeColors: a<ThemeColors>

    companion object {
        fun newInstance(): ParameterAttachmentFragment {
            return ParameterAttachmentFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ParameterAttachmentBinding.inflate(inflater, container, false)
        // Takes the LiveData itself, not a snapshot, so the layout can follow later color changes.
        binding.setThemeColors(themeColorsLiveData)
        // Without a lifecycle owner, data binding does not observe LiveData, and theme colors
        // would not update.
        binding.lifecycleOwner = viewLifecycleOwner
        bindCloseButton()
        initViewModel()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // LiveData calls this observer only once the view lifecycle is started, so the adapter
        // assigned next is in place before the first list arrives.
        observeAttachments()
        parameterAttachmentModalAdapter = AttachedFileListAdapter(fileVault, viewModel, themeColors)
        binding.recyclerView.adapter = parameterAttachmentModalAdapter
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            // Up navigation reuses the back dispatcher, just as the close button does, and
            // returning true marks the item as handled.
            android.R.id.home -> {
                activity?.onBackPressedDispatcher?.onBackPressed()
                true
            }
            else -> false
        }
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The menu provider is bound to the view lifecycle once it exists
        viewLifecycleOwnerLiveData.observe(this) { viewLifecycleOwner ->
            viewLifecycleOwner?.let {
                if (context !is ComponentActivity) return@observe
                // Tied to this view lifecycle, the provider is removed when the view is destroyed,
                // so repeated views never stack providers.
                context.addMenuProvider(this, it)
            }
        }
    }

    private fun bindCloseButton() {
        binding.header.closeButton.apply {
            text = getString(app.resources2.R.string.close)
            alpha = 1.0f
            setOnClickListener(::onCloseClick)
        }
    }

    private fun onCloseClick(view: View) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun initViewModel() {
        // Keyed to the activity, so every fragment of that activity that uses this factory gets
        // the same instance.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(
            ParameterViewModel::class.java
        )
    }

    private fun observeAttachments() {
        // Attachments are a map keyed by item name, and a name with no entry submits null to the
        // adapter.
        viewModel.getAttachmentsLiveData().observe(viewLifecycleOwner) { attachments ->
            parameterAttachmentModalAdapter.submitList(attachments[viewModel.getAttachItemName()]?.toList())
        }
    }
}
