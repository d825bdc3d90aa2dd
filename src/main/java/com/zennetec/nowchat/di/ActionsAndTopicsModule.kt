/*
 * Maps five interfaces to their implementation classes for the dependency graph, so code that asks
 * for TopicCategoryRepo, FileUploadUIActionRepo, FileOperationRepo, NowChatOperationRepo or
 * ThemeColors receives the matching Impl class. Each binding carries @NowChatScope, so a component
 * of that scope creates one implementation instance and shares it with every consumer.
 */
package com.zennetec.nowchat.di

import com.zennetec.nowchat.NowChatScope
import com.zennetec.nowchat.models.ThemeColorsImpl
import com.zennetec.nowchat.repo.FileOperationRepo
import com.zennetec.nowchat.repo.FileOperationRepoImpl
import com.zennetec.nowchat.repo.FileUploadUIActionRepo
import com.zennetec.nowchat.repo.FileUploadUIActionRepoImpl
import com.zennetec.nowchat.repo.NowChatOperationRepo
import com.zennetec.nowchat.repo.NowChatOperationRepoImpl
import com.zennetec.nowchat.repo.TopicCategoryRepo
import com.zennetec.nowchat.repo.TopicCategoryRepoImpl

import dagger.Binds
import dagger.Module

import theme.ThemeColors

@Module
internal abstract class ActionsAndTopicsModule {
    @Binds
    @NowChatScope
    internal abstract fun bindsTopicCategoryRepo(topicCategoryRepo: TopicCategoryRepoImpl): TopicCategoryRepo

    @Binds
    @NowChatScope
    internal abstract fun bindsFileUploadUIActionRepo(fileUploadUIActionRepo: FileUploadUIActionRepoImpl): FileUploadUIActionRepo

    @Binds
    @NowChatScope
    internal abstract fun bindsFileOpeationsRepo(fileOperationRepo: FileOperationRepoImpl): FileOperationRepo

    @Binds
    @NowChatScope
    internal abstract fun bindsNowChatOperationRepo(nowChatOperationRepo: NowChatOperationRepoImpl): NowChatOperationRepo

    @Binds
    @NowChatScope
    internal abstract fun bindsThemeColors(themeColors: ThemeColorsImpl): ThemeColors
}
