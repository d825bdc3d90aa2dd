/*
 * Binds a map list row, painting the selection indicator with the theme's accent colour whenever
 * themeColors changes or everything is invalidated. setThemeColors sets its bit, notifies property
 * 162 and schedules a pass. setItem only stores its value. executeBindings takes and clears the
 * mask, then repaints the indicator when bit 0x2 or 0x4 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem;

import app.resources2.ViewIds;
import theme.ThemeColors;

/**
 * Binds a map list template's row. Bit 0x1 is item, 0x2 themeColors and 0x4 a full rebind; the
 * item itself is drawn by the SGV card MapAdapter puts in sgvContainer.
 */
public class MapItemBindingImpl extends MapItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only sgvContainer is found by id. Slot 1, the selection indicator, is reached through
        // its binding tag, which its setTag(null) call below clears.
        sViewsWithIds.put(ViewIds.sgvContainer, 2);
    }

    // One bit per variable whose bindings still have to run
    private long mDirtyFlags = -1L;
    public MapItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MapItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order root (0), sgvContainer (2), selectionIndicator (1).
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[0]
                , (android.widget.FrameLayout) bindings[2]
                , (android.view.View) bindings[1]
        );
        this.root.setTag(null);
        this.selectionIndicator.setTag(null);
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
                // 0x4 alone matches the 0x6 mask, so the first pass paints the indicator.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (87 == variableId) {
            setItem((ListTemplateItem) variable);
        }
        else if (162 == variableId) {
            setThemeColors((ThemeColors) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(ListTemplateItem Item) {
        // Only the field is set; no bit is set and no rebind is requested, since no view here
        // reads the item.
        this.mItem = Item;
    }

    @Override
    public void setThemeColors(ThemeColors ThemeColors) {
        this.mThemeColors = ThemeColors;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners see property id 162, the same id setVariable routes to setThemeColors.
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so a setThemeColors during the pass sets
        // a fresh bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeColors themeColors = mThemeColors;
        int accentColor = 0;

        // 0x6 means themeColors or a full rebind. With null themeColors, accentColor stays 0, and
        // ARGB 0 is fully transparent, so the indicator is drawn clear.
        if ((dirtyFlags & 0x6L) != 0) {
                if (themeColors != null) {
                    accentColor = themeColors.getAccentColor();
                }
            // convertColorToDrawable wraps the colour in a ColorDrawable, which setBackground
            // applies to the indicator.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.selectionIndicator, androidx.databinding.adapters.Converters.convertColorToDrawable(accentColor));
        }
    }
}
