/*
 * Inflates the barcode parameter layout under Robolectric, binds a BarcodeItem to it and drives
 * the input field as a user would. Typing reports the input's name with the text, and the Done
 * editor action hands the same text on. The two callbacks take their arguments in opposite orders:
 * name then text, and text then name.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import app.resources2.ResourceIdsPrimary
import barcode.input.BarcodeItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ParameterBarcodeItemBindingTest {

    @Test
    fun typedBarcodeIsReportedAndDoneHandsItOverWithTheInputName() {
        val root = LayoutInflater.from(RuntimeEnvironment.getApplication())
            .inflate(ResourceIdsPrimary.parameter_barcode_item, null)
        val binding = ParameterBarcodeItemBinding(null, root)
        val typed = mutableListOf<Pair<String, String>>()
        var done: Pair<String, String>? = null
        binding.barcodeItem = BarcodeItem(
            name = "asset_tag",
            label = "Asset tag",
            onTextChanged = { name, text -> typed += name to text },
            onDoneButtonTapped = { text, name -> done = text to name },
        )
        // Bindings are applied lazily, so without this flush the label would still be empty when
        // it is read.
        binding.executePendingBindings()
        assertEquals("Asset tag", binding.labelText.text.toString())

        binding.inputField.setText("P1000123")
        binding.inputField.onEditorAction(EditorInfo.IME_ACTION_DONE)

        assertEquals("asset_tag" to "P1000123", typed.last())
        assertEquals("P1000123" to "asset_tag", done)
    }
}
