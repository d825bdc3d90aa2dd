/*
 * Tracks which swipe rows are open so that opening one closes the rest. Listeners record a row
 * when it finishes opening and drop it when it starts closing. A row that starts to open closes
 * every other recorded row and then empties the record. All listeners of one list must share a
 * single tracker for this to cover every row. BottomViewSizer also widens the action button
 * revealed on the dragged edge.
 */
package app.util;

import android.view.View;
import android.widget.FrameLayout;

import com.daimajia.swipe.SwipeLayout;

import java.util.HashSet;
import java.util.Set;

import app.resources2.IdResIds;

/**
 * Collects the swipe layouts reported through SwipeListenerAdapter, so that one layout's onStartOpen event
 * can close all the others.
 */
public class SwipeLayoutTracker {

    /**
     * A set, so repeated onOpen calls for one layout store it once.
     */
    private final Set<SwipeLayout> trackedLayouts = new HashSet<>();

    private void trackLayout(SwipeLayout layout) {
        trackedLayouts.add(layout);
    }

    private void clearLayouts() {
        trackedLayouts.clear();
    }

    /**
     * Compares by reference, so only the exact layout passed in is left open.
     */
    private void closeOtherLayouts(SwipeLayout layout) {
        for (SwipeLayout item : trackedLayouts) {
            if (item != layout) {
                item.close();
            }
        }
    }

    private void untrackLayout(SwipeLayout layout) {
        trackedLayouts.remove(layout);
    }

    /**
     * Listener that also gives the revealed action button the width of its bottom view the first
     * time it is shown.
     */
    public static class BottomViewSizer extends SwipeListenerAdapter {

        private final int leftViewId, rightViewId;

        public BottomViewSizer(SwipeLayoutTracker owner, int leftId, int rightId) {
            super(owner);
            this.leftViewId = leftId;
            this.rightViewId = rightId;
        }

        /**
         * After the base behaviour closes other rows, picks the button on the side being dragged:
         * leftViewId for the Left edge, rightViewId for any other edge.
         */
        @Override
        public void onStartOpen(SwipeLayout layout) {
            super.onStartOpen(layout);
            final View bottomView = layout.getCurrentBottomView();
            final int width = bottomView.getWidth();
            final View buttonView;
            if (layout.getDragEdge() == SwipeLayout.DragEdge.Left) {
                buttonView = bottomView.findViewById(leftViewId);
            } else {
                buttonView = bottomView.findViewById(rightViewId);
            }
            // Only a button not yet laid out, with width 0, is resized; an id not found leaves the
            // layout unchanged. For example, with a 360 px bottom view the button gets
            // LayoutParams(360, swipeActionHeight).
            if (buttonView != null && buttonView.getWidth() == 0) {
                int height = buttonView.getResources().getDimensionPixelSize(IdResIds.swipeActionHeight);
                buttonView.setLayoutParams(new FrameLayout.LayoutParams(width, height));
            }
        }
    }

    public static class SwipeListenerAdapter implements SwipeLayout.SwipeListener {

        private final SwipeLayoutTracker owner;

        public SwipeListenerAdapter(SwipeLayoutTracker owner) {
            this.owner = owner;
        }

        @Override
        public void onClose(SwipeLayout layout) { }

        @Override
        public void onHandRelease(SwipeLayout layout, float xOffset, float yOffset) { }

        /**
         * A row is recorded only once fully open, so a row still mid-swipe is not closed by
         * another row opening.
         */
        @Override
        public void onOpen(SwipeLayout layout) {
            owner.trackLayout(layout);
        }

        @Override
        public void onStartClose(SwipeLayout layout) {
            owner.untrackLayout(layout);
        }

        /**
         * Closes every other tracked layout, then empties the set. The layout passed in is
         * dropped too, until onOpen() adds it again.
         */
        @Override
        public void onStartOpen(SwipeLayout layout) {
            owner.closeOtherLayouts(layout);
            owner.clearLayouts();
        }

        @Override
        public void onUpdate(SwipeLayout layout, int a, int b) { }

    }
}
