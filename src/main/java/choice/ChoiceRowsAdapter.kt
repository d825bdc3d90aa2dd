package choice

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Choice
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import report.choice.ChoiceCollector
import theme.ThemeColors

/**
 * The rows of a choice input: one per choice, checked while the choice is picked, with the
 * choice's image above its label in the image lists (its selected image while picked). A tap on a
 * row of an input that isn't read-only changes the picks; the subclasses decide how and tell the
 * collector.
 */
abstract class ChoiceRowsAdapter(
    protected val choices: List<Choice>,
    protected val collector: ChoiceCollector?,
    protected val input: Input,
    private val themeColors: LiveData<ThemeColors>,
    private val withImages: Boolean
) : RecyclerView.Adapter<ChoiceRowsAdapter.ChoiceRowHolder>() {

    class ChoiceRowHolder(
        val row: LinearLayout,
        val image: ImageView?,
        val button: CompoundButton
    ) : RecyclerView.ViewHolder(row)

    /** Whether [choice] is picked now. */
    protected abstract fun isPicked(choice: Choice): Boolean

    /** Changes the picks for a tap on [choice] and tells the collector. */
    protected abstract fun onChoiceTapped(choice: Choice)

    /** The button a row shows: a radio button or a check box. */
    protected abstract fun createButton(parent: ViewGroup): CompoundButton

    override fun getItemCount(): Int = choices.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChoiceRowHolder {
        val row = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(
                if (withImages) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        val image = if (withImages) {
            ImageView(parent.context).also {
                val size = (96 * parent.resources.displayMetrics.density).toInt()
                row.addView(it, LinearLayout.LayoutParams(size, size).apply { gravity = Gravity.CENTER_HORIZONTAL })
            }
        } else {
            null
        }
        val button = createButton(parent)
        row.addView(button)
        return ChoiceRowHolder(row, image, button)
    }

    override fun onBindViewHolder(holder: ChoiceRowHolder, position: Int) {
        val choice = choices[position]
        val picked = isPicked(choice)
        holder.button.text = choice.label
        holder.button.isChecked = picked
        holder.button.isEnabled = !input.readOnly
        themeColors.value?.let { holder.button.setTextColor(it.textColor) }
        holder.image?.let { image ->
            val url = if (picked && !choice.selectedImageUrl.isNullOrEmpty()) choice.selectedImageUrl else choice.imageUrl
            Glide.with(image).load(url).into(image)
        }
        val tap = View.OnClickListener {
            if (!input.readOnly) {
                onChoiceTapped(choice)
                notifyDataSetChanged()
            }
        }
        holder.button.setOnClickListener(tap)
        holder.image?.setOnClickListener(tap)
    }
}
