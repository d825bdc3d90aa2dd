package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import app.resources2.R;

/**
 * Binds the row_redirection_list layout: the redirection's title, in the theme's text color.
 */
public class RowRedirectionListBinding extends ItemRedirectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout carries no binding tags, so every view is found by its id; the root is slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
    }

    public RowRedirectionListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RowRedirectionListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        ((View) bindings[0]).setTag(null);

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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No BR ids in this build: the holders use the typed setters.
        return false;
    }

    public void setRedirection(@Nullable com.zennetec.sdk.rest.models.general.Redirection Redirection) {
        this.mRedirection = Redirection;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public void setTheme(@Nullable androidx.lifecycle.LiveData<theme.ThemeColors> Theme) {
        this.mTheme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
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
        com.zennetec.sdk.rest.models.general.Redirection redirection = mRedirection;
        androidx.lifecycle.LiveData<theme.ThemeColors> colors = mTheme;
        if ((dirtyFlags & 0x5L) != 0) {
            this.title.setText(redirection != null ? redirection.getTitle() : null);
        }
        // The theme is read as it is at bind time; the fragment rebinds the rows when it changes.
        theme.ThemeColors colorsValue = colors != null ? colors.getValue() : null;
        if ((dirtyFlags & 0x6L) != 0 && colorsValue != null) {
            this.title.setTextColor(colorsValue.getTextColor());
        }

    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): redirection
        flag 1 (0x2L): theme
        flag 2 (0x4L): null
    flag mapping end*/
}
