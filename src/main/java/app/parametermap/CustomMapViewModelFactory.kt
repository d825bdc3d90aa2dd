/*
 * Builds a new CustomMapViewListener around the given CustomMapViewModel on each createViewModel
 * call.
 */
package app.parametermap

import oj.CustomMapViewModel
class CustomMapViewModelFactory {

    fun createViewModel(
        parameterCustomMapViewModel: CustomMapViewModel,
    ): CustomMapViewListener {
        return CustomMapViewListener(parameterCustomMapViewModel)
    }
}
