/*
 * Colours the wayfinding bottom sheet's card: the destination overview, navigation and route
 * overview methods all delegate to apply, which reads the theme colours and sets the card
 * background, the text colour and the divider.
 */
package app.theming

import app.databinding.ContentBinding
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import indoormap.fentelin.state.FentelinState
import javax.inject.Provider
import theme.ThemeColors

/** Colours the wayfinding bottom sheet's card from the instance's theme, for each of its states. */
class BottomSheetThemingManager(private val themeColors: Provider<ThemeColors>) {
    fun applyDestinationOverviewTheme(binding: ContentBinding, model: IndoorMapTemplateModel.FentelinTemplateModel) = apply(binding)

    fun applyNavigationTheme(binding: ContentBinding, model: IndoorMapTemplateModel.FentelinTemplateModel, state: FentelinState.Navigation) = apply(binding)

    fun applyRouteOverviewTheme(binding: ContentBinding, model: IndoorMapTemplateModel.FentelinTemplateModel, state: FentelinState.RouteOverview) = apply(binding)

    private fun apply(binding: ContentBinding) {
        // The colours are fetched from the provider on every call, not once at construction.
        val colors = themeColors.get()
        binding.card.setCardBackgroundColor(colors.backgroundPrimary)
        binding.text.setTextColor(colors.textPrimary)
        binding.divider.setBackgroundColor(colors.divider)
    }
}
