/*
 * Maps the nine views of the single score layout into slots by id. It passes slots 1 to 8 to the
 * base constructor and keeps slot 0, the card, as its own field. Theme colours arrive only through
 * the typed setter, which marks bit 0x1 and requests a rebind. executeBindings then takes and
 * clears the flags under the lock and paints the card background and the title. invalidateAll sets
 * bit 0x2, so the first pass after construction applies the colours if they were set by then.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources2.R;

/**
 * Binds a single score card: the card in the theme's card background, the title in its primary text colour.
 */
public class SingleScoreBindingImpl extends SingleScoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout carries no binding tags, so every view is found by its id, the root in slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rootCard, 0);
        sViewsWithIds.put(R.id.titleTextView, 1);
        sViewsWithIds.put(R.id.scoreTextView, 2);
        sViewsWithIds.put(R.id.changeContainer, 3);
        sViewsWithIds.put(R.id.arrowTextView, 4);
        sViewsWithIds.put(R.id.percentTextView, 5);
        sViewsWithIds.put(R.id.fromDateTextView, 6);
        sViewsWithIds.put(R.id.dateTextView, 7);
        sViewsWithIds.put(R.id.errorTextView, 8);
    }
    /**
     * Kept here because the base class has no field for the root card, and executeBindings colours
     * this card.
     */
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;

    public SingleScoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count: the root in slot 0 and the eight child views in slots 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SingleScoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[5]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[6]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[7]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[8]
            );
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        setRootTag(root);
        // Leaves only the full bit 0x2 set. A binding created without colours therefore still has
        // a pending pass, and that pass changes nothing until themeColors is non-null.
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
        // Refuses every id, so callers that bind by id cannot set the theme colours. The holder
        // has to call setThemeColors directly.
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
        // Without theme colors the views keep the colors they have.
        if ((dirtyFlags & 0x3L) != 0 && themeColors != null) {
            // Mask 0x3 covers the themeColors bit 0x1 and the full bit 0x2. After setThemeColors
            // alone the flags are 0x1, and 0x1 & 0x3 is 0x1, so both colours are written.
            this.mboundView0.setCardBackgroundColor(themeColors.getCardBackgroundColor());
            this.titleTextView.setTextColor(themeColors.getPrimaryTextColor());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): themeColors
        flag 1 (0x2L): null
    flag mapping end*/
}
