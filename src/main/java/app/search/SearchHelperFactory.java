package app.search;

import app.document.model.GlobalSearchRepository;

/**
 * Builds a new GeniusResultsPoller on every get(). The repository is taken from the provider at
 * that call, not at construction.
 */
public final class SearchHelperFactory implements tt.e<GeniusResultsPoller> {

  private final gv.a<GlobalSearchRepository> sessionProvider;

  public SearchHelperFactory(gv.a<GlobalSearchRepository> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  public static SearchHelperFactory create(gv.a<GlobalSearchRepository> sessionProvider) {
    return new SearchHelperFactory(sessionProvider);
  }

  public static GeniusResultsPoller newInstance(GlobalSearchRepository session) {
    return new GeniusResultsPoller(session);
  }

  @Override
  public GeniusResultsPoller get() {
    return newInstance(sessionProvider.get());
  }
}
