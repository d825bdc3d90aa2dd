/*
 * Turns each drawer state into a CrossFadeAnimation. The fraction is the translation's share of
 * the maximum translation. Expanded picks Layout1, and every other expansion state picks Layout2.
 */
package com.zennetec.mobilesky.ui.documents.templates.calendar2

import ui.compose.CrossFadeAnimation
import com.zennetec.sdk.ui.layoutbehaviors.ExpandableLayoutBehavior
import kotlin.math.abs
import kotlinx.coroutines.flow.FlowCollector

/**
 * Convert expandable layout state to animatable state.
 */
class StateMappingCollector(private val collector: FlowCollector<CrossFadeAnimation>) : FlowCollector<ExpandableLayoutBehavior.State> {
    override suspend fun emit(value: ExpandableLayoutBehavior.State) {
        // Signs are dropped, so the fraction is the same whichever direction the drawer travels.
        val fraction = value.run { abs(translation) / abs(maxTranslation) }
        collector.emit(
            CrossFadeAnimation(
                fraction,
                if (value.expansionState == ExpandableLayoutBehavior.ExpansionState.Expanded) CrossFadeAnimation.CrossFadeLayout.Layout1 else CrossFadeAnimation.CrossFadeLayout.Layout2,
            ),
        )
    }
}
