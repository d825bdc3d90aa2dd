package app.search

import javax.inject.Inject
import timber.log.Timber
import android.content.Context
import app.resources2.IdResIds
import com.zennetec.sdk.mam.ui.views.EditText

/**
 * Checks visibility of search bar icons at the end of search bar, and sets the padding for
 * searchView to correctly fit the visible icons.
 *
 */
class SearchEditTextPaddingUpdater @Inject constructor() {
    /**
     * Chooses the end padding from the number of visible trailing icons, which can be 0, 1 or 2.
     */
    fun updateEndPadding(context: Context, isVoiceIconVisible: Boolean, isClearTextIconVisible: Boolean,
        searchView: EditText
    ) {
        val numSearchIcons = (if (isVoiceIconVisible) 1 else 0) + if (isClearTextIconVisible) 1 else 0
        val endPaddingPx = when (numSearchIcons) {
            // getDimension returns pixels as a float, and toInt truncates the fraction.
            0 -> context.resources.getDimension(IdResIds.searchEditTextEndPaddingNoIcons).toInt()
            1 -> context.resources.getDimension(IdResIds.searchEditTextEndPaddingOneIcon).toInt() //padding of one icon
            2 -> context.resources.getDimension(IdResIds.searchEditTextEndPaddingTwoIcons).toInt() //padding of two icons
            else -> {
                Timber.w("3 or more search icons, dynamicallySetSearchEditTextEndPadding() must be updated")
                0
            }
        }
        // Start, top and bottom padding are kept. Only the relative end side changes, so it
        // follows the layout direction.
        searchView.setPaddingRelative(searchView.paddingStart, searchView.paddingTop,
            endPaddingPx, searchView.paddingBottom)

    }
}
