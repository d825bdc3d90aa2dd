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

import gv.a;

import tt.e;

/**
 * The constructor only stores the eleven providers and resolves none of them. Building the factory
 * therefore never touches the repos, Moshi or the FragmentManager.
 */
public final class UIInteractionHandler_Factory implements e<UIInteractionHandler> {
  private final a<ChatRepo> chatRepoProvider;

  private final a<Moshi> moshiProvider;

  private final a<ChatMessagePublisher> chatMessagePublisherProvider;

  private final a<SessionContextDao> sessionContextDaoProvider;

  private final a<MediaUploader> mediaUploaderProvider;

  private final a<SystemTopicStarter> systemTopicStarterProvider;

  private final a<RandomUUIDProvider> uuidProvider;

  private final a<ChatService> chatServiceProvider;

  private final a<FragmentManager> fragmentManagerProvider;

  private final a<ListPickerRepo> listPickerRepoProvider;

  private final a<FileUploadUIActionRepo> fileUploadUIActionRepoProvider;

  public UIInteractionHandler_Factory(a<ChatRepo> chatRepoProvider,
      a<Moshi> moshiProvider, a<ChatMessagePublisher> chatMessagePublisherProvider,
      a<SessionContextDao> sessionContextDaoProvider,
      a<MediaUploader> mediaUploaderProvider,
      a<SystemTopicStarter> systemTopicStarterProvider,
      a<RandomUUIDProvider> uuidProvider, a<ChatService> chatServiceProvider,
      a<FragmentManager> fragmentManagerProvider,
      a<ListPickerRepo> listPickerRepoProvider,
      a<FileUploadUIActionRepo> fileUploadUIActionRepoProvider) {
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
    // Java evaluates the arguments left to right, so the providers are asked in this order. If one
    // throws, the earlier ones have already run and no handler is built. Every call returns a new
    // handler.
    return newInstance(chatRepoProvider.get(), moshiProvider.get(), chatMessagePublisherProvider.get(), sessionContextDaoProvider.get(), mediaUploaderProvider.get(), systemTopicStarterProvider.get(), uuidProvider.get(), chatServiceProvider.get(), fragmentManagerProvider.get(), listPickerRepoProvider.get(), fileUploadUIActionRepoProvider.get());
  }

  /**
   * create() only wraps the given providers and gives a new factory on every call.
   */
  public static UIInteractionHandler_Factory create(a<ChatRepo> chatRepoProvider,
      a<Moshi> moshiProvider, a<ChatMessagePublisher> chatMessagePublisherProvider,
      a<SessionContextDao> sessionContextDaoProvider,
      a<MediaUploader> mediaUploaderProvider,
      a<SystemTopicStarter> systemTopicStarterProvider,
      a<RandomUUIDProvider> uuidProvider, a<ChatService> chatServiceProvider,
      a<FragmentManager> fragmentManagerProvider,
      a<ListPickerRepo> listPickerRepoProvider,
      a<FileUploadUIActionRepo> fileUploadUIActionRepoProvider) {
    return new UIInteractionHandler_Factory(chatRepoProvider, moshiProvider, chatMessagePublisherProvider, sessionContextDaoProvider, mediaUploaderProvider, systemTopicStarterProvider, uuidProvider, chatServiceProvider, fragmentManagerProvider, listPickerRepoProvider, fileUploadUIActionRepoProvider);
  }

  /**
   * Callers that already hold all eleven dependencies can build a handler here directly. get()
   * relies on this parameter order, so reorder both together. A null from any provider is passed
   * on to the constructor unchanged.
   */
  public static UIInteractionHandler newInstance(ChatRepo chatRepo, Moshi moshi,
      ChatMessagePublisher chatMessagePublisher, SessionContextDao sessionContextDao,
      MediaUploader mediaUploader, SystemTopicStarter systemTopicStarter,
      RandomUUIDProvider uuidProvider, ChatService chatService, FragmentManager fragmentManager,
      ListPickerRepo listPickerRepo, FileUploadUIActionRepo fileUploadUIActionRepo) {
    return new UIInteractionHandler(chatRepo, moshi, chatMessagePublisher, sessionContextDao, mediaUploader, systemTopicStarter, uuidProvider, chatService, fragmentManager, listPickerRepo, fileUploadUIActionRepo);
  }
}
