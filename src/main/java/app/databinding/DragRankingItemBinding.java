/*
 * Shows one ranking choice's label in a row that also exposes its drag handle. The constructor
 * maps three views, clears the tags and marks a full invalidation. setItem, reached directly or
 * through setVariable with id 87, stores the choice, notifies observers of that id and requests a
 * rebind. executeBindings then writes the choice's label into the label view. Nothing is observed,
 * so a label that changes inside the same choice is only shown after another setItem or
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.R;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Choice;

/**
 * Binds R.layout.drag_ranking_item: a row of a ranking input, the item's label and the handle
 * that starts its drag. Dirty bits are 0x1 for the item and 0x2 for a full invalidation.
 */
public class DragRankingItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout is not rewritten by the data-binding compiler (no binding_N tags), so the
        // bound label is found by its id as well.
        sViewsWithIds = new SparseIntArray();
        // The root row is not listed and fills slot 0 from its tag.
        sViewsWithIds.put(R.id.label, 1);
        sViewsWithIds.put(R.id.dragHandle, 2);
    }

    /**
     * Bound to no expression and exposed for code outside the binding.
     */
    @NonNull
    public final ImageView dragHandle;

    @NonNull
    public final TextView label;

    @NonNull
    private final LinearLayout mboundView0;

    @Nullable
    private Choice mItem;

    /**
     * All bits stay set until the constructor's invalidateAll leaves only 0x2.
     */
    private long mDirtyFlags = -1L;

    public DragRankingItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DragRankingItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: the item is read once per pass and never observed.
        super(bindingComponent, root, 0);
        this.dragHandle = (ImageView) bindings[2];
        this.label = (TextView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.label.setTag(null);
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // A value of another type under this id fails the cast with a ClassCastException.
        if (87 == variableId) {
            setItem((Choice) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable Choice Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners registered on this binding that the item changed, using the same id that
        // setVariable accepts.
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Nullable
    public Choice getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a setItem made during the pass
            // is kept for the next one.
            mDirtyFlags = 0;
        }
        Choice item = mItem;
        String itemLabel = null;
        // 0x3 is the item bit 0x1 or the full bit 0x2, and either one means the label is
        // rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read item.getLabel()
                itemLabel = item.getLabel();
            }
            // A null item or label passes null, which leaves the label empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, itemLabel);
        }
    }

    @NonNull
    public static DragRankingItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with the default component, and attaches the new row to root only when
        // attachToRoot is true.
        return ViewDataBinding.<DragRankingItemBinding>inflateInternal(inflater, R.layout.drag_ranking_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
