/*
 * Shows one message view whose text and colour follow two variables: a plain string and a LiveData
 * of theme colours. Setting either one stores it, sets its dirty bit, notifies property observers
 * and requests a rebind. The LiveData is also registered in observer slot 0, so each new value it
 * emits comes back through onFieldChange and sets the colour bit again. executeBindings then
 * applies only the parts whose bits, or the full-invalidation bit, are set.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.databinding.EmptyStateBinding;
import app.resources2.R;
import theme.ThemeColors;

/**
 * Binds R.layout.empty_search_result (EmptyStateBinding): the message shows text, or the layout's
 * "No items found" while text is null, in the theme's text color (themeColors is observed, slot 0).
 * Dirty bits are 0x1 themeColors, 0x2 text and 0x4 a full invalidation.
 */
public class EmptySearchResultBinding extends EmptyStateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final TextView mboundView0;

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x4.
     */
    private long mDirtyFlags = -1L;

    public EmptySearchResultBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private EmptySearchResultBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.mboundView0 = (TextView) bindings[0];
        // Clearing the tag removes the binding marker the layout put on the view, once mapBindings
        // has read it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // 162 is the id this class pairs with themeColors and 105 the one it pairs with text, the
        // same ids its setters pass to notifyPropertyChanged; any other id returns false.
        if (162 == variableId) {
            setThemeColors((LiveData<ThemeColors>) variable);
        }
        else if (105 == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setThemeColors(@Nullable LiveData<ThemeColors> ThemeColors) {
        // Registering before storing moves the observer from the previous LiveData to this one;
        // passing null just removes it.
        updateLiveDataRegistration(0, ThemeColors);
        this.mThemeColors = ThemeColors;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    public void setText(@Nullable String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 is the whole-value change that LiveData reports, and only the themeColors
        // slot is observed, so any other slot or field returns false and requests no rebind.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> themeColors = mThemeColors;
        String text = mText;
        // The LiveData's current value is read here, so a LiveData that has not emitted yet leaves
        // themeColorsValue null and the colour unchanged.
        ThemeColors themeColorsValue = themeColors != null ? themeColors.getValue() : null;
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: setText(null) sets 0x2, 0x2 & 0x6 is nonzero, and the view shows the
            // no_items_found string taken from the root's context.
            this.mboundView0.setText(text != null ? text : getRoot().getContext().getString(R.string.no_items_found));
        }
        if ((dirtyFlags & 0x5L) != 0 && themeColorsValue != null) {
            this.mboundView0.setTextColor(themeColorsValue.getTextColor());
        }
    }
    /* flag mapping
        flag 0 (0x1L): themeColors
        flag 1 (0x2L): text
        flag 2 (0x4L): null
    flag mapping end*/
}
