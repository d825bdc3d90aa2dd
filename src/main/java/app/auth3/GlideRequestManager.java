/*
 * Glide request manager that makes every builder it creates a GlideRequestBuilder and every stored
 * option set a GlideRequestOptions. as() is where the builders are created. asBitmap, asDrawable
 * and the load overloads call the superclass and cast the result. loadDrawable, loadUri and
 * loadObject are named routes to the matching load overloads.
 */
package app.auth3;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequestManager extends RequestManager {
    public GlideRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        // Passes this manager as owner, so the builder's requests follow this manager's lifecycle.
        return new GlideRequestBuilder<>(glide, this, resourceClass, context);
    }

    /**
     * These casts hold only while the superclass creates its builders through as().
     */
    @Override
    public GlideRequestBuilder<Bitmap> asBitmap() {
        return (GlideRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    public GlideRequestBuilder<Drawable> asDrawable() {
        return (GlideRequestBuilder<Drawable>) super.asDrawable();
    }

    @Override
    public GlideRequestBuilder<Drawable> load(Bitmap bitmap) {
        return (GlideRequestBuilder<Drawable>) super.load(bitmap);
    }

    @Override
    public GlideRequestBuilder<Drawable> load(Drawable drawable) {
        return (GlideRequestBuilder<Drawable>) super.load(drawable);
    }

    @Override
    public GlideRequestBuilder<Drawable> load(Uri uri) {
        return (GlideRequestBuilder<Drawable>) super.load(uri);
    }

    @Override
    public GlideRequestBuilder<Drawable> load(Object object) {
        return (GlideRequestBuilder<Drawable>) super.load(object);
    }

    @Override
    public GlideRequestBuilder<Drawable> load(String string) {
        return (GlideRequestBuilder<Drawable>) super.load(string);
    }

    /**
     * Calls the overridden load(Drawable), so the result is already a GlideRequestBuilder.
     */
    public GlideRequestBuilder<Drawable> loadDrawable(Drawable drawable) {
        return load(drawable);
    }

    public GlideRequestBuilder<Drawable> loadUri(Uri uri) {
        return load(uri);
    }

    public GlideRequestBuilder<Drawable> loadObject(Object object) {
        return load(object);
    }

    @Override
    protected void setRequestOptions(RequestOptions toSet) {
        // Options already of the app's type are stored as they are. Any other RequestOptions is
        // copied onto a fresh GlideRequestOptions through apply, so the stored options always have
        // the subclass type.
        if (toSet instanceof GlideRequestOptions) {
            super.setRequestOptions(toSet);
        } else {
            super.setRequestOptions(new GlideRequestOptions().apply(toSet));
        }
    }

}
