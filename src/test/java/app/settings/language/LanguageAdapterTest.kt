/*
 * Binds one LanguageViewHolder directly, with no RecyclerView, to a hand-built RadioOptionBinding
 * subclass and checks what the holder does to it. The LanguageBinder records each row it is asked
 * to set up. The adapter's click callback records the language tag it receives. The bound item
 * pairs the language's own and translated names with its tag.
 */
package app.settings.language

import android.content.Context
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import org.robolectric.RuntimeEnvironment
import app.databinding.RadioOptionBinding
import app.databinding.SettingsLanguageBinding
import app.databinding.ThemeSettingsBinding
import com.zennetec.sdk.mam.ui.views.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import theme.ThemeColors

/**
 * Language settings: a language row shows the language's own and translated names,
 * and tapping the row (not the radio button, which ignores taps) picks that language's tag.
 */
@RunWith(RobolectricTestRunner::class)
class LanguageAdapterTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun tappingARowPicksItsLanguage() {
        // Left empty: only the identity of this LiveData is checked on the binding, never its
        // value.
        val colors: LiveData<ThemeColors> = MutableLiveData()
        val rowsSetUp = mutableListOf<RadioOptionBinding>()
        val binder = object : LanguageBinder {
            override fun setupAccessibilityHeader(binding: ThemeSettingsBinding) = Result.success(Unit)
            // Records the binding, so the test can check that this one row was set up exactly
            // once.
            override fun setupLanguageRow(binding: RadioOptionBinding) = Result.success(Unit).also { rowsSetUp += binding }
            override fun setupCurrentLanguage(binding: SettingsLanguageBinding) = Result.success(Unit)
        }
        val picked = mutableListOf<String>()
        // The callback receives the whole item pair; only its second element, the tag, is kept.
        val adapter = LanguageAdapter(SettingsLanguageViewHolderBinder(colors, binder)) { picked += it.second }
        val row = Row(context)

        // LanguageViewHolder is an inner class of the adapter, so it is constructed through the
        // adapter instance.
        adapter.LanguageViewHolder(row, SettingsLanguageViewHolderBinder(colors, binder))
            .bind(Pair(Pair("Français", "French"), "fr"))

        assertEquals("Français", row.titleText.text.toString())
        assertEquals("French", row.subtitleText.text.toString())
        // The radio button is made non-clickable, so taps are handled by the row's container
        // instead.
        assertFalse(row.radioButton.isClickable)
        // assertSame checks that the holder passed the very LiveData given to the binder.
        assertSame(colors, row.value)
        assertEquals(listOf(row), rowsSetUp)
        // Clicking the container, not the radio button, delivers the tag fr to the callback.
        row.container.performClick()
        assertEquals(listOf("fr"), picked)
    }

    /** The radio option row's views, as its generated binding holds them. */
    private class Row(context: Context, root: ConstraintLayout = ConstraintLayout(context)) : RadioOptionBinding(
        null, root, 0, root, AppCompatRadioButton(context), TextView(context), TextView(context)
    ) {
        /**
         * Keeps the value in the generated binding's field, so the test can read it back.
         */
        override fun setValue(value: LiveData<ThemeColors>?) {
            this.value = value
        }
        /**
         * The remaining overrides do nothing, so no data-binding work runs and the views hold only
         * what the holder sets.
         */
        override fun executeBindings() {}
        override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
        override fun setVariable(variableId: Int, variable: Any?) = false
        override fun invalidateAll() {}
        override fun hasPendingBindings() = false
    }
}
