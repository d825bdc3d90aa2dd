/*
 * Declares the typed view fields and the two bindable inputs of the latest_score_sized layout, and
 * inflates that layout. The static inflate methods pass the layout id to inflateInternal, which
 * builds the concrete binding. That binding's constructor hands the nine views to this class,
 * which stores each once. The theme and score fields are written by the concrete setters, and the
 * getters return only what was last set, which is null before the first call.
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

import com.zennetec.sdk.rest.models.clp.chart.score.LatestScoreModel;

import app.resources2.R;
import theme.ThemeColors;

/**
 * Base for the homepage's sized latest score card: title, score, change arrow and percent, dates and an error text. The implementing class supplies setThemeModel, setLatestScore and the bindings.
 */
public abstract class LatestScoreSizedBinding extends ViewDataBinding {

    /**
     * Each view field is final and set once by the constructor from the concrete binding's view
     * array.
     */
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView arrowTextView;

    @NonNull
    public final com.google.android.material.card.MaterialCardView cardView;

    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView dateTextView;

    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView errorTextView;

    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView fromDateTextView;

    @NonNull
    public final android.widget.FrameLayout latestScoreContainer;

    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView percentTextView;

    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView scoreTextView;

    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView titleTextView;

    /**
     * Written by the concrete setThemeModel and null until that is called; getThemeModel returns
     * it unchanged.
     */
    @Bindable
    protected ThemeColors mThemeModel;

    @Bindable
    protected LatestScoreModel mLatestScore;

    /**
     * _localFieldCount is the number of observable slots the concrete binding registers;
     * LatestScoreSizedBindingImpl passes 0.
     */
    protected LatestScoreSizedBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.zennetec.sdk.mam.ui.views.TextView arrowTextView, com.google.android.material.card.MaterialCardView cardView, com.zennetec.sdk.mam.ui.views.TextView dateTextView, com.zennetec.sdk.mam.ui.views.TextView errorTextView, com.zennetec.sdk.mam.ui.views.TextView fromDateTextView, android.widget.FrameLayout latestScoreContainer, com.zennetec.sdk.mam.ui.views.TextView percentTextView, com.zennetec.sdk.mam.ui.views.TextView scoreTextView, com.zennetec.sdk.mam.ui.views.TextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowTextView = arrowTextView;
        this.cardView = cardView;
        this.dateTextView = dateTextView;
        this.errorTextView = errorTextView;
        this.fromDateTextView = fromDateTextView;
        this.latestScoreContainer = latestScoreContainer;
        this.percentTextView = percentTextView;
        this.scoreTextView = scoreTextView;
        this.titleTextView = titleTextView;
    }

    /**
     * The implementation stores the value, marks it dirty and requests a rebind, so the views
     * change only when the bindings next run.
     */
    public abstract void setThemeModel(@Nullable ThemeColors themeModel);

    @Nullable
    public ThemeColors getThemeModel() {
        return mThemeModel;
    }

    /**
     * Works like setThemeModel, but for the score. A null score clears the score and percent texts
     * on the next pass.
     */
    public abstract void setLatestScore(@Nullable LatestScoreModel latestScore);

    @Nullable
    public LatestScoreModel getLatestScore() {
        return mLatestScore;
    }

    @NonNull
    public static LatestScoreSizedBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form using the library's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LatestScoreSizedBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot are passed through to layout inflation, as in
        // LayoutInflater.inflate, and the result is the binding built for latest_score_sized,
        // typed as this base class.
        return ViewDataBinding.<LatestScoreSizedBinding>inflateInternal(inflater, R.layout.latest_score_sized, root, attachToRoot, component);
    }
}
