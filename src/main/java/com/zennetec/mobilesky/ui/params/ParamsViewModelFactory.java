/*
 * Implements the Dagger Factory for ParamsViewModel2 from five providers. The constructor and
 * create only store the providers; get() asks each one for an instance on every call and passes
 * them to newInstance, which calls the view model's package-private constructor. Whether repeated
 * calls share dependencies depends on how each provider behaves.
 */
package com.zennetec.mobilesky.ui.params;

import app.document.model.ParamListService;
import app.injection3.PerformanceTrackerFacade;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.sdk.offline.OfflineStore;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ParamsViewModelFactory implements Factory<ParamsViewModel2> {
  private final Provider<ParamListService> sessionProvider;

  private final Provider<ImageParameterMediator> paramsConfigProvider;

  private final Provider<PerformanceTrackerFacade> analyticsProvider;

  private final Provider<OfflineStore> outboxProvider;

  private final Provider<DocumentRepository> documentRepositoryProvider;

  public ParamsViewModelFactory(Provider<ParamListService> sessionProvider,
      Provider<ImageParameterMediator> paramsConfigProvider,
      Provider<PerformanceTrackerFacade> analyticsProvider,
      Provider<OfflineStore> outboxProvider,
      Provider<DocumentRepository> documentRepositoryProvider) {
    this.sessionProvider = sessionProvider;
    this.paramsConfigProvider = paramsConfigProvider;
    this.analyticsProvider = analyticsProvider;
    this.outboxProvider = outboxProvider;
    this.documentRepositoryProvider = documentRepositoryProvider;
  }

  @Override
  public ParamsViewModel2 get() {
    // Each call builds a new view model; the argument order matches the view model's constructor.
    return newInstance(sessionProvider.get(), paramsConfigProvider.get(), analyticsProvider.get(), outboxProvider.get(), documentRepositoryProvider.get());
  }

  public static ParamsViewModelFactory create(
      Provider<ParamListService> sessionProvider,
      Provider<ImageParameterMediator> paramsConfigProvider,
      Provider<PerformanceTrackerFacade> analyticsProvider,
      Provider<OfflineStore> outboxProvider,
      Provider<DocumentRepository> documentRepositoryProvider) {
    return new ParamsViewModelFactory(sessionProvider, paramsConfigProvider, analyticsProvider, outboxProvider, documentRepositoryProvider);
  }

  /**
   * Lets code build the view model with dependencies already in hand, without going through
   * providers.
   */
  public static ParamsViewModel2 newInstance(ParamListService sessionManager,
      ImageParameterMediator paramsConfig, PerformanceTrackerFacade analytics,
      OfflineStore outbox, DocumentRepository documents) {
    return new ParamsViewModel2(sessionManager, paramsConfig, analytics, outbox, documents);
  }
}
