/*
 * Shows a full-screen dialog with the topics of one category. It uses the same layout as the
 * category dialog, but with the search box and its clear button hidden. newInstance puts the
 * message id and the category label in the arguments and keeps the category in a field.
 * onViewCreated shows that category, or after a re-creation looks it up by label among the view
 * model's categories. Picking a topic passes its option and the message id to the UI interaction
 * handler and closes the dialog.
 */
package com.zennetec.nowchat.ui.topicpicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
 * The topics of one category; picking one answers the topic picker message with it.
 */
class TopicPickerDialogFragment : DaggerDialogFragment() {

    @Inject lateinit var themingManager: ThemingManager

    @Inject lateinit var uiInteractionHandler: UIInteractionHandler

    @Inject lateinit var topicCategoryListAdapter: TopicPickerListAdapter

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var binding: FragmentTopicPickerBinding

    /**
     * Null after the system re-creates the fragment; the label argument is then used to find the
     * category again.
     */
    private var category: TopicPickerCategory? = null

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
        val messageId = requireArguments().getString(KEY_MESSAGE_ID).orEmpty()
        val label = requireArguments().getString(KEY_LABEL)
        // Labels are compared with ==, so a null label matches the first category whose label is
        // also null; if nothing matches, shown is null and the list stays empty.
        val shown = category ?: ViewModelProvider(this, viewModelFactory)[TopicPickerDialogViewModel::class.java]
            .getTopicPickerCategories().firstOrNull { it.label == label }

        // The label from the arguments titles the dialog; a null label gives an empty title.
        binding.titleTextView.text = label.orEmpty()
        themingManager.themeTopicText(binding.titleTextView)
        binding.topicSearch.visibility = View.GONE
        binding.topicSearchClear.visibility = View.GONE
        binding.closeButton.setOnClickListener { dismiss() }

        binding.topicCategoriesRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.topicCategoriesRecyclerView.adapter = topicCategoryListAdapter
        // A null item or a null option is ignored, and the dialog stays open.
        topicCategoryListAdapter.clickListener = { item ->
            item?.option?.let { option ->
                uiInteractionHandler.handle(messageId, option)
                dismiss()
            }
        }
        // The adapter gets a one-element list: a new category with a null label and the shown
        // category's topics.
        shown?.let { topicCategoryListAdapter.updateList(listOf(TopicPickerCategory(null, it.topics))) }
    }

    companion object {
        const val TAG = "TopicPickerDialogFragment"
        private const val KEY_MESSAGE_ID = "messageId"
        private const val KEY_LABEL = "label"

        fun newInstance(messageId: String, category: TopicPickerCategory) =
            TopicPickerDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_MESSAGE_ID, messageId)
                    // The label is stored so a re-created dialog can find the category again,
                    // since the category itself is not put in the Bundle.
                    putString(KEY_LABEL, category.label)
                }
                this.category = category
            }
    }
}
