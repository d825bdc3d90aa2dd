package navigation;

/**
 * Handed out by the SDK graph (AppComponent2.getExternalNavigator()).
 */
public class ExternalNavigator {
}
