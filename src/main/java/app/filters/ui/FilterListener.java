/*
 * Callbacks an activity implements to take part in filtering. FilterBaseFragment finds it by
 * checking its activity with instanceof and calls applyFilter on it.
 */
package app.filters.ui;

import com.zennetec.sdk.rest.models.application.report.documents.filters.Category;
import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter;

public interface FilterListener {
    void applyFilter(CellFilter filter);

    void setLoading(boolean isLoading);

    void showFilter(CellFilter filter, boolean isAdditionalScreen);

    void showValues(CellFilter filter);

    void removeFilter(CellFilter filter);

    void editFilter(CellFilter filter);

    void showCategory(Category category);

    void close();

    void dismiss();

    void updateFilterState(CellFilter filter, boolean allChecked, boolean anyChecked);
}
