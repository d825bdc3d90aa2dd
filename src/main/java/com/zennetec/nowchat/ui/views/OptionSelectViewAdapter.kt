/*
 * Rows come from the current configuration: there is one row per option, and every row is inflated
 * from the configuration's itemViewRes. Binding shows the option as themed markdown in the row's
 * text view and works out whether the row is selected. For multiple selection, a tap updates the
 * repo and redraws only that row before the configuration is told about the tap.
 */
package com.zennetec.nowchat.ui.views

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.R
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.repo.ListPickerRepo
import com.zennetec.nowchat.ui.models.Option
import com.zennetec.nowchat.utilities.MarkdownUtils
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Lists the options of a [SelectionConfiguration], each in the configuration's item layout; a tap
 * hands the option to the configuration (and, for multiple selection, to the list picker repo).
 */
class OptionSelectViewAdapter(
    private val markdownUtils: MarkdownUtils,
    private val themingManager: ThemingManager,
    val dispatcher: CoroutineDispatcher,
    val progressViewBuilderFactory: ProgressViewBuilderFactory,
    private val listPickerRepo: ListPickerRepo,
    private val resources: Resources
) : RecyclerView.Adapter<OptionSelectViewAdapter.OptionViewHolder>() {

    /**
     * The configuration can be read from outside but is replaced only through setConfiguration, so
     * every change also redraws the whole list.
     */
    var configuration: SelectionConfiguration? = null
        private set

    fun setConfiguration(configuration: SelectionConfiguration) {
        this.configuration = configuration
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = configuration?.options?.size ?: 0

    /**
     * The layout resource id doubles as the view type, so onCreateViewHolder inflates viewType
     * directly. The value 0 only occurs when there is no configuration, and then there are no rows
     * to create.
     */
    override fun getItemViewType(position: Int): Int = configuration?.itemViewRes ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder =
        OptionViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val config = configuration ?: return
        val option = config.options[position]
        holder.itemView.findViewById<TextView>(R.ViewIds.textView)?.let {
            markdownUtils.showMarkdown(it, option.displayValue)
            themingManager.themeTextViewPrimary(it)
        }
        // Either condition marks the row as selected: the option is already flagged as selected,
        // or, in MULTIPLE mode, the repo lists it.
        holder.itemView.isSelected = option.selected ||
            (config.type == SelectionConfiguration.SelectionType.MULTIPLE && listPickerRepo.listContains(option))
        holder.itemView.contentDescription = option.description ?: option.displayValue
        holder.itemView.setOnClickListener { view -> onOptionClicked(view, config, option) }
    }

    private fun onOptionClicked(view: View, config: SelectionConfiguration, option: Option<*>) {
        if (config.type == SelectionConfiguration.SelectionType.MULTIPLE) {
            listPickerRepo.optionSelected(option)
            // Only this row is redrawn, so its selected state is re-read from the repo's updated
            // list.
            notifyItemChanged(config.options.indexOf(option))
        }
        config.itemSelected(view, option)
    }

    class OptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
