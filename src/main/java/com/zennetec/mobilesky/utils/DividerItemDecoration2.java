/*
 * RecyclerView item decoration that reserves space after each item and draws a divider drawable
 * into it, along the orientation set at construction. getItemOffsets adds the divider's intrinsic
 * height (vertical) or width (horizontal) to each item's bottom or right, and onDraw paints the
 * divider inside that gap. Subclasses override getDividerFor to choose or suppress the divider per
 * child; returning null removes both the space and the drawing. setShowLastDivider lowers how many
 * children are drawn in vertical mode.
 */
package com.zennetec.mobilesky.utils;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;

import theme.ThemeColors;
import app.ui.DimensionUtils2;

public class DividerItemDecoration2 extends RecyclerView.ItemDecoration {

    /**
     * Holds LinearLayoutManager.HORIZONTAL or VERTICAL; setOrientation rejects any other value.
     */
    private int orientation;

    /**
     * Scratch rectangle reused for each child's decorated bounds, so drawing allocates no Rect per
     * frame.
     */
    private final Rect bounds = new Rect();

    /**
     * Stays null when the protected constructor is used; subclasses then supply drawables through
     * getDividerFor.
     */
    private Drawable divider;

    /**
     * When true, vertical drawing handles one child fewer; on tablets using Flexbox it uses the
     * flex line count minus one.
     */
    private boolean showLastDivider;

    /**
     * Leaves divider null, so with the base getDividerFor neither space nor divider appears until
     * a subclass overrides it.
     */
    protected DividerItemDecoration2(int orientation) {
        this.setOrientation(orientation);
    }

    public DividerItemDecoration2(Drawable divider, int orientation) {
        this.divider = divider;
        this.setOrientation(orientation);
    }

    /**
     * Valid only for a FlexboxLayoutManager, since the cast throws ClassCastException otherwise.
     * Returns one less than the size of the list from getFlexLines().
     */
    private int getLastChildIndex(RecyclerView parent) {
        FlexboxLayoutManager layoutManager = (FlexboxLayoutManager) parent.getLayoutManager();
        return layoutManager.getFlexLines().size() - 1;
    }

    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        canvas.save();
        int top;
        int bottom;
        // With clip-to-padding, the divider spans only the padded area, and the canvas is clipped
        // so nothing draws into the padding.
        if (parent.getClipToPadding()) {
            top = parent.getPaddingTop();
            bottom = parent.getHeight() - parent.getPaddingBottom();
            canvas.clipRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), bottom);
        } else {
            top = 0;
            bottom = parent.getHeight();
        }

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final Drawable dividerDrawable = getDividerFor(parent, child);
            if (dividerDrawable == null) {
                continue;
            }

            parent.getDecoratedBoundsWithMargins(child, this.bounds);
            // The divider's right edge sits on the child's decorated right edge, shifted by
            // translationX so it follows item animations.
            final int right = this.bounds.right + Math.round(child.getTranslationX());
            // The width comes from the drawable's intrinsic width, the same amount getItemOffsets
            // reserved.
            final int left = right - dividerDrawable.getIntrinsicWidth();

            dividerDrawable.setBounds(left, top, right, bottom);
            dividerDrawable.draw(canvas);
        }
        canvas.restore();
    }

    private void drawVertical(Canvas canvas, RecyclerView parent) {
        canvas.save();
        int left;
        int right;
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            canvas.clipRect(left, parent.getPaddingTop(), right, parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }

        int childCount;
        // On tablets using a FlexboxLayoutManager, the count comes from the flex lines when
        // showLastDivider is set; for example, 4 lines gives 3 children drawn. Otherwise every
        // attached child is drawn.
        if(DimensionUtils2.isTablet(parent.getContext()) && parent.getLayoutManager() instanceof FlexboxLayoutManager){
            if(showLastDivider) {
                childCount = getLastChildIndex(parent);
            }
            else {
                childCount = parent.getChildCount();
            }
        } else {
            // When the adapter reports fewer items than attached children, only the adapter count
            // is used; for example, 3 items with 5 children draws 3.
            if(parent.getAdapter() != null &&
                    parent.getAdapter().getItemCount() < parent.getChildCount()){
                childCount = parent.getAdapter().getItemCount();
            }else{
                childCount = parent.getChildCount();
            }
            // Subtracting one skips the last counted child, so 3 becomes 2.
            if (showLastDivider) {
                childCount = childCount - 1;
            }
        }

        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            Drawable dividerDrawable = getDividerFor(parent, child);
            if (dividerDrawable == null) continue;

            parent.getDecoratedBoundsWithMargins(child, this.bounds);
            // Bottom of the decorated bounds, shifted by translationY; the divider fills the
            // reserved strip just above it.
            final int bottom = this.bounds.bottom + Math.round(child.getTranslationY());
            final int top = bottom - dividerDrawable.getIntrinsicHeight();

            dividerDrawable.setBounds(left, top, right, bottom);
            dividerDrawable.draw(canvas);
        }
        canvas.restore();
    }

    /**
     * Hook for subclasses; the default returns the same shared drawable for every child.
     */
    protected Drawable getDividerFor(RecyclerView parent, View child) {
        return this.divider;
    }

    public void setTint2(ThemeColors colors) {
        // Tints the shared drawable in place, so every child's divider changes; this requires a
        // non-null divider.
        this.divider.setTint(colors.getDividerColor());
    }

    public void setShowLastDivider(boolean showLastDivider) {
        this.showLastDivider = showLastDivider;
    }

    @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final Drawable divider = getDividerFor(parent, view);
        if (divider == null) {
            // With no divider, the item gets no reserved space.
            outRect.set(0, 0, 0, 0);
        }else if(this.orientation == LinearLayoutManager.VERTICAL){
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    @Override public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Nothing is drawn until a layout manager is attached.
        if (parent.getLayoutManager() == null){
            return;
        } else if (this.orientation == LinearLayoutManager.VERTICAL){
            drawVertical(canvas, parent);
        } else {
            drawHorizontal(canvas, parent);
        }
    }

    public void setOrientation(int orientation) {
        if (orientation != LinearLayoutManager.HORIZONTAL && orientation != LinearLayoutManager.VERTICAL){
            throw new IllegalArgumentException("Invalid orientation. It should be either HORIZONTAL or VERTICAL");
        }
        this.orientation = orientation;
    }
}
