/*
 * Binds a SignatureViewHolder to a page with one input inside a real AppCompat activity, then
 * reads the inflated views. The first test uses a mandatory input with a category and a stored
 * value and expects the category, label, required mark and value to show. The second uses an
 * optional input without a category and expects the category and mark hidden and the placeholder
 * shown as a hint.
 */
package app.indoormap.parameters

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.databinding.SignatureBinding
import app.storage.xorVault
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Page
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Section
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import theme.ThemeColors

/**
 * A parameter page whose input is a signature shows its row (signature_layout, bound by InputItemBinding):
 * the category above, the label, the required mark for a mandatory input, and a typed signature stored for it.
 */
@RunWith(RobolectricTestRunner::class)
class SignaturePageTest {

    private fun bind(input: Input, values: Map<String, Any?>): SignatureBinding {
        // The AppCompat theme is set before setup creates the activity, since AppCompat views need
        // an AppCompat theme.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat) }.setup().get()
        // The FrameLayout is a parent for layout params only. Passing false keeps the row
        // unattached.
        val binding = SignatureBinding.inflate(LayoutInflater.from(activity), FrameLayout(activity), false)
        // The page has one section holding the single input, and the values map is keyed by input
        // name.
        SignatureViewHolder(binding, null, ThemeColors(), xorVault(activity), null)
            .bind(PageWithData(Page(sections = listOf(Section(inputs = listOf(input)))), values))
        // Applies pending data-binding changes now, so the views hold the bound text before they
        // are read.
        binding.executePendingBindings()
        return binding
    }

    @Test
    fun aSignaturePageShowsItsInputAndTheTypedSignature() {
        // The key "sig" matches the input's name, so "Jane Doe" is the stored value for it.
        val binding = bind(Input(name = "sig", label = "Sign here", category = "Approval", mandatory = true),
            mapOf("sig" to "Jane Doe"))

        assertEquals("Approval", binding.titleText.text.toString())
        assertEquals(View.VISIBLE, binding.titleText.visibility)
        assertEquals("Sign here", binding.valueText.text.toString())
        assertEquals(View.VISIBLE, binding.leftImage.visibility)
        assertEquals("Jane Doe", binding.subtitleText.text.toString())
    }

    @Test
    fun anOptionalInputWithoutCategoryHidesTheCategoryAndTheRequiredMark() {
        // With no stored value, the subtitle shows the placeholder as its hint.
        val binding = bind(Input(name = "sig", label = "Sign here", placeholder = "Type your name"), emptyMap())

        assertEquals(View.GONE, binding.titleText.visibility)
        assertEquals(View.GONE, binding.leftImage.visibility)
        assertEquals("Type your name", binding.subtitleText.hint.toString())
    }
}
