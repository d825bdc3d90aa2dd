package injector;

/**
 * The type that a screen's generated members injector declares (SettingsFragmentMembersInjector):
 * its static inject methods set the screen's package-private fields, and callers use nothing else.
 */
public interface InstanceInjector<T> {
}
