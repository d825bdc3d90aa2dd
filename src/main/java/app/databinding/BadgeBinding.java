/*
 * Binding for a badge layout with no bindable variables: it finds the container, label and count
 * views, and each rebind only clears its single dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.ViewIds;
import com.zennetec.mobilesky.parameter.input.barcode.view.CircularTextView;
import com.zennetec.sdk.mam.ui.views.TextView;

public class BadgeBinding extends BaseBadgeBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots, with the label in slot 1 and the count in slot 2; slot 0,
     * the container, is found through its binding tag.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.badgeLabel, 1);
        sViewsWithIds.put(ViewIds.badgeCount, 2);
    }
    /**
     * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll sets the real
     * starting value.
     */
    private long mDirtyFlags = -1L;

    public BadgeBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills a three-slot array, which the private constructor
        // then casts view by view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BadgeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (CircularTextView) bindings[2]
            , (LinearLayout) bindings[0]
            );
        // Clears the binding tag that mapBindings used to locate the container.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view depends on a variable, so executing only clears the flag, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
}
