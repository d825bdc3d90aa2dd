/*
 * Edits one text parameter, the pendingInput of a ParameterViewModel scoped to the host activity,
 * so the value outlives this fragment's view. onCreateView inflates the binding, sets up the
 * toolbar and view model, and picks up text saved across recreation. onViewCreated then fills the
 * field, writes every edit back through putInputValue and toggles a delete-all button that clears
 * the field, either at once or after a confirmation dialog, depending on the input's attributes. A
 * menu provider bound to the view lifecycle sends the Up arrow to the back dispatcher.
 */
package templateview

import android.content.Context
import android.content.DialogInterface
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
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import dagger.android.support.DaggerFragment as i_2
import app.databinding.ParameterBinding
import app.dialogs2.AlertDialogFactory
import javax.inject.Inject
import theme.ThemeColors
import app.ui.showIfActivityAlive
import app.injection.app.ParameterViewModel

class ParameterFragment : i_2(), MenuProvider {

    companion object {
        private const val INPUT_TEXT_KEY = "user_input"

        fun newInstance(): ParameterFragment  = ParameterFragment()
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var parameterDialogHelper: AlertDialogFactory

    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    lateinit var viewModel: ParameterViewModel
    lateinit var binding: ParameterBinding
    private var userInput: String? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registering with the view lifecycle owner removes the provider when the view is
        // destroyed and adds it again for each new view. Null owners are skipped, and nothing is
        // registered unless the context is a ComponentActivity.
        viewLifecycleOwnerLiveData.observe(this) { it?.let { (context as? ComponentActivity)?.addMenuProvider(this, it) } }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ParameterBinding.inflate(inflater, container, false).apply {
            themeColors = themeColorsLiveData
        }
        setupToolbar()
        initViewModel()

        // Retrieve user input if configuration change
        savedInstanceState?.getString(INPUT_TEXT_KEY)?.let { userInput = it }
        return binding.root
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {}

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return if (menuItem.itemId == android.R.id.home) {
            activity?.onBackPressedDispatcher?.onBackPressed()
            true
        } else {
            false
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The view check keeps the lateinit binding from being read before onCreateView has run.
        view?.let { outState.putString(INPUT_TEXT_KEY, binding.inputField.text.toString()) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupInputView()
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(ParameterViewModel::class.java)
    }

    private fun setupInputView() {
        // Without a pendingInput, the field stays empty and no listeners are attached.
        val input = viewModel.pendingInput ?: return
        // maxLength arrives as text: "20" gives 20, while a missing or non-numeric value such as
        // "abc" gives Int.MAX_VALUE.
        val maxLength = input.attributes?.maxLength?.let { it.toIntOrNull() } ?: Int.MAX_VALUE
        binding.input = input
        binding.maxLines = maxLength
        // Restored text wins over the view model's stored value, which wins over an empty string.
        val savedInput = userInput ?: viewModel.getInputValue(input)?.toString() ?: ""
        // Writing the value back at once keeps the view model current even if the user never
        // types.
        viewModel.putInputValue(savedInput)
        updateDeleteButtonVisibility(input, savedInput)
        binding.inputField.setText(savedInput)
        binding.inputField.hint = input.placeholder
        // The watcher is attached after setText, so the initial fill does not fire it. That is why
        // the value is stored and the button updated explicitly above.
        binding.inputField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                val updatedInput = binding.inputField.text.toString()
                viewModel.putInputValue(updatedInput)
                updateDeleteButtonVisibility(input, updatedInput)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.deleteAllButton.setOnClickListener {
            val attributes = input.attributes
            // Only an explicit false skips the dialog. Missing attributes or a null flag both ask
            // for confirmation.
            if (attributes?.confirmDeletion == false) {
                clearInput(input)
            } else {
                parameterDialogHelper.createDeleteDialog(
                    binding.root.context,
                    { dialog: DialogInterface -> dialog.dismiss() },
                    { dialog: DialogInterface ->
                        dialog.dismiss()
                        clearInput(input)
                    }
                ).showIfActivityAlive()
            }
        }
    }

    private fun clearInput(input: Input) {
        // Setting empty text fires the watcher, which also stores "" in the view model.
        binding.inputField.setText("")
        updateDeleteButtonVisibility(input, "")
    }

    private fun setupToolbar() {
        val activity = activity as AppCompatActivity?
        activity?.setSupportActionBar(binding.toolbarLayout.toolbar)
        activity?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * The button shows only when showDeleteAll is true and the text is not blank, so "  " hides
     * it. A null input leaves visibility unchanged.
     */
    private fun updateDeleteButtonVisibility(input: Input?, currentInput: String?) {
        if (input == null) return
        val showDeleteAll = input.attributes?.showDeleteAll == true
        binding.deleteAllButton.visibility =
            if (showDeleteAll && !currentInput.isNullOrBlank()) View.VISIBLE else View.GONE
    }
}
