/*
 * Shows filter categories as selectable titles in a RecyclerView. The category list lives in the
 * companion object, so every adapter instance and view holder reads and writes the same list.
 * replaceCategories swaps its contents and animates the change. onBindViewHolder gives each holder
 * its category, a fresh ThemeColors from the provider and the context. A tap toggles selection and
 * notifies the context if it is a FilterListener.
 */
package app.filters.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CategoryItemBinding
import javax.inject.Provider as InstanceProvider
import app.resources2.ResourceIds
import app.resources2.ResourceIdsPrimary
import theme.ThemeColors
import diff.IdentifiableDiffCallback as DiffCallback
import com.zennetec.sdk.rest.models.application.report.documents.filters.Category

class CategoryAdapter(
    private val themeColorsProvider: InstanceProvider<ThemeColors>,
    private var context: Context?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val categoryList: List<Category>
        get() = categories

    fun replaceCategories(items: List<Category>) {
        // calculateDiff runs synchronously, so it compares the old contents with the new list,
        // sorted by ordinal the same way, before the shared list is cleared and refilled;
        // dispatching afterwards keeps adapter positions matching the stored order.
        val diffResult = DiffUtil.calculateDiff(DiffCallback(categories, items.sortedBy { it.ordinal }))
        categories.clear()
        categories.addAll(items)
        categories.sortBy { it.ordinal }
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int = categories.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // With no context the holder is left unbound, since the click handling needs a context.
        context?.let {
            (holder as CategoryViewHolder).bind(
                it,
                categories[position],
                themeColorsProvider.get()
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        CategoryViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                ResourceIdsPrimary.categoryItem,
                parent,
                false
            )
        )

    class CategoryViewHolder(private val binding: CategoryItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context, category: Category, themeColors: ThemeColors) {
            binding.themeColors = themeColors
            binding.categoryTitle.text = category.title
            binding.categoryTitle.isSelected = category.isSelected
            // A lone category is always drawn in the selected colour, whatever its isSelected
            // flag.
            if (categories.size == 1) {
                binding.categoryTitle.setTextColor(themeColors.selectedTextColor)
            } else if (category.isSelected) {
                binding.categoryTitle.setTextColor(themeColors.selectedTextColor)
            } else {
                binding.categoryTitle.setTextColor(themeColors.unselectedTextColor)
            }

            binding.categoryTitle.setOnClickListener {
                onCategoryClick(category, context, it)
            }
        }

        private fun onCategoryClick(category: Category, context: Context, view: View) {
            // Taps change nothing when only one category exists, and the category whose id equals
            // the category_all string cannot be deselected by tapping it while it is selected.
            if (categories.size > 1 &&
                !(
                    category.categoryId == context.resources.getString(ResourceIds.category_all) &&
                        category.isSelected
                    )
            ) {
                category.isSelected = !category.isSelected
                view.isSelected = category.isSelected

                // The flag and the view state flip even when the context is not a FilterListener;
                // then no one is told.
                resolveListener(context)?.showCategory(category)
            }
        }
    }

    companion object {
        // Shared by all adapter instances.
        private val categories: MutableList<Category> = mutableListOf()

        fun resolveListener(context: Context): FilterListener? = context as? FilterListener
    }
}
