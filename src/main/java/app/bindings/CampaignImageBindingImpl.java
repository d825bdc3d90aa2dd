/*
 * Each setter stores its variable, sets its own dirty bit and asks for a rebind. executeBindings
 * takes and clears the bits under the lock, then colors title and subtitle together from the theme
 * colors and the display theme. The bits are 0x1 themeColors, 0x2 displayTheme, 0x4 isTestMode and
 * 0x8 invalidateAll.
 */
package app.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources2.R;

/**
 * Binds the campaign_image layout: the texts over the gradient in the theme's primary text color on a light theme, in the text color on its header otherwise.
 */
public class CampaignImageBindingImpl extends CampaignImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout carries no binding tags, so every view is found by its id; the root is slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gradient_view, 1);
        sViewsWithIds.put(R.id.now_image_view, 2);
        sViewsWithIds.put(R.id.subtitle, 3);
        sViewsWithIds.put(R.id.title, 4);
    }

    public CampaignImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 and the four views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CampaignImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is watched, so onFieldChange reports no
        // change.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (com.zennetec.sdk.ui.views.NowImageView) bindings[2]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[4]
            );
        setRootTag(root);
        // Sets the 0x8 bit so the first pass applies the colors.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Variables can be set only through the typed setters; setVariable accepts none.
        return false;
    }

    @Override
    public void setThemeColors(@Nullable theme.ThemeColors themeColors) {
        this.mThemeColors = themeColors;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Only schedules a pass. Several setters called in a row share one executeBindings.
        super.requestRebind();
    }

    @Override
    public void setDisplayTheme(@Nullable com.zennetec.sdk.rest.models.sgv.views.CampaignImageSGVModel.DisplayTheme displayTheme) {
        this.mDisplayTheme = displayTheme;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setIsTestMode(@Nullable java.lang.Boolean isTestMode) {
        this.mIsTestMode = isTestMode;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
            // The bits are read and cleared under the lock. A setter that runs during this pass
            // sets a fresh bit, which the next pass handles.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        theme.ThemeColors themeColors = mThemeColors;
        // The mask 0xb tested below stands for themeColors (0x1), displayTheme (0x2) or
        // invalidateAll (0x8).
        com.zennetec.sdk.rest.models.sgv.views.CampaignImageSGVModel.DisplayTheme displayTheme = mDisplayTheme;
        // Without theme colors the texts keep the colors they have.
        if ((dirtyFlags & 0xbL) != 0 && themeColors != null) {
            // Example: displayTheme LIGHT gives getPrimaryTextColor. Any other value, null
            // included, gives getScreenHeaderTextColor.
            int textColor = displayTheme == com.zennetec.sdk.rest.models.sgv.views.CampaignImageSGVModel.DisplayTheme.LIGHT
                    ? themeColors.getPrimaryTextColor() : themeColors.getScreenHeaderTextColor();
            // Title and subtitle always receive the same color.
            this.title.setTextColor(textColor);
            this.subtitle.setTextColor(textColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
