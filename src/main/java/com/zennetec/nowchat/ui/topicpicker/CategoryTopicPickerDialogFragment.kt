/*
 * Shows a full-screen dialog that lists topic picker categories with a search box that filters
 * them. Tapping a category opens a TopicPickerDialogFragment for it under the same message id and
 * closes this dialog. newInstance stores the message id in the arguments and the categories in a
 * plain field. onViewCreated uses that field, or the view model's categories when the field is
 * null. It then sets up theming, the close button, the list adapter and the search listeners. The
 * unfiltered list captured there is what an empty search brings back.
 */
package com.zennetec.nowchat.ui.topicpicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.FragmentTopicPickerBinding
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.UIInteractionHandler
import com.zennetec.nowchat.ui.models.TopicPickerCategory
import com.zennetec.nowchat.ui.models.TopicPickerDialogViewModel
import dagger.android.support.DaggerDialogFragment
import javax.inject.Inject

/**
 * "All topics": the categories of the topic picker of a message, searchable by category or topic
 * name. A category opens a [TopicPickerDialogFragment] with its topics.
 */
class CategoryTopicPickerDialogFragment : DaggerDialogFragment() {

    @Inject lateinit var topicPickerListAdapter: CategoryTopicPickerListAdapter

    @Inject lateinit var themingManager: ThemingManager

    @Inject lateinit var uiInteractionHandler: UIInteractionHandler

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var binding: FragmentTopicPickerBinding

    private lateinit var viewModel: TopicPickerDialogViewModel

    /**
     * The categories given to [newInstance]; after a re-creation they are read again from the
     * topic category repo.
     */
    private var topics: List<TopicPickerCategory>? = null

    /**
     * Read from the arguments on each access. It becomes an empty string when no id was stored,
     * and requireArguments throws if the fragment has no arguments.
     */
    private val messageId: String
        get() = requireArguments().getString(KEY_MESSAGE_ID).orEmpty()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Full screen, closed by its toolbar's button: the layout's 0dp-wide views take the window's width.
        setStyle(STYLE_NORMAL, R.style.Dialog_FullScreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTopicPickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model comes from the injected factory, so viewModelFactory must already be set,
        // which the Dagger base class does when the fragment attaches.
        viewModel = ViewModelProvider(this, viewModelFactory)[TopicPickerDialogViewModel::class.java]
        // Captured once: the search listener below filters this same list and restores it, so
        // later changes in the view model are not seen here.
        val categories = topics ?: viewModel.getTopicPickerCategories()

        themingManager.themeTopicText(binding.titleTextView)
        themingManager.themeSearchEditText(binding.topicSearch)
        themingManager.themeTopicSearchClearButton(binding.topicSearchClear)
        binding.closeButton.setOnClickListener { dismiss() }

        binding.topicCategoriesRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.topicCategoriesRecyclerView.adapter = topicPickerListAdapter
        // Assigning categories makes the adapter redraw all rows.
        topicPickerListAdapter.categories = categories
        // The topics dialog is shown on the parent fragment manager, not on this fragment's child
        // manager, so dismissing this dialog on the next line does not take it down.
        topicPickerListAdapter.clickListener = { category ->
            TopicPickerDialogFragment.newInstance(messageId, category)
                .show(parentFragmentManager, TopicPickerDialogFragment.TAG)
            dismiss()
        }

        binding.topicSearch.doAfterTextChanged { text ->
            val term = text?.toString().orEmpty()
            // A blank term, such as three spaces, shows the full list again; any other term is
            // passed with the captured categories to topicAndCategorySearch, and the adapter shows
            // the result.
            topicPickerListAdapter.categories =
                if (term.isBlank()) categories else viewModel.topicAndCategorySearch(term, categories)
        }
        // Setting empty text fires the listener above with a blank term, which restores the full
        // list.
        binding.topicSearchClear.setOnClickListener { binding.topicSearch.setText("") }
    }

    companion object {
        const val TAG = "CategoryTopicPickerDialogFragment"
        private const val KEY_MESSAGE_ID = "messageId"

        /**
         * Only the message id goes into the Bundle; the categories live in a field and are null
         * after the system re-creates the fragment.
         */
        fun newInstance(messageId: String, topics: List<TopicPickerCategory>) =
            CategoryTopicPickerDialogFragment().apply {
                arguments = Bundle().apply { putString(KEY_MESSAGE_ID, messageId) }
                this.topics = topics
            }
    }
}
