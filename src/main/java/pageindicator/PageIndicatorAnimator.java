/*
 * Chooses and runs the page-indicator animation selected in the settings object. reset() and
 * updateProgress(float) record whether a progress value applies and then call startAnimation,
 * which switches on settings.b() to one of nine builders. Each builder takes its animator from the
 * shared AnimatorProvider, configures it from settings values, calls either d(progress) or e() on
 * it and stores it as currentAnimation. stop() calls c() on whatever was stored last.
 */
package pageindicator;

public class PageIndicatorAnimator {
    /**
     * Created once in the constructor with the same listener, so animator objects are reused
     * across restarts.
     */
    private AnimatorProvider animations;
    /**
     * The last animation started. It stays null until a builder runs, and the NONE case never
     * changes it.
     */
    private gb.b currentAnimation;
    /**
     * Set together with progress by reset() and updateProgress(), and read by every builder to
     * choose between d(progress) and e().
     */
    private boolean hasProgress;
    private AnimatorProvider.AnimationListener listener;
    private float progress;
    private jb.a settings;
    
    /**
     * The listener is stored here and also given to AnimatorProvider, so the NONE branch and the
     * animators report to the same callback.
     */
    public PageIndicatorAnimator(jb.a indicatorSettings, AnimatorProvider.AnimationListener animatorListener) {
        this.animations = new AnimatorProvider(animatorListener);
        this.listener = animatorListener;
        this.settings = indicatorSettings;
    }
    
    private void colorAnimation() {
        int q = this.settings.o();
        int p = this.settings.s();
        long id2 = this.settings.a();
        // Note the argument order: s() goes first, then o().
        gb.b animator = this.animations.getColorAnimator().l(p, q).b(id2);
        // With a progress value set, d receives the stored progress. Otherwise e() is called with
        // no argument. The same choice closes every builder.
        if (this.hasProgress) {
            animator.d( this.progress);
        } else {
            animator.e();
        }
        this.currentAnimation = animator;
    }
    
    private void dropAnimation() {
        int i;
        int g;
        // When settings.x() is true the index pair is (p(), q()), and otherwise it is (e(), p()),
        // so p() is the start in one case and the end in the other. For example, with x() false,
        // e() = 1 and p() = 2, i = 1 and g = 2. The slide, swap, worm and thin-worm builders
        // repeat this selection.
        if (this.settings.x()) {
            i = this.settings.p();
        } else {
            i = this.settings.e();
        }
        if (this.settings.x()) {
            g = this.settings.q();
        } else {
            g = this.settings.p();
        }
        // Both indices go through nb.a.a with the same settings, so only the index differs between
        // fromValue and toValue.
        int fromValue = nb.a.a(this.settings, i);
        int toValue = nb.a.a(this.settings, g);
        int l = this.settings.k();
        int l2 = this.settings.i();
		int a;
		// Orientation decides which value feeds a: k() for HORIZONTAL, and i() for any other
		// orientation.
		if (this.settings.f() == jb.b.HORIZONTAL) {
			a = l;
		} else {
			a = l2;
		}
		int l3 = this.settings.l();
		// Worked numbers: with l3 = 6 and a = 20, i2 = 6*3 + 20 = 38 and i3 = 6 + 20 = 26. Both
		// are passed to m() together with l3.
		int i2 = (l3 * 3 + a);
		int i3 = (l3 + a);
		long id = this.settings.a();
		// Here i(id) is called before m(...), whereas most other builders call b(id) or j(id)
		// after configuring.
		gb.b animation = this.animations.getDropAnimator().i(id).m(fromValue, toValue, i2, i3, l3);
		if (this.hasProgress) {
			animation.d( this.progress);
		} else {
			animation.e();
		}
		this.currentAnimation = animation;
	}
    
    private void fillAnimation() {
        int q = this.settings.o();
        int p2 = this.settings.s();
        int l = this.settings.l();
        // Fill is the only builder that also passes r(). Here p holds r() while p2 holds s(), so
        // the first argument to q() is s().
        int p = this.settings.r();
        long id = this.settings.a();
        gb.b animation = this.animations.getFillAnimator().q(p2, q, l, p).b(id);
        if (this.hasProgress) {
            animation.d( this.progress);
        } else {
            animation.e();
        }
        this.currentAnimation = animation;
    }
    
    private void scaleAnimation() {
        int q = this.settings.o();
        int p = this.settings.s();
        int l = this.settings.l();
        // Scale passes a float from n() alongside the ints. Scale-down below reads the same four
        // settings but uses its own animator.
        float fl = this.settings.n();
        long id = this.settings.a();
        gb.b animation = this.animations.getScaleAnimator().p(p, q, l, fl).b(id);
        if (this.hasProgress) {
            animation.d( this.progress);
        } else {
            animation.e();
        }
        this.currentAnimation = animation;
    }
    
    private void scaleDownAnimation() {
        int q = this.settings.o();
        int p = this.settings.s();
        int l = this.settings.l();
        float fl = this.settings.n();
        long id = this.settings.a();
        gb.b animation = this.animations.getScaleDownAnimator().p(p, q, l, fl).b(id);
        if (this.hasProgress) {
            animation.d( this.progress);
        } else {
            animation.e();
        }
        this.currentAnimation = animation;
    }
    
    private void slideAnimation() {
        int i;
        int g;
        if (this.settings.x()) {
            i = this.settings.p();
        } else {
            i = this.settings.e();
        }
        if (this.settings.x()) {
            g = this.settings.q();
        } else {
            g = this.settings.p();
        }
        int fromValue = nb.a.a(this.settings, i);
        int toValue = nb.a.a(this.settings, g);
        long id = this.settings.a();
        // Slide and swap differ only in which animator receives l(fromValue, toValue) and b(id).
        gb.b animation = this.animations.getSlideAnimator().l(fromValue, toValue).b(id);
        if (this.hasProgress) {
            animation.d( this.progress);
        } else {
            animation.e();
        }
        this.currentAnimation = animation;
    }
    
    private void swapAnimation() {
        int i;
        int g;
        if (this.settings.x()) {
            i = this.settings.p();
        } else {
            i = this.settings.e();
        }
        if (this.settings.x()) {
            g = this.settings.q();
        } else {
            g = this.settings.p();
        }
        int fromValue = nb.a.a(this.settings, i);
        int toValue = nb.a.a(this.settings, g);
        long id = this.settings.a();
        gb.b animation = this.animations.getSwapAnimator().l(fromValue, toValue).b(id);
        if (this.hasProgress) {
            animation.d( this.progress);
        } else {
            animation.e();
        }
        this.currentAnimation = animation;
    }
    
    private void thinWormAnimation() {
        int i;
        int g;
        if (this.settings.x()) {
            i = this.settings.p();
        } else {
            i = this.settings.e();
        }
        if (this.settings.x()) {
            g = this.settings.q();
        } else {
            g = this.settings.p();
        }
        int fromValue = nb.a.a(this.settings, i);
        int toValue = nb.a.a(this.settings, g);
        // isRightSide is true only when the end index g is greater than the start index i, and
        // equal indices give false. For example, i = 3 and g = 2 yield false.
        boolean isRightSide = false;
        if (g > i) {
            isRightSide = true;
        }
        int l = this.settings.l();
        long id = this.settings.a();
        // Calls j(id) after configuring instead of b(id), the same as the worm builder.
        gb.b animation = this.animations.getThinWormAnimator().n(fromValue, toValue, l, isRightSide).j(id);
        if (this.hasProgress) {
            animation.d( this.progress);
        } else {
            animation.e();
        }
        this.currentAnimation = animation;
    }
    
    private void wormAnimation() {
        int i;
        int g;
        if (this.settings.x()) {
            i = this.settings.p();
        } else {
            i = this.settings.e();
        }
        if (this.settings.x()) {
            g = this.settings.q();
        } else {
            g = this.settings.p();
        }
        int fromValue = nb.a.a(this.settings, i);
        int toValue = nb.a.a(this.settings, g);
        boolean isRightSide = false;
        if (g > i) {
            isRightSide = true;
        }
        int l = this.settings.l();
        long id = this.settings.a();
        gb.b animation = this.animations.getWormAnimator().n(fromValue, toValue, l, isRightSide).j(id);
        if (this.hasProgress) {
            animation.d( this.progress);
        } else {
            animation.e();
        }
        this.currentAnimation = animation;
    }
    
    /**
     * Clears the progress flag and value, then restarts, so the builder takes the e() branch and
     * the 0.0f value is never passed on in this path.
     */
    public void reset() {
        this.hasProgress = false;
        this.progress = 0.0f;
        startAnimation();
    }
    
    /**
     * Acts only on the stored animation, and does nothing if none has started. After a NONE
     * selection, the animation stopped is the one stored earlier, if there is one.
     */
    public void stop() {
        gb.b animator = this.currentAnimation;
        if (animator != null) {
            animator.c();
        }
    }
    
    /**
     * Any float is stored as it is, with no range check here. Each call rebuilds and restarts the
     * selected animation with this value.
     */
    public void updateProgress(float f) {
        this.hasProgress = true;
        this.progress = f;
        startAnimation();
    }
    
    /**
     * Each case builds the animation again from the current settings, so a settings change takes
     * effect on the next reset() or updateProgress(). If settings.b() returns null, switching on
     * it throws NullPointerException.
     */
    private void startAnimation() {
        switch (this.settings.b()) {
            case NONE:
                // Sends null to the listener and leaves currentAnimation as it was.
                this.listener.onChange(  null);
                return;
            case COLOR:
                colorAnimation();
                return;
            case SCALE:
                scaleAnimation();
                return;
            case WORM:
                wormAnimation();
                return;
            case FILL:
                fillAnimation();
                return;
            case SLIDE:
                slideAnimation();
                return;
            case THIN_WORM:
                thinWormAnimation();
                return;
            case DROP:
                dropAnimation();
                return;
            case SWAP:
                swapAnimation();
                return;
            case SCALE_DOWN:
                scaleDownAnimation();
                return;
            // A value with no case returns without notifying the listener or touching
            // currentAnimation.
            default:
                return;
        }
    }
}
