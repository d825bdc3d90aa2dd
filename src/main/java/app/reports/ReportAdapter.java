/*
 * Shows report folders as a sectioned grid. Each folder is a section whose header shows the folder
 * name and whose items are its reports, with no section footers. The adapter keeps its own copy of
 * the folder list, filled by setFolders, and every count and bind call indexes into it by section
 * and item position. Report items use the offline controller to dim reports that can't open
 * offline, and they forward taps to the single listener set by the host.
 */
package app.reports;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ReportItemBinding;
import app.databinding.TextItemBinding2;

import com.zennetec.sdk.rest.models.application.FolderModel;
import com.zennetec.sdk.rest.models.application.report.ReportModel;
import com.zennetec.sdk.rest.models.general.IconModel;
import com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import app.resources2.OfflineModeController;
import app.resources2.ResourceIdsPrimary;

public class ReportAdapter extends SectionedRecyclerViewAdapter<ReportAdapter.FolderViewHolder,
                                            ReportAdapter.ReportViewHolder,
                                            ReportAdapter.EmptyViewHolder> {

  /**
   * Owned by the adapter and refilled only by setFolders, so later changes to the caller's list do
   * not reach it without another call.
   */
  private final List<FolderModel> folders = new ArrayList<>();
  private final OfflineModeController imageLoader;
  /**
   * May be null; the dispatch helpers then ignore taps.
   */
  private ReportActionListener listener;

  ReportAdapter(OfflineModeController imageLoader) {
    super();

    this.imageLoader = imageLoader;
  }

  @Override
  protected ReportViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new ReportViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                                                        ResourceIdsPrimary.reportItemLayout,
                                                        parent, false),
                                imageLoader);
  }

  /**
   * hasFooterInSection returns false for every section, so no footers are shown; this holder is
   * built without a view.
   */
  @Override
  protected EmptyViewHolder onCreateSectionFooterViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new EmptyViewHolder(null);
  }

  @Override
  protected FolderViewHolder onCreateSectionHeaderViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new FolderViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                                                        ResourceIdsPrimary.folderItemLayout,
                                                        parent, false));
  }

  /**
   * A null argument clears the list. notifyDataSetChanged redraws all sections because no per-item
   * difference is computed.
   */
  public void setFolders(List<FolderModel> folders) {
    this.folders.clear();

    if (folders != null) {
      this.folders.addAll(folders);
    }

    notifyDataSetChanged();
  }

  public void setListener(ReportActionListener listener) {
    this.listener = listener;
  }

  @Override
  protected int getItemCountForSection(int folderIndex) {
    return folders.get(folderIndex).getReportModels().size();
  }

  @Override
  protected int getSectionCount() {
    return folders.size();
  }

  @Override
  protected boolean hasFooterInSection(int position) {
    return false;
  }

  @Override
  protected void onBindItemViewHolder(ReportViewHolder holder, int folderIndex, int reportIndex) {
    // reportIndex counts from zero within its folder, so the third report of the second folder is
    // report 2 of folders.get(1).
    holder.bindReport(folders.get(folderIndex).getReportModels().get(reportIndex), listener);
  }

  @Override
  protected void onBindSectionFooterViewHolder(EmptyViewHolder holder, int folderIndex) {
  }

  @Override
  protected void onBindSectionHeaderViewHolder(FolderViewHolder holder, int folderIndex) {
    holder.bindFolder(folders.get(folderIndex));
  }

  public static class ReportViewHolder extends RecyclerView.ViewHolder {
    private final ReportItemBinding binding;
    private final OfflineModeController preferences;

    ReportViewHolder(ReportItemBinding binding, OfflineModeController preferences) {
      super(binding.getRoot());

      this.binding = binding;
      this.preferences = preferences;
    }

    /**
     * Runs on every bind of a recycled holder, so it sets every view property each time. This
     * covers the click listeners and the alpha, which a previously bound report may have changed.
     */
    public void bindReport(ReportModel report, ReportActionListener listener) {
      binding.setReport(report);

      // Reports without an icon model get the default icon, so the recycled view never keeps the
      // previous report's icon.
      IconModel iconModel = report.getIconModel();
      if (iconModel != null) {
        binding.icon.setIcon(iconModel.colorfulIcon());
      } else {
        binding.icon.setIcon(IconModel.legacyDefaultIcon());
      }

      // A tap on the image opens the info path; a tap anywhere else on the row opens the report.
      binding.image.setOnClickListener(view -> dispatchInfoClick(listener, report, view));
      itemView.setOnClickListener(view -> dispatchOpenClick(listener, report, view));
      // Dim reports that cannot be opened while offline
      itemView.setAlpha(preferences.isOffline() && !report.isOfflineSupported() ? 0.5f : 1f);
    }

    private static void dispatchInfoClick(ReportActionListener listener, ReportModel report,
                                          View view) {
      if (listener != null) {
        listener.onReportInfo(report);
      }
    }

    private static void dispatchOpenClick(ReportActionListener listener, ReportModel report,
                                          View view) {
      if (listener != null) {
        listener.onReportOpen(report);
      }
    }
  }

  public static class FolderViewHolder extends RecyclerView.ViewHolder {
    private final TextItemBinding2 binding;

    FolderViewHolder(TextItemBinding2 binding) {
      super(binding.getRoot());

      this.binding = binding;
    }

    public void bindFolder(FolderModel folder) {
      binding.title.setText(folder.getName());
    }
  }

  public static class EmptyViewHolder extends RecyclerView.ViewHolder {

    EmptyViewHolder(View view) {
      super(view);
    }
  }

  /**
   * Implemented by the host screen to open a report or show its details.
   */
  public interface ReportActionListener {

    void onReportOpen(ReportModel report);

    void onReportInfo(ReportModel report);
  }
}
