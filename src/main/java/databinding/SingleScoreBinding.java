/*
 * Holds the card's eight views as final fields, each filled once by the subclass constructor. The
 * theme colours sit in a bindable field that is read by the getter and written only by the
 * subclass setter. The three-argument inflate passes the default binding component to the
 * four-argument one. That one hands inflation of row_visualization_single_score to
 * ViewDataBinding.inflateInternal. The card root has no field here, so the subclass has to keep
 * it.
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
 * Base for the data visualization section's single score card (vertical sections): the title, the score, its change (arrow and percent) with the date it is compared from, the score's date and an error text. The holder binds the theme colours.
 */
public abstract class SingleScoreBinding extends ViewDataBinding {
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
    /**
     * Written by SingleScoreBindingImpl.setThemeColors, which also marks it dirty so the next pass
     * applies it.
     */
    @Bindable
    protected theme.ThemeColors mThemeColors;
    /**
     * _localFieldCount is the number of observable slots the base class tracks. The shown subclass
     * passes 0 because it observes nothing.
     */
    protected SingleScoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.zennetec.sdk.mam.ui.views.TextView titleTextView, com.zennetec.sdk.mam.ui.views.TextView scoreTextView, android.widget.LinearLayout changeContainer, android.widget.ImageView arrowTextView, com.zennetec.sdk.mam.ui.views.TextView percentTextView, com.zennetec.sdk.mam.ui.views.TextView fromDateTextView, com.zennetec.sdk.mam.ui.views.TextView dateTextView, com.zennetec.sdk.mam.ui.views.TextView errorTextView) {
        super(_bindingComponent, _root, _localFieldCount);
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
     * SingleScoreBindingImpl stores the value, sets bit 0x1 and requests a rebind. A null value
     * leaves the colours that were already applied.
     */
    public abstract void setThemeColors(@Nullable theme.ThemeColors themeColors);

    @Nullable
    public theme.ThemeColors getThemeColors() {
        return mThemeColors;
    }

    @NonNull
    public static SingleScoreBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SingleScoreBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id decides what gets inflated. The result is typed as SingleScoreBinding, so
        // this layout must map to a binding of that type.
        return ViewDataBinding.<SingleScoreBinding>inflateInternal(inflater, R.layout.row_visualization_single_score, root, attachToRoot, component);
    }
}
