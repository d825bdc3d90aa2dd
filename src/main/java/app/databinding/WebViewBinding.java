/*
 * Binds a layout with a title TextView and a WebView to a ThemeColors value; only the title's text
 * colour is themed. setItem marks bit 0x1 and invalidateAll marks bit 0x2, and executeBindings
 * applies the colour when either bit is set. Nothing is observed, so a changed ThemeColors reaches
 * the title only through another setItem.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.mam.ui.views.WebView;

import app.resources2.ViewIds;
import theme.ThemeColors;

public class WebViewBinding extends WebViewBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    /**
     * The root LinearLayout from slot 0, kept here because the base class receives only the title
     * and the web view.
     */
    private final LinearLayout mboundView0;

    public WebViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private WebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. Slot 1 is the title, found by its
        // tag, and slot 2 is the web view, found by its id.
        super(bindingComponent, root, 0, (TextView) bindings[1], (WebView) bindings[2]);
        this.title.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (162 == variableId) {
            setItem((ThemeColors) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(ThemeColors item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so no field change is handled and the method always
        // returns false.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemTextColor = 0;
        ThemeColors item = mItem;


        if ((dirtyFlags & 0x3L) != 0) {

            // With no item, the colour stays 0, which is fully transparent.
            if (item != null) {
                // read item.textColor
                itemTextColor = item.getTextColor();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.title.setTextColor(itemTextColor);
        }
    }

    static {
        // Only the web view is mapped by id, into slot 2. The root and the title are found by
        // their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.web_view, 2);
    }
}
