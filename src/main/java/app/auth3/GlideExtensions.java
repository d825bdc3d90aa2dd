/*
 * Returns Glide's request manager for a Context or a View, cast to GlideRequestManager. The cast
 * fails unless Glide is set up to build that subclass.
 */
package app.auth3;

import android.content.Context;
import android.view.View;

public final class GlideExtensions {

    public static GlideRequestManager glideOf(Context fileContext) {
        return (GlideRequestManager) com.bumptech.glide.Glide.with(fileContext);
    }

    public static GlideRequestManager glideOf(View view) {
        return (GlideRequestManager) com.bumptech.glide.Glide.with(view);
    }
}
