/*
 * Adapts the drawer behaviour's state flow into a flow of cross-fade values. Each collect starts a
 * fresh collection of upstream through a StateMappingCollector that wraps the downstream
 * collector.
 */
package com.zennetec.mobilesky.ui.documents.templates.calendar2

import ui.compose.CrossFadeAnimation
import com.zennetec.sdk.ui.layoutbehaviors.ExpandableLayoutBehavior
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Convert expandable layout state to animatable state.
 */
class StateMappingFlow(private val upstream: Flow<ExpandableLayoutBehavior.State>) : Flow<CrossFadeAnimation> {
    override suspend fun collect(collector: FlowCollector<CrossFadeAnimation>) {
        upstream.collect(StateMappingCollector(collector))
    }
}
