/*
 * Lets the user pick one or more strings from a list passed in the launching Intent and returns
 * the choice as an activity result. onCreate reads "values" into allValues and visibleValues,
 * seeds checkedItems from "selectedValues", binds UiState to the layout, then builds the adapter
 * and the toolbar. The search field in the options menu narrows visibleValues by case-insensitive
 * substring. Check changes from the adapter, select-all and clear all write into checkedItems,
 * which the adapter reads back when it binds each row, and updateSelectionState keeps anySelected
 * in step. A row click returns that single value, while the done item returns every checked value,
 * and both echo "parentId" back.
 */
package com.zennetec.mobilesky.ui.core.activity;

import adapters.SelectableAdapter;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.emptystate.PinAwareActivity;

import com.zennetec.sdk.SecurityPolicy;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import app.databinding.ActivityMultiselectBinding;
import app.databinding.RowMultiselectBinding;

import app.accessibility4.DrawableUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.resources2.DimenIds;
import app.resources2.DrawableIds;
import resources.LayoutIds;
import app.resources2.ResourceIdsSecondary;
import resources.StringIds;
import app.resources2.ViewIds;

import theme.ActionHandler;
import theme.ThemeColors;

import widgets.AppSearchView;

public class MultiselectActivity extends PinAwareActivity
    implements SelectableAdapter.OnItemCheckedListener<String>, SelectableAdapter.OnItemClickListener<String> {

  /**
   * Assigned by MultiselectActivityMembersInjector. onCreate dereferences it, so injection has to
   * happen before onCreate runs.
   */
  SecurityPolicy securityPolicy;

  /**
   * Kept as a Provider rather than a value. onCreate calls get() twice and skips the empty label
   * when get() yields null.
   */
  javax.inject.Provider<ServerPropertiesPreferences> propertiesProvider;

  LiveData<ThemeColors> networkState;

  ActionHandler viewModel;

  private ActivityMultiselectBinding binding;
  private MultiselectAdapter adapter;
  /**
   * Check state keyed by value for every value, not just the visible ones, so checks survive
   * filtering. Duplicate entries in "values" collapse into one key, so the result lists them once.
   */
  private final Map<String, Boolean> checkedItems = new HashMap<>();
  /**
   * Its observables are handed to the layout in onCreate, so setting them updates the bound views.
   */
  private final UiState uiState = new UiState();

  /**
   * Null when the "values" extra is absent. visibleValues is the subset shown after search
   * filtering.
   */
  private List<String> allValues;
  private List<String> visibleValues;

  /**
   * multiselect mirrors the "isMultiselect" extra, anySelected is true while any entry in
   * checkedItems is true, and empty is true when there are no values at all.
   */
  public class UiState {
    public final ObservableBoolean multiselect = new ObservableBoolean();
    public final ObservableBoolean anySelected = new ObservableBoolean();
    public final ObservableBoolean empty = new ObservableBoolean();
  }

  private List<String> getValuesExtra() {
    return getIntent().getStringArrayListExtra("values");
  }

  private String getParentIdExtra() {
    return getIntent().getStringExtra("parentId");
  }

  private List<String> getSelectedValuesExtra() {
    return getIntent().getStringArrayListExtra("selectedValues");
  }

  private String getTitleExtra() {
    return getIntent().getStringExtra("title");
  }

  private void setUpToolbar() {
    setSupportActionBar(binding.toolbar);
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      Drawable backDrawable =
          DrawableUtils.createColoredDrawable(this, DimenIds.toolbarIconColor, DrawableIds.backArrow);
      actionBar.setHomeAsUpIndicator(backDrawable);

      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setDisplayShowHomeEnabled(true);
    }
    binding.title.setText(getTitleExtra());
  }

  private void setUpList() {
    adapter = new MultiselectAdapter(isMultiselect());
    adapter.setItems(visibleValues);
    adapter.setOnItemCheckedListener(this);
    adapter.setOnItemClickListener(this);
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    binding.list.setLayoutManager(layoutManager);
    DividerItemDecoration dividerItemDecoration =
        new DividerItemDecoration(this, layoutManager.getOrientation());
    Drawable divider = getResources().getDrawable(DrawableIds.listDivider);
    dividerItemDecoration.setDrawable(divider);
    binding.list.addItemDecoration(dividerItemDecoration);
    binding.list.setAdapter(adapter);
  }

  /**
   * "selectedValues" must be present whenever "values" is. Values missing from selectedValues
   * start unchecked.
   */
  private void initCheckedStates() {
    List<String> selectedValues = getSelectedValuesExtra();
    List<String> values = getValuesExtra();

    if (values == null) {
      return;
    }
    // Mark each value as checked if it was selected before.
    for (String value : values) {
      // contains is a linear scan of selectedValues. For example, values [a, b, c] with selected
      // [b] gives {a=false, b=true, c=false}.
      checkedItems.put(value, selectedValues.contains(value));
    }
  }

  private void initState() {
    uiState.multiselect.set(isMultiselect());
    // Uses allValues, so a search that matches nothing does not switch on the empty state.
    uiState.empty.set(allValues == null || allValues.isEmpty());
  }

  private boolean isMultiselect() {
    // Defaults to single-select when the extra is missing. setUpList passes the same flag to the
    // adapter.
    return getIntent().getBooleanExtra("isMultiselect", false);
  }

  private void onSelectAllClicked(View clicked) {
    selectAll();
  }

  private void onClearClicked(View clicked) {
    clearSelection();
  }

  /**
   * An empty or null query restores the full list, and with no values there is nothing to filter.
   * Otherwise the query matches as a case-insensitive substring, so "AB" keeps "cab" and drops
   * "bca". It relies on adapter, so it must run after setUpList.
   */
  private void filterItems(String query) {
    if (TextUtils.isEmpty(query) || allValues == null) {
      visibleValues = allValues;
    } else {
      List<String> filteredValues = new ArrayList<>();
      for (String value : allValues) {
        if (value.toLowerCase().contains(query.toLowerCase())) {
          filteredValues.add(value);
        }
      }
      visibleValues = filteredValues;
    }
    adapter.setItems(visibleValues);
  }

  private void selectAll() {
    // Also checks values hidden by the current filter. Replacing the value of an existing key is
    // not a structural change to the HashMap, so iterating keySet while calling put does not
    // throw.
    for (String key : checkedItems.keySet()) {
      checkedItems.put(key, true);
    }
    // Rebinding makes bindItem re-read checkedItems for every visible row.
    adapter.notifyDataSetChanged();
    updateSelectionState();
  }

  private void returnSelection() {
    // Order follows HashMap iteration, not the order of the "values" extra. Unboxing get(key) is
    // fine here because every stored value is a non-null Boolean.
    ArrayList<String> stringsCheckedItems = new ArrayList<>();
    for (String key : checkedItems.keySet()) {
      if (checkedItems.get(key)) {
        stringsCheckedItems.add(key);
      }
    }
    Intent intent = new Intent();
    intent.putStringArrayListExtra("result", stringsCheckedItems);
    intent.putExtra("parentId", getParentIdExtra());
    // The result has to be set before finish so that it reaches the caller.
    setResult(RESULT_OK, intent);
    finish();
  }

  private void clearSelection() {
    for (String key : checkedItems.keySet()) {
      checkedItems.put(key, false);
    }
    adapter.notifyDataSetChanged();
    updateSelectionState();
  }

  private void updateSelectionState() {
    // containsValue scans the whole map, so checked values hidden by the filter still count.
    uiState.anySelected.set(checkedItems.containsValue(true));
  }

  @Override
  public void onItemChecked(String value, boolean checked) {
    // Keys come from adapter rows, which were built from the same values list.
    checkedItems.put(value, checked);
    updateSelectionState();
  }

  @Override
  public void onItemClick(String value) {
    // Returns "result" as a single String, while returnSelection stores it as an ArrayList, so the
    // caller must read it by the matching type.
    Intent intent = new Intent();
    intent.putExtra("result", value);
    intent.putExtra("parentId", getParentIdExtra());
    setResult(RESULT_OK, intent);
    finish();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // allValues must be set before initState, because the empty flag is derived from it.
    allValues = getValuesExtra();
    visibleValues = getValuesExtra();

    initState();

    // Applied to the window before the content view is set.
    securityPolicy.applyToWindow(getWindow());

    binding = DataBindingUtil.setContentView(this, LayoutIds.layoutMultiselect);
    binding.setUiState(uiState);
    binding.setNetworkState(networkState);

    binding.selectAllButton.setOnClickListener(this::onSelectAllClicked);
    binding.clearButton.setOnClickListener(this::onClearClicked);
    if (propertiesProvider.get() != null) {
      binding.emptyLabel.setText(propertiesProvider.get().getUiNoDataAvailableLabel());
    }
    // initCheckedStates must run before setUpList so that the first bind already sees the seeded
    // states.
    initCheckedStates();
    setUpList();
    setUpToolbar();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(ResourceIdsSecondary.menuMultiselect, menu);

    // Associate searchable configuration with the SearchView
    MenuItem menuItem = menu.findItem(ViewIds.searchItem);
    // The menu's action view must be an AppSearchView, otherwise this cast throws.
    SearchView searchView = (AppSearchView) menuItem.getActionView();
    SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
    searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));

    searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
      @Override
      public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to SearchView's default behaviour.
        return false;
      }

      @Override
      public boolean onQueryTextChange(String newText) {
        filterItems(newText);
        // Filters on every keystroke rather than on submit.
        return true;
      }
    });
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();

    // Up is routed through the back dispatcher. Both branches then still fall through to the
    // superclass call.
    if (id == android.R.id.home) {
      getOnBackPressedDispatcher().onBackPressed();
    } else if (id == ViewIds.doneItem) {
      returnSelection();
    }

    return super.onOptionsItemSelected(item);
  }

  /**
   * An inner class, so bindItem can read the activity's checkedItems directly.
   */
  private class MultiselectAdapter extends SelectableAdapter<String> {

    public MultiselectAdapter(boolean multiselect) {
      super(multiselect);
    }

    @Override
    protected void bindItem(String value, RowMultiselectBinding binding) {
      super.bindItemView(value, binding);
      // A null or empty value is shown with the blank-value label instead of an empty row.
      binding.label.setText(!TextUtils.isEmpty(value) ? value : getString(StringIds.ui_blank_value));
      // A value with no entry in the map shows as unchecked.
      boolean checked = checkedItems.get(value) != null ? checkedItems.get(value) : false;
      binding.checkBox.setChecked(checked);
    }
  }
}
