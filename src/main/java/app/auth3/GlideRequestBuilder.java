package app.auth3;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.k;
import com.bumptech.glide.l_2;

/**
 * Each override only narrows the return type for chaining. Every cast assumes the superclass
 * returns a builder of this runtime class; a plain superclass builder would throw
 * ClassCastException.
 */
public class GlideRequestBuilder<TranscodeType> extends k<TranscodeType> {
    /**
     * This constructor is package-private. GlideRequestManager.a builds these and passes itself as
     * requestManager.
     */
    GlideRequestBuilder(com.bumptech.glide.c_2 glide, l_2 requestManager,
                        Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> s0(boolean isCacheable) {
        return (GlideRequestBuilder<TranscodeType>) super.s0(isCacheable);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> t0(Resources.Theme theme) {
        return (GlideRequestBuilder<TranscodeType>) super.t0(theme);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> w0(p0.l_2<Bitmap> transformation) {
        return (GlideRequestBuilder<TranscodeType>) super.w0(transformation);
    }

    public GlideRequestBuilder<TranscodeType> transformAll(
            p0.l_2<Bitmap>... transformations) {
        return (GlideRequestBuilder<TranscodeType>) super.y0(transformations);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> z0(boolean isTransformationRequired) {
        return (GlideRequestBuilder<TranscodeType>) super.z0(isTransformationRequired);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> A0(f1.h<TranscodeType> requestListener) {
        return (GlideRequestBuilder<TranscodeType>) super.A0(requestListener);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(f1.a<?> requestOptions) {
        return (GlideRequestBuilder<TranscodeType>) super.a(requestOptions);
    }

    /**
     * This cast holds only if clone() keeps the runtime class.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> d(Class<?> resourceClass) {
        return (GlideRequestBuilder<TranscodeType>) super.d(resourceClass);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> e(r0.a diskCacheStrategy) {
        return (GlideRequestBuilder<TranscodeType>) super.e(diskCacheStrategy);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> f(
            com.bumptech.glide.load.resource.bitmap.l_2 transformation) {
        return (GlideRequestBuilder<TranscodeType>) super.f(transformation);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> g(Drawable defaultDrawable) {
        return (GlideRequestBuilder<TranscodeType>) super.g(defaultDrawable);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> P0(f1.h<TranscodeType> requestListener) {
        return (GlideRequestBuilder<TranscodeType>) super.P0(requestListener);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> Q0(Bitmap bitmap) {
        return (GlideRequestBuilder<TranscodeType>) super.Q0(bitmap);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> S0(Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.S0(drawable);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> T0(Uri uri) {
        return (GlideRequestBuilder<TranscodeType>) super.T0(uri);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> U0(Object model) {
        return (GlideRequestBuilder<TranscodeType>) super.U0(model);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> V0(String string) {
        return (GlideRequestBuilder<TranscodeType>) super.V0(string);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> V() {
        return (GlideRequestBuilder<TranscodeType>) super.V();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> W() {
        return (GlideRequestBuilder<TranscodeType>) super.W();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> X() {
        return (GlideRequestBuilder<TranscodeType>) super.X();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a0() {
        return (GlideRequestBuilder<TranscodeType>) super.a0();
    }

    /**
     * Not an override: this exposes f0 under another name and narrows its result.
     */
    public GlideRequestBuilder<TranscodeType> placeholderResId(int placeholderResId) {
        return (GlideRequestBuilder<TranscodeType>) super.f0(placeholderResId);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> g0(int width, int height) {
        return (GlideRequestBuilder<TranscodeType>) super.g0(width, height);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> h0(int errorId) {
        return (GlideRequestBuilder<TranscodeType>) super.h0(errorId);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> i0(Drawable errorDrawable) {
        return (GlideRequestBuilder<TranscodeType>) super.i0(errorDrawable);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> j0(com.bumptech.glide.h priority) {
        return (GlideRequestBuilder<TranscodeType>) super.j0(priority);
    }

    @Override
    public <Y> GlideRequestBuilder<TranscodeType> o0(p0.g<Y> option, Y value) {
        return (GlideRequestBuilder<TranscodeType>) super.o0(option, value);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> p0(p0.e signature) {
        return (GlideRequestBuilder<TranscodeType>) super.p0(signature);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> r0(float sizeMultiplier) {
        return (GlideRequestBuilder<TranscodeType>) super.r0(sizeMultiplier);
    }
}
