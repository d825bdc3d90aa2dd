/*
 * Stand-in for daimajia's AndroidSwipeLayout (com.daimajia.swipe:library, not served here): the
 * frame that the swipeable rows' layouts inflate. Only what the app's built callers use: the
 * inflater's constructors, the show mode and drag edge, the bottom view, the swipe listeners and
 * close(), the swipe-enabled flag. As in the library, the last child is the surface and the others
 * are bottom views: one whose layout_gravity is left (start) lies at the left edge, any other at the
 * right (the library's default edge). A closed layout shows its surface alone (its bottom views
 * invisible); an open one shows the bottom view of its drag edge beside the surface, slid aside by
 * that view's width. A sideways swipe on the layout opens it toward the side it moves from, or
 * closes it; it is not animated. As the library's animated open and close do, open() and close()
 * report to the listeners later, from the main thread's message queue, not from inside the call.
 */
package com.daimajia.swipe;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SwipeLayout extends FrameLayout {

    public enum DragEdge { Left, Top, Right, Bottom }

    public enum ShowMode { LayDown, PullOut }

    public enum Status { Middle, Open, Close }

    /** The library's listener: a swipe starts opening, opens, starts closing, closes. */
    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);

        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);

        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }

    private final List<SwipeListener> swipeListeners = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ShowMode showMode = ShowMode.PullOut;
    private DragEdge dragEdge = DragEdge.Right;
    private Status status = Status.Close;
    private boolean swipeEnabled = true;
    private float downX, downY;
    private boolean swiped;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void addSwipeListener(SwipeListener listener) {
        swipeListeners.add(listener);
    }

    public void removeSwipeListener(SwipeListener listener) {
        swipeListeners.remove(listener);
    }

    public ShowMode getShowMode() {
        return showMode;
    }

    public void setShowMode(ShowMode mode) {
        showMode = mode;
    }

    public DragEdge getDragEdge() {
        return dragEdge;
    }

    public void setDragEdge(DragEdge edge) {
        dragEdge = edge;
    }

    public Status getOpenStatus() {
        return status;
    }

    /** Whether the row may be swiped open. */
    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    public View getCurrentBottomView() {
        return bottomViewAt(dragEdge);
    }

    /** The bottom view at [edge], the nearest beneath the surface of those there. */
    private View bottomViewAt(DragEdge edge) {
        for (int i = getChildCount() - 2; i >= 0; i--) {
            int gravity = ((LayoutParams) getChildAt(i).getLayoutParams()).gravity;
            boolean left = gravity != LayoutParams.UNSPECIFIED_GRAVITY
                    && (Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT;
            if (left == (edge == DragEdge.Left)) {
                return getChildAt(i);
            }
        }
        return null;
    }

    public View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View open = status == Status.Open ? getCurrentBottomView() : null;
        for (int i = 0; i < getChildCount() - 1; i++) {
            if (getChildAt(i) != open && getChildAt(i).getVisibility() == VISIBLE) {
                getChildAt(i).setVisibility(INVISIBLE);
            }
        }
        if (open == null) {
            return;
        }
        open.setVisibility(VISIBLE);
        int width = open.getMeasuredWidth();
        int start = dragEdge == DragEdge.Left ? 0 : getWidth() - width;
        open.layout(start, open.getTop(), start + width, open.getBottom());
        getSurfaceView().offsetLeftAndRight(dragEdge == DragEdge.Left ? width : -width);
    }

    /**
     * Follows a gesture on the layout: once it has moved sideways past the touch slop, more than up or
     * down, an open layout moved back toward its surface's place closes, and a closed one opens toward
     * the edge it moves from, if a bottom view lies there.
     */
    private boolean swipe(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            swiped = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && swipeEnabled && !swiped) {
            float dx = event.getX() - downX;
            if (Math.abs(dx) > ViewConfiguration.get(getContext()).getScaledTouchSlop() && Math.abs(dx) > Math.abs(event.getY() - downY)) {
                swiped = true;
                getParent().requestDisallowInterceptTouchEvent(true);
                DragEdge edge = dx < 0 ? DragEdge.Right : DragEdge.Left;
                View bottom = bottomViewAt(edge);
                if (status == Status.Open) {
                    if (edge != dragEdge) {
                        close();
                    }
                } else if (bottom != null && bottom.getVisibility() != GONE) {
                    dragEdge = edge;
                    open();
                }
            }
        }
        return swiped;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return swipe(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return swipe(event) || swipeEnabled;
    }

    public void open() {
        if (status == Status.Open) {
            return;
        }
        status = Status.Open;
        requestLayout();
        mainHandler.post(() -> {
            for (SwipeListener listener : new ArrayList<>(swipeListeners)) {
                listener.onStartOpen(this);
            }
            for (SwipeListener listener : new ArrayList<>(swipeListeners)) {
                listener.onOpen(this);
            }
        });
    }

    public void close() {
        // A closed row's bottom views, shown again by their holder, are hidden on the next layout.
        requestLayout();
        if (status == Status.Close) {
            return;
        }
        status = Status.Close;
        mainHandler.post(() -> {
            for (SwipeListener listener : new ArrayList<>(swipeListeners)) {
                listener.onStartClose(this);
            }
            for (SwipeListener listener : new ArrayList<>(swipeListeners)) {
                listener.onClose(this);
            }
        });
    }
}
