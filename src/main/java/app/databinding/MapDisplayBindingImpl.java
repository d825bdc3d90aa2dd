/*
 * Binds the map template screen's layout, which has no binding expressions. The map and carousel
 * are mapped by id and exposed through the base class. setIsOffline only stores its value, and
 * each pass just clears the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.ViewIds;

/**
 * Binds the map template screen. Bit 0x1 is isOffline and 0x2 a full rebind; no view binds an
 * expression (the map and the carousel are BaseMapViewModel's).
 */
public class MapDisplayBindingImpl extends MapDisplayBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These two views are mapped by id only so the base class can expose them; nothing is
        // bound to them.
        sViewsWithIds.put(ViewIds.mapView, 1);
        sViewsWithIds.put(ViewIds.recyclerView, 2);
    }

    // One bit per variable whose bindings still have to run
    private long mDirtyFlags = -1L;
    public MapDisplayBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are three slots: 0 the root FrameLayout, 1 the map and 2 the carousel.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MapDisplayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.gms.maps.MapView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a pending pass. executeBindings only clears it, because no view reads
                // a variable.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 78 is the only id accepted and goes to setIsOffline; any other id returns false.
        if (78 == variableId) {
            setIsOffline((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsOffline(Boolean IsOffline) {
        // The value is stored for getIsOffline. No view depends on it, so no bit is set and no
        // rebind is requested.
        this.mIsOffline = IsOffline;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
