/*
 * Drives a Material bottom sheet. setUp must run first: before it, the state methods do nothing
 * and onOrientationChanged returns early. Tablets start half expanded at 40% of the parent height
 * and phones start collapsed. The listener is told about that first state directly, because the
 * sheet callback is only registered afterwards. Later settled states reach the listener as
 * SheetState values through that callback, which also swaps the title text. onOrientationChanged
 * waits for one layout pass, then recomputes the peek height or half-expanded ratio from measured
 * view sizes.
 */
package app.custommap

import android.content.Context
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.view.View
import android.view.ViewTreeObserver
import androidx.cardview.widget.CardView
import app.databinding.BottomSheetBinding
import logging.Logger
import app.resources2.R
import app.ui.DimensionUtils2
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetController {
    /**
     * Assigned only in setUp; onOrientationChanged checks isInitialized before touching it.
     */
    private lateinit var binding: BottomSheetBinding
    /**
     * Null until setUp, so every ?. call on it is a no-op before then.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<CardView>? = null
    private var listener: MapStateListener? = null
    /**
     * While false, any drag is sent straight back to the default state (see STATE_DRAGGING below);
     * while true, drags are left alone.
     */
    private var suppressed: Boolean = false


    /**
     * The default looks up the behavior attached to bottomSheetCardView, so the card must already
     * carry a BottomSheetBehavior in its layout params or BottomSheetBehavior.from throws.
     */
    fun setUp(context: Context?, binding: BottomSheetBinding, listener: MapStateListener, bottomSheetBehavior: BottomSheetBehavior<CardView> = BottomSheetBehavior.from(binding.bottomSheetCardView)) {
        this.binding = binding
        this.listener = listener
        this.bottomSheetBehavior = bottomSheetBehavior

        if (DimensionUtils2.isTablet(context)) {
            Logger.instance.log("BottomSheet setting state to STATE_HALF_EXPANDED")
            // fitToContents must be off for STATE_HALF_EXPANDED to be used; with ratio 0.4 a 1000
            // px parent gives a 400 px half-expanded sheet.
            bottomSheetBehavior.setFitToContents(false)
            bottomSheetBehavior.setHalfExpandedRatio(0.4f)
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED)
            // Reported by hand because the callback added below is not yet registered to hear this
            // change.
            listener.onStateChanged(SheetState.fromValue(BottomSheetBehavior.STATE_HALF_EXPANDED))
        } else {
            Logger.instance.log("BottomSheet setting state to STATE_COLLAPSED")
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
            listener.onStateChanged(SheetState.fromValue(BottomSheetBehavior.STATE_COLLAPSED))
        }

        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            // Called when Bottom Dialog state changes
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // With a null context the titles below are set to null, which leaves the title
                // empty.
                val resources = context?.resources
                when (newState) {
                    // Hidden and settling are only logged; the listener hears only collapsed,
                    // expanded and half-expanded.
                    BottomSheetBehavior.STATE_HIDDEN -> Logger.instance.log("BottomSheet BottomSheetBehavior.STATE_HIDDEN")
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        Logger.instance.log("BottomSheet BottomSheetBehavior.STATE_COLLAPSED")
                        binding.titleView.text = resources?.getString(R.string.title_map_navigate)
                        listener.onStateChanged(SheetState.fromValue(newState))
                    }
                    BottomSheetBehavior.STATE_DRAGGING -> {
                        Logger.instance.log("BottomSheet BottomSheetBehavior.STATE_DRAGGING")
                        // Unless suppressed, a drag is cancelled by forcing the device's default
                        // state (half expanded on tablets, collapsed otherwise).
                        if (!isSuppressed()) {
                            bottomSheetBehavior.setState(if (DimensionUtils2.isTablet(context)) BottomSheetBehavior.STATE_HALF_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED)
                        }
                    }
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        Logger.instance.log("BottomSheet BottomSheetBehavior.STATE_EXPANDED")
                        binding.titleView.text = resources?.getString(R.string.title_map_search)
                        listener.onStateChanged(SheetState.fromValue(newState))
                    }
                    BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                        Logger.instance.log("BottomSheet BottomSheetBehavior.STATE_HALF_EXPANDED")
                        binding.titleView.text = resources?.getString(R.string.title_map_navigate)
                        listener.onStateChanged(SheetState.fromValue(newState))
                    }
                    BottomSheetBehavior.STATE_SETTLING -> Logger.instance.log("BottomSheet BottomSheetBehavior.STATE_SETTLING")
                }
            }

            // Called when Bottom Sheet position changes
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
    }

    private fun updateHalfExpandedRatio() {
        // Needs measured views, so it only runs from the global layout listener. Example: content
        // 400 px in a 1000 px parent gives a ratio of 0.4.
        val totalHeight = binding.parentView.height
        val contentHeight = binding.contentView.height
        val halfExpandedRatio = contentHeight.toFloat() / totalHeight
        bottomSheetBehavior?.setHalfExpandedRatio(halfExpandedRatio)
        Logger.instance.log("Updating half expanded ratio " + halfExpandedRatio)
    }

    private fun updatePeekHeight() {
        val peekHeight = binding.peekView.bottom
        // A bottom of 0 gives nothing usable to measure, so the current peek height is kept.
        if (peekHeight == 0) return
        // The true flag animates the change instead of jumping.
        bottomSheetBehavior?.setPeekHeight(peekHeight, true)
        Logger.instance.log("Updating peek height " + peekHeight)
    }

    fun collapse() {
        bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
    }

    fun isSuppressed(): Boolean = suppressed

    fun setSuppressed(suppressed: Boolean) {
        this.suppressed = suppressed
    }

    /**
     * Keyed on orientation rather than on tablet detection as in setUp: landscape goes half
     * expanded, anything else collapsed.
     */
    fun setToDefaultState(orientation: Int) {
        Logger.instance.log("setToDefaultState: $orientation")
        if (orientation == ORIENTATION_LANDSCAPE) {
            bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_HALF_EXPANDED)
        } else {
            bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
        }
    }

    /**
     * Toggles the sheet. Collapsed or half expanded opens fully. Expanded drops to half expanded
     * when isSelection is true and to collapsed otherwise. Dragging, settling, hidden, or no
     * behavior yet, is only logged.
     */
    fun adjustToState(isSelection: Boolean) {
        val state = bottomSheetBehavior?.getState()
        if (state != null && state == BottomSheetBehavior.STATE_COLLAPSED || state == BottomSheetBehavior.STATE_HALF_EXPANDED) {
            bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
        } else if (state != null && state == BottomSheetBehavior.STATE_EXPANDED) {
            if (isSelection) {
                bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_HALF_EXPANDED)
            } else {
                bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
            }
        } else {
            Logger.instance.log("BottomSheet state is neither STATE_COLLAPSED or STATE_EXPANDED")
        }
    }

    fun onOrientationChanged(orientation: Int?) {
        if (!::binding.isInitialized) return

        // Defers the work to the next layout pass, so the heights read below reflect the new
        // orientation.
        binding.contentView.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // A null orientation takes this portrait path. The peek height becomes the
                    // whole content height, so the collapsed sheet shows the entire content view.
                    if (orientation == null || orientation != ORIENTATION_LANDSCAPE) {
                        bottomSheetBehavior?.setPeekHeight(binding.contentView.height)
                        bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
                    } else {
                        updatePeekHeight()
                        updateHalfExpandedRatio()
                        bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_HALF_EXPANDED)
                    }
                    // Removes itself after one pass; each call to onOrientationChanged adds a
                    // fresh one-shot listener.
                    binding.contentView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        )
    }
}
