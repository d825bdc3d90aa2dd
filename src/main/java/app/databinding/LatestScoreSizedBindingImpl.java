/*
 * Fills the sized score card from a theme model and a latest score, tracking which input changed
 * in a three-bit dirty mask. Each setter stores its value, sets its bit and requests a rebind.
 * executeBindings copies and clears the mask under the lock. It then sets the score and percent
 * texts when the score bit or the full bit is set, and the card background when the theme bit or
 * the full bit is set and a theme exists. The title, date, arrow and error views are never written
 * here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.rest.models.clp.chart.score.LatestScoreModel;

import app.resources2.R;

/**
 * Binds the homepage's sized latest score card: the score and percent texts from the score, the card in the theme's primary background. The holder sets the title, dates, colours and error text.
 */
public class LatestScoreSizedBindingImpl extends LatestScoreSizedBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout carries no binding tags, so every view is found by its id, the root in slot 0.
        sViewsWithIds = new SparseIntArray();
        // Slots run from 0 to 8 and must agree with the casts on bindings[0] through bindings[8]
        // in the private constructor.
        sViewsWithIds.put(R.id.latest_score_container, 0);
        sViewsWithIds.put(R.id.arrow_text_view, 1);
        sViewsWithIds.put(R.id.card_view, 2);
        sViewsWithIds.put(R.id.date_text_view, 3);
        sViewsWithIds.put(R.id.error_text_view, 4);
        sViewsWithIds.put(R.id.from_date_text_view, 5);
        sViewsWithIds.put(R.id.percent_text_view, 6);
        sViewsWithIds.put(R.id.score_text_view, 7);
        sViewsWithIds.put(R.id.title_text_view, 8);
    }

    public LatestScoreSizedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, one for each id registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LatestScoreSizedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With zero observable fields, onFieldChange always answers false. The arguments follow
        // the base constructor's parameter order, so the container from slot 0 comes sixth.
        super(bindingComponent, root, 0
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[4]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[0]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[6]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[7]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[8]
            );
        // Clears the root's tag before setRootTag attaches this binding to the root.
        this.latestScoreContainer.setTag(null);
        setRootTag(root);
        // Schedules the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit: it passes both the 0x6 and 0x5 masks, so this one
                // bit stands for every bound view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True whenever any bit is set, including the all-ones starting value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for every id, so callers must use setThemeModel and setLatestScore.
        return false;
    }

    @Override
    public void setThemeModel(@Nullable theme.ThemeColors ThemeModel) {
        this.mThemeModel = ThemeModel;
        synchronized(this) {
            // For example, with only this bit set the mask is 0x1, which passes 0x5 but not 0x6,
            // so only the card colour is reapplied.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setLatestScore(@Nullable LatestScoreModel LatestScore) {
        this.mLatestScore = LatestScore;
        synchronized(this) {
            // For example, a mask of 0x2 passes 0x6 but not 0x5, so the texts update and the card
            // keeps its colour.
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
            // Because the clear happens inside the lock, a setter racing with this pass leaves its
            // bit in place for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each input is read once here, so the whole pass works from the same pair of values.
        theme.ThemeColors themeModel = mThemeModel;
        LatestScoreModel latestScore = mLatestScore;
        String scoreText = null;
        String percentText = null;

        if ((dirtyFlags & 0x6L) != 0) {

                // With a null score both strings stay null, and the texts below are cleared rather
                // than left as they were.
                if (latestScore != null) {
                    // read latestScore.scoreText
                    scoreText = latestScore.getScoreText();
                    // read latestScore.percentText
                    percentText = latestScore.getPercentText();
                }
        }
        // Without theme colors the card keeps the color it has.
        if ((dirtyFlags & 0x5L) != 0 && themeModel != null) {

            this.cardView.setCardBackgroundColor(themeModel.getBackgroundPrimary());
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Both texts are set whenever the score bit or the full bit was set, even if their
            // content has not changed.
            this.scoreTextView.setText(scoreText);
            this.percentTextView.setText(percentText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): themeModel
        flag 1 (0x2L): latestScore
        flag 2 (0x4L): null
    flag mapping end*/
}
