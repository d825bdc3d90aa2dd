/*
 * Inflates view bindings from a context and toggles a progress view. Each inflate call builds a
 * new binding whose root has no parent.
 */
package indoormap.reservation.conductor

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.databinding.IndoorMapErrorBinding as LocationPickerBinding
import app.databinding.IndoorMapNoReservableItemsBinding as LocationPickerItemBinding
import app.databinding.IndoorMapBinding
import app.databinding.ParameterProgressBinding

class LocationPickerViews {
    /**
     * Returns the IndoorMapErrorBinding layout, imported here under the LocationPickerBinding
     * alias.
     */
    fun inflateLocationPicker(context: Context): LocationPickerBinding {
        // No parent is given, so the caller must attach the root view itself.
        return LocationPickerBinding.inflate(LayoutInflater.from(context))
    }

    fun inflateLocationPickerItem(context: Context): LocationPickerItemBinding {
        return LocationPickerItemBinding.inflate(LayoutInflater.from(context))
    }

    fun inflateLocationPickerFooter(context: Context): IndoorMapBinding {
        return IndoorMapBinding.inflate(LayoutInflater.from(context))
    }

    fun setProgressVisible(binding: ParameterProgressBinding, visible: Boolean) {
        // Uses GONE rather than INVISIBLE, so the hidden progress view takes no layout space.
        binding.progressView.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
