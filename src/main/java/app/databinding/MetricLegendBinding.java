/*
 * Binds a metric legend row: a colour swatch, plus a text whose colour comes from the theme. Each
 * setter stores its value, sets one bit under the lock and requests a rebind. executeBindings
 * takes and clears the bits at once, then updates only the views whose mask matches. Values arrive
 * through the typed setters or through setVariable by variable id. The constructor maps the views,
 * clears the root's binding tag and invalidates everything, so the first pass writes the text and
 * the swatch even if nothing was set.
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
 * Binds R.layout.metric_legend (MetricsAdapter): a metrics section's colour swatch and text.
 * Dirty bits 0x1 theme, 0x2 text, 0x4 color, 0x8 all.
 */
public class MetricLegendBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Swatch and text are found by id in slots 1 and 2. Slot 0, the root, is found by its
        // binding tag instead.
        sViewsWithIds.put(R.id.colorView, 1);
        sViewsWithIds.put(R.id.legendText, 2);
    }

    @NonNull
    public final View colorView;
    @NonNull
    public final TextView legendText;
    /**
     * The root row; it is private, so callers reach only the swatch and the text.
     */
    @NonNull
    private final LinearLayout mboundView0;

    @Nullable
    private ThemeColors mTheme;
    @Nullable
    private String mText;
    /**
     * A plain int that stays 0 until setColor runs, so a first pass before that paints the swatch
     * fully transparent.
     */
    private int mColor;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x8 before any
     * pass.
     */
    private long mDirtyFlags = -1L;

    public MetricLegendBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private MetricLegendBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.colorView = (View) bindings[1];
        this.legendText = (TextView) bindings[2];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 matches all three masks in executeBindings (0xa, 0x9, 0xc), so this one bit
            // reapplies the text, the text colour and the swatch.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock, so a bit set by a setter on another thread is seen.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Each known id routes to one typed setter and returns true. Any other id returns false,
        // so the caller can try another binding.
        if (160 == variableId) {
            setTheme((ThemeColors) variable);
        } else if (158 == variableId) {
            setText((String) variable);
        } else if (26 == variableId) {
            // The value must be a non-null Integer. It is unboxed to int, so null throws
            // NullPointerException, and a value of another type fails the cast.
            setColor((Integer) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setTheme(@Nullable ThemeColors Theme) {
        // The field is written before bit 0x1 is set, so a pass that sees the bit also reads the
        // new theme.
        this.mTheme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Nullable
    public ThemeColors getTheme() {
        return mTheme;
    }

    public void setText(@Nullable String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Nullable
    public String getText() {
        return mText;
    }

    public void setColor(int Color) {
        // Bit 0x4 reaches only the swatch, through mask 0xc.
        this.mColor = Color;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    public int getColor() {
        return mColor;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear in one locked step, so a setter that runs later queues its own
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // setText alone leaves flags at 0x2. 0x2 & 0xa is nonzero, so the text is set. 0x2 & 0x9
        // and 0x2 & 0xc are both 0, so the text colour and the swatch stay as they are.
        if ((dirtyFlags & 0xaL) != 0) {
            // TextViewBindingAdapter.setText skips the call when the text is unchanged, and a null
            // text leaves the view empty.
            TextViewBindingAdapter.setText(this.legendText, mText);
        }
        // With a null theme, the text keeps its current colour even when the bit is set.
        if ((dirtyFlags & 0x9L) != 0 && mTheme != null) {
            this.legendText.setTextColor(mTheme.getTextColor());
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // setBackgroundColor puts a flat colour in place of the view's background drawable.
            this.colorView.setBackgroundColor(mColor);
        }
    }
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): text
        flag 2 (0x4L): color
        flag 3 (0x8L): null
    flag mapping end*/
}
