/*
 * Turns a bottom_sheet view tree into BottomSheetBinding. mapBindings fills eleven slots using the
 * id table, and the private constructor casts them into the base fields and schedules the first
 * pass. setItem, called directly or through setVariable, stores the item, sets bit 0x1 and
 * requests a rebind. executeBindings only clears the dirty word, so each later call queues just
 * one more pass that writes nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.R;

/**
 * Binds the custom map's bottom sheet. Bit 0x1 item, 0x2 a full rebind; the item's card is drawn into
 * container by CustomMapViewModel2.renderMobileView, so no view binds an expression.
 */
public class BottomSheetBindingImpl extends BottomSheetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The card root is slot 0, so these ten ids take slots 1 to 10 and mapBindings needs
        // eleven slots.
        sViewsWithIds.put(R.id.parentView, 1);
        sViewsWithIds.put(R.id.peekView, 2);
        sViewsWithIds.put(R.id.titleView, 3);
        sViewsWithIds.put(R.id.startLocationButton, 4);
        sViewsWithIds.put(R.id.editLocationButton, 5);
        sViewsWithIds.put(R.id.viewStepsButton, 6);
        sViewsWithIds.put(R.id.startDirectionsButton, 7);
        sViewsWithIds.put(R.id.contentView, 8);
        sViewsWithIds.put(R.id.container, 9);
        sViewsWithIds.put(R.id.recyclerView, 10);
    }

    // One bit per variable whose bindings still have to run
    private long mDirtyFlags = -1L;
    public BottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private BottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout; a mismatch throws ClassCastException
        // while the binding is built.
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[0]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.Button) bindings[4]
                , (android.widget.Button) bindings[5]
                , (android.widget.Button) bindings[6]
                , (android.widget.Button) bindings[7]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.FrameLayout) bindings[9]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        );
        ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
        // Marks the root view as owned by this binding once its layout tag has been cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the word to just the full-invalidation bit, dropping the all-ones
                // starting value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 87 selects the item variable. For any other id nothing changes and false is returned.
        if (87 == variableId) {
            setItem((com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map.CustomMapTemplateItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map.CustomMapTemplateItem Item) {
        // The field is assigned outside the lock; only the dirty bit update is guarded.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // No property-change notification is sent for item, so only the rebind follows.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the superclass is 0, so no observable field is
        // registered and there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the word is the whole pass, and hasPendingBindings reports false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
