/*
 * Builds ChatAndroidViewModel for Dagger from twenty-one providers held as fields. The constructor
 * and create() only store the providers and resolve nothing. get() asks twenty of them for an
 * instance and hands the view model the SpeechRecognizer provider itself, then passes everything
 * by position through newInstance(). Each get() therefore constructs a new view model, and whether
 * its dependencies are fresh or shared depends on each provider's binding. newInstance() also lets
 * a caller build the view model from objects already in hand.
 */
package com.zennetec.nowchat.viewmodel;

import android.speech.SpeechRecognizer;
import app.permissions.PermissionManager;
import com.zennetec.nowchat.NowChat;
import com.zennetec.nowchat.chatAgentState.ChatAgentStateRepository;
import com.zennetec.nowchat.helpers.NetworkChangeHandler;
import com.zennetec.nowchat.helpers.TextToSpeechHelper;
import com.zennetec.nowchat.network.ChatService;
import com.zennetec.nowchat.network.ContactSupportManager;
import com.zennetec.nowchat.network.ConversationHistory;
import com.zennetec.nowchat.network.handlers.ActionMessageHandler;
import com.zennetec.nowchat.repo.ChatRepo;
import com.zennetec.nowchat.repo.FileUploadActionRepo;
import com.zennetec.nowchat.repo.FileUploadUIActionRepo;
import com.zennetec.nowchat.repo.ListPickerRepo;
import com.zennetec.nowchat.repo.SessionContextDao;
import com.zennetec.nowchat.repo.SessionInformationDao;
import com.zennetec.nowchat.repo.TopicRepo;
import com.zennetec.nowchat.ui.SessionStateUIHandler;
import com.zennetec.nowchat.ui.UIInteractionHandler;
import com.zennetec.nowchat.ui.ViewModelDelayQueue;
import com.zennetec.nowchat.ui.ViewModelTransformer;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ChatAndroidViewModel_Factory implements Factory<ChatAndroidViewModel> {
  /**
   * The factory keeps providers rather than instances, so building it touches none of the
   * dependencies; each one is read only inside get().
   */
  private final Provider<ChatRepo> chatRepoProvider;

  private final Provider<TopicRepo> topicRepoProvider;

  /**
   * The field is named after the chatTransformer constructor parameter, not after its
   * ViewModelTransformer type.
   */
  private final Provider<ViewModelTransformer> chatTransformerProvider;

  private final Provider<SessionContextDao> sessionContextDaoProvider;

  private final Provider<NowChat> nowChatProvider;

  private final Provider<ConversationHistory> conversationHistoryProvider;

  private final Provider<ViewModelDelayQueue> viewModelDelayQueueProvider;

  /**
   * Unlike every other field, this provider is never resolved here: get() passes it on as it is,
   * so the view model decides when, and how often, to ask for a SpeechRecognizer.
   */
  private final Provider<SpeechRecognizer> speechRecognizerProviderProvider;

  private final Provider<ChatService> chatServiceProvider;

  private final Provider<UIInteractionHandler> uiInteractionHandlerProvider;

  private final Provider<ContactSupportManager> contactSupportManagerProvider;

  private final Provider<ChatAgentStateRepository> chatAgentStateRepositoryProvider;

  /**
   * Typed PermissionManager but named after the permissionHelper parameter it feeds.
   */
  private final Provider<PermissionManager> permissionHelperProvider;

  private final Provider<TextToSpeechHelper> textToSpeechHelperProvider;

  private final Provider<ListPickerRepo> listPickerRepoProvider;

  private final Provider<ActionMessageHandler> actionMessageHandlerProvider;

  private final Provider<SessionInformationDao> sessionInformationDaoProvider;

  private final Provider<NetworkChangeHandler> networkChangeHandlerProvider;

  private final Provider<SessionStateUIHandler> sessionStateUIHandlerProvider;

  private final Provider<FileUploadActionRepo> fileUploadActionRepoProvider;

  private final Provider<FileUploadUIActionRepo> fileUploadUIActionRepoProvider;

  /**
   * Parameter order matches the fields and newInstance(). Every provider has a distinct type, so a
   * misplaced assignment fails to compile rather than binding the wrong object.
   */
  public ChatAndroidViewModel_Factory(Provider<ChatRepo> chatRepoProvider, Provider<TopicRepo> topicRepoProvider, Provider<ViewModelTransformer> chatTransformerProvider, Provider<SessionContextDao> sessionContextDaoProvider, Provider<NowChat> nowChatProvider, Provider<ConversationHistory> conversationHistoryProvider, Provider<ViewModelDelayQueue> viewModelDelayQueueProvider, Provider<SpeechRecognizer> speechRecognizerProviderProvider, Provider<ChatService> chatServiceProvider, Provider<UIInteractionHandler> uiInteractionHandlerProvider, Provider<ContactSupportManager> contactSupportManagerProvider, Provider<ChatAgentStateRepository> chatAgentStateRepositoryProvider, Provider<PermissionManager> permissionHelperProvider, Provider<TextToSpeechHelper> textToSpeechHelperProvider, Provider<ListPickerRepo> listPickerRepoProvider, Provider<ActionMessageHandler> actionMessageHandlerProvider, Provider<SessionInformationDao> sessionInformationDaoProvider, Provider<NetworkChangeHandler> networkChangeHandlerProvider, Provider<SessionStateUIHandler> sessionStateUIHandlerProvider, Provider<FileUploadActionRepo> fileUploadActionRepoProvider, Provider<FileUploadUIActionRepo> fileUploadUIActionRepoProvider) {
    // Plain assignments with no null checks: a null provider shows up only as a
    // NullPointerException on the first get().
    this.chatRepoProvider = chatRepoProvider;
    this.topicRepoProvider = topicRepoProvider;
    this.chatTransformerProvider = chatTransformerProvider;
    this.sessionContextDaoProvider = sessionContextDaoProvider;
    this.nowChatProvider = nowChatProvider;
    this.conversationHistoryProvider = conversationHistoryProvider;
    this.viewModelDelayQueueProvider = viewModelDelayQueueProvider;
    this.speechRecognizerProviderProvider = speechRecognizerProviderProvider;
    this.chatServiceProvider = chatServiceProvider;
    this.uiInteractionHandlerProvider = uiInteractionHandlerProvider;
    this.contactSupportManagerProvider = contactSupportManagerProvider;
    this.chatAgentStateRepositoryProvider = chatAgentStateRepositoryProvider;
    this.permissionHelperProvider = permissionHelperProvider;
    this.textToSpeechHelperProvider = textToSpeechHelperProvider;
    this.listPickerRepoProvider = listPickerRepoProvider;
    this.actionMessageHandlerProvider = actionMessageHandlerProvider;
    this.sessionInformationDaoProvider = sessionInformationDaoProvider;
    this.networkChangeHandlerProvider = networkChangeHandlerProvider;
    this.sessionStateUIHandlerProvider = sessionStateUIHandlerProvider;
    this.fileUploadActionRepoProvider = fileUploadActionRepoProvider;
    this.fileUploadUIActionRepoProvider = fileUploadUIActionRepoProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the providers are asked in the order written.
   * The speech provider is the one argument passed without calling get().
   */
  @Override
  public ChatAndroidViewModel get() {
    // If any provider throws, the exception leaves get() and no view model is built, although the
    // providers earlier in the list have already been asked.
    return newInstance(chatRepoProvider.get(), topicRepoProvider.get(), chatTransformerProvider.get(), sessionContextDaoProvider.get(), nowChatProvider.get(), conversationHistoryProvider.get(), viewModelDelayQueueProvider.get(), speechRecognizerProviderProvider, chatServiceProvider.get(), uiInteractionHandlerProvider.get(), contactSupportManagerProvider.get(), chatAgentStateRepositoryProvider.get(), permissionHelperProvider.get(), textToSpeechHelperProvider.get(), listPickerRepoProvider.get(), actionMessageHandlerProvider.get(), sessionInformationDaoProvider.get(), networkChangeHandlerProvider.get(), sessionStateUIHandlerProvider.get(), fileUploadActionRepoProvider.get(), fileUploadUIActionRepoProvider.get());
  }

  /**
   * Static entry point for wiring the graph. It returns a new factory on each call and, like the
   * constructor, resolves nothing.
   */
  public static ChatAndroidViewModel_Factory create(Provider<ChatRepo> chatRepoProvider, Provider<TopicRepo> topicRepoProvider, Provider<ViewModelTransformer> chatTransformerProvider, Provider<SessionContextDao> sessionContextDaoProvider, Provider<NowChat> nowChatProvider, Provider<ConversationHistory> conversationHistoryProvider, Provider<ViewModelDelayQueue> viewModelDelayQueueProvider, Provider<SpeechRecognizer> speechRecognizerProviderProvider, Provider<ChatService> chatServiceProvider, Provider<UIInteractionHandler> uiInteractionHandlerProvider, Provider<ContactSupportManager> contactSupportManagerProvider, Provider<ChatAgentStateRepository> chatAgentStateRepositoryProvider, Provider<PermissionManager> permissionHelperProvider, Provider<TextToSpeechHelper> textToSpeechHelperProvider, Provider<ListPickerRepo> listPickerRepoProvider, Provider<ActionMessageHandler> actionMessageHandlerProvider, Provider<SessionInformationDao> sessionInformationDaoProvider, Provider<NetworkChangeHandler> networkChangeHandlerProvider, Provider<SessionStateUIHandler> sessionStateUIHandlerProvider, Provider<FileUploadActionRepo> fileUploadActionRepoProvider, Provider<FileUploadUIActionRepo> fileUploadUIActionRepoProvider) {
    return new ChatAndroidViewModel_Factory(chatRepoProvider, topicRepoProvider, chatTransformerProvider, sessionContextDaoProvider, nowChatProvider, conversationHistoryProvider, viewModelDelayQueueProvider, speechRecognizerProviderProvider, chatServiceProvider, uiInteractionHandlerProvider, contactSupportManagerProvider, chatAgentStateRepositoryProvider, permissionHelperProvider, textToSpeechHelperProvider, listPickerRepoProvider, actionMessageHandlerProvider, sessionInformationDaoProvider, networkChangeHandlerProvider, sessionStateUIHandlerProvider, fileUploadActionRepoProvider, fileUploadUIActionRepoProvider);
  }

  /**
   * Arguments go to ChatAndroidViewModel's constructor by position, so this order must stay in
   * step with it; speechRecognizerProvider is the only Provider parameter.
   */
  public static ChatAndroidViewModel newInstance(ChatRepo chatRepo, TopicRepo topicRepo, ViewModelTransformer chatTransformer, SessionContextDao sessionContextDao, NowChat nowChat, ConversationHistory conversationHistory, ViewModelDelayQueue viewModelDelayQueue, Provider<SpeechRecognizer> speechRecognizerProvider, ChatService chatService, UIInteractionHandler uiInteractionHandler, ContactSupportManager contactSupportManager, ChatAgentStateRepository chatAgentStateRepository, PermissionManager permissionHelper, TextToSpeechHelper textToSpeechHelper, ListPickerRepo listPickerRepo, ActionMessageHandler actionMessageHandler, SessionInformationDao sessionInformationDao, NetworkChangeHandler networkChangeHandler, SessionStateUIHandler sessionStateUIHandler, FileUploadActionRepo fileUploadActionRepo, FileUploadUIActionRepo fileUploadUIActionRepo) {
    // A new instance on every call; nothing here caches it.
    return new ChatAndroidViewModel(chatRepo, topicRepo, chatTransformer, sessionContextDao, nowChat, conversationHistory, viewModelDelayQueue, speechRecognizerProvider, chatService, uiInteractionHandler, contactSupportManager, chatAgentStateRepository, permissionHelper, textToSpeechHelper, listPickerRepo, actionMessageHandler, sessionInformationDao, networkChangeHandler, sessionStateUIHandler, fileUploadActionRepo, fileUploadUIActionRepo);
  }
}
