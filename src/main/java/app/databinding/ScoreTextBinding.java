/*
 * Declares the three text views of a single score report row and the theme and score-report values
 * that a concrete binding applies to them. Subclasses implement the two setters. The getters
 * return the protected fields, so a subclass must store each value there for the getters to see
 * it. The static inflate methods create the binding from row_single_score_report.
 */
package app.databinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.resources2.R;
/**
 * Base for the homepage chart section's single score report: its title, the score and an error text. The holder binds the theme colours and the score report, and sets the title, the error text and the score's colour and size itself.
 */
public abstract class ScoreTextBinding extends ViewDataBinding {
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView titleTextView;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView scoreTextView;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView errorTextView;
    @Bindable
    protected theme.ThemeColors mThemeModel;
    @Bindable
    protected com.zennetec.sdk.rest.models.clp.chart.score.ScoreReportModel mScoreReport;
    protected ScoreTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.zennetec.sdk.mam.ui.views.TextView titleTextView, com.zennetec.sdk.mam.ui.views.TextView scoreTextView, com.zennetec.sdk.mam.ui.views.TextView errorTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleTextView = titleTextView;
        this.scoreTextView = scoreTextView;
        this.errorTextView = errorTextView;
    }

    /**
     * The implementation is expected to store the value in mThemeModel and schedule the view
     * update.
     */
    public abstract void setThemeModel(@Nullable theme.ThemeColors themeModel);

    @Nullable
    public theme.ThemeColors getThemeModel() {
        return mThemeModel;
    }

    public abstract void setScoreReport(@Nullable com.zennetec.sdk.rest.models.clp.chart.score.ScoreReportModel scoreReport);

    @Nullable
    public com.zennetec.sdk.rest.models.clp.chart.score.ScoreReportModel getScoreReport() {
        return mScoreReport;
    }

    @NonNull
    public static ScoreTextBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the deprecated four-argument form with the app-wide default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ScoreTextBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal builds the concrete binding for this layout and returns it typed as this
        // base class.
        return ViewDataBinding.<ScoreTextBinding>inflateInternal(inflater, R.layout.row_single_score_report, root, attachToRoot, component);
    }
}
