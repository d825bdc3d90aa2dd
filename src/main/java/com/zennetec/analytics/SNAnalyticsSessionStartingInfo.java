package com.zennetec.analytics;

public class SNAnalyticsSessionStartingInfo {
  private boolean shouldStartSession;

  public SNAnalyticsSessionStartingInfo(boolean shouldStartSession) {
    this.shouldStartSession = shouldStartSession;
  }

  public void setShouldStartSession(boolean shouldStartSession) {
    this.shouldStartSession = shouldStartSession;
  }

  public boolean shouldStartSession() {
    return shouldStartSession;
  }
}
