/*
 * Exposes the wayfinding sheet card's parts: the start row, the empty-state message and the header
 * container as nested bindings, and the content layout, list and text as views. The constructor
 * hands the component, root and local field count to ViewDataBinding and then stores each argument
 * unchanged, so the fields are fixed once the binding exists.
 */
package databinding;

import android.view.View;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The wayfinding sheet's card: start row, content, message, header, list and bubble text.
 * Base binding of layout bottom_sheet_card_view; no file inflates it, so it has no Impl.
 */
public abstract class BottomSheetCardViewBinding extends ViewDataBinding {
    @NonNull
    public final FromContainerBinding fromContainer;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final EmptyStateMessageBinding emptyBinding;

    @NonNull
    public final SheetHeaderContainerBinding headerContainer;

    /**
     * The list's adapter and layout manager are not set in this class; whoever uses the binding
     * supplies them.
     */
    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final TextView text;

    protected BottomSheetCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FromContainerBinding fromContainer,
            LinearLayout content,
            EmptyStateMessageBinding emptyBinding,
            SheetHeaderContainerBinding headerContainer,
            RecyclerView recycler,
            TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fromContainer = fromContainer;
        this.content = content;
        this.emptyBinding = emptyBinding;
        this.headerContainer = headerContainer;
        this.recycler = recycler;
        this.text = text;
    }
}
