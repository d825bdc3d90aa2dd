/*
 * Plays bounds and transform changes at the same time over 300 ms with a fast-out-slow-in
 * interpolator.
 */
package app.search

import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.transition.ChangeBounds
import androidx.transition.ChangeTransform
import androidx.transition.TransitionSet

class SearchTransition : TransitionSet {

    private val changeTransform : ChangeTransform

    constructor() {
        // ORDERING_TOGETHER starts both child transitions at once rather than one after the other.
        ordering = TransitionSet.ORDERING_TOGETHER
        interpolator = FastOutSlowInInterpolator()
        duration = 300
        addTransition(ChangeBounds())
        changeTransform = ChangeTransform()
        addTransition(changeTransform)
    }
}
