/*
 * setThemeColors stores the colors, sets bit 0x1 and requests a rebind; invalidateAll sets bit
 * 0x2. executeBindings swaps the bits out under the lock and then colors the title and subtitle
 * from the theme colors. The video view is only mapped and never touched here.
 */
package app.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources2.R;

/**
 * Binds the campaign_video layout: the title in the theme's primary text color, the subtitle in its secondary text color.
 */
public class CampaignVideoBindingImpl extends CampaignVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout carries no binding tags, so every view is found by its id; the root is slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.subtitle, 1);
        sViewsWithIds.put(R.id.super_video_view, 2);
        sViewsWithIds.put(R.id.title, 3);
    }

    public CampaignVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 and three views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CampaignVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            , (com.zennetec.sdk.ui.videoplayer.SuperVideoView) bindings[2]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            );
        setRootTag(root);
        // Sets the invalidateAll bit so the first pass colors the texts once theme colors exist.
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
        // Refuses every id; the only variable has its own setter.
        return false;
    }

    @Override
    public void setThemeColors(@Nullable theme.ThemeColors themeColors) {
        this.mThemeColors = themeColors;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Only schedules the pass, so repeated calls before a frame apply just the last colors.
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
            // The read and reset share the lock, so a bit set while the colors are applied is kept
            // for the next pass.
            mDirtyFlags = 0;
        }
        theme.ThemeColors themeColors = mThemeColors;
        // Without theme colors the texts keep the colors they have.
        if ((dirtyFlags & 0x3L) != 0 && themeColors != null) {
            // Runs when the mask 0x3 (themeColors 0x1 or invalidateAll 0x2) matches: the title
            // takes the primary text color and the subtitle the secondary one.
            this.title.setTextColor(themeColors.getPrimaryTextColor());
            this.subtitle.setTextColor(themeColors.getSecondaryTextColor());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
