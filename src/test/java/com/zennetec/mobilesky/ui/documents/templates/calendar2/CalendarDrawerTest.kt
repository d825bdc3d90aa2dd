/*
 * Builds an ExpandableLayoutBehavior from an attribute set (100px collapsed, 400px expanded,
 * starting collapsed) and attaches it to a FrameLayout inside a CoordinatorLayout. It checks the
 * drawer's height and the CrossFadeAnimation that StateMappingFlow derives from the behavior's
 * state, both before and after toggle(). The parent is measured and laid out again before each
 * height check.
 */
package com.zennetec.mobilesky.ui.documents.templates.calendar2

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.zennetec.sdk.ui.layoutbehaviors.ExpandableLayoutBehavior
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import resources.R
import ui.compose.CrossFadeAnimation
import ui.compose.CrossFadeAnimation.CrossFadeLayout

/** The calendar drawer opens from the week row to the month grid. */
@RunWith(RobolectricTestRunner::class)
class CalendarDrawerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val parent = CoordinatorLayout(context)

    private fun layout() {
        // EXACTLY 1000 in both directions gives the parent a fixed box that is tall enough for the
        // 400px expanded height.
        val spec = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY)
        parent.measure(spec, spec)
        parent.layout(0, 0, 1000, 1000)
    }

    /**
     * Blocks the test thread until the mapped flow emits once, and returns that first value.
     */
    private fun crossFade(behavior: ExpandableLayoutBehavior<*>) = runBlocking { StateMappingFlow(behavior.state).first() }

    @Test
    fun toggleSpringsTheDrawerOpenAndCrossFadesToTheMonthGrid() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.collapsedHeight, "100px")
            .addAttribute(R.attr.expandedHeight, "400px")
            .addAttribute(R.attr.initialState, "collapsed")
            .build()
        val behavior = ExpandableLayoutBehavior<View>(context, attrs)
        val drawer = FrameLayout(context)
        parent.addView(drawer, CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0).apply { this.behavior = behavior })

        layout()
        assertEquals(100, drawer.layoutParams.height)
        assertEquals(CrossFadeAnimation(0f, CrossFadeLayout.Layout2), crossFade(behavior))

        behavior.toggle()
        // Advances the main looper's clock by five seconds so that work posted by toggle(), such
        // as the drawer's animation, runs to its end before the next layout.
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS)
        layout()

        assertEquals(400, drawer.layoutParams.height)
        assertEquals(ExpandableLayoutBehavior.ExpansionState.Expanded, behavior.state.value.expansionState)
        assertEquals(CrossFadeAnimation(1f, CrossFadeLayout.Layout1), crossFade(behavior))
    }
}
