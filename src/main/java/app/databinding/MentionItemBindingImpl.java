package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources2.R;

/**
 * Binds a mention row: the name in the theme's primary text color and the email in its secondary
 * text color.
 */
public class MentionItemBindingImpl extends MentionItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout carries no binding tags, so every view is found by its id: the root in slot 0,
        // the name and email in 1 and 2, the avatar in 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 0);
        sViewsWithIds.put(R.id.name_text, 1);
        sViewsWithIds.put(R.id.email_text, 2);
        sViewsWithIds.put(R.id.avatar, 3);
    }

    public MentionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MentionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zennetec.sdk.ui.views.NowImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            );
        this.container.setTag(null);
        this.emailText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return false;
    }

    @Override
    public void setThemeColors(@Nullable theme.ThemeColors ThemeColors) {
        this.mThemeColors = ThemeColors;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        theme.ThemeColors themeColors = mThemeColors;
        int primaryTextColor = 0;
        int secondaryTextColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                if (themeColors != null) {
                    // read themeColors.primaryTextColor
                    primaryTextColor = themeColors.getPrimaryTextColor();
                    // read themeColors.secondaryTextColor
                    secondaryTextColor = themeColors.getSecondaryTextColor();
                }
        }
        // Without theme colors the texts keep the colors they have.
        if ((dirtyFlags & 0x3L) != 0 && themeColors != null) {

            this.nameText.setTextColor(primaryTextColor);
            this.emailText.setTextColor(secondaryTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): themeColors
        flag 1 (0x2L): null
    flag mapping end*/
}
