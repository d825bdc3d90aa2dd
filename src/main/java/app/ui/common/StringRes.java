/*
 * Maps the names that shared views and helpers use to string resource ids. Several names are
 * aliases of one resource, so callers using different spellings read the same text, and changing a
 * resource here changes every alias that points to it.
 */
package app.ui.common;

import app.resources2.R;

/**
 * The string resources that the shared views and helpers read by name.
 */
public final class StringRes {
  /**
   * All three mandatory-label names resolve to R.string.mandatory_label, so each shows the same
   * text.
   */
  public static final int MANDATORY_LABEL = R.string.mandatory_label;
  public static final int mandatory_label = R.string.mandatory_label;
  public static final int mandatoryLabel = R.string.mandatory_label;
  /**
   * mandatory_label_format and requiredLabelFormat are the same resource id.
   */
  public static final int mandatory_label_format = R.string.mandatory_label_format;
  public static final int requiredLabelFormat = R.string.mandatory_label_format;
  /**
   * The field description and the accessibility name of a required field are one resource.
   */
  public static final int mandatoryFieldDescription = R.string.mandatory_field_description;
  public static final int accessibilityRequiredField = R.string.mandatory_field_description;
  public static final int required = R.string.required;
  /**
   * actionLabel reads the snackbar action label resource.
   */
  public static final int actionLabel = R.string.snackbar_action_label;
  public static final int actionUnavailable = R.string.action_unavailable;
  public static final int chatStartMessage = R.string.chat_start_message;
  public static final int dismiss = R.string.dismiss;
  public static final int emailChooserTitle = R.string.email_chooser_title;
  public static final int genericError = R.string.generic_error;
  public static final int locationPermissionRationale = R.string.location_permission_rationale;
  public static final int mamBlocked = R.string.mam_blocked;
  public static final int noAppAvailable = R.string.no_app_available;
  public static final int noNetworkConnection = R.string.no_network_connection;
  public static final int openRedirection = R.string.open_redirection;
  public static final int parameterDocumentLoadError = R.string.parameter_document_load_error;
  public static final int reAuthFailed = R.string.reauth_failed;
  public static final int reAuthUserMismatch = R.string.reauth_user_mismatch;
  public static final int reAuthWhileImpersonating = R.string.reauth_while_impersonating;
  public static final int redirectionError = R.string.redirection_error;
  public static final int redirectionMissing = R.string.redirection_missing;
  public static final int settings = R.string.settings;
  /**
   * The toggled and untoggled action labels and state descriptions are four separate resources.
   */
  public static final int toggledActionLabel = R.string.toggled_action_label;
  public static final int toggledStateDescription = R.string.toggled_state_description;
  public static final int untoggledActionLabel = R.string.untoggled_action_label;
  public static final int untoggledStateDescription = R.string.untoggled_state_description;
  public static final int viewAlerts = R.string.view_alerts;

  /**
   * The private constructor keeps the class from being instantiated, since it only holds
   * constants.
   */
  private StringRes() {
  }
}
