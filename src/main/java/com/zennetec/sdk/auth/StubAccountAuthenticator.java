/*
 * Provides a do-nothing AbstractAccountAuthenticator. AuthenticatorService creates one in onCreate
 * and returns its binder from onBind, so the account framework has an authenticator to bind to,
 * while no request is actually handled.
 */
package com.zennetec.sdk.auth;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.content.Context;
import android.os.Bundle;

/** Account authenticator that supports no operations; every request returns null. */
class StubAccountAuthenticator extends AbstractAccountAuthenticator {

  public StubAccountAuthenticator(Context context) {
    // The context is used only by the base class constructor, and no other state is kept.
    super(context);
  }

  @Override
  public Bundle addAccount(AccountAuthenticatorResponse accountAuthenticatorResponse, String s,
      String s1, String[] strings, Bundle bundle) {
    return null;
  }

  @Override
  public Bundle confirmCredentials(AccountAuthenticatorResponse accountAuthenticatorResponse,
      Account account, Bundle bundle) {
    return null;
  }

  @Override
  public Bundle editProperties(AccountAuthenticatorResponse accountAuthenticatorResponse,
      String s) {
    return null;
  }

  @Override
  public Bundle getAuthToken(AccountAuthenticatorResponse accountAuthenticatorResponse,
      Account account, String s, Bundle bundle) {
    return null;
  }

  /**
   * Returns null instead of a label; this is the only String-typed answer among these methods.
   */
  @Override
  public String getAuthTokenLabel(String s) {
    return null;
  }

  @Override
  public Bundle hasFeatures(AccountAuthenticatorResponse accountAuthenticatorResponse,
      Account account, String[] strings) {
    return null;
  }

  @Override
  public Bundle updateCredentials(AccountAuthenticatorResponse accountAuthenticatorResponse,
      Account account, String s, Bundle bundle) {
    return null;
  }
}
