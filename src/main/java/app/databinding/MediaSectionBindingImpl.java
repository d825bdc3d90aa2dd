/*
 * Implements the media section binding with a dirty-bit scheme. Each typed setter stores its
 * value, sets one bit under the object lock and requests a rebind. executeBindings later takes and
 * clears all bits in one step, then updates the views. The constructor maps the eight views by id
 * and calls invalidateAll, so the first pass runs even before any setter does. That pass recolours
 * the card, the title and the description from the theme colours.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources2.R;

/**
 * Binds the homepage's media section: the card in the theme's card background, the headline and description in its primary and secondary text colours.
 */
public class MediaSectionBindingImpl extends MediaSectionBinding {

    /**
     * No included layouts, so null goes to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout carries no binding tags, so every view is found by its id, the root in slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mediaContainer, 0);
        sViewsWithIds.put(R.id.contentImage, 1);
        sViewsWithIds.put(R.id.superVideoView, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.titleLL, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.description, 6);
        sViewsWithIds.put(R.id.mediaButton, 7);
    }

    public MediaSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an array of 8 slots, filled through the
        // id-to-slot table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MediaSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the class the layout declares. If a layout edit changes a view's
        // class, this cast fails with ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (com.zennetec.sdk.ui.views.NowImageView) bindings[1]
            , (com.zennetec.sdk.ui.videoplayer.SuperVideoView) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[5]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[6]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[7]
            );
        // Tags the root with this binding, so DataBindingUtil.getBinding can find the binding from
        // the view.
        setRootTag(root);
        // Sets the full-invalidate bit, so the first executeBindings pass applies the theme. If no
        // colours are set yet, that pass changes nothing.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: bit 0x8 alone matches the mask in executeBindings, so the
                // individual variable bits are not needed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll until the next executeBindings clears the
            // bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id is accepted, so generic setVariable calls are ignored and callers must
        // use the typed setters.
        return false;
    }

    @Override
    public void setThemeColors(@Nullable theme.ThemeColors ThemeColors) {
        // The field is written before the bit is set under the lock, so a pass that sees the bit
        // also reads the new value.
        this.mThemeColors = ThemeColors;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // requestRebind schedules a pass. Several setters called in a row lead to one pass that
        // sees all their bits.
        super.requestRebind();
    }

    @Override
    public void setModel(@Nullable com.zennetec.sdk.rest.models.clp.sections.AlpMediaSectionModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setIsDarkTheme(@Nullable Boolean IsDarkTheme) {
        this.mIsDarkTheme = IsDarkTheme;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change notification ever sets a bit.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A setter that runs after this point sets its bit
        // again and gets its own pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        theme.ThemeColors themeColors = mThemeColors;
        com.zennetec.sdk.rest.models.clp.sections.AlpMediaSectionModel model = mModel;
        Boolean isDarkTheme = mIsDarkTheme;
        // Without theme colors the views keep the colors they have.
        if ((dirtyFlags & 0x9L) != 0 && themeColors != null) {
            this.mediaContainer.setCardBackgroundColor(themeColors.getCardBackgroundColor());
            this.title.setTextColor(themeColors.getTextPrimary());
            this.description.setTextColor(themeColors.getTextSecondary());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): themeColors
        flag 1 (0x2L): model
        flag 2 (0x4L): isDarkTheme
        flag 3 (0x8L): null
    flag mapping end*/
}
