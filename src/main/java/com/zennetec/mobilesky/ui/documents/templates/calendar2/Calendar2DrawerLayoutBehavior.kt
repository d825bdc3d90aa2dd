/*
 * Extends an expandable CoordinatorLayout behavior. Its drag hit test accepts touches inside the
 * dragging area's horizontal span and from y = 0 down to that area's bottom edge. Positioning
 * against a dependency view is handed to a StickToLayoutBehavior built from the same context and
 * attributes. `from` retrieves the behavior from a view's layout params.
 */
package com.zennetec.mobilesky.ui.documents.templates.calendar2

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.zennetec.sdk.ui.layoutbehaviors.ExpandableLayoutBehavior
import com.zennetec.sdk.ui.layoutbehaviors.StickToLayoutBehavior

class Calendar2DrawerLayoutBehavior<V : View>(context: Context? = null, attrs: AttributeSet? = null) :
        ExpandableLayoutBehavior<V>(context, attrs) {

        companion object {
            @JvmField
            val stickToLayoutMode = StickToLayoutBehavior.STICK_TO_LAYOUT_MODE

            /**
             * Returns null only when the view is null. Otherwise it throws
             * IllegalArgumentException if the view is not a CoordinatorLayout child or carries a
             * behavior of another type.
             */
            fun from(view: View?): Calendar2DrawerLayoutBehavior<*>? {
                view ?: return null

                val params = view.layoutParams
                require(params is CoordinatorLayout.LayoutParams) { "The view is not a child of CoordinatorLayout" }

                val behavior = params.behavior
                require(behavior is Calendar2DrawerLayoutBehavior<*>) { "The view is not associated with Calendar2DrawerLayoutBehavior" }

                return behavior
            }
        }

        /**
         * Gets the same context and attrs, so stick-to attributes declared in XML reach it. The
         * dependency callbacks below go to it, while expand and collapse stay with the superclass.
         */
        private val stickToBehavior: StickToLayoutBehavior<V> = StickToLayoutBehavior(context, attrs)

        /**
         * With no drawer view, no touch ever counts as inside.
         */
        override fun isTouchInsideArea(motionEvent: MotionEvent, draggingAreaView: View, drawerView: View?): Boolean {
            return if (drawerView != null) {
                val isTouchedXInsideBounds = (draggingAreaView.left.toFloat()..draggingAreaView.right.toFloat()).contains(motionEvent.x)
                // The Y range starts at 0, not at the area's top, and both ranges are inclusive.
                // For example, with an area top of 200 and bottom of 260, y = 50 and y = 260 both
                // count, but y = 261 does not.
                val isTouchedYInsideBounds = (0f..draggingAreaView.bottom.toFloat()).contains(motionEvent.y)
                isTouchedXInsideBounds && isTouchedYInsideBounds
            } else {
                false
            }
        }

        override fun layoutDependsOn(parent: CoordinatorLayout, child: V, dependency: View): Boolean {
            return stickToBehavior.layoutDependsOn(parent, child, dependency)
        }

        override fun onDependentViewChanged(parent: CoordinatorLayout, child: V, dependency: View): Boolean {
            return stickToBehavior.onDependentViewChanged(parent, child, dependency)
        }
    }
