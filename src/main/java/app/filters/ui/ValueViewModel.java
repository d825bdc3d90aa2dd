package app.filters.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter;
import com.zennetec.sdk.utils.parcelable.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * View model of a filter's value list: the filter whose values it shows and the search query
 * that narrows them. A value stays visible when its label contains the query, in any case.
 */
public class ValueViewModel extends ViewModel {
    private final MutableLiveData<List<Pair>> visibleValues = new MutableLiveData<>(new ArrayList<>());
    private CellFilter cellFilter;
    private String query = "";

    public void setCellFilter(final CellFilter cellFilter) {
        this.cellFilter = cellFilter;
        updateVisibleValues();
    }

    public CellFilter getCellFilter() {
        return cellFilter;
    }

    /**
     * A null query shows every value.
     */
    public void filterValues(final String query) {
        this.query = query == null ? "" : query;
        updateVisibleValues();
    }

    public LiveData<List<Pair>> getVisibleValues() {
        return visibleValues;
    }

    private void updateVisibleValues() {
        final List<Pair> values = new ArrayList<>();
        if (cellFilter != null) {
            final String needle = query.toLowerCase(Locale.getDefault());
            for (final Pair value : cellFilter.getAllValues()) {
                final String label = value.getFirst() == null ? "" : value.getFirst();
                if (label.toLowerCase(Locale.getDefault()).contains(needle)) {
                    values.add(value);
                }
            }
        }
        visibleValues.setValue(values);
    }
}
