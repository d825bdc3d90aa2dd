/*
 * Holds the row's views (a ConstraintLayout root, a text label, an image and a divider) and binds
 * no expressions. Its item LiveData is only stored: setVariable recognises no id, and
 * executeBindings does nothing but clear the dirty flags. All view content must therefore be set
 * by code outside this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.resources2.R;
import com.zennetec.sdk.mam.ui.views.TextView;
import theme.ThemeColors;

/**
 * A floor row of the reservation map's floor selector (floor_selector_item). Its item variable binds
 * no view: FloorSelectorViewBinder fills the label, the selected mark and the row's description.
 */
public class ThumbnailBindingImpl extends ThumbnailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.label, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.divider, 3);
    }
    /**
     * -1 marks every bit dirty until invalidateAll sets it to 0x2. executeBindings is the only
     * place that clears it.
     */
    private long mDirtyFlags = -1L;

    public ThumbnailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the row (found by its tag) at 0, then the label, mark and divider by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ThumbnailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (View) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            );
        // The root carried a binding tag so mapBindings could find it. Clearing it after mapping
        // frees the tag.
        this.container.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id is accepted, so item can only be set through setItem.
        return false;
    }

    @Override
    public void setItem(@Nullable LiveData<ThemeColors> Item) {
        // No dirty bit or rebind follows, because no view reads item.
        this.item = Item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind. Clearing the flags is what makes hasPendingBindings return
        // false after a rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
