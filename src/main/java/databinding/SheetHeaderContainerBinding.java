/*
 * Holds final references to the header's icon, title and description and its two action buttons,
 * assigned once in the constructor by a subclass that finds them. It declares no bindable
 * variables, so any text or image is set by the code that holds the binding.
 */
package databinding;

import android.view.View;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The wayfinding sheet's header: icon, title, description and its action buttons.
 * Base binding of layout sheet_header_container; no file inflates it, so it has no Impl.
 */
public abstract class SheetHeaderContainerBinding extends ViewDataBinding {
    @NonNull
    public final TextView headerDescription;

    @NonNull
    public final TextView headerTitle;

    @NonNull
    public final ImageButton moreCustomActionsButton;

    @NonNull
    public final Button customActionButton;

    @NonNull
    public final ImageView headerIcon;

    /**
     * Subclasses pass views in this parameter order, which must match their binding array.
     */
    protected SheetHeaderContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView headerDescription,
            TextView headerTitle,
            ImageButton moreCustomActionsButton,
            Button customActionButton,
            ImageView headerIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerDescription = headerDescription;
        this.headerTitle = headerTitle;
        this.moreCustomActionsButton = moreCustomActionsButton;
        this.customActionButton = customActionButton;
        this.headerIcon = headerIcon;
    }
}
