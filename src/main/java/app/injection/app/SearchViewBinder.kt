package app.injection.app

import com.zennetec.mobilesky.ui.params.input.list.ParamsSearchView
import theme.ThemeColors

/**
 * Themes a parameter's search bar: the input's label, when it has one, is the hint; while the user
 * searches (inputText) the logo takes the active search icon colour, otherwise the search icon colour.
 */
fun ParamsSearchView.bindSearchView(inputText: Boolean, theme: ThemeColors, searchViewPlaceholder: String?) {
    searchViewPlaceholder?.let { setHint(it) }
    setHintColor(theme.hintTextColor)
    applyLogoColor(if (inputText) theme.searchActiveIconColor else theme.searchIconColor)
}
