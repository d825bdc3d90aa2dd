/*
 * Passes both bindings and the listener unchanged to the CustomMapBinder constructor, so the
 * binder's init-time view lookups and listener registration run on every create call.
 */
package app.parametermap

import app.databinding.FragmentCustomMapTemplateBinding2 as FragmentCustomMapTemplateBinding
import app.databinding.IndoorMapBinding

class CustomMapBinderFactory {
    fun create(
        itemParameterCustomMapBinding: IndoorMapBinding?,
        fragmentParameterCustomMapTemplateBinding: FragmentCustomMapTemplateBinding?,
        mapViewListener: CustomMapViewListener
    ): CustomMapBinder =
        CustomMapBinder(itemParameterCustomMapBinding, fragmentParameterCustomMapTemplateBinding, mapViewListener)
}
