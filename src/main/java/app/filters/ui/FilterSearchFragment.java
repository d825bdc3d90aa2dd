/*
 * Search screen over one CellFilter's values: a search bar with a title, and a ValueListFragment
 * child in filter_container that receives every query change through filterValues. setCellFilter,
 * which newInstance also uses, stores the filter in safe arguments wrapped with Parceler.
 * getCellFilter reads it back for the view model, the child and the title. state and
 * viewModelFactory are injected package fields. Back and close both either close an open search
 * bar or pop the whole parent back stack.
 */
package app.filters.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.lapism.searchview.Search;

import app.R;
import app.databinding.FilterSearchBinding;

import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter;

import theme.ThemeColors;

import org.parceler.Parcels;

import app.accessibility4.DrawableUtils;

public class FilterSearchFragment extends FilterBaseFragment {
    public static final String TAG = "m1";
    LiveData<ThemeColors> state;
    ViewModelProvider.Factory viewModelFactory;
    private FilterSearchViewModel viewModel;
    private FilterSearchBinding binding;
    /**
     * Set in onCreate by showValueList, and onSearchTextChanged relies on it being non-null.
     */
    private ValueListFragment child;

    private void initViewModel() {
        viewModel = new ViewModelProvider(this, viewModelFactory)
            .get(FilterSearchViewModel.class);
        viewModel.setCellFilter(this.getCellFilter());
    }

    /**
     * When searchView.isOpen() is true, the search bar is closed and the fragment stays. Otherwise the
     * whole parent back stack is popped.
     */
    private void closeSearch() {
        if (binding.searchView.isOpen()) {
            binding.searchView.close();
        } else {
            getParentFragmentManager()
                .popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    private CellFilter getCellFilter() {
        final Bundle bundle = getSafeArguments();
        // Missing arguments give null; otherwise the Parceler wrapper stored by setCellFilter is
        // unwrapped.
        return bundle != null
            ? (CellFilter) Parcels.unwrap(bundle.getParcelable("cellFilter"))
            : null;
    }

    private void showValueList() {
        child = (ValueListFragment) getChildFragmentManager()
            .findFragmentByTag("filter_value_list");
        // A child with this tag is kept by the child manager across recreation and is reused
        // rather than created again.
        if (child == null) {
            child = ValueListFragment.newInstance(getCellFilter());
        }
        // add places the child without removing other fragments. A plain commit() throws
        // IllegalStateException if state has already been saved.
        if (!child.isAdded()) {
            getChildFragmentManager()
                .beginTransaction()
                .add(R.id.filter_container, child, "filter_value_list")
                .commit();
        }
    }

    private void setupSearch() {
        // state must already hold a value, because getValue() is dereferenced here and in both the
        // open and close callbacks.
        Drawable logo = DrawableUtils.createColoredDrawable(getContext(),
            state.getValue().getTintColor(), R.drawable.ic_slide_head);
        binding.searchView.setLogoIcon(logo);
        binding.searchView.setOnQueryTextListener(new Search.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(CharSequence charSequence) {
                return true;
            }

            @Override
            public void onQueryTextChange(CharSequence charSequence) {
                // Every text change, not just a submit, is passed on to the value list.
                onSearchTextChanged(charSequence.toString());
            }
        });
        binding.searchView.setOnOpenCloseListener(new Search.OnOpenCloseListener() {
            @Override
            public void onOpen() {
                binding.searchView.setHintColor(state.getValue().getHintTextColor());
                // Opening clears any previous query and uses the hint-text color; closing switches
                // back to the hint color.
                binding.searchView.setQuery("", false);
            }

            @Override
            public void onClose() {
                binding.searchView.setHintColor(state.getValue().getHintColor());
            }
        });
        CellFilter filter = this.getCellFilter();
        // Without a filter the title is empty.
        String title = filter != null ? filter.getTitle() : "";
        binding.titleView.setText(title);
    }

    private void onBackClick(final View view) {
        closeSearch();
    }

    private void onCloseClick(final View view) {
        closeSearch();
    }

    private void onClearClick(final View view) {
        binding.searchView.setQuery(null, false);
    }

    /**
     * The filter goes into safe arguments through setCellFilter, so it survives recreation.
     * viewModel and child are still null at this point, so only the arguments change.
     */
    public static FilterSearchFragment newInstance(final CellFilter cellFilter) {
        final FilterSearchFragment result = new FilterSearchFragment();
        result.setCellFilter(cellFilter);
        return result;
    }

    private void onSearchTextChanged(final String query) {
        child.filterValues(query);
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is set up from the arguments before the child is placed.
        initViewModel();
        showValueList();
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.filter_search, container, false);
        binding.setState(state);
        setupSearch();
        binding.backButton.setOnClickListener(this::onBackClick);
        binding.closeButton.setOnClickListener(this::onCloseClick);
        binding.clearButton.setOnClickListener(this::onClearClick);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (binding != null) {
            binding.unbind();
            binding = null;
        }
    }

    /**
     * Each call replaces the whole argument bundle with one holding only the wrapped filter. The
     * view model and an already added child get the new filter at once. Before onCreate only the
     * arguments change, and onCreate picks them up.
     */
    public void setCellFilter(final CellFilter filter) {
        final Bundle args = new Bundle();
        args.putParcelable("cellFilter", Parcels.wrap(filter));
        setSafeArguments(args);
        if (viewModel != null) {
            viewModel.setCellFilter(filter);
        }
        if (isAdded()) {
            child = (ValueListFragment) getChildFragmentManager()
                .findFragmentByTag("filter_value_list");
            if (child != null) {
                child.setCellFilter(filter);
            }
        }
    }
}
