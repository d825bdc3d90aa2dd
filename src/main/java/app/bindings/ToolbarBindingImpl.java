/*
 * Concrete toolbar binding. The constructor maps three views and schedules a full pass.
 * setTintColor and setBackgroundColor store a value, set a dirty bit and request a rebind.
 * executeBindings then copies and clears the bits under the lock and applies only the view updates
 * whose bits are set. Of the four values, only tint and background colour are ever written to the
 * views.
 */
package app.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.resources2.ViewIds;

public class ToolbarBindingImpl extends ToolbarBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the contentLayout view is found by id, in slot 2. Slots 0 and 1 (toolbar and icon)
        // are located by their tags.
        sViewsWithIds.put(ViewIds.contentLayout, 2);
    }

    public ToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 is the array size: toolbar, icon, and the contentLayout view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observed slot 0, which onFieldChange routes to the
        // data LiveData. The toolbar is slot 0 because it is the layout root, and the root field
        // receives the contentLayout view.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.zennetec.nowviews.ThemedToolbar) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        this.icon.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Sets the all-ones initial flags to 0x10, so the first pass applies both background and
        // tint.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 falls in both masks checked in executeBindings (0x18 and 0x12), forcing
                // every update.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids are compared in turn, and the first match wins. The casts unbox directly, so a value
        // of the wrong type throws ClassCastException and a null throws NullPointerException.
        if (videoplayer.BindingIds.data == variableId) {
            setData((androidx.lifecycle.LiveData<theme.ThemeColors>) variable);
        }
        else if (videoplayer.BindingIds.tintColor == variableId) {
            setTintColor((int) variable);
        }
        else if (videoplayer.BindingIds.visible == variableId) {
            setVisible((boolean) variable);
        }
        else if (videoplayer.BindingIds.backgroundColor == variableId) {
            setBackgroundColor((int) variable);
        }
        else {
            // False tells the caller this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(androidx.lifecycle.LiveData<theme.ThemeColors> Data) {
        // Only stores the reference. No dirty bit is set and no rebind is requested here.
        this.mData = Data;
    }
    @Override
    public void setTintColor(int TintColor) {
        this.mTintColor = TintColor;
        synchronized(this) {
            // OR keeps any bits already pending, so a background change in the same frame is not
            // lost.
            dirtyFlags |= 0x2L;
        }
        // Notifies property-change listeners on this binding before the rebind, so they see the
        // new value through the field.
        notifyPropertyChanged(videoplayer.BindingIds.tintColor);
        super.requestRebind();
    }
    public void setVisible(boolean Visible) {
        this.mVisible = Visible;
    }
    @Override
    public void setBackgroundColor(int BackgroundColor) {
        this.mBackgroundColor = BackgroundColor;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(videoplayer.BindingIds.backgroundColor);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot, matching the count passed to the constructor. Any
        // other index is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeData((androidx.lifecycle.LiveData<theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(androidx.lifecycle.LiveData<theme.ThemeColors> Data, int fieldId) {
        // Only a whole-object change marks data dirty. Changes to a single property id return
        // false and trigger nothing.
        if (fieldId == videoplayer.BindingIds._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying then clearing under the lock means a setter running during the pass sets bits
        // for the next pass rather than being wiped out. The colour values are read afterwards
        // without the lock.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int tintColor = mTintColor;
        int backgroundColor = mBackgroundColor;
        // 0x18 is background (0x8) or full pass (0x10). After only setTintColor the flags are 0x2,
        // and 0x2 & 0x18 is 0, so the background is left alone.
        if ((dirtyFlags & 0x18L) != 0) {
            ViewBindingAdapter.setBackground(this.toolbar, Converters.convertColorToDrawable(backgroundColor));
        }
        // Image tint lists need API 21.
        if ((dirtyFlags & 0x12L) != 0 && ViewDataBinding.getBuildSdkInt() >= 21) {
            // 0x12 is tint (0x2) or full pass (0x10). Before API 21 the tint is never applied,
            // even when its bit is set.
            this.icon.setImageTintList(Converters.convertColorToColorStateList(tintColor));
        }
    }
    // Dirty bits: 0x1 data, 0x2 tint color, 0x8 background color, 0x10 everything.
    private  long dirtyFlags = 0xffffffffffffffffL;
}
