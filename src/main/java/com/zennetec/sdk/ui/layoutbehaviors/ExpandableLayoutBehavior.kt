/*
 * Drives a CoordinatorLayout child as a drawer whose height moves between a collapsed and an
 * expanded size, both read from XML attributes. On its first layout the behavior adopts the child,
 * finds its drag header and builds a gesture detector whose listener resizes the child directly
 * while the user drags. The touch callbacks feed that detector and, on release, choose the end
 * state nearer to the current height. setState, toggle, flings and header clicks start a single
 * spring animation that writes the layout-param height. After each layout the height is turned
 * back into a State and published through the read-only state flow.
 */
package com.zennetec.sdk.ui.layoutbehaviors

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.GestureDetectorCompat
import androidx.dynamicanimation.animation.FloatPropertyCompat
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import com.zennetec.sdk.ui.layoutbehaviors.ExpandableLayoutBehavior.ExpansionState.Expanded
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import resources.R
import java.lang.ref.WeakReference
import kotlin.math.abs

/**
 * The first child laid out under this behavior becomes the content view; later children get no
 * setup.
 */
public open class ExpandableLayoutBehavior<V : View>(
  context: Context? = null,
  attrs: AttributeSet? = null,
) : CoordinatorLayout.Behavior<V>(context, attrs) {

  public enum class ExpansionState {
    Expanded,
    Collapsed;

    public fun opposite(): ExpansionState =
      when (this) {
        Expanded -> Collapsed
        Collapsed -> Expanded
      }
  }

  /**
   * translation is the content height minus collapsedHeight, and maxTranslation is expandedHeight
   * minus collapsedHeight; with 400 and 100 the bound is 300.
   */
  public data class State(
    val translation: Float = 0f,
    val maxTranslation: Float = 0f,
    val expansionState: ExpansionState = ExpansionState.Collapsed,
  )

  private var clickEnabled: Boolean = false
  private var enabled: Boolean = true
  private var expandedHeight: Int
  private var collapsedHeight: Int
  private var springStiffness: Float = -1f

  private var gestureDetector: GestureDetectorCompat? = null

  private var headerRef: WeakReference<View>? = null

  private var contentRef: WeakReference<View>? = null

  private var springAnimation: SpringAnimation? = null

  /**
   * The Expanded start value is replaced in init.
   */
  @Suppress("MemberVisibilityCanBePrivate", "CanBeVal")
  private val stateFlow: MutableStateFlow<State> =
    MutableStateFlow(State(expansionState = ExpansionState.Expanded))

  public val state: StateFlow<State> = stateFlow

  init {
    val defaultStiffness = 200f
    val defaultExpandedHeight = -1
    val defaultCollapsedHeight = -1
    val defaultInitialState = Expanded

    val a =
      if (attrs != null && context != null) {
        context.obtainStyledAttributes(attrs, R.styleable.ExpandableLayout)
      } else {
        null
      }

    setSpringStiffness(
      a?.getFloat(R.styleable.ExpandableLayout_springStiffness, defaultStiffness) ?: defaultStiffness
    )
    collapsedHeight =
      a?.getDimension(R.styleable.ExpandableLayout_collapsedHeight, defaultCollapsedHeight.toFloat())?.toInt()
        ?: defaultCollapsedHeight
    expandedHeight =
      a?.getDimension(R.styleable.ExpandableLayout_expandedHeight, defaultExpandedHeight.toFloat())?.toInt()
        ?: defaultExpandedHeight
    val initialState =
      a?.getInt(R.styleable.ExpandableLayout_initialState, defaultInitialState.ordinal)?.let {
        // The attribute value indexes the enum by ordinal, so 0 is Expanded and 1 is Collapsed;
        // any other value throws.
        ExpansionState.values()[it]
      } ?: defaultInitialState
    setClickEnabled(
      a?.getBoolean(R.styleable.ExpandableLayout_clickEnabled, false) ?: false
    )
    setEnabled(a?.getBoolean(R.styleable.ExpandableLayout_enabled, true) ?: true)

    a?.recycle()

    // With both heights left at -1 this is 0.
    val maxHeight = expandedHeight - collapsedHeight
    stateFlow.value =
      stateFlow.value.copy(
        translation = if (initialState == Expanded) maxHeight.toFloat() else 0f,
        maxTranslation = maxHeight.toFloat(),
        expansionState = initialState
      )
  }

  private fun setSpringStiffness(value: Float) {
    springStiffness = value
  }

  private fun setClickEnabled(value: Boolean) {
    clickEnabled = value
    // During init headerRef is still null, so only the flag is stored; onLayoutChild attaches the
    // listener later.
    headerRef?.get()?.also { view ->
      if (value) {
        view.setOnClickListener {
          onClick()
        }
      } else {
        view.setOnClickListener(null)
      }
    }
  }

  private fun setEnabled(value: Boolean) {
    enabled = value
  }

  private fun onFling(velocityY: Float) {
    // Velocities are in pixels per second, and positive velocityY means a downward fling, which
    // expands.
    if (abs(velocityY) > 1500) {
      springAnimation?.cancel()

      if (velocityY > 0) {
        setState(Expanded)
      } else {
        setState(ExpansionState.Collapsed)
      }
    }
  }

  public fun onClick() {
    if (clickEnabled) {
      springAnimation?.cancel()
      toggle()
    }
  }

  /**
   * In onScroll distanceY is the previous position minus the current one, so a negative value is a
   * downward drag that grows the height and is allowed only while collapsed.
   */
  private fun canScrollInDirection(dy: Float) =
    (dy < 0 && stateFlow.value.expansionState == ExpansionState.Collapsed) ||
        (dy > 0 && stateFlow.value.expansionState == Expanded)

  private fun startAnimation(newExpansionState: ExpansionState) {
    // While an animation runs, further requests are dropped, and nothing animates until both
    // heights are set.
    if (springAnimation != null) return
    if (expandedHeight == -1 || collapsedHeight == -1) return

    contentRef?.get()?.also { contentView ->
      val finalHeight =
        when (newExpansionState) {
          Expanded -> expandedHeight
          ExpansionState.Collapsed -> collapsedHeight
        }.toFloat()

      val animation =
        SpringAnimation(
          contentView,
          object : FloatPropertyCompat<View>("Height") {
            override fun getValue(`object`: View?): Float {
              // The animated value is the layout-param height, so the spring starts from whatever
              // height dragging left.
              return `object`?.layoutParams?.height?.toFloat() ?: 0f
            }

            override fun setValue(`object`: View?, value: Float) {
              setDrawerHeight(value.toInt())
            }
          },
          finalHeight
        )

      springAnimation = animation

      animation.spring.dampingRatio = SpringForce.DAMPING_RATIO_LOW_BOUNCY
      animation.spring.stiffness = springStiffness
      // Clearing the field lets the next request start. A normal end also writes the exact target,
      // because setValue truncates floats.
      animation.addEndListener { _, canceled, _, _ ->
        springAnimation = null

        if (!canceled) {
          setDrawerHeight(finalHeight.toInt())
        }
      }

      animation.start()
    }
  }

  // Looks up the drag header by id, then by tag, and falls back to the content view itself.
  private fun findHeaderView(contentView: View): View {
    return contentView.findViewById<View>(R.id.expandable_layout_header)
      ?: contentView.findViewWithTag<View>(
        contentView.resources.getString(R.string.expandable_layout_header_tag)
      )
      ?: contentView
  }

  /**
   * The heights are copied when the listener is built, so later changes to the behavior's fields
   * do not reach it.
   */
  private class ScrollGestureListener(
    private val child: View,
    private val expandedHeight: Int,
    private val collapsedHeight: Int,
    private val onFlingCallback: (Float) -> Unit,
    private val onClickCallback: () -> Unit,
    private val canScrollCallback: (Float) -> Boolean,
    private val setHeightCallback: (Int) -> Unit,
  ) : GestureDetector.SimpleOnGestureListener() {

    private var scrollStarted: Boolean = false

    override fun onDown(e: MotionEvent): Boolean {
      // Returning true keeps the detector reporting the rest of the gesture; resetting the flag
      // makes each gesture check its direction again.
      scrollStarted = false
      return true
    }

    override fun onScroll(
      e1: MotionEvent?,
      e2: MotionEvent,
      distanceX: Float,
      distanceY: Float
    ): Boolean {
      // Only the first scroll of a gesture must be mostly vertical and in an allowed direction.
      // After that every scroll resizes, even in the opposite direction.
      return if (scrollStarted || (abs(distanceY) > abs(distanceX) && canScrollCallback(distanceY))) {
        scrollStarted = true
        scrollHeightBy(distanceY)
        true
      } else {
        false
      }
    }

    override fun onFling(
      e1: MotionEvent?,
      e2: MotionEvent,
      velocityX: Float,
      velocityY: Float
    ): Boolean {
      return if (abs(velocityY) > abs(velocityX) || scrollStarted) {
        onFlingCallback(velocityY)
        true
      } else {
        false
      }
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
      onClickCallback()
      // onClick checks clickEnabled itself, so taps do nothing while clicks are disabled.
      return super.onSingleTapUp(e)
    }

    private fun scrollHeightBy(distanceY: Float) {
      val visibleHeight = child.layoutParams?.height ?: 0

      // Clamp the new height between the collapsed and expanded heights.
      val newHeight =
        (visibleHeight - distanceY).let { newHeight ->
          when {
            // Example with collapsed 100 and expanded 300: a height of 280 with distanceY -40
            // gives 320, which is clamped to 300.
            newHeight > expandedHeight -> expandedHeight
            newHeight < collapsedHeight -> collapsedHeight
            else -> newHeight.toInt()
          }
        }

      setHeightCallback(newHeight)
    }
  }

  private fun setDrawerHeight(height: Int) {
    contentRef?.get()?.also { contentView ->
      val currentLayoutParams = contentView.layoutParams
      // Skips requestLayout when the height is already correct, because every drag step and
      // animation frame calls this.
      if (currentLayoutParams == null || currentLayoutParams.height != height) {
        contentView.layoutParams?.height = height
        contentView.requestLayout()
      }
    }
  }

  public fun toggle() {
    setState(stateFlow.value.expansionState.opposite())
  }

  public fun setState(newState: ExpansionState) {
    // Before the first layout this only records the state, and onLayoutChild uses it for the
    // initial height. After layout, expansionState changes only once onLayoutChild sees the height
    // reach a bound.
    if (contentRef?.get() != null) {
      startAnimation(newState)
    } else {
      stateFlow.value = stateFlow.value.copy(expansionState = newState)
    }
  }

  protected open fun isTouchInsideArea(
    motionEvent: MotionEvent,
    draggingAreaView: View,
    contentView: View?
  ): Boolean {
    // Touch coordinates are relative to the coordinator, so a header inside the content view is
    // shifted by its offset within the content view plus the content view's own position.
    var dx = 0f
    var dy = 0f
    if (contentView != null && draggingAreaView !== contentView) {
      val headerLoc = IntArray(2).also { draggingAreaView.getLocationInWindow(it) }
      val contentLoc = IntArray(2).also { contentView.getLocationInWindow(it) }
      // The header's window offset from the content view, added to the content's position in the
      // coordinator, gives the header's left edge in coordinator coordinates; subtracting left
      // lets the range below add it back.
      dx = contentView.x + headerLoc[0] - contentLoc[0] - draggingAreaView.left
      dy = contentView.y + headerLoc[1] - contentLoc[1] - draggingAreaView.top
    }

    val yRange = (draggingAreaView.top + dy)..(draggingAreaView.bottom + dy)

    val insideX = motionEvent.x in (draggingAreaView.left + dx)..(draggingAreaView.right + dx)
    val insideY = motionEvent.y in yRange

    return insideX && insideY
  }

  override fun onInterceptTouchEvent(
    parent: CoordinatorLayout,
    child: V,
    motionEvent: MotionEvent
  ): Boolean {
    val header = headerRef?.get()

    // No touches are intercepted while a spring is running.
    if (header != null && enabled && springAnimation == null) {
      // While collapsed, only touches on the header can start a drag; while expanded, any touch on
      // the coordinator can.
      if (stateFlow.value.expansionState != Expanded &&
        !isTouchInsideArea(motionEvent, draggingAreaView = header, contentView = contentRef?.get())
      ) {
        return false
      }

      // ACTION_DOWN is still fed to the detector so onDown resets it, but it is never intercepted.
      // Later events are claimed once the detector reports a scroll or a fling.
      return gestureDetector?.onTouchEvent(motionEvent)?.takeIf {
        motionEvent.action != MotionEvent.ACTION_DOWN
      } ?: false
    }

    return false
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onTouchEvent(
    parent: CoordinatorLayout,
    child: V,
    motionEvent: MotionEvent
  ): Boolean {
    return headerRef?.get()?.let {
      if (enabled) {
        if (motionEvent.action == MotionEvent.ACTION_UP) {
          // With expanded 400 and collapsed 100 the threshold is 250, so releasing at a height of
          // 260 expands.
          val expansionThreshold = (expandedHeight + collapsedHeight) / 2f

          if ((child.layoutParams?.height?.toFloat() ?: 0f) > expansionThreshold) {
            setState(Expanded)
          } else {
            setState(ExpansionState.Collapsed)
          }
        }

        // If the release is also a fling or a tap, the detector cancels the spring started above
        // and starts its own, so those gestures override the threshold choice.
        gestureDetector?.onTouchEvent(motionEvent)
      } else {
        false
      }
    }
      ?: false
  }

  override fun onLayoutChild(
    parent: CoordinatorLayout,
    child: V,
    layoutDirection: Int
  ): Boolean {
    // The parent places the child first; height changes made here apply on the next layout pass.
    parent.onLayoutChild(child, layoutDirection)

    // This setup runs once, because contentRef is never reset.
    if (contentRef == null) {
      child.layoutParams?.let {
        it.height = when (stateFlow.value.expansionState) {
          Expanded -> expandedHeight
          ExpansionState.Collapsed -> collapsedHeight
        }
      }

      contentRef = WeakReference(child)

      val header = findHeaderView(child)

      if (clickEnabled) {
        header.setOnClickListener {
          onClick()
        }
      }

      headerRef = WeakReference(header)

      gestureDetector =
        GestureDetectorCompat(
          child.context,
          ScrollGestureListener(
            child,
            expandedHeight,
            collapsedHeight,
            onFlingCallback = ::onFling,
            onClickCallback = ::onClick,
            canScrollCallback = ::canScrollInDirection,
            setHeightCallback = ::setDrawerHeight
          )
        )
    }

    // This runs on every layout. Between the bounds only translation changes, and the expansion
    // state keeps its last value until the height reaches 0 or maxTranslation.
    contentRef?.get()?.also { contentView ->
      var newState = stateFlow.value.copy(
        translation = (contentView.layoutParams.height - collapsedHeight).toFloat(),
      )

      when {
        newState.translation >= newState.maxTranslation -> {
          newState = newState.copy(
            translation = newState.maxTranslation,
            expansionState = Expanded
          )
        }
        newState.translation <= 0f -> {
          newState = newState.copy(
            translation = 0f,
            expansionState = ExpansionState.Collapsed
          )
        }
      }

      // New values are published only when something changed.
      if (newState != stateFlow.value) {
        stateFlow.value = newState
      }
    }

    return true
  }

  public companion object
}
