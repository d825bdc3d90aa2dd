/*
 * Binds one theme variant into a radio option row. It sets the shared theme colors and lifecycle
 * owner for data binding, shows the variant name, checks the radio button when the variant is
 * active, and routes taps on the row container to the selection callback. ThemeBinder then applies
 * its item setup to the same binding.
 */
package app.inject

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.databinding.RadioOptionBinding2
import theme.ThemeColors
import com.zennetec.sdk.rest.models.theme.Variant
import javax.inject.Inject

class SettingsThemeViewHolderBinder @Inject constructor(
    private val themeColorsLiveData: LiveData<ThemeColors>,
    private val settingsAccessibilityVoiceOver: ThemeBinder,
) {
    fun bind(
        binding: RadioOptionBinding2,
        item: Variant,
        lifecycleOwner: LifecycleOwner,
        variantSelectedListener:(Variant) -> Unit
    ) {
        binding.apply {
            setLiveData(themeColorsLiveData)
            label.text = item.name
            radioButton.isChecked = item.isActive
            setLifecycleOwner(lifecycleOwner)
            container.setOnClickListener { notifyVariantClicked(variantSelectedListener,item,it) }
        }
        settingsAccessibilityVoiceOver.bindThemeItem(binding)
    }

    /**
     * The clicked view is ignored; the callback receives the item captured at bind time.
     */
    private fun notifyVariantClicked(variantSelectedListener:(Variant) -> Unit,item: Variant, view:View) = variantSelectedListener(item)
}
