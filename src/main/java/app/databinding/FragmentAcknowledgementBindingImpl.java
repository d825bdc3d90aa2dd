/*
 * Concrete binding for fragment_acknowledgement that applies the text colour of a ThemeColors to
 * the message and its icon colour as a tint on the close button. The setter and invalidateAll mark
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock and, if either bit is set, writes both colours.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import theme.ThemeColors;

/**
 * Binds the fragment_acknowledgement layout. Bits in mDirtyFlags: 0x1 themeColors, 0x2 full rebind.
 */
public class FragmentAcknowledgementBindingImpl extends FragmentAcknowledgementBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Both are null, so mapBindings finds all four views by their binding tags, with the root in
     * slot 0.
     */
    private static final SparseIntArray sViewsWithIds = null;

    // One bit per variable whose bindings still have to run
    private long mDirtyFlags = -1L;

    public FragmentAcknowledgementBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentAcknowledgementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: the message is slot 2 and the confirm button is
        // slot 3.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.Button) bindings[3]
                , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
        );
        // The tags that mapBindings read are removed once the views are mapped.
        this.acknowledgementLayout.setTag(null);
        this.closeButton.setTag(null);
        this.messageText.setTag(null);
        this.confirmButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the initial all-bits value with the single
                // full-rebind bit.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 162 is the id for themeColors; any other id sets nothing and returns false.
        if (162 == variableId) {
            setThemeColors((ThemeColors) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setThemeColors(ThemeColors ThemeColors) {
        this.themeColors = ThemeColors;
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
        ThemeColors themeColors = this.themeColors;
        int themeColorsTextColor = 0;
        int themeColorsIconColor = 0;

        // 0x3 covers both bits, so the colours are read after invalidateAll (0x2) or
        // setThemeColors (0x1). A null themeColors sends 0 to both views.
        if ((dirtyFlags & 0x3L) != 0) {
                // Null colours leave the ints at 0.
                if (themeColors != null) {
                    themeColorsTextColor = themeColors.getTextColor();
                    themeColorsIconColor = themeColors.getIconColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.messageText.setTextColor(themeColorsTextColor);
            app.ui.BindingAdapters.setImageTintColor(this.closeButton, themeColorsIconColor);
        }
    }
    /* flag mapping
        flag 0 (0x1L): themeColors
        flag 1 (0x2L): null
    flag mapping end*/
}
