/*
 * Binds one workflow step cell by filling the base class's guideline, icon, title and two divider
 * fields from the mapped views. It applies the theme's text colour to the title and the divider
 * colour to both dividers. Two dirty bits drive that work: 0x1 is set by setThemeModel and 0x2 by
 * invalidateAll. executeBindings takes a snapshot of the bits under the lock and clears them, then
 * recolours only when some bit was set and a model is present.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.resources2.R;
import theme.ThemeColors;

/**
 * Binds one step of a workflow cell (guideline_icon): the step's title takes the theme's text colour and its
 * dividers the theme's divider colour; the holder sets the icon, the title and which dividers show.
 */
public class GuidelineIconBindingImpl extends GuidelineIconBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The ids are mapped to slots 1 to 5 in the same order the private constructor casts them;
        // slot 0 is the root.
        sViewsWithIds.put(R.id.guideline, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.startDivider, 4);
        sViewsWithIds.put(R.id.endDivider, 5);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public GuidelineIconBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private GuidelineIconBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (com.zennetec.sdk.ui.views.NowImageView) bindings[2]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            );
        // The root ConstraintLayout is kept separately because the base class has no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full invalidation. It passes the 0x3 test in
                // executeBindings, so the colours are applied again whenever a model is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, for example 0x1 after setThemeModel before the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The theme is passed only through setThemeModel; generic variable ids are not handled and
        // report false.
        return false;
    }

    @Override
    public void setThemeModel(@Nullable ThemeColors ThemeModel) {
        // The model is stored before the bit is set, so a pass triggered by this call reads the
        // new model.
        this.mThemeModel = ThemeModel;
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
            // Flags are copied and reset under the lock, so a setter running during the pass marks
            // a new rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeColors themeModel = mThemeModel;
        // Without colours the views keep the layout's own.
        if ((dirtyFlags & 0x3L) != 0 && themeModel != null) {
            this.title.setTextColor(themeModel.getTextColor());
            this.startDivider.setBackgroundColor(themeModel.getDividerColor());
            this.endDivider.setBackgroundColor(themeModel.getDividerColor());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): themeModel
        flag 1 (0x2L): null
    flag mapping end*/
}
