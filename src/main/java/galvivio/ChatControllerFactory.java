/*
 * Dagger factory that builds a ChatController from five dependencies. get resolves each Provider
 * and passes the values to newInstance, which calls the constructor. create only stores the
 * providers, so no dependency is fetched until get runs. Each get call builds a new controller,
 * and whether the dependencies are shared between controllers depends on how their providers are
 * scoped.
 */
package galvivio;

import chat.ChatRepository;

import config.ChatConfig;

import core.ChatSettings;
import core.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import messaging.MessageFormatter;

public final class ChatControllerFactory implements Factory<ChatController> {
    private final Provider<ChatSettings> chatSettingsProvider;
    private final Provider<ChatConfig> chatConfigProvider;
    private final Provider<UserPreferences> userPreferencesProvider;
    private final Provider<ChatRepository> chatRepositoryProvider;
    private final Provider<MessageFormatter> messageFormatterProvider;

    public ChatControllerFactory(Provider<ChatSettings> chatSettingsProvider, Provider<ChatConfig> chatConfigProvider,
            Provider<UserPreferences> userPreferencesProvider, Provider<ChatRepository> chatRepositoryProvider,
            Provider<MessageFormatter> messageFormatterProvider) {
        this.chatSettingsProvider = chatSettingsProvider;
        this.chatConfigProvider = chatConfigProvider;
        this.userPreferencesProvider = userPreferencesProvider;
        this.chatRepositoryProvider = chatRepositoryProvider;
        this.messageFormatterProvider = messageFormatterProvider;
    }

    /**
     * Static entry point used in place of the constructor; it stores the providers without calling
     * them.
     */
    public static ChatControllerFactory create(Provider<ChatSettings> chatSettingsProvider,
            Provider<ChatConfig> chatConfigProvider, Provider<UserPreferences> userPreferencesProvider,
            Provider<ChatRepository> chatRepositoryProvider, Provider<MessageFormatter> messageFormatterProvider) {
        return new ChatControllerFactory(chatSettingsProvider, chatConfigProvider, userPreferencesProvider,
                chatRepositoryProvider, messageFormatterProvider);
    }

    /**
     * Builds the controller from values that are already resolved, so it can be called without any
     * Provider.
     */
    public static ChatController newInstance(ChatSettings chatSettings, ChatConfig chatConfig,
            UserPreferences userPreferences, ChatRepository chatRepository, MessageFormatter messageFormatter) {
        return new ChatController(chatSettings, chatConfig, userPreferences, chatRepository, messageFormatter);
    }

    /**
     * The providers are resolved in constructor-parameter order and handed to newInstance in that
     * same order.
     */
    @Override
    public ChatController get() {
        return newInstance(chatSettingsProvider.get(), chatConfigProvider.get(), userPreferencesProvider.get(),
                chatRepositoryProvider.get(), messageFormatterProvider.get());
    }
}
