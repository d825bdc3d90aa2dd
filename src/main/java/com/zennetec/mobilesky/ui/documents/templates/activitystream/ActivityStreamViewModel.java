package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import timber.log.Timber;
import android.annotation.SuppressLint;
import android.app.Application;
import android.text.TextUtils;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import refresh.ClientRefreshManager;
import attachment.CapabilityChecker;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.utils.ActionManager;
import com.zennetec.mobilesky.utils.AttachmentHelper;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.rest.models.actions.ActionMetadataModel;
import com.zennetec.sdk.rest.models.application.report.documents.EmbeddedTemplate;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ActivityStreamGroup;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ActivityStreamItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ActivityStreamTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.ActivityType;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.AttachmentActivityModel;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.StringParamValue;
import com.zennetec.sdk.rest.models.general.Mention;
import com.zennetec.sdk.rest.models.general.Redirection;

import app.document2.DocumentViewModel;
import app.document.model.ChartReportRepository;
import app.document.model.EmptyStateCache;
import app.event.RefreshOmissionAdmission;
import app.eventactions.EventActionFactory;
import ui.lifecycle.ErrorReporter;
import app.resources2.OfflineModeController;
import app.servicenow.ServiceNowManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Provider;

/**
 * View model for an activity stream embedded in a document. It loads the document template, keeps
 * only its activity stream part, and holds the enabled and visible state for the stream's
 * controls.
 */
public class ActivityStreamViewModel extends DocumentViewModel {

  private String itemId;
  /**
   * Package-private so ActivityStreamViewModelMembersInjector2 in this package can assign it after
   * construction. It is null until then.
   */
  AttachmentHelper attachmentHelper;
  /**
   * Both states are set through postValue, so any thread may update them and observers receive the
   * value on the main thread.
   */
  private final MutableLiveData<Boolean> visibleState = new MutableLiveData<>();
  private final MutableLiveData<Boolean> enabledState = new MutableLiveData<>();
  /** The page last selected (onPageSelected); nothing in the tree selects one or reads it. */
  private int currentPage;

  public ActivityStreamViewModel(
      Application app, DocumentRepository repository,
      ServiceNowManager serviceNowManager,
      OfflineModeController offlineModeController,
      LinkManager linkManager,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<ServerPropertiesPreferences> serverPropertiesPreferencesProvider,
      ChartReportRepository chartReportRepository,
      Provider<EmptyStateCache> emptyStateCacheProvider,
      ClientRefreshManager bus,
      RefreshOmissionAdmission eventHandler,
      CapabilityChecker capabilityChecker,
      EventActionFactory eventActionFactory) {
    super(app, repository, serviceNowManager, offlineModeController, linkManager,
        analyticsEventTrackerProvider, serverPropertiesPreferencesProvider, chartReportRepository,
        null, emptyStateCacheProvider, bus, eventHandler, capabilityChecker, eventActionFactory);
  }

  /**
   * Looks through the embedded templates of the item with this view model's item id and returns
   * the first activity stream template, or null if there is none.
   */
  private ActivityStreamTemplateModel findActivityStreamTemplate(
      SGVTemplateModel<SGVGroup<SGVItem>, SGVItem> template) {
    List<SGVItem> items = template.getItems();
    for (SGVItem item : items) {
      // TextUtils.equals treats two nulls as equal, so a null itemId matches items whose id is
      // also null.
      if (TextUtils.equals(item.getId(), itemId)) {
        for (EmbeddedTemplate embeddedTemplate : item.getEmbeddedTemplates()) {
          TemplateModel embeddedTemplateModel = embeddedTemplate.getTemplate();

          if (embeddedTemplateModel != null
              && embeddedTemplateModel.getType() == TemplateType.ACTIVITY_STREAM) {
            // The cast relies on every ACTIVITY_STREAM template being an
            // ActivityStreamTemplateModel. The first match wins, so later stream templates on the
            // same item are ignored.
            return (ActivityStreamTemplateModel) embeddedTemplateModel;
          }
        }
      }
    }
    return null;
  }

  /**
   * Collects the attachment activities in group order, then item order. It returns an empty list
   * when there are none.
   */
  private List<AttachmentActivityModel> getAttachmentActivities(
      List<ActivityStreamGroup> activityItems) {
    List<AttachmentActivityModel> attachmentActivities = new ArrayList<>();

    for (ActivityStreamGroup group : activityItems) {
      for (ActivityStreamItem item : group.getItems()) {
        // getActivityModel() must not return null for any item, or this line throws.
        if (item.getActivityModel().getType() == ActivityType.ATTACHMENT) {
          AttachmentActivityModel attachmentActivity = (AttachmentActivityModel) item
              .getActivityModel();
          attachmentActivities.add(attachmentActivity);
        }
      }
    }
    return attachmentActivities;
  }


  /**
   * Success callback for the image size lookup. The result is dropped, so subscribing serves only
   * to start the lookup.
   */
  private static void ignorePair(Pair p) {
  }

  /**
   * Returns the first index of portion in text that does not overlap a marked range, or -1.
   */
  private static int findUnmarked(StringBuilder text, String portion, List<int[]> marked) {
    int index = text.indexOf(portion);
    while (index != -1) {
      int end = index + portion.length();
      boolean overlaps = false;
      for (int[] range : marked) {
        if (index < range[1] && end > range[0]) {
          overlaps = true;
          break;
        }
      }
      if (!overlaps) {
        return index;
      }
      index = text.indexOf(portion, index + 1);
    }
    return -1;
  }

  private void hideLoading() {
    loadingState.set(false);
  }

  /**
   * Only SGV templates are searched. When no activity stream template is found, the current
   * template stays unchanged.
   */
  private void applyTemplate(TemplateModel templateModel) {
    if (templateModel instanceof SGVTemplateModel) {
      ActivityStreamTemplateModel activityStreamTemplateModel = findActivityStreamTemplate(
          (SGVTemplateModel) templateModel);
      if (activityStreamTemplateModel != null) {
        setTemplate(activityStreamTemplateModel);
      }
    } else {
      Timber.d("Not updating templateModel because it's null");
    }
  }

  /**
   * Format input in plain text to preserve line breaks and add mentions in the string
   *
   * @param offlineModeController Connectivity checker to establish if user is online/offline
   * @param text The string meant to add the  line breaks and mentions to
   * @param mentionsList A list of Mentions
   * @return Html formatted string with mentions in predefined format, surrounded by the [code]
   * brackets and line breaks set, or the unchanged text when offline or without mentions
   */
  public String formatMentions(
      OfflineModeController offlineModeController, String text, List<Mention> mentionsList) {

    // Offline or with no mentions, the text comes back as is, with no <br/> conversion and no
    // [code] wrapper. mentionsList must not be null.
    if (offlineModeController.isOffline() || mentionsList.isEmpty()) {
      return text;
    }
    int startIndex;
    String mentionName;
    String sysId;

    // "\\n" is the regex for a newline, so "a\nb" becomes "a<br/>b".
    String formattedComment = text.replaceAll("\\n", "<br/>");
    StringBuilder finalString = new StringBuilder(formattedComment);
    // Longer names go first so a shorter name does not match inside a longer one.
    List<Mention> sortedMentions = new ArrayList<>(mentionsList);
    Collections.sort(sortedMentions, (a, b) -> Integer.compare(
        b.getName() == null ? 0 : b.getName().length(),
        a.getName() == null ? 0 : a.getName().length()));
    List<int[]> markedRanges = new ArrayList<>();

    for (Mention m : sortedMentions) {
      mentionName = m.getName();
      sysId = m.getSysId();

      // Mentions that lack a name or a sys id are skipped.
      if (mentionName != null && !mentionName.isEmpty() && sysId != null && !sysId.isEmpty()) {
        String replacedPortion = '@' + mentionName;
        // Only the first occurrence of each mention outside already inserted markup is wrapped.
        // For example, "@Ann hi" with sys id
        // "abc" becomes [code]<sn-mention sysid="abc" table="sys_user">@Ann</sn-mention>
        // hi[/code].
        startIndex = findUnmarked(finalString, replacedPortion, markedRanges);

        if (startIndex != -1) {
          int endIndex = startIndex + replacedPortion.length();
          String newPortion =
              "<sn-mention sysid=\"" + sysId + "\" table=\"sys_user\">@" + mentionName
                  + "</sn-mention>";
          finalString.replace(startIndex, endIndex, newPortion);
          int delta = newPortion.length() - replacedPortion.length();
          for (int[] range : markedRanges) {
            if (range[0] >= endIndex) {
              range[0] += delta;
              range[1] += delta;
            }
          }
          markedRanges.add(new int[] {startIndex, startIndex + newPortion.length()});
        }
      }
    }
    return String.format("[code]%s[/code]", finalString);
  }


  public LiveData<Boolean> getEnabledLiveData() {
    return enabledState;
  }

  public LiveData<Boolean> getVisibleLiveData() {
    return visibleState;
  }

  public void onSubmitClick() {
    hideLoading();
  }

  public void onPageSelected(int page) {
    hideLoading();
    currentPage = page;
  }

  public void onCancelClick() {
    hideLoading();
  }

  /**
   * Submits the redirection's write-back action with the title set in its title param, and adds
   * that param when it is absent.
   */
  @SuppressLint("CheckResult")
  void submitRedirection(final Redirection redirection, String title, boolean isCreate,
      boolean clearLoading) {
    String actionId = redirection.getDestination().getActionId();
    ActionMetadataModel actionMetadataModel = repository.getActionMetadata(actionId);
    // This is a copy, so adding the title param does not change the list taken from the
    // redirection.
    List<ParamValue> params = new ArrayList<>(redirection.getParams(actionMetadataModel));
    // Id of the param field that carries the title, chosen by isCreate
    String titleParamFieldId =
        isCreate ? "28757f0552d8445b87809e9f86c457d8"
            : "d867f050fd3848acaaa015b23a74df88";
    // Stays null when there is no metadata or no field with that id. In that case the title is not
    // sent at all.
    ParamFieldModel paramFieldModel = null;
    if (actionMetadataModel != null) {
      for (ParamFieldModel paramField : actionMetadataModel.getParamFields()) {
        if (titleParamFieldId.equals(paramField.getId())) {
          paramFieldModel = paramField;
          break;
        }
      }
    }
    int idx = -1;
    // Is there an extra param for title?
    for (int i = 0; i < params.size(); i++) {
      ParamValue param = params.get(i);
      // Only string params can carry the title.
      if (param instanceof StringParamValue && paramFieldModel != null) {
        if (TextUtils.equals(param.getId(), paramFieldModel.getId())) {
          idx = i;
          break;
        }
      }
    }
    if (idx != -1) {
      // It exists already, so we update the title in it.
      ((StringParamValue) params.get(idx)).setValue(title);
    } else if (paramFieldModel != null) {
      // Add a new extra param with the title.
      params.add(new StringParamValue(paramFieldModel, title));
    }
    ActionManager.WriteBackAction writeBackAction = getActionManager()
        .createWriteBackAction(redirection, null, null);
    writeBackAction.setParams((List) params);
    getActionManager().saveAndSubmit(writeBackAction, true);

    // When clearLoading is false, the caller is left to clear the loading flag.
    if (clearLoading) {
      loadingState.set(false);
    }
  }

  public void setEnabled(boolean enabled) {
    this.enabledState.postValue(enabled);
  }

  public void setVisible(boolean visible) {
    this.visibleState.postValue(visible);
  }

  @SuppressLint("CheckResult")
  public void onActivityItemsLoaded(List<ActivityStreamGroup> activityStreamModel) {
    // An empty list returns early. A null list throws.
    if (activityStreamModel.size() == 0) {
      return;
    }
    List<AttachmentActivityModel> attachmentActivities = getAttachmentActivities(
        activityStreamModel);
    // The attachments are fetched into the offline attachment cache only when offline is
    // supported (CapabilityChecker), and errors go to ErrorReporter.
    if (navigator.isOfflineSupported()) {
      attachmentHelper.getImageSizes(attachmentActivities).ignoreElements()
          .subscribe(() -> { }, ErrorReporter::report);
    }
  }

  @Override
  @SuppressLint("CheckResult")
  public void loadDocument() {
    // The load runs only when the document was set through loadDocument(...) (not setDocument,
    // whose template is given) and a document id is set. Otherwise the call does nothing.
    if (loadFromDocument) {
      if (TextUtils.isEmpty(documentId)) {
        return;
      }
      // On failure no template is applied, so the current one stays in place.
      repository.loadTemplate(documentId, params, parameterData, documentContext)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(model -> ActivityStreamViewModel.this.applyTemplate(model), Timber::e);
    }
  }
}
