/*
 * Placeholder row that animates four cards between the theme's shimmer start and end colours.
 * startShimmer creates and starts an endlessly reversing colour animator whose updates recolour
 * all four cards together. stopShimmer ends it, detaches the listener and drops the reference, so
 * the next start builds a fresh animator.
 */
package app.homepage.sections;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.view.View;

import app.databinding.CardGroupBinding2;

import com.zennetec.mobilesky.utils.BindingViewHolder;

import theme.ThemeColors;

public class ShimmerViewHolder extends BindingViewHolder<CardGroupBinding2> {
    private final javax.inject.Provider<ThemeColors> colorProvider;
    private ValueAnimator shimmerAnimator = null;

    public ShimmerViewHolder(CardGroupBinding2 b, javax.inject.Provider<ThemeColors> themeProvider) {
        super(b);
        this.colorProvider = themeProvider;
    }

    /**
     * The animated value is an ARGB int produced by ArgbEvaluator, which is why the cast to int
     * holds.
     */
    private void updateShimmerColor(ValueAnimator animation) {
        binding.firstCard.setCardBackgroundColor((int) animation.getAnimatedValue());
        binding.secondCard.setCardBackgroundColor((int) animation.getAnimatedValue());
        binding.thirdCard.setCardBackgroundColor((int) animation.getAnimatedValue());
        binding.fourthCard.setCardBackgroundColor((int) animation.getAnimatedValue());
    }

    public void stopShimmer() {
        // Does nothing when no animator exists, as before the first start or after a previous
        // stop.
        if (shimmerAnimator != null) {
            shimmerAnimator.end();
            shimmerAnimator.removeAllUpdateListeners();
            shimmerAnimator = null;
        }
    }

    public void startShimmer() {
        String message = String.format("shimmerLayout: %s", View.generateViewId());
        // The container is hidden from accessibility services, and each call sets a different
        // description because generateViewId returns a new id.
        binding.container.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        binding.container.setContentDescription(message);

        this.shimmerAnimator = ValueAnimator.ofObject(
                new ArgbEvaluator(),
                colorProvider.get().getShimmerStartColor(),
                colorProvider.get().getShimmerEndColor()
        );

        // One second per direction: with REVERSE and INFINITE repeats, the colour runs from start
        // to end and back until stopShimmer is called.
        this.shimmerAnimator.setDuration(1000);
        this.shimmerAnimator.setRepeatCount(ValueAnimator.INFINITE);
        this.shimmerAnimator.setRepeatMode(ValueAnimator.REVERSE);
        this.shimmerAnimator.addUpdateListener(this::updateShimmerColor);
        this.shimmerAnimator.start();
    }
}
