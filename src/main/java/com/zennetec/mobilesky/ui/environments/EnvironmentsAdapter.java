/*
 * Shows environments in a sectioned RecyclerView. Owned ones appear as plain clickable rows, and
 * shared ones as swipeable rows with delete, edit and an optional duplicate action.
 * setEnvironments swaps in a whole EnvironmentListData and redraws everything; the base class asks
 * for view types per section, then creates and binds holders by type. Clicks go to the
 * EnvironmentActionListener set through setListener, and all swipe rows report to one shared
 * SwipeLayoutTracker.
 */
package com.zennetec.mobilesky.ui.environments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.EnvironmentBindingBase2;
import app.databinding.HeaderItemBinding;
import app.databinding.ItemBaseBinding2;
import app.databinding.PlaceholderBinding;
import app.environment.EnvironmentStatusRepository;
import app.resources2.ResourceIds;
import app.resources2.ResourceIdsPrimary;
import app.util.SwipeLayoutTracker;

import com.daimajia.swipe.SwipeLayout;
import com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter;
import com.zennetec.mobilesky.utils.BindingViewHolder;
import com.zennetec.sdk.auth.environments.EnvironmentModel;

import theme.ThemeColors;

/**
 * Always two sections: 0 holds owned environments, 1 holds shared ones. Header type values must
 * differ from item type values, because isSectionHeaderViewType() tells headers apart by type alone.
 */
public class EnvironmentsAdapter extends SectionedRecyclerViewAdapter<RecyclerView.ViewHolder, RecyclerView.ViewHolder, EnvironmentsAdapter.PlaceholderViewHolder> {

  private static final int TYPE_OWNED_ENVS_HEADER = 11;
  private static final int TYPE_SHARED_ENVS_HEADER = 22;
  /**
   * Used for a section that shows no title; its holder is a bare empty View.
   */
  private static final int TYPE_NO_ENV_HEADER = 33;
  private static final int TYPE_OWNED_ENVS = 444;
  private static final int TYPE_SHARED_ENVS = 555;

  /**
   * One tracker shared by every swipe row this adapter creates.
   */
  private final SwipeLayoutTracker swipeManager = new SwipeLayoutTracker();

  private EnvironmentListData data = new EnvironmentListData();

  private final javax.inject.Provider<ThemeColors> settingsProvider;
  private final EnvironmentStatusRepository repository;
  private EnvironmentActionListener listener;

  public EnvironmentsAdapter(javax.inject.Provider<ThemeColors> settingsProvider,
                             EnvironmentStatusRepository repository) {
    this.settingsProvider = settingsProvider;
    this.repository = repository;
  }

  /**
   * Keeps the given object and rebinds every row, with no diffing.
   */
  void setEnvironments(EnvironmentListData envData) {
    data = envData;
    notifyDataSetChanged();
  }

  @Override
  protected int getSectionCount() {
    return 2;
  }

  @Override
  protected int getItemCountForSection(int section) {
    // Any section other than 0 counts shared environments.
    return section == 0 ? data.getOwnedEnvironments().size() : data.getSharedEnvironments().size();
  }

  @Override
  protected boolean hasFooterInSection(int section) {
    return false;
  }

  @Override
  protected boolean isSectionHeaderViewType(int viewType) {
    return viewType == TYPE_OWNED_ENVS_HEADER
        || viewType == TYPE_SHARED_ENVS_HEADER
        || viewType == TYPE_NO_ENV_HEADER;
  }

  @Override
  protected int getSectionHeaderViewType(int section) {
    // Section 0 gets a title only when owned environments exist. Section 1 gets one only when both
    // lists are non-empty. With 0 owned and 3 shared, both headers are empty views and the shared
    // rows appear untitled. With 2 owned and 0 shared, the second header is an empty view above no
    // rows.
    if (section == 0) {
      return data.hasOwnedEnvironments() ? TYPE_OWNED_ENVS_HEADER : TYPE_NO_ENV_HEADER;
    }
    return data.hasOwnedEnvironments() && data.hasSharedEnvironments() ? TYPE_SHARED_ENVS_HEADER : TYPE_NO_ENV_HEADER;
  }

  @Override
  protected int getSectionItemViewType(int section, int relativePosition) {
    return section == 0 ? TYPE_OWNED_ENVS : TYPE_SHARED_ENVS;
  }

  @Override
  protected void onBindSectionHeaderViewHolder(RecyclerView.ViewHolder holder, int section) {
    // Empty headers skip binding. The title is chosen by section, not by header type.
    if (holder instanceof HeaderViewHolder) {
      Context context = holder.itemView.getContext();
      String ownedTitle = context.getString(ResourceIds.owned_environments_header);
      String sharedTitle = context.getString(ResourceIds.shared_environments_header);

      HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
      headerViewHolder.setTitle(section == 0 ? ownedTitle : sharedTitle);
    }
  }

  @Override
  protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int section, int relativePosition) {
    // Row type depends only on the section. The casts rely on onCreateItemViewHolder() creating the matching holder for
    // each type.
    switch (getSectionItemViewType(section, relativePosition)) {
      case TYPE_OWNED_ENVS: {
        EnvironmentViewHolder environmentViewHolder = (EnvironmentViewHolder) holder;
        // The listener is captured now, so a later setListener reaches this row only after it is
        // bound again.
        environmentViewHolder.bind(data.getOwnedEnvironments().get(relativePosition), listener);
        break;
      }

      case TYPE_SHARED_ENVS: {
        SwipeEnvironmentViewHolder environmentViewHolder = (SwipeEnvironmentViewHolder) holder;
        environmentViewHolder.bind(data.getSharedEnvironments().get(relativePosition), listener);
        break;
      }
    }
  }

  @Override
  protected PlaceholderViewHolder onCreateSectionFooterViewHolder(ViewGroup viewGroup, int viewType) {
    return null;
  }

  @Override
  protected void onBindSectionFooterViewHolder(PlaceholderViewHolder holder, int section) {

  }

  @Override
  protected RecyclerView.ViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int type) {
    switch (type) {
      case TYPE_OWNED_ENVS_HEADER:
      case TYPE_SHARED_ENVS_HEADER: {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        HeaderItemBinding binding =
                DataBindingUtil.inflate(inflater, ResourceIdsPrimary.environment_header_item, parent,
              false);
        // Both titled header types share one layout; the title is filled in at bind time.
        return new HeaderViewHolder(binding, settingsProvider);
      }
      case TYPE_NO_ENV_HEADER:
        return new EmptyViewHolder(new View(parent.getContext()));
    }

    // Unlisted types throw. A new header type must be added here and in isSectionHeaderViewType().
    throw new RuntimeException("Unknown view type");
  }

  @Override
  protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int type) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());

    switch (type) {
      case TYPE_OWNED_ENVS: {
        EnvironmentBindingBase2 binding = DataBindingUtil.inflate(inflater, ResourceIdsPrimary.owned_environment_item, parent, false);
        return new EnvironmentViewHolder(binding, settingsProvider);
      }
      case TYPE_SHARED_ENVS: {
        ItemBaseBinding2 binding = DataBindingUtil.inflate(inflater, ResourceIdsPrimary.shared_environment_item, parent, false);
        // All swipe rows get the same swipeManager.
        return new SwipeEnvironmentViewHolder(binding, swipeManager, settingsProvider, repository);
      }
    }

    throw new RuntimeException("Unknown view type");
  }

  void setListener(EnvironmentActionListener listener) {
    this.listener = listener;
  }

  static class EmptyViewHolder extends RecyclerView.ViewHolder {
    EmptyViewHolder(View itemView) {
      super(itemView);
    }
  }

  static class HeaderViewHolder extends BindingViewHolder<HeaderItemBinding> {

    private final javax.inject.Provider<ThemeColors> settingsProvider;

    HeaderViewHolder(HeaderItemBinding binding, javax.inject.Provider<ThemeColors> settingsProvider) {
      super(binding);
      this.settingsProvider = settingsProvider;
    }

    /**
     * Theme colors are fetched from the provider on every bind.
     */
    void setTitle(String title) {
      binding.title.setText(title);
      binding.setThemeColors(settingsProvider.get());
    }
  }

  static class EnvironmentViewHolder extends RecyclerView.ViewHolder {

    private final EnvironmentBindingBase2 binding;
    private final javax.inject.Provider<ThemeColors> settingsProvider;

    EnvironmentViewHolder(EnvironmentBindingBase2 binding, javax.inject.Provider<ThemeColors> settingsProvider) {
      super(binding.getRoot());
      this.binding = binding;
      this.settingsProvider = settingsProvider;
    }

    /**
     * A click anywhere on the row reports onItemClick; with no listener set, the click does
     * nothing.
     */
    public void bind(EnvironmentModel environmentModel,
                   EnvironmentActionListener listener) {

      binding.setEnvironment(environmentModel);
      binding.setItem(settingsProvider.get());

      binding.getRoot().setOnClickListener(
          v -> dispatchItemClick(listener,  environmentModel, v));
    }

    private static void dispatchItemClick(
            EnvironmentActionListener listener,
            EnvironmentModel environmentModel,
            View rowView
    ) {
      if (listener != null) {
        listener.onItemClick(environmentModel);
      }
    }
  }

  static class SwipeEnvironmentViewHolder extends RecyclerView.ViewHolder {

    private final ItemBaseBinding2 binding;
    private final javax.inject.Provider<ThemeColors> settingsProvider;
    private final EnvironmentStatusRepository repository;

    SwipeEnvironmentViewHolder(ItemBaseBinding2 binding,
                               SwipeLayoutTracker swipeManager,
                               javax.inject.Provider<ThemeColors> settingsProvider,
                               EnvironmentStatusRepository repository) {
      super(binding.getRoot());
      this.binding = binding;
      this.settingsProvider = settingsProvider;
      this.repository = repository;

      // Show mode and swipe tracking are set once per holder, not on each bind, because holders
      // are reused.
      binding.swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
      binding.swipeLayout.addSwipeListener(new SwipeLayoutTracker.SwipeListenerAdapter(swipeManager));
    }

    public void bind(EnvironmentModel environmentModel,
                   EnvironmentActionListener listener) {

      binding.setEnvironment(environmentModel);
      binding.setStatus(settingsProvider.get());
      // The description fills the format string with name and url joined by a space.
      binding.contentLayout.setContentDescription(binding.getRoot().getContext().getString(ResourceIds.environment_content_description,
              environmentModel.getName() + " " + environmentModel.getUrl()));
      binding.contentLayout.setOnClickListener(
          v -> onRowClicked(listener, environmentModel, v));
      binding.primaryActionView.setOnClickListener(
          v -> onDeleteClicked(listener, environmentModel, v));
      binding.secondaryActionView.setOnClickListener(
          v -> onEditClicked(listener, environmentModel, v));
      // The duplicate action shows only when switching is enabled and the repository reports a
      // login for this URL. Both branches set visibility because a recycled holder would otherwise
      // keep the previous row's state.
      if (repository.isSwitchingEnabled() && repository.isLoggedIn(environmentModel.getUrl())) {
        binding.tertiaryActionView.setVisibility(View.VISIBLE);
        binding.tertiaryActionView.setOnClickListener(
                v -> onDuplicateClicked(listener, environmentModel, v));
      } else {
        binding.tertiaryActionView.setVisibility(View.GONE);
      }
    }

    /**
     * Each action closes the swipe layout before calling the listener.
     */
    private void onDuplicateClicked(
            EnvironmentActionListener listener, EnvironmentModel environmentModel, View view) {
      binding.swipeLayout.close();
      if (listener != null) {
        listener.onDuplicate(environmentModel);
      }
    }

    private void onEditClicked(
            EnvironmentActionListener listener, EnvironmentModel environmentModel, View view) {
      binding.swipeLayout.close();
      if (listener != null) {
        listener.onEdit(environmentModel);
      }
    }

    private void onDeleteClicked(
            EnvironmentActionListener listener, EnvironmentModel environmentModel, View view) {
      binding.swipeLayout.close();
      if (listener != null) {
        listener.onDelete(environmentModel);
      }
    }

    private static void onRowClicked(
            EnvironmentActionListener listener,
            EnvironmentModel environmentModel,
            View rowView) {
      if (listener != null) {
        listener.onItemClick(environmentModel);
      }
    }
  }

  /**
   * Footer holder type required by the base class generics; it wraps a null binding.
   */
  static class PlaceholderViewHolder extends BindingViewHolder<PlaceholderBinding> {

    protected PlaceholderViewHolder() {
      super(null);
    }
  }

  /**
   * Row callbacks; each receives the environment of the row that fired it, and onFlagChanged also
   * receives the new checked state.
   */
  public interface EnvironmentActionListener {

    void onSelect(EnvironmentModel environmentModel);
    void onEdit(EnvironmentModel environmentModel);
    void onRemove(EnvironmentModel environmentModel);
    void onDelete(EnvironmentModel environmentModel);
    void onFlagChanged(EnvironmentModel environmentModel, boolean checked);

    void onItemClick(EnvironmentModel environmentModel);

    void onDuplicate(EnvironmentModel environmentModel);
  }

}
