/*
 * Declares the RecyclerView of the chart_section layout and four bindable variables: two
 * ThemeColors slots (theme and themeColors) and two section models (a chart section and a
 * visualization section). Each getter only returns what the subclass setter last stored, so it is
 * null until set. The inflate overloads inflate R.layout.chart_section, the shorter one with the
 * default binding component.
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
 * Base for the homepage's chart section (chart reports and data visualizations share its layout): the list of charts. The chart holders bind the theme and the section, the visualization holder the theme colours and its section model.
 */
public abstract class ChartSectionBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * Kept apart from mThemeColors: setting one leaves the other, and its getter, untouched.
     */
    @Bindable
    protected theme.ThemeColors mTheme;
    /**
     * Section and model are independent slots; the implementation prefers mSection over mModel
     * when both are set.
     */
    @Bindable
    protected com.zennetec.sdk.rest.models.clp.sections.AlpChartSectionModel mSection;
    @Bindable
    protected theme.ThemeColors mThemeColors;
    @Bindable
    protected com.zennetec.sdk.rest.models.clp.sections.AlpVisualizationSectionModel mModel;
    /**
     * The recycler view arrives already found by the subclass; the root layout and the title view
     * are not exposed here.
     */
    protected ChartSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setTheme(@Nullable theme.ThemeColors theme);

    @Nullable
    public theme.ThemeColors getTheme() {
        return mTheme;
    }

    public abstract void setSection(@Nullable com.zennetec.sdk.rest.models.clp.sections.AlpChartSectionModel section);

    @Nullable
    public com.zennetec.sdk.rest.models.clp.sections.AlpChartSectionModel getSection() {
        return mSection;
    }

    public abstract void setThemeColors(@Nullable theme.ThemeColors themeColors);

    @Nullable
    public theme.ThemeColors getThemeColors() {
        return mThemeColors;
    }

    public abstract void setModel(@Nullable com.zennetec.sdk.rest.models.clp.sections.AlpVisualizationSectionModel model);

    @Nullable
    public com.zennetec.sdk.rest.models.clp.sections.AlpVisualizationSectionModel getModel() {
        return mModel;
    }

    @NonNull
    public static ChartSectionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component; a null root with attachToRoot false
        // gives an unattached view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChartSectionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates chart_section and returns the binding created for it, cast to
        // this base type.
        return ViewDataBinding.<ChartSectionBinding>inflateInternal(inflater, R.layout.chart_section, root, attachToRoot, component);
    }
}
