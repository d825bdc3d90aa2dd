/*
 * Creates each of nine animator objects lazily and returns the same one on later requests, so
 * repeated animation runs reuse an animator instead of building a new one. Every animator is
 * constructed with the single AnimationListener given to this provider's constructor, which lets
 * PageIndicatorAnimator receive all animation updates through one callback. The provider keeps no
 * other state and never discards an animator it has created.
 */
package pageindicator;

import app.animation.c_2;
import app.animation.d;
import app.animation.e;
import app.animation.f;
import app.animation.g;
import app.animation.h;
import app.animation.i_2;
import app.animation.j;
import app.animation.k;

public class AnimatorProvider {
    private c_2 colorAnimator;
    private AnimationListener listener;
    private d dropAnimator;
    private e fillAnimator;
    private k wormAnimator;
    private f scaleAnimator;
    private g scaleDownAnimator;
    private h slideAnimator;
    private i_2 swapAnimator;
    private j thinWormAnimator;
    
    /**
     * The callback through which animators report values. It receives an eb.a, and
     * PageIndicatorAnimator also calls it with null when no animation is selected.
     */
    public interface AnimationListener {
        void onChange(eb.a animationValue);
    }
    
    /**
     * The listener is fixed here and there is no setter, so every animator ever created shares it.
     * A null listener is accepted and handed to each animator unchanged.
     */
    public AnimatorProvider(AnimationListener animationListener) {
        this.listener = animationListener;
    }
    
    public c_2 getColorAnimator() {
        // The first call creates the animator and later calls return the cached instance. Every
        // getter below follows the same check-then-create pattern.
        if (this.colorAnimator == null) {
            this.colorAnimator = new c_2(this.listener);
        }
        return this.colorAnimator;
    }
    
    public d getDropAnimator() {
        if (this.dropAnimator == null) {
            this.dropAnimator = new d(this.listener);
        }
        return this.dropAnimator;
    }
    
    public e getFillAnimator() {
        if (this.fillAnimator == null) {
            this.fillAnimator = new e(this.listener);
        }
        return this.fillAnimator;
    }
    
    public f getScaleAnimator() {
        if (this.scaleAnimator == null) {
            this.scaleAnimator = new f(this.listener);
        }
        return this.scaleAnimator;
    }
    
    public g getScaleDownAnimator() {
        if (this.scaleDownAnimator == null) {
            this.scaleDownAnimator = new g(this.listener);
        }
        return this.scaleDownAnimator;
    }
    
    public h getSlideAnimator() {
        if (this.slideAnimator == null) {
            this.slideAnimator = new h(this.listener);
        }
        return this.slideAnimator;
    }
    
    public i_2 getSwapAnimator() {
        if (this.swapAnimator == null) {
            this.swapAnimator = new i_2(this.listener);
        }
        return this.swapAnimator;
    }
    
    public j getThinWormAnimator() {
        if (this.thinWormAnimator == null) {
            this.thinWormAnimator = new j(this.listener);
        }
        return this.thinWormAnimator;
    }
    
    /**
     * The worm animator is declared among the fields before the scale ones but is handled here
     * last. Order has no effect, since each getter is independent.
     */
    public k getWormAnimator() {
        if (this.wormAnimator == null) {
            this.wormAnimator = new k(this.listener);
        }
        return this.wormAnimator;
    }
}
