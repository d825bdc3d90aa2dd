package app.auth3;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.l_2;
import com.bumptech.glide.manager.r;

import f1.i_2;

/**
 * Makes every request builder a GlideRequestBuilder and every stored option set a
 * GlideRequestOptions, so the narrowing casts in this package hold.
 */
public class GlideRequestManager extends l_2 {
    public GlideRequestManager(com.bumptech.glide.c_2 glide, com.bumptech.glide.manager.l_2 lifecycle, r treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> a(Class<ResourceType> resourceClass) {
        return new GlideRequestBuilder<>(a_6, this, resourceClass, b);
    }

    /**
     * These casts hold only while the superclass creates its builders through a().
     */
    @Override
    public GlideRequestBuilder<Bitmap> d() {
        return (GlideRequestBuilder<Bitmap>) super.d();
    }

    @Override
    public GlideRequestBuilder<android.graphics.drawable.Drawable> i() {
        return (GlideRequestBuilder<android.graphics.drawable.Drawable>) super.i();
    }

    @Override
    public GlideRequestBuilder<android.graphics.drawable.Drawable> q(Bitmap bitmap) {
        return (GlideRequestBuilder<android.graphics.drawable.Drawable>) super.q(bitmap);
    }

    public GlideRequestBuilder<android.graphics.drawable.Drawable> loadDrawable(
            android.graphics.drawable.Drawable drawable) {
        return (GlideRequestBuilder<android.graphics.drawable.Drawable>) super.r(drawable);
    }

    public GlideRequestBuilder<android.graphics.drawable.Drawable> loadUri(
            android.net.Uri uri) {
        return (GlideRequestBuilder<android.graphics.drawable.Drawable>) super.s(uri);
    }

    public GlideRequestBuilder<android.graphics.drawable.Drawable> loadObject(Object object) {
        return (GlideRequestBuilder<android.graphics.drawable.Drawable>) super.t(object);
    }

    @Override
    public GlideRequestBuilder<android.graphics.drawable.Drawable> u(
            java.lang.String string) {
        return (GlideRequestBuilder<android.graphics.drawable.Drawable>) super.u(string);
    }

    @Override
    protected void z(i_2 toSet) {
        // Options of any other class are merged into a new GlideRequestOptions, so the stored
        // options always have this package's type.
        if (toSet instanceof GlideRequestOptions) {
            super.z(toSet);
        } else {
            super.z(new GlideRequestOptions().a(toSet));
        }
    }

}
