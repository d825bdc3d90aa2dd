/*
 * Declares the views of the donut chart card layout and two bindable values, theme colours and a
 * dark flag, that a subclass turns into view updates. The static inflate methods inflate
 * row_visualization_donut through the data binding library, which builds the subclass tied to that
 * layout and returns it typed as this class. The constructor fills the view fields once, from what
 * the subclass finds in the inflated tree. The subclass's setters write the bindable fields and
 * also schedule the rebind that applies them.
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
 * Base for the data visualization section's donut chart card: its title, the chart with its legend and an error text. The holder binds the theme colours and whether the theme is dark.
 */
public abstract class DonutChartBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.card.MaterialCardView donutChartCard;
    @NonNull
    public final android.widget.LinearLayout donutChartLinearLayout;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView donutChartTitle;
    /**
     * The chart view comes from the charting library's pie chart; nothing in this class draws it,
     * the field only holds it.
     */
    @NonNull
    public final com.github.mikephil.charting.charts.PieChart donutChart;
    @NonNull
    public final android.widget.LinearLayout centerTextContainer;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView centerTextView;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView totalLabelTv;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView legendsDonutRecyclerView;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView errorMessageView;
    /**
     * The subclass reads this when it rebinds; the getter returns what the last setter stored, or
     * null before any call.
     */
    @Bindable
    protected theme.ThemeColors mThemeColors;
    @Bindable
    protected Boolean mIsDark;
    /**
     * _localFieldCount is the number of observable slots the subclass watches, passed straight on
     * to the base class.
     */
    protected DonutChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.card.MaterialCardView donutChartCard, android.widget.LinearLayout donutChartLinearLayout, com.zennetec.sdk.mam.ui.views.TextView donutChartTitle, com.github.mikephil.charting.charts.PieChart donutChart, android.widget.LinearLayout centerTextContainer, com.zennetec.sdk.mam.ui.views.TextView centerTextView, com.zennetec.sdk.mam.ui.views.TextView totalLabelTv, androidx.recyclerview.widget.RecyclerView legendsDonutRecyclerView, com.zennetec.sdk.mam.ui.views.TextView errorMessageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.donutChartCard = donutChartCard;
        this.donutChartLinearLayout = donutChartLinearLayout;
        this.donutChartTitle = donutChartTitle;
        this.donutChart = donutChart;
        this.centerTextContainer = centerTextContainer;
        this.centerTextView = centerTextView;
        this.totalLabelTv = totalLabelTv;
        this.legendsDonutRecyclerView = legendsDonutRecyclerView;
        this.errorMessageView = errorMessageView;
    }

    /**
     * This is abstract so the subclass can both store the value and mark it dirty; writing
     * mThemeColors directly would not schedule a rebind.
     */
    public abstract void setThemeColors(@Nullable theme.ThemeColors themeColors);

    @Nullable
    public theme.ThemeColors getThemeColors() {
        return mThemeColors;
    }

    public abstract void setIsDark(@Nullable Boolean isDark);

    @Nullable
    public Boolean getIsDark() {
        return mIsDark;
    }

    @NonNull
    public static DonutChartBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component, which stays null unless the app
        // installs one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DonutChartBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DonutChartBinding>inflateInternal(inflater, R.layout.row_visualization_donut, root, attachToRoot, component);
    }
}
