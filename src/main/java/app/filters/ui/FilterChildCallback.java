/*
 * Lets a host push a reset or a changed filter down to the panel it currently shows.
 */
package app.filters.ui;

import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter;

public interface FilterChildCallback {
    void resetFilters();

    void onFilterChanged(CellFilter filter);
}
