/*
 * Holds the horizontal card's nine views, the root card among them, as final fields that the
 * subclass constructor fills once. Two bindable fields hold the theme colours and the dark flag;
 * each is read by its getter and written only by its abstract setter. The three-argument inflate
 * passes the default binding component to the four-argument one. That one inflates
 * row_visualization_single_score_horizontal through ViewDataBinding.inflateInternal.
 */
package databinding;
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
 * Base for the data visualization section's single score card in a horizontal section, sized by the section's card size: the title, the score, its change (arrow and percent) with the date it is compared from, the score's date and an error text. The holder binds the theme colours and whether the theme is dark.
 */
public abstract class SizedScoreBinding extends ViewDataBinding {
    /**
     * Exposed here, unlike in SingleScoreBinding, so the subclass paints it through this field and
     * needs no root field of its own.
     */
    @NonNull
    public final com.google.android.material.card.MaterialCardView rootCard;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView titleTextView;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView scoreTextView;
    @NonNull
    public final android.widget.LinearLayout changeContainer;
    @NonNull
    public final android.widget.ImageView arrowTextView;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView percentTextView;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView fromDateTextView;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView dateTextView;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView errorTextView;
    @Bindable
    protected theme.ThemeColors mThemeColors;
    /**
     * A boxed Boolean, so besides true and false it can also be null.
     */
    @Bindable
    protected Boolean mIsDark;
    protected SizedScoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.card.MaterialCardView rootCard, com.zennetec.sdk.mam.ui.views.TextView titleTextView, com.zennetec.sdk.mam.ui.views.TextView scoreTextView, android.widget.LinearLayout changeContainer, android.widget.ImageView arrowTextView, com.zennetec.sdk.mam.ui.views.TextView percentTextView, com.zennetec.sdk.mam.ui.views.TextView fromDateTextView, com.zennetec.sdk.mam.ui.views.TextView dateTextView, com.zennetec.sdk.mam.ui.views.TextView errorTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootCard = rootCard;
        this.titleTextView = titleTextView;
        this.scoreTextView = scoreTextView;
        this.changeContainer = changeContainer;
        this.arrowTextView = arrowTextView;
        this.percentTextView = percentTextView;
        this.fromDateTextView = fromDateTextView;
        this.dateTextView = dateTextView;
        this.errorTextView = errorTextView;
    }

    /**
     * SizedScoreBindingImpl stores the value under bit 0x1 and requests a rebind. A null value
     * leaves the colours that were already applied.
     */
    public abstract void setThemeColors(@Nullable theme.ThemeColors themeColors);

    @Nullable
    public theme.ThemeColors getThemeColors() {
        return mThemeColors;
    }

    /**
     * SizedScoreBindingImpl stores the value, marks bit 0x2 and requests a rebind.
     */
    public abstract void setIsDark(@Nullable Boolean isDark);

    @Nullable
    public Boolean getIsDark() {
        return mIsDark;
    }

    @NonNull
    public static SizedScoreBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SizedScoreBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the horizontal layout rather than the one SingleScoreBinding uses, although the
        // view fields match apart from rootCard.
        return ViewDataBinding.<SizedScoreBinding>inflateInternal(inflater, R.layout.row_visualization_single_score_horizontal, root, attachToRoot, component);
    }
}
