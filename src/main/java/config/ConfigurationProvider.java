package config;

/**
 * The app's configuration, which DocumentRepository is built with; no caller uses a member of it.
 */
public class ConfigurationProvider {
}
