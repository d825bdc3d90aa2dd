/*
 * Renders a list of input groups, where each group is a list of InputValue shown as one vertical
 * stack of barcode rows by InputGroupViewHolder. The view model reaches holders only when they are
 * created, so setViewModel should come before the first layout, or early holders keep null.
 */
package app.barcode.multiscan

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.ListAdapter
import app.indoormap.parameters.InputValue
import theme.ThemeColors

class InputGroupAdapter(
    private val themeColors: ThemeColors,
) : ListAdapter<List<InputValue>, InputGroupViewHolder>(ListDiffCallback) {
    private var viewModel: BarcodeMultiScanViewModel? = null
    override fun onBindViewHolder(
        holder: InputGroupViewHolder,
        position: Int,
    ) {
        val item = getItem(position)
        holder.bindInputs(item)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): InputGroupViewHolder {
        // The container is built in code rather than inflated, and its height wraps whatever rows
        // bindInputs later adds.
        val root =
            LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams =
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    )
            }
        return InputGroupViewHolder(root, viewModel, themeColors)
    }

    fun setViewModel(viewModel: BarcodeMultiScanViewModel?) {
        this.viewModel = viewModel
    }
}
