/*
 * Sets up injection for ChatActivity and the fragments and dialogs it hosts. For each listed
 * fragment type, @ContributesAndroidInjector makes Dagger generate a fragment-scoped subcomponent
 * that is a child of the activity's graph, so it can reach the activity bindings. ChatActivity is
 * bound as FragmentActivity, and the companion turns that into the activity's support
 * FragmentManager for any fragment that injects one. Most fragments get no extra modules, while
 * ChatFragment and FullScreenCarouselFragment add modules that expose them as Fragment.
 */
package com.zennetec.nowchat.di

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.zennetec.nowchat.ui.ChatActivity
import com.zennetec.nowchat.ui.ChatFragment
import com.zennetec.nowchat.ui.ErrorDialogFragment
import com.zennetec.nowchat.ui.controls.inline.outputCard.CitationsBottomSheetFragment
import com.zennetec.nowchat.ui.controls.inline.outputCard.FullScreenCarouselFragment
import com.zennetec.nowchat.ui.controls.listpicker.ListPickerBottomSheetFragment
import com.zennetec.nowchat.ui.topicpicker.CategoryTopicPickerDialogFragment
import com.zennetec.nowchat.ui.topicpicker.TopicPickerDialogFragment
import com.zennetec.nowchat.ui.views.ChatClosePromptDialogFragment
import com.zennetec.nowchat.ui.views.ContactSupportDialogFragment
import com.zennetec.nowchat.ui.views.EndConversationWarningDialogFragment
import com.zennetec.nowchat.ui.views.FileTypeSelectionDialogFragment
import com.zennetec.nowchat.ui.views.LargeImagePreviewDialogFragment
import com.zennetec.nowviews.dateTimePickers.calendar.ThemeableDatePickerDialogFragment
import com.zennetec.nowviews.dateTimePickers.clock.ThemeableTimePickerDialogFragment

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
internal abstract class ChatActivityModule {

    /**
     * Inside this graph, any request for FragmentActivity receives the ChatActivity instance, and
     * provideFragmentManager depends on this binding.
     */
    @Binds
    abstract fun provideActivity(activity: ChatActivity): FragmentActivity

    /**
     * Installed only in ChatFragment's subcomponent, so a plain Fragment injected there resolves
     * to that ChatFragment.
     */
    @Module
    abstract class ChatFragmentModule {
        @FragmentScope
        @Binds
        abstract fun provideFragment(fragment: ChatFragment): Fragment
    }

    /**
     * The carousel subcomponent follows the same pattern, and because each subcomponent has its
     * own Fragment binding, the two do not clash.
     */
    @Module
    abstract class FullScreenCarouselModule {
        @FragmentScope
        @Binds
        abstract fun provideFragment(fragment: FullScreenCarouselFragment): Fragment
    }

    /**
     * The ChatFragment subcomponent also installs InputActionsModule, so its bindings are visible
     * only to ChatFragment and to objects created inside its graph.
     */
    @FragmentScope
    @ContributesAndroidInjector(
        modules = [ChatFragmentModule::class, InputActionsModule::class]
    )
    abstract fun bindChatActivityFragment(): ChatFragment

    /**
     * With no extra modules, this subcomponent can only use bindings from the activity graph and
     * its parents.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindErrorDialogFragment(): ErrorDialogFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindContactSupportDialogFragment(): ContactSupportDialogFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindForceEndConversationWarningDialogFragment(): ChatClosePromptDialogFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindEndConversationWarningDialogFragment(): EndConversationWarningDialogFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindFileTypeSelectionDialogFragment(): FileTypeSelectionDialogFragment

    @FragmentScope
    @ContributesAndroidInjector(
        modules = [FullScreenCarouselModule::class]
    )
    abstract fun bindFullScreenCarouselFragment(): FullScreenCarouselFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindCitationsBottomSheetFragment(): CitationsBottomSheetFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindLargeImagePreviewDialogFragment(): LargeImagePreviewDialogFragment

    /**
     * Date picker dialog.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindDatePickerFragment(): ThemeableDatePickerDialogFragment

    /**
     * Time picker dialog.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindTimePickerFragment(): ThemeableTimePickerDialogFragment

    /**
     * List picker bottom sheet.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindListPickerBottomSheetFragment(): ListPickerBottomSheetFragment

    /**
     * Dialog for selecting categories and the topics under them.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindTopicPickerDialogFragment(): CategoryTopicPickerDialogFragment

    /**
     * Dialog for selecting a single topic.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindSingleCategoryTopicPickerDialogFragment(): TopicPickerDialogFragment

    @Module
    companion object {
        /**
         * Provides the parent activity's FragmentManager.
         */
        @Provides
        @JvmStatic
        fun provideFragmentManager(activity: FragmentActivity): FragmentManager {
            return activity.supportFragmentManager
        }
    }
}
