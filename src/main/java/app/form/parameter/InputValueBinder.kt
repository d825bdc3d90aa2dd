/*
 * Contract for filling views from one input value, given display flags and the theme colors.
 */
package app.form.parameter

import androidx.lifecycle.LiveData
import app.indoormap.parameters.InputValue
import theme.ThemeColors

interface InputValueBinder {

    fun bind(
        inputValue: InputValue,
        showSubTitle: Boolean,
        showNextButton: Boolean,
        themeColorsLiveData: LiveData<ThemeColors>,
    )
}
