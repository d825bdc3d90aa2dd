/*
 * Supplies UIInteractionHandler objects to the injection graph from eleven dependency providers.
 * The constructor only stores the providers, and nothing is resolved until get runs. get asks each
 * provider in turn and hands the results to newInstance, so every call yields a fresh handler.
 * create is the static entry point that wraps the constructor, and newInstance lets callers build
 * a handler directly from ready objects without any providers.
 */
package com.zennetec.nowchat.ui;

import androidx.fragment.app.FragmentManager;

import com.zennetec.nowchat.helpers.RandomUUIDProvider;
import com.zennetec.nowchat.network.ChatMessagePublisher;
import com.zennetec.nowchat.network.ChatService;
import com.zennetec.nowchat.network.SystemTopicStarter;
import com.zennetec.nowchat.repo.ChatRepo;
import com.zennetec.nowchat.repo.FileUploadUIActionRepo;
import com.zennetec.nowchat.repo.ListPickerRepo;
import com.zennetec.nowchat.repo.SessionContextDao;
import com.zennetec.nowchat.utilities.MediaUploader;
import com.squareup.moshi.Moshi;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class UIInteractionHandler_Factory implements Factory<UIInteractionHandler> {
  /**
   * Providers are held rather than resolved values, so each dependency is fetched only when a
   * handler is built and follows whatever scope its own binding has.
   */
  private final Provider<ChatRepo> chatRepoProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<ChatMessagePublisher> chatMessagePublisherProvider;

  private final Provider<SessionContextDao> sessionContextDaoProvider;

  private final Provider<MediaUploader> mediaUploaderProvider;

  private final Provider<SystemTopicStarter> systemTopicStarterProvider;

  private final Provider<RandomUUIDProvider> uuidProvider;

  private final Provider<ChatService> chatServiceProvider;

  /**
   * The FragmentManager comes from a provider like the other dependencies, so the handler receives
   * whichever FragmentManager that binding returns at the moment get runs.
   */
  private final Provider<FragmentManager> fragmentManagerProvider;

  private final Provider<ListPickerRepo> listPickerRepoProvider;

  private final Provider<FileUploadUIActionRepo> fileUploadUIActionRepoProvider;

  public UIInteractionHandler_Factory(Provider<ChatRepo> chatRepoProvider,
      Provider<Moshi> moshiProvider, Provider<ChatMessagePublisher> chatMessagePublisherProvider,
      Provider<SessionContextDao> sessionContextDaoProvider,
      Provider<MediaUploader> mediaUploaderProvider,
      Provider<SystemTopicStarter> systemTopicStarterProvider,
      Provider<RandomUUIDProvider> uuidProvider, Provider<ChatService> chatServiceProvider,
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<ListPickerRepo> listPickerRepoProvider,
      Provider<FileUploadUIActionRepo> fileUploadUIActionRepoProvider) {
    // No null check is made here; a null provider only surfaces as a NullPointerException once get
    // dereferences it.
    this.chatRepoProvider = chatRepoProvider;
    this.moshiProvider = moshiProvider;
    this.chatMessagePublisherProvider = chatMessagePublisherProvider;
    this.sessionContextDaoProvider = sessionContextDaoProvider;
    this.mediaUploaderProvider = mediaUploaderProvider;
    this.systemTopicStarterProvider = systemTopicStarterProvider;
    this.uuidProvider = uuidProvider;
    this.chatServiceProvider = chatServiceProvider;
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.listPickerRepoProvider = listPickerRepoProvider;
    this.fileUploadUIActionRepoProvider = fileUploadUIActionRepoProvider;
  }

  @Override
  public UIInteractionHandler get() {
    // Java evaluates arguments left to right, so the providers are queried in declaration order,
    // chat repository first and file-upload repository last; if one throws, the later ones are
    // never queried and no handler is created.
    return newInstance(chatRepoProvider.get(), moshiProvider.get(), chatMessagePublisherProvider.get(), sessionContextDaoProvider.get(), mediaUploaderProvider.get(), systemTopicStarterProvider.get(), uuidProvider.get(), chatServiceProvider.get(), fragmentManagerProvider.get(), listPickerRepoProvider.get(), fileUploadUIActionRepoProvider.get());
  }

  public static UIInteractionHandler_Factory create(Provider<ChatRepo> chatRepoProvider,
      Provider<Moshi> moshiProvider, Provider<ChatMessagePublisher> chatMessagePublisherProvider,
      Provider<SessionContextDao> sessionContextDaoProvider,
      Provider<MediaUploader> mediaUploaderProvider,
      Provider<SystemTopicStarter> systemTopicStarterProvider,
      Provider<RandomUUIDProvider> uuidProvider, Provider<ChatService> chatServiceProvider,
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<ListPickerRepo> listPickerRepoProvider,
      Provider<FileUploadUIActionRepo> fileUploadUIActionRepoProvider) {
    return new UIInteractionHandler_Factory(chatRepoProvider, moshiProvider, chatMessagePublisherProvider, sessionContextDaoProvider, mediaUploaderProvider, systemTopicStarterProvider, uuidProvider, chatServiceProvider, fragmentManagerProvider, listPickerRepoProvider, fileUploadUIActionRepoProvider);
  }

  /**
   * Parameter order here must match both get and the handler's constructor; since all eleven types
   * differ, a mismatch fails to compile rather than silently swapping dependencies. Adding a
   * dependency means adding a field, a constructor and create parameter, a get argument and a
   * parameter here.
   */
  public static UIInteractionHandler newInstance(ChatRepo chatRepo, Moshi moshi,
      ChatMessagePublisher chatMessagePublisher, SessionContextDao sessionContextDao,
      MediaUploader mediaUploader, SystemTopicStarter systemTopicStarter,
      RandomUUIDProvider uuidProvider, ChatService chatService, FragmentManager fragmentManager,
      ListPickerRepo listPickerRepo, FileUploadUIActionRepo fileUploadUIActionRepo) {
    return new UIInteractionHandler(chatRepo, moshi, chatMessagePublisher, sessionContextDao, mediaUploader, systemTopicStarter, uuidProvider, chatService, fragmentManager, listPickerRepo, fileUploadUIActionRepo);
  }
}
