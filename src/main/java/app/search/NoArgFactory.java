package app.search;

/**
 * create() always returns the one shared factory, but get() still builds a new GlobalSearchState
 * on every call.
 */
public final class NoArgFactory implements tt.e<GlobalSearchState> {

  public static NoArgFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GlobalSearchState newInstance() {
    return new GlobalSearchState();
  }

  @Override
  public GlobalSearchState get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    private static final NoArgFactory INSTANCE = new NoArgFactory();
  }
}
