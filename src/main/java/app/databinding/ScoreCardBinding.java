/*
 * Base binding for a score card layout holding a score, a label, a subtitle and the card view. Its
 * bindable variables are the theme colors, a ScoreReportModel and a nullable Boolean visibility.
 * Subclasses implement the three setters, the getters return whatever was last stored, and the
 * static inflate methods build a binding from the score_card layout.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;

import com.zennetec.sdk.rest.models.clp.chart.score.ScoreReportModel;

import theme.ThemeColors;

public abstract class ScoreCardBinding extends androidx.databinding.ViewDataBinding {
    public final com.zennetec.sdk.mam.ui.views.TextView score;
    public final com.google.android.material.card.MaterialCardView card;
    public final com.zennetec.sdk.mam.ui.views.TextView label;
    public final com.zennetec.sdk.mam.ui.views.TextView subtitle;
    @Bindable
    protected ThemeColors mThemeModel;
    @Bindable
    protected ScoreReportModel mScoreReport;
    @Bindable
    protected Boolean mVisible;

    protected ScoreCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.zennetec.sdk.mam.ui.views.TextView score
        , com.google.android.material.card.MaterialCardView card
        , com.zennetec.sdk.mam.ui.views.TextView label
        , com.zennetec.sdk.mam.ui.views.TextView subtitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.score = score;
        this.card = card;
        this.label = label;
        this.subtitle = subtitle;
    }

    public abstract void setThemeModel(ThemeColors ThemeModel);

    public ThemeColors getThemeModel() {
        return mThemeModel;
    }

    public abstract void setScoreReport(ScoreReportModel ScoreReport);

    public ScoreReportModel getScoreReport() {
        return mScoreReport;
    }

    /**
     * Takes a boxed Boolean, so null is a possible value distinct from false.
     */
    public abstract void setVisible(Boolean Visible);

    public Boolean getVisible() {
        return mVisible;
    }

    public static ScoreCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless the app has set one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ScoreCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates score_card and returns the binding created for it, and the cast
        // assumes that binding is a ScoreCardBinding.
        return (ScoreCardBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, app.resources2.ResourceIdsPrimary.score_card, root, attachToRoot, bindingComponent);
    }

}
