package app.attachment;

import androidx.fragment.app.FragmentActivity;

import app.webview.WebViewHelper;

import com.zennetec.mobilesky.ui.WebViewActivity;

/**
 * FlowEndedListener that closes the helper and then finishes a hosting WebViewActivity,
 * or otherwise hands the fragment to the {@link BackNavigationHandler}.
 */
public class WebViewCloseListener implements VelvirexWebViewFragment.FlowEndedListener {

  private final BackNavigationHandler navigator;
  private final WebViewHelper helper;

  public WebViewCloseListener(WebViewHelper helper, BackNavigationHandler navigator) {
    this.helper = helper;
    this.navigator = navigator;
  }

  @Override
  public void onFlowEnded(VelvirexWebViewFragment webViewFragment, String screenTitle,
      boolean isCamera) {
    // The helper is closed first, on both paths.
    helper.close();
    FragmentActivity activity = webViewFragment.getActivity();
    if (activity instanceof WebViewActivity) {
      activity.finish();
      return;
    }
    navigator.handleBackPress(activity, webViewFragment);
  }
}
