/*
 * Flattens a list of topic categories into one scrolling list of header rows and topic rows, each
 * row kind with its own view type and view holder. Rows are built once per data change by
 * setTopicList, which updateList calls after clearing the old rows and before redrawing
 * everything. With more than one category, each header is followed by at most three topics and may
 * show a "see all" link; with a single category, every topic is listed and the header appears only
 * when its label is not blank. clickListener must be assigned before any row is bound.
 */
package com.zennetec.nowchat.ui.topicpicker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.databinding.RowTopicPickerBinding
import com.zennetec.nowchat.databinding.RowTopicPickerCategoryBinding
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.models.Option
import com.zennetec.nowchat.ui.models.TopicPickerCategory

class TopicPickerListAdapter(val themingManager: ThemingManager) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val topicPickerList: MutableList<CategoryOrTopic> = mutableListOf()

    /**
     * Passed to both view holders on every bind; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var clickListener: (CategoryOrTopic?) -> Unit

    /**
     * Kept so onBindViewHolder can tell whether more than one category exists, which decides if
     * headers may offer "see all".
     */
    private var topicList: List<TopicPickerCategory> = mutableListOf()

    override fun getItemCount(): Int {
        return topicPickerList.size
    }

    override fun getItemViewType(position: Int): Int {
        // The view type comes only from the row's isTopic flag, so onCreateViewHolder and
        // onBindViewHolder pick matching holder classes.
        return if (topicPickerList[position].isTopic==true) TOPIC_TYPE else CATEGORY_TYPE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val topicModel = topicPickerList[position]
        if (topicModel.isTopic == true) (holder as TopicViewHolder).bind(
            topicModel,
            clickListener,
            themingManager
        )
        else (holder as TopicCategoryViewHolder).bind(
            topicModel,
            clickListener,
            topicList.size > 1
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == CATEGORY_TYPE) {
            val binding = RowTopicPickerCategoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            TopicCategoryViewHolder(binding, themingManager)
        } else {
            val binding =
                RowTopicPickerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            TopicViewHolder(binding)
        }
    }

    /**
     * bind only ever makes the "see all" link visible, never hides it, so a recycled header would
     * keep a stale link without this reset.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is TopicCategoryViewHolder) {
            holder.binding.seeAllTextView.visibility = View.INVISIBLE
        }
    }

    fun getTopicList(): List<TopicPickerCategory> {
        return topicList
    }

    /**
     * Appends to the existing rows without clearing them, so a second direct call duplicates every
     * row; updateList clears first. Example: categories with 5 and 2 topics give header, 3 topics,
     * header, 2 topics, which is 7 rows.
     */
    fun setTopicList(value: List<TopicPickerCategory>) {
        topicList = value
        value.forEach {
            val list: List<Option<String>> = it?.topics ?: emptyList()
            // This checks the size of the whole list, so every category takes the same branch.
            if (topicList.size > 1) {
                topicPickerList.add(
                    CategoryOrTopic.createCategory(
                        it?.label.orEmpty(), TopicPickerCategory(it?.label, list)
                    )
                )
                list.take(MIN_CATEGORY_SIZE).forEach { option ->
                    topicPickerList.add(
                        CategoryOrTopic.createTopic(
                            option.displayValue, option
                        )
                    )
                }
            } else {
                // With a single category, a blank or null label produces no header row at all.
                if (!it?.label.isNullOrBlank()) {
                    topicPickerList.add(
                        CategoryOrTopic.createCategory(
                            it?.label.orEmpty(), TopicPickerCategory(it?.label, list)
                        )
                    )
                }
                list.forEach { option ->
                    topicPickerList.add(
                        CategoryOrTopic.createTopic(
                            option.displayValue, option
                        )
                    )
                }
            }
        }
    }

    fun updateList(newList: List<TopicPickerCategory>) {
        topicPickerList.clear()
        setTopicList(newList)
        // The entire list is rebuilt, so every visible row is redrawn.
        notifyDataSetChanged()
    }


    private class TopicCategoryViewHolder(
        val binding: RowTopicPickerCategoryBinding, private val themingManager: ThemingManager
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            topicModel: CategoryOrTopic,
            clickListener: ((CategoryOrTopic?) -> Unit),
            showSeeAll: Boolean
        ) {
            // Example: a header for 5 topics among several categories shows the link (5 > 3); a
            // header for exactly 3 topics does not.
            if ((topicModel.topicPickerCategory?.topics?.size ?: 0) > MIN_CATEGORY_SIZE && showSeeAll) binding.seeAllTextView.visibility =
                View.VISIBLE
            binding.headerTextView.text = topicModel.category
            themingManager.themeTopicText(binding.headerTextView)
            themingManager.themeLinkTextView(binding.seeAllTextView)
            // The header row is handed back, and its topicPickerCategory holds the complete topic
            // list.
            binding.seeAllTextView.setOnClickListener {
                clickListener(topicModel)
            }
        }

    }

    private class TopicViewHolder(private val binding: RowTopicPickerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            topicModel: CategoryOrTopic,
            clickListener: ((CategoryOrTopic?) -> Unit),
            themingManager: ThemingManager
        ) {
            themingManager.themeTopicText(binding.textView)
            binding.textView.text = topicModel.option?.displayValue
            // A row without an option gets no click handler and stays inert.
            if (topicModel.option != null) itemView.setOnClickListener {
                clickListener(topicModel)
            }
        }
    }

    /**
     * One list row, either a header or a topic; the fields for the other kind stay null, and
     * instances are made only through the factory methods because the setters are private.
     */
    class CategoryOrTopic {
        var category: String? = null
            private set
        var isTopic: Boolean = false
            private set
        var topic: String? = null
            private set
        var topicPickerCategory: TopicPickerCategory? = null
            private set
        var option: Option<out String?>? = null
            private set

        companion object {
            fun createCategory(
                category: String, topicPickerCategory: TopicPickerCategory?
            ): CategoryOrTopic {
                return CategoryOrTopic().apply {
                    this.category = category
                    this.isTopic = false
                    this.topicPickerCategory = topicPickerCategory
                }
            }

            fun createTopic(
                topic: String, option: Option<out String?>
            ): CategoryOrTopic {
                return CategoryOrTopic().apply {
                    this.topic = topic
                    this.isTopic = true
                    this.option = option
                }
            }
        }
    }

    companion object TopicType {
        const val CATEGORY_TYPE = 0
        const val TOPIC_TYPE = 1
        /**
         * Number of topics previewed under each header when several categories are shown.
         */
        const val MIN_CATEGORY_SIZE = 3
    }
}
