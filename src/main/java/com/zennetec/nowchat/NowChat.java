/*
 * Keeps one process-wide chat client: Builder.build copies the environment settings into a new
 * instance and publishes it in the static nowChat field, which the static methods consult.
 * Dependencies arrive later, when initIfNeeded asks the component provider for a component on
 * first use and has it inject this instance; most entry points call it before touching an injected
 * field. establishUserSession chains initialization, prepareSession's token processing and
 * branding fetch, and an optional AMB connect as deferred Completables subscribed on the io
 * scheduler. logout clears session state at once and then disconnects and wipes the database in
 * the background.
 */
package com.zennetec.nowchat;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.zennetec.nowchat.di.NowChatComponent;
import com.zennetec.nowchat.di.NowChatComponentProvider;
import com.zennetec.nowchat.helpers.NetworkChangeHandler;
import com.zennetec.nowchat.helpers.ThemeColorSupplier;
import com.zennetec.nowchat.models.SupportQueueResult;
import com.zennetec.nowchat.network.AuthManager;
import com.zennetec.nowchat.network.ChatService;
import com.zennetec.nowchat.network.MessageSyncMonitor;
import com.zennetec.nowchat.network.StartSessionInformation;
import com.zennetec.nowchat.network.StartSessionRequest;
import com.zennetec.nowchat.repo.ChatDatabase;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import dagger.Lazy;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import app.browser2.CookieStore2;
import app.browser2.HttpClientConfigurer;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;

/**
 * Entry point to the NowChat library. The instance created by {@link Builder#build()} is kept as
 * a singleton.
 */
@NowChatScope
public class NowChat {

  public static final String TAG = "NowChat";
  protected ChatDatabase chatDatabase;
  protected MessageSyncMonitor messageSyncMonitor;
  protected ThemeColorSupplier themeColorSupplier;

  /**
   * One observer for the whole process, so the posted add and remove act on the same object.
   */
  private static final NowChatLifecycleObserver lifecycleObserver = new NowChatLifecycleObserver();

  /**
   * Null until Builder.build runs; each build replaces it, and isInitialized, getInjector,
   * prepareSession and establishUserSession test it.
   */
  static NowChat nowChat = null;

  /**
   * Replaced only when the builder was given a non-null logger.
   */
  private NowChatLogging logger = new DefaultLogging();
  private CompositeDisposable disposables = new CompositeDisposable();
  /**
   * Null until initIfNeeded builds it; it is set just before the component injects the fields
   * below.
   */
  private NowChatComponent nowChatComponent;
  private String baseUrl;
  private CookieStore2 cookieDirector;
  private NowChatComponentProvider componentProvider;

  private HttpClientConfigurer mamOkHttpClientBuilderSetter;

  public Application application;
  NowChatCallback nowChatCallback;
  /**
   * Lazy, like chatService and networkChangeHandler, so the object behind it is obtained on its
   * first get() rather than at injection.
   */
  Lazy<AuthManager> authManager;

  protected DispatchingAndroidInjector<Object> androidInjector;
  Lazy<ChatService> chatService;
  Lazy<NetworkChangeHandler> networkChangeHandler;
  UnreadMessageCountPoller unreadMessageCountPoller;
  Moshi moshi;

  private boolean disableServerBranding;
  private boolean isBlurUiInBackgroundEnabled = false;

  private class NotInitializedException extends Exception {
  }

  private NowChat() {
  }

  private void addLifecycleObserver() {
    NowChatLog.d("Adding lifecycle observer");

    // ProcessLifecycleOwner's lifecycle takes observers on the main thread, so the add is posted
    // there and may run after this method returns; callers on any thread can use it.
    Handler mainHandler = new Handler(Looper.getMainLooper());
    mainHandler.post(
        () -> ProcessLifecycleOwner.get().getLifecycle().addObserver(lifecycleObserver));
  }

  public CookieStore2 getCookieDirector() {
    return cookieDirector;
  }

  public NowChatLogging getLogger() {
    return logger;
  }

  public HttpClientConfigurer getMamOkHttpClientBuilderSetter() {
    return mamOkHttpClientBuilderSetter;
  }

  public static Builder builder(
      Application application,
      NowChatEnvironmentData environmentData,
      NowChatCallback nowChatCallback,
      NowChatComponentProvider componentProvider) {
    return new Builder(application, environmentData, nowChatCallback, componentProvider);
  }

  /**
   * Initializes first so androidInjector is filled before it is handed out.
   */
  private AndroidInjector<Object> getAndroidInjector() {
    initIfNeeded();
    return androidInjector;
  }

  public static AndroidInjector<Object> getInjector() {
    // Before any build there is no instance, and null is returned instead of an injector.
    if (nowChat != null) {
      return nowChat.getAndroidInjector();
    }
    return null;
  }

  public NowChatCallback getNowChatCallback() {
    return nowChatCallback;
  }

  public Single<SupportQueueResult> getSupportQueue(String env) {
    // Deferred so the session information is read when subscribed, not when this method is called.
    return Single.defer(() -> {
          StartSessionInformation ssi = getStartSessionInformation();
          // A null env, session information, support queue or queue sys id fails the Single with a
          // plain Throwable instead of calling the service.
          if (ssi == null || env == null || ssi.getSupportQueue() == null
              || ssi.getSupportQueue().getSysId() == null) {
            return Single.error(new Throwable("Unable to fetch support queue"));
          }
          return chatService.get().getChatSupportQueue(env, ssi.getSupportQueue().getSysId());
        }
    );
  }

  public UnreadMessageCountPoller getUnreadMessageCountPoller() {
    initIfNeeded();
    return unreadMessageCountPoller;
  }

  /**
   * Synchronized so concurrent first callers build one component; later callers see it non-null
   * and return. The provider receives this instance, and inject then fills the fields the other
   * methods read.
   */
  private synchronized void initIfNeeded() {
    if (nowChatComponent == null) {
      nowChatComponent = componentProvider
          .provideComponent(application, baseUrl, disableServerBranding, logger, this);
      nowChatComponent.inject(this);
    }
  }

  /**
   * Creates a completable that initializes the needed dagger components when subscribed.
   *
   * @return A completable
   */
  private Completable initIfNeededCompletable() {
    // fromAction runs initIfNeeded on the subscribing thread at each subscription; repeats only
    // pass the null check.
    return Completable.fromAction(this::initIfNeeded);
  }

  /**
   * Hands the user token to the auth manager.
   *
   * @param token User token to process
   * @return a completable from the auth manager
   */
  private Completable initiateAuth(AuthToken token) {
    return authManager.get().processUserToken(token);
  }

  public boolean isBlurUiInBackgroundEnabled() {
    return this.isBlurUiInBackgroundEnabled;
  }

  public static boolean isInitialized() {
    return nowChat != null;
  }

  /**
   * Initializes the NowChat component, prepares the session and, when the chat service should
   * connect to AMB, establishes the user session and connects to the AMB channels.
   *
   * @return Completable.
   */
  public Completable establishUserSession() {
    // Does not force a new session and connects to AMB only if the chat service asks for it.
    return establishUserSession(false, false);
  }

  /**
   * Initializes the NowChat component, processes the user token unless it is a guest token and
   * fetches the branding settings.
   * @return A completable
   */
  public static Completable prepareSession() {
    // Deferred so nowChat is checked and the token read at subscription time; each subscription
    // also posts another add of the shared lifecycle observer.
    return Completable.defer(() -> {
      if (nowChat == null) {
        return Completable.error(new Throwable("NowChat must be initialized"));
      } else {
        nowChat.addLifecycleObserver();
        AuthToken token = nowChat.nowChatCallback.getToken();
        // A non-guest token is processed after initialization, while a null or guest token skips
        // auth. The inner defer calls delay authManager.get() and chatService.get() until
        // initialization has injected those fields, which are null before it.
        return (
            (token != null && token.getTokenType() != AuthToken.TokenType.Guest)
                ? nowChat.initIfNeededCompletable()
                    .andThen(Completable.defer(() -> nowChat.initiateAuth(token)))
                : nowChat.initIfNeededCompletable())
            .andThen(Completable.defer(() -> nowChat.chatService.get().getBrandingSettings()));
      }
    });
  }

  /**
   * force goes to the chat service's session setup, and forceAMBConnect connects even when
   * shouldConnectToAmb is false; onTokenUpdated passes true and false, so a token refresh forces
   * setup but keeps the service's AMB choice.
   */
  Completable establishUserSession(boolean force, boolean forceAMBConnect) {
    return Completable.defer(() -> {
      NowChatLog.d("NowChat: Establishing user session");
      if (nowChat == null) {
        return Completable.error(new NotInitializedException());
      }
      // prepareSession initializes again, which only passes the null check after the first step;
      // the whole chain is subscribed on an io thread.
      return initIfNeededCompletable()
          .andThen(prepareSession())
          .andThen(Completable.defer(() -> {
            if (chatService.get().shouldConnectToAmb() || forceAMBConnect) {
              // connectToAmb() is called while this deferred step runs, but its Completable is
              // subscribed only after the session setup completes.
              return chatService.get().establishUserSession(force)
                  .andThen(chatService.get().connectToAmb());
            } else {
              return Completable.complete();
            }
          })).subscribeOn(Schedulers.io());
    });
  }

  private void removeLifecycleObserver() {
    NowChatLog.d("Removing lifecycle observer");

    // Posted to the main thread like the add, so the removal may happen after logout returns.
    Handler mainHandler = new Handler(Looper.getMainLooper());
    mainHandler.post(() ->
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(lifecycleObserver)
    );
  }

  public StartSessionInformation getStartSessionInformation() {
    initIfNeeded();
    return chatService.get().getStartSessionInformation();
  }

  public StartSessionRequest getStartSessionRequest() {
    initIfNeeded();
    return chatService.get().getStartSessionRequest();
  }

  @SuppressLint("CheckResult")
  public void logout() {
    initIfNeeded();
    // Both Completables are built before the teardown below, but the table wipe inside fromAction
    // runs only once subscribed.
    Completable disconnectFromAMBCompletable = chatService.get().disconnectFromAMB();
    Completable clearDBCompletable = Completable.fromAction(() -> chatDatabase.deleteAllTables());
    removeLifecycleObserver();
    authManager.get().logout();
    chatService.get().setStartSessionInformation(null);
    // Disposes pending token updates so their chains stop before the session pieces are torn down.
    disposables.clear();
    networkChangeHandler.get().unregisterFromNetworkChangeEvents();
    messageSyncMonitor.stopMonitoring();
    // The disconnect and the table wipe run in parallel on io threads; the first error ends the
    // merge and is logged. The returned Disposable is not kept, so this work is outside
    // disposables.
    Completable.mergeArray(
            disconnectFromAMBCompletable.subscribeOn(Schedulers.io()),
            clearDBCompletable.subscribeOn(Schedulers.io()))
        .subscribeOn(Schedulers.computation())
        .subscribe(
            () -> NowChatLog.d("NowChat: Successfully logged out of SnowChat"),
            e -> NowChatLog.e("NowChat: Error while logging out: " + e.getMessage(), e)
        );
  }

  /**
   * Re-runs session setup with force set, then asks for an immediate unread count only if the
   * poller is already polling; errors are logged, not rethrown. The Disposable joins disposables
   * so logout can cancel it.
   */
  public void onTokenUpdated() {
    Disposable disposable = establishUserSession(true, false)
        .andThen(Completable.fromAction(() -> {
          if (unreadMessageCountPoller.isPolling()) {
            unreadMessageCountPoller.pollImmediate();
          }
        })).subscribe(
            () -> NowChatLog.d("Token update successful"),
            error -> NowChatLog.d("Token update error: " + error.getMessage())
        );
    disposables.add(disposable);
  }

  /**
   * Sets custom theme colors used by NowChat.
   *
   * @param themeColors The custom theme colors for Now Chat
   */
  public void setCustomThemeColors(NowChatThemeColors themeColors) {
    // themeColorSupplier is injected, so initialization comes first; called from Builder.build,
    // this builds the component during build.
    initIfNeeded();
    themeColorSupplier.setThemeColors(themeColors);
  }

  /**
   * Parses the JSON with the injected Moshi; a null result is ignored and an IOException is
   * logged, leaving the stored information unchanged in both cases.
   */
  public void setStartSessionInformation(String startSessionInformationJson) {
    initIfNeeded();
    JsonAdapter<StartSessionInformation> adapter = moshi.adapter(StartSessionInformation.class);
    try {
      StartSessionInformation startSessionInformation = adapter.fromJson(
          startSessionInformationJson);
      if (startSessionInformation != null) {
        chatService.get().setStartSessionInformation(startSessionInformation);
      }
    } catch (IOException e) {
      NowChatLog.e("NowChat: " + e.getMessage());
    }
  }

  /**
   * withDisableServerBranding and withIsBlurUiInBackground write into the given
   * NowChatEnvironmentData itself, which build then reads back.
   */
  public static class Builder {

    private final Application application;
    private final NowChatCallback nowChatCallback;
    private final NowChatEnvironmentData environmentData;
    private final NowChatComponentProvider componentProvider;
    private NowChatLogging nowChatLogging;
    private NowChatThemeColors themeColors;

    private Builder(
        Application application,
        NowChatEnvironmentData environmentData,
        NowChatCallback nowChatCallback,
        NowChatComponentProvider componentProvider) {
      this.application = application;
      this.nowChatCallback = nowChatCallback;
      this.environmentData = environmentData;
      this.componentProvider = componentProvider;
    }

    public Builder withDisableServerBranding(boolean value) {
      this.environmentData.setDisableServerBranding(value);
      return this;
    }

    public Builder withIsBlurUiInBackground(boolean isBlurUiInBackgroundEnabled) {
      this.environmentData.setShouldBlurUiInBackground(isBlurUiInBackgroundEnabled);
      return this;
    }

    public NowChat build() {
      NowChat nowChat = new NowChat();
      nowChat.application = application;
      nowChat.nowChatCallback = nowChatCallback;
      if (nowChatLogging != null) {
        nowChat.logger = nowChatLogging;
      }
      nowChat.baseUrl = environmentData.getBaseUrl();
      nowChat.cookieDirector = environmentData.getCookieDirector();
      nowChat.mamOkHttpClientBuilderSetter = environmentData.getMamOkHttpClientBuilderSetter();
      nowChat.disableServerBranding = environmentData.getDisableServerBranding();
      nowChat.isBlurUiInBackgroundEnabled = environmentData.getShouldBlurUiInBackground();
      nowChat.componentProvider = componentProvider;

      // Runs before the instance is published below, and builds the component during build because
      // setCustomThemeColors calls initIfNeeded.
      if (themeColors != null) {
        nowChat.setCustomThemeColors(themeColors);
      }

      // Published only after every field above is set.
      NowChat.nowChat = nowChat;
      return nowChat;
    }

    public Builder withLogger(NowChatLogging nowChatLogging) {
      this.nowChatLogging = nowChatLogging;
      return this;
    }

    public Builder withThemeColors(NowChatThemeColors themeColors) {
      this.themeColors = themeColors;

      return this;
    }
  }
}
