/*
 * Stand-in for daimajia's AndroidSwipeLayout (com.daimajia.swipe:library, not served here): the
 * frame that the swipeable rows' layouts inflate. Only what the app's built callers use: the
 * inflater's constructors, the show mode and drag edge, the bottom view, the swipe listeners and
 * close(), the swipe-enabled flag. There are no swipe gestures here: a layout opens only through open(). As the library's
 * animated open and close do, open() and close() report to the listeners later, from the main
 * thread's message queue, not from inside the call.
 */
package com.daimajia.swipe;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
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

    /** As in the library, the surface is the last child; the bottom view is the one beneath it. */
    /** Whether the row may be swiped open; with no gestures here, only the flag is kept. */
    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    public View getCurrentBottomView() {
        return getChildCount() > 1 ? getChildAt(getChildCount() - 2) : null;
    }

    public View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    public void open() {
        if (status == Status.Open) {
            return;
        }
        status = Status.Open;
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
