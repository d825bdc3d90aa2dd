package app.custommap

import android.view.View

/** Keeps the custom map screen's spoken texts in step with its map and mode. */
class CustomMapAccessibility {
    fun updateAccessibility(mode: MapMode?, binding: CustomMapBinding, mapName: String?, title: String?) {
        binding.titleText.contentDescription = title
        binding.subtitleText.contentDescription = mapName
        // The next step is read out only while navigating.
        binding.nextStep.importantForAccessibility =
            if (mode == MapMode.NAVIGATION_STARTED) View.IMPORTANT_FOR_ACCESSIBILITY_YES else View.IMPORTANT_FOR_ACCESSIBILITY_NO
    }
}
