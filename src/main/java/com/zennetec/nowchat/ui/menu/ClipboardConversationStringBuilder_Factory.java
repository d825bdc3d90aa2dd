/*
 * Builds clipboard conversation string builders, each wired to a conversation item data-access
 * object taken from the stored provider. get reads the provider on every call and passes the
 * result to newInstance, which calls the constructor. No instance is cached here, so any sharing
 * of the data-access object comes from the provider.
 */
package com.zennetec.nowchat.ui.menu;

import com.zennetec.nowchat.repo.ConversationItemDao;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ClipboardConversationStringBuilder_Factory implements Factory<ClipboardConversationStringBuilder> {
  private final Provider<ConversationItemDao> conversationItemDaoProvider;

  public ClipboardConversationStringBuilder_Factory(
      Provider<ConversationItemDao> conversationItemDaoProvider) {
    this.conversationItemDaoProvider = conversationItemDaoProvider;
  }

  @Override
  public ClipboardConversationStringBuilder get() {
    return newInstance(conversationItemDaoProvider.get());
  }

  public static ClipboardConversationStringBuilder_Factory create(
      Provider<ConversationItemDao> conversationItemDaoProvider) {
    return new ClipboardConversationStringBuilder_Factory(conversationItemDaoProvider);
  }

  public static ClipboardConversationStringBuilder newInstance(
      ConversationItemDao conversationItemDao) {
    return new ClipboardConversationStringBuilder(conversationItemDao);
  }
}
