package locationbutton

import android.graphics.drawable.BitmapDrawable

/** The wayfinding screen's my-location button: hidden, or shown with its icon. */
sealed class LocationButtonUiState {
    object Hidden : LocationButtonUiState()

    data class Visible(val icon: BitmapDrawable) : LocationButtonUiState()
}
