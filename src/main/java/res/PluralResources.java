package res;

/**
 * Plural resource ids read by name (the app shell's alert summary).
 */
public final class PluralResources {
  public static int alertCount = R.plurals.alert_count;
}
