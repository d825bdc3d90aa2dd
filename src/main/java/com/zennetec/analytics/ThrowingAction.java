package com.zennetec.analytics;

/**
 * Action that may throw any exception.
 */
public interface ThrowingAction {
  void run() throws Exception;
}
