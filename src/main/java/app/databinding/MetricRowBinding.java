/*
 * Binds a metric row of two texts, a label and a value, that share the theme's text colour.
 * Setters store a value, set their bit under the lock and request a rebind. executeBindings takes
 * and clears the bits at once, then touches only the views whose mask matches. The variables can
 * also be set by id through setVariable. The constructor maps the views and calls invalidateAll,
 * so the first pass writes both texts even if they are still null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources2.R;
import theme.ThemeColors;

/**
 * Binds R.layout.metric_row (MetricsAdapter): a metric's label and value, in the theme's text colour.
 * Dirty bits 0x1 label, 0x2 value, 0x4 theme, 0x8 all.
 */
public class MetricRowBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Label and value are found by id in slots 1 and 2; the root LinearLayout takes slot 0
        // through its binding tag.
        sViewsWithIds.put(R.id.labelText, 1);
        sViewsWithIds.put(R.id.valueText, 2);
    }

    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView valueText;
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Null until setLabel runs; a first pass before that leaves the label empty.
     */
    @Nullable
    private String mLabel;
    @Nullable
    private String mValue;
    @Nullable
    private ThemeColors mTheme;

    /**
     * Every bit is set at first; invalidateAll in the constructor narrows this to 0x8.
     */
    private long mDirtyFlags = -1L;

    public MetricRowBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private MetricRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.labelText = (TextView) bindings[1];
        this.valueText = (TextView) bindings[2];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 matches the masks 0x9, 0xa and 0xc, so one bit rewrites both texts and, if a
            // theme is set, their colour.
            mDirtyFlags = 0x8L;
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
        // Id 160 goes to setTheme here, just as in the legend binding. The same call can therefore
        // pass a theme to either binding.
        if (82 == variableId) {
            setLabel((String) variable);
        } else if (172 == variableId) {
            setValue((String) variable);
        } else if (160 == variableId) {
            // A value of the wrong type fails its cast with ClassCastException before any field
            // changes.
            setTheme((ThemeColors) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setLabel(@Nullable String Label) {
        // Bit 0x1 is the label here. In the legend binding, 0x1 is the theme, so each class's
        // masks follow its own mapping.
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Nullable
    public String getLabel() {
        return mLabel;
    }

    public void setValue(@Nullable String Value) {
        this.mValue = Value;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Nullable
    public String getValue() {
        return mValue;
    }

    public void setTheme(@Nullable ThemeColors Theme) {
        // Bit 0x4 reaches only the colouring step, through mask 0xc.
        this.mTheme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Nullable
    public ThemeColors getTheme() {
        return mTheme;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock, so a concurrent setter's bit is not lost but
            // triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After setLabel and setTheme, flags are 0x5. 0x5 & 0x9 is nonzero, so the label is set.
        // 0x5 & 0xa is 0, so the value is left alone. 0x5 & 0xc is nonzero, so both texts are
        // recoloured.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.labelText, mLabel);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.valueText, mValue);
        }
        // A null theme skips the recolouring, and both texts keep their current colour.
        if ((dirtyFlags & 0xcL) != 0 && mTheme != null) {
            this.labelText.setTextColor(mTheme.getTextColor());
            this.valueText.setTextColor(mTheme.getTextColor());
        }
    }
    /* flag mapping
        flag 0 (0x1L): label
        flag 1 (0x2L): value
        flag 2 (0x4L): theme
        flag 3 (0x8L): null
    flag mapping end*/
}
