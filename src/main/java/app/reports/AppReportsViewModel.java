/*
 * Exposes one application's report folders to the reports screen. load stores the app id and maps
 * the repository's application LiveData into a folder list. Each emitted application is filtered
 * down to its visible reports and also updates isEmpty. load must run before getFolders, which
 * otherwise returns null. getApplication and getApplicationLive read the repository with the same
 * stored app id.
 */
package app.reports;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.zennetec.mobilesky.repository.ApplicationRepository;
import com.zennetec.sdk.rest.models.application.ApplicationModel;
import com.zennetec.sdk.rest.models.application.FolderModel;
import com.zennetec.sdk.rest.models.application.report.ReportModel;

import java.util.ArrayList;
import java.util.List;

public class AppReportsViewModel extends ViewModel {
  private final ApplicationRepository repository;

  private String appId;
  /**
   * Reassigned on every load call, so observers attached to an earlier value keep watching the old
   * mapping.
   */
  private LiveData<List<FolderModel>> folders;

  /**
   * Set from the unfiltered folder list, so it stays false when folders exist even if every report
   * in them is hidden.
   */
  public final ObservableBoolean isEmpty = new ObservableBoolean(false);

  AppReportsViewModel(ApplicationRepository repository) {
    this.repository = repository;
  }

  /**
   * Runs on each application emission. A null application yields null and leaves isEmpty
   * unchanged; the adapter's setFolders treats null as an empty list.
   */
  private List toFolders(ApplicationModel input) {
    if (input != null) {
      isEmpty.set(input.getFolderModels().isEmpty());
      return filterVisibleFolders(input.getFolderModels());
    }

    return null;
  }

  // Drops hidden reports and any folder left without reports
  private List<FolderModel> filterVisibleFolders(List<FolderModel> folders) {
    List<FolderModel> result = new ArrayList<>();

    for (FolderModel folder : folders) {
      List<ReportModel> filteredReports = new ArrayList<>();

      for (ReportModel report : folder.getReportModels()) {
        if (!report.isHidden()) {
          filteredReports.add(report);
        }
      }

      // A folder whose three reports are all hidden leaves filteredReports empty and is omitted;
      // with one visible report the folder is kept holding just that report.
      if (!filteredReports.isEmpty()) {
        // Builds a new folder rather than altering the source, keeping its id, name and ordinal
        // and the input order of folders.
        FolderModel filteredFolder =
            new FolderModel(folder.getId(), folder.getName(), folder.getOrdinal(), filteredReports);
        result.add(filteredFolder);
      }
    }

    return result;
  }

  public ApplicationModel getApplication() {
    return repository.getApplicationModel(appId);
  }

  public LiveData<ApplicationModel> getApplicationLive() {
    return repository.getApplicationModelLiveData(appId);
  }

  public LiveData<List<FolderModel>> getFolders() {
    return folders;
  }

  /**
   * Called from the fragment's onCreate with the id from its arguments, before the view observes
   * getFolders.
   */
  public void load(String appId) {
    this.appId = appId;
    folders = Transformations.map(repository.getApplicationModelLiveData(appId), this::toFolders);
  }
}
