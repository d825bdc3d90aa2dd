package app.attachment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import app.permissions.PermissionGroupsKt;
import app.permissions.PermissionManager;
import app.resources2.ResourceIds;
import theme.ColorRes;
import app.ui.DialogUtilsKt;
import app.util.LocationHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

/**
 * Bridges WebView chrome events to the host through ChromeClientListener and grants camera and
 * microphone access only where the app already holds the Android permissions.
 */
public class WebViewChromeClient extends WebChromeClient {

  private final Context context;
  private final ChromeClientListener listener;
  private final PermissionManager permissionChecker;
  /**
   * Latest web permission request, kept so retryPendingRequest can answer it after the user
   * responds to the Android prompt; a newer request replaces it.
   */
  private PermissionRequest pendingPermissionRequest;

  public WebViewChromeClient(
      Context context,
      ChromeClientListener listener,
      PermissionManager permissionChecker) {
    this.context = context;
    this.listener = listener;
    this.permissionChecker = permissionChecker;
  }

  /**
   * Determines if the title matches the webview's url, with or without its scheme.
   *
   * @param webView current webview whose url is compared.
   * @param title title to compare with the url
   * @return boolean if the title matches the webview's url
   */
  private boolean isCurrentUrl(WebView webView, String title) {
    String webViewUrl = webView.getUrl();
    if (webViewUrl == null || title == null) {
      return false;
    }
    if (webViewUrl.equals(title)) {
      return true;
    }
    try {
      Uri uri = Uri.parse(webViewUrl);
      String withoutScheme = uri.getSchemeSpecificPart();
      return ("//" + title).equals(withoutScheme);
    } catch (Exception ignored) {
      return false;
    }
  }

  private AlertDialog showJsDialog(
      String message,
      JsResult result,
      Consumer<AlertDialog.Builder> configureBuilder) {
    AlertDialog.Builder builder = new AlertDialog.Builder(context)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok,
            (DialogInterface dialogInterface, int i) -> confirmJsResult(result, dialogInterface, i))
        .setCancelable(false);
    if (configureBuilder != null) {
      configureBuilder.accept(builder);
    }
    AlertDialog dialog = builder.create();
    Window window = dialog.getWindow();
    if (window != null) {
      // Text direction follows the locale, not the page message.
      window.getDecorView().setTextDirection(View.TEXT_DIRECTION_LOCALE);
    }
    DialogUtilsKt.showIfActivityAlive(dialog);
    if (!dialog.isShowing()) {
      result.cancel();
      return dialog;
    }
      // Set after showing, because AlertDialog creates its buttons only when shown.
      dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(context.getColor(ColorRes.dialogPositiveButtonColor));
    return dialog;
  }

  private static void confirmJsResult(JsResult result, DialogInterface dialogInterface, int i) {
    result.confirm();
  }

  private static void addCancelButton(JsResult result, AlertDialog.Builder b) {
    b.setNegativeButton(android.R.string.cancel,
        (DialogInterface dialogInterface, int i) -> cancelJsResult(result, dialogInterface, i));
  }

  @Override
  public boolean onShowFileChooser(
      WebView webView,
      ValueCallback<Uri[]> filePathCallback,
      FileChooserParams fileChooserParams) {
    if (listener != null) {
      return listener.onShowFileChooser(filePathCallback, fileChooserParams);
    }
    return false;
  }

  @Override
  public void onReceivedTitle(WebView webView, String title) {
    // Skips titles that are only the page URL, with or without its scheme.
    if (listener != null && !isCurrentUrl(webView, title)) {
      listener.onSetTitle(title);
    }
  }

  @Override
  public void onPermissionRequest(PermissionRequest request) {
    this.pendingPermissionRequest = request;

    // Android permissions still missing for the resources the page asked for.
    List<String> neededPermissions = new ArrayList<>();
    String message = "";

    if (requestsAudio(request) && !permissionChecker.hasPermissions(PermissionGroupsKt.audioPermissions())) {
      neededPermissions.addAll(Arrays.asList(PermissionGroupsKt.audioPermissions()));
    }

    if (requestsVideo(request) && !permissionChecker.hasPermissions(PermissionGroupsKt.cameraPermissions())) {
      neededPermissions.addAll(Arrays.asList(PermissionGroupsKt.cameraPermissions()));
    }

    // Picks the message by which groups are missing; if nothing is missing it stays empty and is
    // not used.
    if (neededPermissions.containsAll(Arrays.asList(PermissionGroupsKt.cameraPermissions())) &&
        neededPermissions.containsAll(Arrays.asList(PermissionGroupsKt.audioPermissions()))) {
      message = context.getString(ResourceIds.cameraAndMicrophonePermissionMessage);
    } else if (neededPermissions.containsAll(Arrays.asList(PermissionGroupsKt.audioPermissions()))) {
      message = context.getString(ResourceIds.microphonePermissionMessage);
    } else if (neededPermissions.containsAll(Arrays.asList(PermissionGroupsKt.cameraPermissions()))) {
      message = context.getString(ResourceIds.cameraPermissionMessage);
    }

    // When something is missing, the host asks the user and later calls retryPendingRequest; here
    // listener must be non-null. Otherwise the request is answered at once.
    if (!neededPermissions.isEmpty()) {
      listener.onPermissionsNeeded(neededPermissions.toArray(new String[neededPermissions.size()]), message);
    } else {
      grantOrDenyRequest(request);
    }
  }

  @Override
  public void onGeolocationPermissionsShowPrompt(
      String origin,
      GeolocationPermissions.Callback callback) {
    // With location permission already held, the origin is allowed without being remembered.
    if (permissionChecker.hasPermissions(LocationHelper.getPermissions())) {
      callback.invoke(origin, true, false);
    } else if (listener != null) {
      listener.onGeolocationPermissionRequested(origin, callback);
      // context must be an Activity here, or the cast throws ClassCastException. 999 is the
      // request code for this location prompt.
      permissionChecker.requestPermissionsFromActivity((Activity) context,
          context.getString(ResourceIds.locationPermissionMessage), LocationHelper.getPermissions(),
          999);
      // This prompt is answered later through the listener, once the user responds to the
      // Android request.
    }
  }

  @Override
  public boolean onJsAlert(WebView webView, String url, String message, JsResult result) {
    // Returning true means the app owns the dialog and must confirm or cancel the result.
    showJsDialog(message, result, null);
    return true;
  }

  @Override
  public boolean onJsConfirm(WebView webView, String url, String message, JsResult result) {
    AlertDialog dialog = showJsDialog(message, result, (b) -> addCancelButton(result, b));
      // The negative button exists only because addCancelButton was applied before showing.
    if (dialog.isShowing()) {
      dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(context.getColor(ColorRes.dialogNegativeButtonColor));
    }
    return true;
  }

  private static void cancelJsResult(JsResult result, DialogInterface dialogInterface, int i) {
    result.cancel();
  }

  /**
   * Attempts to grant or deny the permission request based on the current state of the device.
   *
   * @param request WebView's permission request
   */
  public void grantOrDenyRequest(PermissionRequest request) {
    // Null request, or one with no resources, is left unanswered.
    if (request == null || request.getResources() == null) {
      return;
    }
    List<String> allowedPermissions = new ArrayList<>();

    // Check if the page is requesting audio capture
    if (requestsAudio(request)) {
      if (permissionChecker.hasPermissions(PermissionGroupsKt.audioPermissions())) {
        allowedPermissions.add(PermissionRequest.RESOURCE_AUDIO_CAPTURE);
      }
    }

    // Check if the page is requesting video capture
    if (requestsVideo(request)) {
      if (permissionChecker.hasPermissions(PermissionGroupsKt.cameraPermissions())) {
        allowedPermissions.add(PermissionRequest.RESOURCE_VIDEO_CAPTURE);
      }
    }

    // If the WebView needs us to grant some permissions (and the user has already granted permissions to us)
    // grant the permissions. Otherwise, deny all permissions present in this request
    if (!allowedPermissions.isEmpty()) {
      request.grant(allowedPermissions.toArray(new String[allowedPermissions.size()]));
    } else {
      request.deny();
    }
  }

  public void retryPendingRequest() {
    grantOrDenyRequest(pendingPermissionRequest);
  }

  /**
   * True if any requested resource equals RESOURCE_AUDIO_CAPTURE; false for a null request or null
   * resources.
   */
  public boolean requestsAudio(PermissionRequest request) {
    return request != null && request.getResources() != null &&
        Arrays.stream(request.getResources())
            .anyMatch(PermissionRequest.RESOURCE_AUDIO_CAPTURE::equals);
  }

  public boolean requestsVideo(PermissionRequest request) {
    return request != null && request.getResources() != null &&
        Arrays.stream(request.getResources())
            .anyMatch(PermissionRequest.RESOURCE_VIDEO_CAPTURE::equals);
  }

  // -------------------------------------------------------------------------------------------
  // ChromeClientListener
  // -------------------------------------------------------------------------------------------

  public interface ChromeClientListener {

    void onSetTitle(String title);

    boolean onShowFileChooser(ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams);

    void onGeolocationPermissionRequested(String origin, GeolocationPermissions.Callback callback);

    /**
     * retryRequest holds the Android permissions to ask for; message may be empty.
     */
    void onPermissionsNeeded(String[] retryRequest, String message);
  }
}
