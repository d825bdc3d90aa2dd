/*
 * Shows a list of citations in a bottom sheet inside the host fragment's own layout. It finds the
 * sheet frame in the fragment's view, expands that frame's BottomSheetBehavior, and swaps a
 * CitationsBottomSheetFragment built from the citations into the frame through the child fragment
 * manager. Each call registers a state callback that removes itself once the sheet reaches the
 * hidden state.
 */
package com.zennetec.nowchat.ui.controls.inline.outputCard

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zennetec.nowchat.R
import com.zennetec.nowchat.di.FragmentScope
import com.squareup.moshi.Moshi

@FragmentScope
class BottomSheetLauncher(
    private val moshi: Moshi,
    private val fragment: Fragment
) {
    fun showCitationsBottomSheet(citations: List<DefaultCard.Citation>) {
        // If the fragment has no view yet, or its layout has no bottomSheetFrame, the call returns
        // without doing anything.
        val bottomSheet = fragment.view?.findViewById<View>(R.ViewIds.bottomSheetFrame) ?: return
        val behavior = BottomSheetBehavior.from(bottomSheet).apply {
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Detach this callback once the sheet has been hidden
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        // Removing inside the callback keeps repeated calls from piling up
                        // listeners on the same behavior.
                        removeBottomSheetCallback(this)
                    }
                }
            })
            state = BottomSheetBehavior.STATE_EXPANDED
        }

        // replace swaps out any citations fragment left from an earlier call, so the frame holds
        // at most one.
        fragment.childFragmentManager.commit {
            replace(
                R.ViewIds.bottomSheetFrame,
                CitationsBottomSheetFragment.build(
                    moshi,
                    citations
                )
            )
        }
    }
}
