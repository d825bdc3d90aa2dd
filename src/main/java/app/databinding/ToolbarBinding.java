/*
 * Applies a ThemeColors value to a toolbar: the root background tint, the navigation icon and
 * close button tints, and the count text color. setThemeColors stores the value and sets bit 0x1.
 * executeBindings reads three colors from it and pushes them to the views whenever bit 0x1 or the
 * invalidate-all bit 0x2 is set. No local fields are observed, so onFieldChange has nothing to
 * handle and returns false.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources2.ViewIds;
import app.ui.BindingAdapters;
import theme.ThemeColors;

/**
 * Binds toolbar colors from a plain ThemeColors value. It is not a LiveData, so nothing is
 * observed and changes arrive only through setThemeColors.
 */
public class ToolbarBinding extends ToolbarBaseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the list is found by id, in slot 4. Slots 1 to 3 are the recolored views and slot 0
        // is the root, as the private constructor's casts expect.
        sViewsWithIds.put(ViewIds.toolbar_list, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ToolbarBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches the absence of observed values.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageButton) bindings[3]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Tags are cleared on the views this binding writes to. The RecyclerView in slot 4 is not
        // among them.
        this.navigationIcon.setTag(null);
        this.closeButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies in mask 0x3, so the first pass applies colors even before
                // setThemeColors, with every color 0 while the value is null.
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
        if (162 == variableId) {
            setThemeColors((ThemeColors) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setThemeColors(@Nullable ThemeColors Item) {
        // The value is read only at the next pass. Changes made to the same ThemeColors object
        // afterwards are not noticed unless setThemeColors or invalidateAll is called again.
        this.themeColors = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeColors item = themeColors;
        int itemBackgroundColor = 0;
        int itemIconColor = 0;
        int itemForegroundColor = 0;

        // Example: background 0xFF202020, icon 0xFF00AA00 and foreground 0xFFCCCCCC tint the
        // navigation icon 0xFF00AA00, the close button and count text 0xFFCCCCCC, and the root
        // 0xFF202020.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.getBackgroundColor()
                    itemBackgroundColor = item.getBackgroundColor();
                    // read item.getIconColor()
                    itemIconColor = item.getIconColor();
                    // read item.getForegroundColor()
                    itemForegroundColor = item.getForegroundColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setImageTintColor(this.navigationIcon, itemIconColor);
            // The close button takes the foreground color, not the icon color, so it matches the
            // count text.
            BindingAdapters.setImageTintColor(this.closeButton, itemForegroundColor);
            this.countText.setTextColor(itemForegroundColor);
            // setBackgroundTintList exists only from API 21, so on older builds the root keeps its
            // layout background and only the icons and text are recolored.
            if (getBuildSdkInt() >= 21) {
                this.mboundView0.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(itemBackgroundColor));
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
