/*
 * Abstract data binding base for the header row of a document's cells. It holds the root
 * ConstraintLayout and the LinearLayout container that the header view goes into. Both inflate
 * overloads end in inflateInternal with the header layout id; the generated implementation maps
 * the views and handles the rebind state.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the header row of a document's cells (DocumentCellsAdapter, HeaderCellViewHolder): the container the header's SGV view goes into (header).
 */
public abstract class HeaderBinding2 extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    public final android.widget.LinearLayout headerContainer;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields to track; the
     * implementation passes 0.
     */
    protected HeaderBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.constraintlayout.widget.ConstraintLayout rootLayout,
        android.widget.LinearLayout headerContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.headerContainer = headerContainer;
    }

    @NonNull
    public static HeaderBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // This overload supplies the app's default DataBindingComponent and delegates to the
        // four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HeaderBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates ResourceIdsPrimary.header and returns the binding created for
        // that layout, cast to this type.
        return ViewDataBinding.<HeaderBinding2>inflateInternal(inflater, app.resources2.ResourceIdsPrimary.header, root, attachToRoot, component);
    }
}
