/*
 * Supplies GeniusResultsPoller instances. get resolves a GlobalSearchRepository from its provider
 * and passes it to the constructor, so every call makes a new poller.
 */
package app.search;

import app.document.model.GlobalSearchRepository;

public final class SearchHelperFactory implements dagger.internal.Factory<GeniusResultsPoller> {

  private final javax.inject.Provider<GlobalSearchRepository> sessionProvider;

  public SearchHelperFactory(javax.inject.Provider<GlobalSearchRepository> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  public static SearchHelperFactory create(javax.inject.Provider<GlobalSearchRepository> sessionProvider) {
    return new SearchHelperFactory(sessionProvider);
  }

  /**
   * Builds a poller from a repository the caller already holds, without going through the
   * provider.
   */
  public static GeniusResultsPoller newInstance(GlobalSearchRepository session) {
    return new GeniusResultsPoller(session);
  }

  @Override
  public GeniusResultsPoller get() {
    return newInstance(sessionProvider.get());
  }
}
