package com.zennetec.analytics;

import android.webkit.WebView;

import com.zennetec.analytics.internal.utils.ErrorLogger;
import com.zennetec.analytics.internal.utils.Logger;
import com.zennetec.analytics.internal.utils.SafeRunnable;
import com.zennetec.analytics.internal.utils.ThirdPartyInstanceManager;
import com.zennetec.analytics.internal.utils.observables.Observable2;

final class JsInterfaceTask extends SafeRunnable {
  final WebView webView;

  JsInterfaceTask(WebView webView) {
    this.webView = webView;
  }

  @Override public void execute() {
    try {
      Logger.log(2,
          ThirdPartyInstanceManager.unscramble(""));
      webView.addJavascriptInterface(
          new SNAnalyticsJavascriptInterface(),
          Observable2.decodeString(""));
    } catch (Exception fatalProblem) {
      ErrorLogger.logError(fatalProblem, ThirdPartyInstanceManager.unscramble(""));
    }
  }
}
