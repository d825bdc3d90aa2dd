/*
 * Keeps a child pinned below an anchor view in a CoordinatorLayout. The anchor id and an offset
 * are read from XML attributes. CoordinatorLayout calls onDependentViewChanged whenever the view
 * with that id changes, and the child's top margin follows the anchor's bottom edge minus the
 * offset.
 */
package com.zennetec.sdk.ui.layoutbehaviors

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import resources.R

public open class StickToLayoutBehavior<V : View>(
  context: Context? = null,
  attrs: AttributeSet? = null,
) : CoordinatorLayout.Behavior<V>(context, attrs) {

  public companion object {
    /** The mode name Calendar2DrawerLayoutBehavior keeps; nothing in the tree reads it or tells another. */
    public const val STICK_TO_LAYOUT_MODE: String = "stick_to_layout"
  }

  private val anchorId: Int

  private val offset: Float

  init {
    val a =
      if (attrs != null && context != null) {
        context.obtainStyledAttributes(attrs, R.styleable.StickToLayout)
      } else {
        null
      }

    anchorId = a?.getResourceId(R.styleable.StickToLayout_anchorId, -1) ?: -1
    offset = a?.getDimension(R.styleable.StickToLayout_offset, 0f) ?: 0f

    a?.recycle()
  }

  override fun layoutDependsOn(parent: CoordinatorLayout, child: V, dependency: View): Boolean {
    return dependency.id == anchorId
  }

  override fun onDependentViewChanged(
    parent: CoordinatorLayout,
    child: V,
    dependency: View,
  ): Boolean {
    val layoutParams =
      (child.layoutParams as? ViewGroup.MarginLayoutParams) ?: return false

    val newTopMargin = dependency.bottom
    val currentTopMargin = layoutParams.topMargin

    if (newTopMargin != currentTopMargin) {
      // Example: an anchor bottom of 200 px and an offset of 16 px give a top margin of 184, so
      // the child overlaps the anchor by the offset.
      layoutParams.topMargin = newTopMargin - offset.toInt()
      child.requestLayout()
      return true
    }

    return false
  }
}
