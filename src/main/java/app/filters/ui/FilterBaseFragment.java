/*
 * Base for filter panels that pass filter actions to the owner found at attach. That owner is the
 * activity, if it implements FilterListener and a filter is already set, or else a parent
 * BaseItemStreamFragment kept in listener. Before onAttach, and in the activity case, listener is
 * null: setFilter only stores the filter, and the other forwarding methods do nothing.
 */
package app.filters.ui;

import android.content.Context;

import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.FilterMode;

import app.safeargs.BaseFragment;

public abstract class FilterBaseFragment extends BaseFragment {
    private CellFilter filter;
    private BaseItemStreamFragment listener;

    private FilterListener getHostListener() {
        if (getActivity() instanceof FilterListener) {
            return (FilterListener) getActivity();
        } else {
            return null;
        }
    }

    public void resetFilters() {
        if (listener != null) {
            listener.refreshFilterState();
        }
    }

    public void setFilter(final CellFilter filter) {
        this.filter = filter;
        if (listener != null) {
            listener.applyFilter(filter);
        }
    }

    public void setFilterMode(final FilterMode filterMode) {
        if (listener != null) {
            listener.setFilterMode(filterMode);
        }
    }

    /**
     * The panel's Apply: the drawer closes and the list loads again with the panel's filters.
     */
    public void refresh() {
        if (listener != null) {
            listener.closeFilterDrawer();
            listener.createViewModel().applyFilterSelection();
        }
    }

    /**
     * Stores the filter and opens the parent's filter dialog with it. It also applies a non-null
     * filter to a listening activity, so both targets may be called.
     */
    public void updateFilter(final CellFilter filter) {
        this.filter = filter;
        if (listener != null) {
            listener.showFilterDialog(filter);
        }
        if (getHostListener() != null && filter != null) {
            getHostListener().applyFilter(filter);
        }
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // Only one branch runs. When the activity takes the stored filter, listener is never set
        // and the parent-fragment calls stay inactive.
        if (getHostListener() != null && filter != null) {
            getHostListener().applyFilter(filter);
        } else if ((getParentFragment() != null) && getParentFragment() instanceof BaseItemStreamFragment) {
            listener = (BaseItemStreamFragment) getParentFragment();
        }
    }
}
