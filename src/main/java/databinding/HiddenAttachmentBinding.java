/*
 * Holds the root ConstraintLayout of a hidden attachment row. It offers static inflate overloads
 * that build the binding through ViewDataBinding's inflation of a fixed layout id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base for an attachment of the activity stream that an external user may not see: an empty row (row_activity_stream_activity_hidden).
 */
public abstract class HiddenAttachmentBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * rootLayout is final, so each binding keeps the root it was created with.
     */
    protected HiddenAttachmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.constraintlayout.widget.ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

    /**
     * Delegates to the four-argument overload with the default binding component from
     * DataBindingUtil.
     */
    @NonNull
    public static HiddenAttachmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HiddenAttachmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout from ResourceIdsPrimary under root, attaching it if
        // asked, and returns the binding created for that layout as this base type.
        return ViewDataBinding.<HiddenAttachmentBinding>inflateInternal(inflater, app.resources2.ResourceIdsPrimary.hiddenAttachmentLayout, root, attachToRoot, component);
    }
}
