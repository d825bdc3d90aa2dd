package app.auth3;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.bitmap.l_2;

import f1.i_2;

/**
 * Each override only narrows the return type, so chained calls stay GlideRequestOptions. Every
 * cast holds only while the superclass returns an object of this class; otherwise it throws
 * ClassCastException.
 */
public final class GlideRequestOptions extends i_2 {

    @Override
    public GlideRequestOptions b() {
        return (GlideRequestOptions) super.b();
    }

    /**
     * This cast relies on clone() keeping the runtime class.
     */
    @Override
    public GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    /**
     * GlideRequestManager.z relies on this keeping the type when merging other options into a new
     * instance.
     */
    @Override
    public GlideRequestOptions a(f1.a<?> requestOptions) {
        return (GlideRequestOptions) super.a(requestOptions);
    }

    @Override
    public GlideRequestOptions d(Class<?> resourceClass) {
        return (GlideRequestOptions) super.d(resourceClass);
    }

    @Override
    public GlideRequestOptions e(r0.a diskCacheStrategy) {
        return (GlideRequestOptions) super.e(diskCacheStrategy);
    }

    @Override
    public GlideRequestOptions g(Drawable drawable) {
        return (GlideRequestOptions) super.g(drawable);
    }

    @Override
    public GlideRequestOptions f(l_2 transformation) {
        return (GlideRequestOptions) super.f(transformation);
    }

    @Override
    public GlideRequestOptions V() {
        return (GlideRequestOptions) super.V();
    }

    @Override
    public GlideRequestOptions W() {
        return (GlideRequestOptions) super.W();
    }

    @Override
    public GlideRequestOptions X() {
        return (GlideRequestOptions) super.X();
    }

    @Override
    public GlideRequestOptions a0() {
        return (GlideRequestOptions) super.a0();
    }

    @Override
    public GlideRequestOptions g0(int width, int height) {
        return (GlideRequestOptions) super.g0(width, height);
    }

    @Override
    public GlideRequestOptions h0(int drawableResId) {
        return (GlideRequestOptions) super.h0(drawableResId);
    }

    @Override
    public GlideRequestOptions i0(Drawable drawable) {
        return (GlideRequestOptions) super.i0(drawable);
    }

    @Override
    public GlideRequestOptions j0(com.bumptech.glide.h priority) {
        return (GlideRequestOptions) super.j0(priority);
    }

    @Override
    public <Y> GlideRequestOptions o0(p0.g<Y> option, Y value) {
        return (GlideRequestOptions) super.o0(option, value);
    }

    @Override
    public GlideRequestOptions p0(p0.e signature) {
        return (GlideRequestOptions) super.p0(signature);
    }

    @Override
    public GlideRequestOptions r0(float sizeMultiplier) {
        return (GlideRequestOptions) super.r0(sizeMultiplier);
    }

    @Override
    public GlideRequestOptions s0(boolean skipMemoryCache) {
        return (GlideRequestOptions) super.s0(skipMemoryCache);
    }

    @Override
    public GlideRequestOptions t0(Resources.Theme theme) {
        return (GlideRequestOptions) super.t0(theme);
    }

    @Override
    public GlideRequestOptions w0(p0.l_2<Bitmap> transformation) {
        return (GlideRequestOptions) super.w0(transformation);
    }

    @SafeVarargs
    @Override
    public final GlideRequestOptions y0(p0.l_2<Bitmap>... transformations) {
        return (GlideRequestOptions) super.y0(transformations);
    }

    @Override
    public GlideRequestOptions z0(boolean isRequired) {
        return (GlideRequestOptions) super.z0(isRequired);
    }
}
