/*
 * Gathers the bindings of the wayfinding bottom sheet's sections, from the top sheet down to the
 * header section, as public final fields. Code reading the sheet can then reach each section's
 * views through one object. The constructor passes the binding component, root and local field
 * count to ViewDataBinding and stores each section binding as given, creating and checking nothing
 * itself.
 */
package databinding;

import android.view.View;


import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The wayfinding bottom sheet as its accessibility binder reads it.
 * Base binding of layout bottom_sheet; no file inflates it, so it has no Impl.
 */
public abstract class BottomSheetBinding extends ViewDataBinding {
    /**
     * Each field is itself a binding of a nested layout, not a view.
     */
    @NonNull
    public final TopSheetBinding topSheet;

    @NonNull
    public final SheetTopBarBinding topBar;

    @NonNull
    public final DirectionSegmentBinding directionSegment;

    @NonNull
    public final SheetActionButtonsBinding actionButtons;

    @NonNull
    public final BottomSheetCardViewBinding bottomSheetCardView;

    @NonNull
    public final HeaderSectionBinding headerSection;

    protected BottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TopSheetBinding topSheet,
            SheetTopBarBinding topBar,
            DirectionSegmentBinding directionSegment,
            SheetActionButtonsBinding actionButtons,
            BottomSheetCardViewBinding bottomSheetCardView,
            HeaderSectionBinding headerSection) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topSheet = topSheet;
        this.topBar = topBar;
        this.directionSegment = directionSegment;
        this.actionButtons = actionButtons;
        this.bottomSheetCardView = bottomSheetCardView;
        this.headerSection = headerSection;
    }
}
