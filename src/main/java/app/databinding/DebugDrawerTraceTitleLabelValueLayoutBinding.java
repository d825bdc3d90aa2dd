/*
 * Writes a trace row's label, value and text colours into its two text views using dirty bits.
 * setLabel, setValue and setViewState each store a field, OR in their bit under the lock and
 * request a rebind. executeBindings takes and clears the bits, copies the three fields into locals
 * and rewrites only the texts or colours whose mask matches. Every mask includes the full-rebind
 * bit that invalidateAll sets, so the first pass after construction writes both texts and both
 * colours.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.zennetec.sdk.mam.ui.views.TextView;
import theme.ThemeColors;

/**
 * Binds the label and value row of a trace (layout debug_drawer_trace_title_label_value_layout,
 * included by row_network_metrics_history): the label in the secondary text colour, the value in
 * the primary text colour of the given theme colours.
 */
public class DebugDrawerTraceTitleLabelValueLayoutBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There is no id map here, so mapBindings reaches all three views through the layout's binding
     * tags: slot 0 is the root layout, slot 1 the label and slot 2 the value.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView valueText;

    @Nullable
    private String mLabel;
    @Nullable
    private String mValue;
    @Nullable
    private ThemeColors mViewState;

    // 0x1: label, 0x2: value, 0x4: view state, 0x8: full rebind
    private long mDirtyFlags = -1L;

    public DebugDrawerTraceTitleLabelValueLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DebugDrawerTraceTitleLabelValueLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelText = (TextView) bindings[1];
        this.labelText.setTag(null);
        this.valueText = (TextView) bindings[2];
        this.valueText.setTag(null);
        setRootTag(root);
        // Resets the all-ones initial flags to the single full-rebind bit 0x8 before the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the label and the theme have ids here. The value is set by calling setValue
        // directly, and any other id returns false.
        boolean variableSet = true;
        if (108 == variableId) {
            setLabel((String) variable);
        }
        else if (162 == variableId) {
            setViewState((ThemeColors) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLabel(@Nullable String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    public void setValue(@Nullable String Value) {
        this.mValue = Value;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    public void setViewState(@Nullable ThemeColors ViewState) {
        this.mViewState = ViewState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The fields are read once into locals, so the texts and colours in this pass all come
        // from the same values.
        String label = mLabel;
        String value = mValue;
        ThemeColors viewState = mViewState;
        int labelColor = 0;
        int valueColor = 0;
        // A null theme leaves both colours at 0.
        if ((dirtyFlags & 0xcL) != 0L && viewState != null) {
            labelColor = viewState.getSecondaryTextColor();
            valueColor = viewState.getPrimaryTextColor();
        }
        // Example: setViewState alone leaves 0x4. Since 0x4 & 0xc is not 0, both colours are
        // rewritten; since 0x4 & 0x9 and 0x4 & 0xa are 0, neither text is touched.
        if ((dirtyFlags & 0x9L) != 0L) {
            TextViewBindingAdapter.setText(this.labelText, label);
        }
        if ((dirtyFlags & 0xaL) != 0L) {
            TextViewBindingAdapter.setText(this.valueText, value);
        }
        // Both colours are applied together in one branch because one theme supplies both.
        if ((dirtyFlags & 0xcL) != 0L) {
            this.labelText.setTextColor(labelColor);
            this.valueText.setTextColor(valueColor);
        }
    }
}
