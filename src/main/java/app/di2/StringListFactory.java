package app.di2;

import java.util.List;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * This class  creates an instance of String List.
 */
public final class StringListFactory implements Factory<List<String>> {
    /**
     * Variable of class AppModule.
     */
    private final AppModule module;

    /**
     * StringListFactory constructor.
     *
     * @param module (AppModule)
     */
    public StringListFactory(final AppModule module) {
        // Keeps only the module. No providers are involved.
        this.module = module;
    }

    /**
     * This method creates the instance of StringListFactory.
     *
     * @param module (AppModule)
     * @return StringListFactory.
     */
    public static StringListFactory create(AppModule module) {
        return new StringListFactory(module);
    }

    /**
     * This method gets an instance of List<String>.
     *
     * @param module (AppModule)
     * @return List<String>.
     */
    public static List<String> provide(AppModule module) {
        // The module's topic list passes through j.f. Whether callers may modify that list is up
        // to the module.
        return Preconditions.checkNotNullFromProvides(module.getNotificationTopics());
    }

    /**
     * This method gets an instance of List<String>.
     *
     * @return List<String>.
     */
    @Override
    public List<String> get() {
        // Asks the module on each call. No list is cached in this factory.
        return provide(this.module);
    }
}
