package com.zennetec.nowchat.di

import com.zennetec.nowchat.ui.ChatActivity
import com.zennetec.nowchat.ui.PermissionsActivity
import com.zennetec.nowchat.ui.views.OptionSelectView
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The Android classes that the NowChat component injects: the chat screen, the permission
 * request screen and the option lists of the list picker.
 */
@Module
internal abstract class ActivityBuilder {
    @ContributesAndroidInjector(modules = [ChatActivityModule::class])
    abstract fun bindChatActivity(): ChatActivity

    @ContributesAndroidInjector
    abstract fun bindPermissionsActivity(): PermissionsActivity

    @ContributesAndroidInjector
    abstract fun bindOptionSelectView(): OptionSelectView
}
