package app.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import animationstate.AnimationState;
import pageindicator.AnimatorProvider;

import java.util.List;

/**
 * Reports a reveal as a moving left and right edge through the listener; one edge moves in the
 * first half of the duration, the other in the second.
 */
public class RevealAnimator extends BaseAnimator<AnimatorSet> {

    int left;
    int right;

    /**
     * Parameters the current animator set was built for; hasChanged compares against these.
     */
    int centerX;
    int centerY;
    int radius;
    boolean reversed;

    /**
     * One state object, changed in place and handed to the listener on every frame.
     */
    private AnimationState state = new AnimationState();

    public RevealAnimator(AnimatorProvider.Listener listener) {
        super(listener);
    }

    /**
     * Without the flag the first animator drives the left edge and the second the right; with the
     * flag the edges swap.
     */
    private void applyAnimatedValue(AnimationState state, ValueAnimator va, boolean reveal) {

        int value = (int) va.getAnimatedValue();

        if (this.reversed) {
            if (!reveal) {
                state.setRight(value);
            } else {
                state.setLeft(value);
            }
        } else {
            if (!reveal) {
                state.setLeft(value);
            } else {
                state.setRight(value);
            }
        }

        // With no listener the state is still updated, just not reported.
        if (listener != null) {
            listener.onChange(state);
        }
    }

    @Override
    public AnimatorSet createAnimatorSet() {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        return animatorSet;
    }

    /**
     * With centerX=50, centerY=20, radius=10 this gives (40,10,60,30), or (60,30,40,10) when the
     * flag is set.
     */
    Bounds computeBounds(boolean reveal) {

        int l, t, r, b;

        if (reveal) {
            l = centerX + radius;
            t = centerY + radius;
            r = centerX - radius;
            b = centerY - radius;
        } else {
            l = centerX - radius;
            t = centerY - radius;
            r = centerX + radius;
            b = centerY + radius;
        }

        return new Bounds(l, t, r, b);
    }

    ValueAnimator createValueAnimator(int a, int b, long duration, boolean reveal, AnimationState state) {

        ValueAnimator va = ValueAnimator.ofInt(a, b);
        va.setInterpolator(new AccelerateDecelerateInterpolator());
        va.setDuration(duration);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                applyAnimatedValue(state, animation, reveal);
            }
        });
        return va;
    }

    /**
     * Set the duration of the reveal.
     *
     * @param duration The duration of the reveal.
     * @return This RevealAnimator so calls can be chained.
     */
    public RevealAnimator withDuration(long duration) {
        super.setDuration(duration);
        return this;
    }

    /**
     * Fields start at 0 and false, so a first call with all zeros and false builds nothing.
     */
    boolean hasChanged(int centerX, int centerY, int radius, boolean reveal) {

        // if the center or the radius has changed
        if (this.centerX != centerX) {
            return true;
        }
        if (this.centerY != centerY) {
            return true;
        }
        if (this.radius != radius) {
            return true;
        }
        // if animation direction changed
        if (this.reversed != reveal) {
            return true;
        }

        return false;
    }

    /**
     * Sets the progress of the animation.
     *
     * @param progress A float between 0 and 1 corresponding to the percentage progress of the animation.
     * @return This RevealAnimator so calls can be chained.
     */
    @Override
    public RevealAnimator setProgress(float progress) {
        // Before any set is built, progress is ignored.
        if (animatorSet == null) {
            return this;
        }
        // With duration 400 (halves of 200) and progress 0.75, 300 ms becomes 200 on the first
        // child, then 100 on the second.
        long currentProgressTime = (long) (progress * duration);
        List<Animator> childAnimatorList = animatorSet.getChildAnimations();
        for (Animator animation : childAnimatorList) {
            // The cast holds because update adds only ValueAnimators.
            ValueAnimator valueAnimator = (ValueAnimator) animation;
            final long childDuration = valueAnimator.getDuration();
            long playTime = currentProgressTime > childDuration ? childDuration : currentProgressTime;
            valueAnimator.setCurrentPlayTime(playTime);
            currentProgressTime -= playTime;
        }
        return this;
    }

    /**
     * Updates this RevealAnimator.
     *
     * @param centerX the x-coordinate of the reveal center.
     * @param centerY the y-coordinate of the reveal center.
     * @param radius  radius from the reveal center.
     * @param reverse whether the animation runs in the reverse direction.
     * @return This RevealAnimator so calls can be chained.
     */
    public RevealAnimator update(int centerX, int centerY, int radius, boolean reverse) {

        if (hasChanged(centerX, centerY, radius, reverse)) {

            // Duration is read only here, so withDuration takes effect on the next rebuild.
            animatorSet = createAnimatorSet();

            this.centerX = centerX;
            this.centerY = centerY;
            this.radius = radius;
            this.reversed = reverse;

            left = centerX - radius;
            right = centerX + radius;

            state.setLeft(left);
            state.setRight(right);

            Bounds b = computeBounds(reverse);

            // An odd duration loses 1 ms; 401 gives two halves of 200.
            long halfDuration = duration / 2;

            ValueAnimator append = createValueAnimator(b.left, b.top, halfDuration, false, state);
            ValueAnimator reveal = createValueAnimator(b.right, b.bottom, halfDuration, true, state);

            animatorSet.playSequentially(append, reveal);
        }
        return this;
    }

    class Bounds {

        final int left, top;
        final int right, bottom;

        Bounds(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }
    }
}
