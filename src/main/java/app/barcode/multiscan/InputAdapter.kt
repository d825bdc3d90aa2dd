/*
 * Renders a flat list of InputValue entries, one barcode row per entry, with list changes diffed
 * by ItemDiffCallback. Each holder gets the view model held at the moment the holder is created.
 * setViewModel must therefore run before rows are created, because holders made earlier keep null.
 */
package app.barcode.multiscan

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.databinding.BarcodeItemBinding
import app.indoormap.parameters.InputValue
import theme.ThemeColors

class InputAdapter(private val themeColors: ThemeColors) :
    ListAdapter<InputValue, InputViewHolder>(ItemDiffCallback) {
    private var viewModel: BarcodeMultiScanViewModel? = null
    override fun onBindViewHolder(holder: InputViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InputViewHolder {
        val binding = BarcodeItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false,
        )
        return InputViewHolder(binding, viewModel, themeColors)
    }

    fun setViewModel(viewModel: BarcodeMultiScanViewModel?) {
        this.viewModel = viewModel
    }
}
