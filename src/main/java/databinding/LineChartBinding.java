/*
 * Holds the line chart card's views as final fields and the two bindable values, themeColors and
 * isDark, that a subclass binds; the getters return the stored values and the setters are
 * abstract. The inflate methods build the binding from R.layout.row_visualization_line, with the
 * three-argument form passing the default data binding component to the four-argument one.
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
 * Base for the data visualization section's line chart card: its title, the chart with its legend and an error text. The holder binds the theme colours and whether the theme is dark.
 */
public abstract class LineChartBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.card.MaterialCardView lineChartCard;
    @NonNull
    public final android.widget.LinearLayout lineChartContainer;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView lineChartTitle;
    @NonNull
    public final com.github.mikephil.charting.charts.LineChart lineChart;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView legendsLineChartRecyclerView;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView errorMessageView;
    /**
     * Set only by the subclass's setThemeColors and null until then.
     */
    @Bindable
    protected theme.ThemeColors mThemeColors;
    @Bindable
    protected Boolean mIsDark;
    /**
     * The subclass passes the views it found in the inflated layout; each is stored once and never
     * replaced.
     */
    protected LineChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.card.MaterialCardView lineChartCard, android.widget.LinearLayout lineChartContainer, com.zennetec.sdk.mam.ui.views.TextView lineChartTitle, com.github.mikephil.charting.charts.LineChart lineChart, androidx.recyclerview.widget.RecyclerView legendsLineChartRecyclerView, com.zennetec.sdk.mam.ui.views.TextView errorMessageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lineChartCard = lineChartCard;
        this.lineChartContainer = lineChartContainer;
        this.lineChartTitle = lineChartTitle;
        this.lineChart = lineChart;
        this.legendsLineChartRecyclerView = legendsLineChartRecyclerView;
        this.errorMessageView = errorMessageView;
    }

    /**
     * Implementations store the value and schedule a rebind; the getter below returns whatever was
     * stored last, null included.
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
    public static LineChartBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows the LayoutInflater rule: true adds the inflated card to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LineChartBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding attached to its root view,
        // typed by the type argument.
        return ViewDataBinding.<LineChartBinding>inflateInternal(inflater, R.layout.row_visualization_line, root, attachToRoot, component);
    }
}
