package app.filters.ui;

import androidx.lifecycle.ViewModel;

import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter;

/**
 * View model of the search over one filter's values: the filter being searched.
 */
public class FilterSearchViewModel extends ViewModel {
    private CellFilter cellFilter;

    public void setCellFilter(final CellFilter cellFilter) {
        this.cellFilter = cellFilter;
    }
}
