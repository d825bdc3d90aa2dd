package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources2.R;

/**
 * Binds a score card: the score's text, the card in the theme's primary background, the label in
 * its primary text colour. The holder sets the label and subtitle texts.
 */
public class ScoreCardBindingImpl extends ScoreCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout carries no binding tags, so every view is found by its id, the root in slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card, 0);
        sViewsWithIds.put(R.id.label, 1);
        sViewsWithIds.put(R.id.score, 2);
        sViewsWithIds.put(R.id.subtitle, 3);
    }

    public ScoreCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ScoreCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            );
        this.card.setTag(null);
        setRootTag(root);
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
        return false;
    }

    @Override
    public void setThemeModel(@Nullable theme.ThemeColors ThemeModel) {
        this.mThemeModel = ThemeModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setScoreReport(@Nullable com.zennetec.sdk.rest.models.clp.chart.score.ScoreReportModel ScoreReport) {
        this.mScoreReport = ScoreReport;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setVisible(@Nullable Boolean Visible) {
        this.mVisible = Visible;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        theme.ThemeColors themeModel = mThemeModel;
        com.zennetec.sdk.rest.models.clp.chart.score.ScoreReportModel scoreReport = mScoreReport;
        if ((dirtyFlags & 0xaL) != 0) {
            this.score.setText(scoreReport != null ? scoreReport.getScoreText() : null);
        }
        // Without theme colors the views keep the colors they have.
        if ((dirtyFlags & 0x9L) != 0 && themeModel != null) {
            this.card.setCardBackgroundColor(themeModel.getBackgroundPrimary());
            this.label.setTextColor(themeModel.getTextPrimary());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): themeModel
        flag 1 (0x2L): scoreReport
        flag 2 (0x4L): visible
        flag 3 (0x8L): null
    flag mapping end*/
}
