package com.zennetec.nowchat.di;

import android.content.ContentResolver;
import androidx.lifecycle.ViewModel;
import com.zennetec.nowchat.helpers.RandomUUIDProvider;
import com.zennetec.nowchat.helpers.UrlUtils;
import com.zennetec.nowchat.network.ChatService;
import com.zennetec.nowchat.network.ContactSupportManager;
import com.zennetec.nowchat.network.ThemingManager;
import com.zennetec.nowchat.repo.FileUploadUIActionRepo;
import com.zennetec.nowchat.repo.ListPickerRepo;
import com.zennetec.nowchat.repo.SessionContextDao;
import com.zennetec.nowchat.ui.ChatActivity;
import com.zennetec.nowchat.ui.ChatActivity_MembersInjector;
import com.zennetec.nowchat.ui.ChatFragment;
import com.zennetec.nowchat.ui.ErrorDialogFragment;
import com.zennetec.nowchat.ui.PermissionsActivity;
import com.zennetec.nowchat.ui.UIInteractionHandler;
import com.zennetec.nowchat.ui.controls.inline.outputCard.CarouselViewModel;
import com.zennetec.nowchat.ui.controls.inline.outputCard.CarouselViewModel_Factory;
import com.zennetec.nowchat.ui.controls.inline.outputCard.CitationsBottomSheetFragment;
import com.zennetec.nowchat.ui.controls.inline.outputCard.FullScreenCarouselFragment;
import com.zennetec.nowchat.ui.controls.listpicker.ListPickerBottomSheetFragment;
import com.zennetec.nowchat.ui.controls.listpicker.ListPickerViewModel;
import com.zennetec.nowchat.ui.menu.LongClickMenuManager;
import com.zennetec.nowchat.ui.menu.feedback.FeedbackUIHandler;
import com.zennetec.nowchat.ui.models.TopicPickerDialogViewModel;
import com.zennetec.nowchat.ui.topicpicker.CategoryTopicPickerDialogFragment;
import com.zennetec.nowchat.ui.topicpicker.CategoryTopicPickerDialogFragment_MembersInjector;
import com.zennetec.nowchat.ui.topicpicker.CategoryTopicPickerListAdapter;
import com.zennetec.nowchat.ui.topicpicker.TopicPickerDialogFragment;
import com.zennetec.nowchat.ui.topicpicker.TopicPickerDialogFragment_MembersInjector;
import com.zennetec.nowchat.ui.topicpicker.TopicPickerListAdapter;
import com.zennetec.nowchat.ui.views.ChatClosePromptDialogFragment;
import com.zennetec.nowchat.ui.views.ChatClosePromptDialogFragment_MembersInjector;
import com.zennetec.nowchat.ui.views.ContactSupportDialogFragment;
import com.zennetec.nowchat.ui.views.EndConversationWarningDialogFragment;
import com.zennetec.nowchat.ui.views.EndConversationWarningDialogFragment_MembersInjector;
import com.zennetec.nowchat.ui.views.FileTypeSelectionDialogFragment;
import com.zennetec.nowchat.ui.views.LargeImagePreviewDialogFragment;
import com.zennetec.nowchat.ui.views.OptionSelectView;
import com.zennetec.nowchat.utilities.MediaUploader;
import com.zennetec.nowchat.viewmodel.ChatAndroidViewModel;
import com.zennetec.nowchat.viewmodel.FileTypeSelectionViewModel;
import com.zennetec.nowchat.viewmodel.ViewModelFactory;
import com.zennetec.nowviews.dateTimePickers.calendar.CalendarDatePickerFragment;
import com.zennetec.nowviews.dateTimePickers.clock.TimePickerDialogFragment;
import dagger.android.AndroidInjector;

import gv.a;
import java.util.Map;

import tt.g;

/**
 * Holds the ChatActivity subcomponent and one subcomponent per dialog fragment. Each fragment
 * subcomponent keeps the root nowChatComponentImpl and the ChatActivitySubcomponentImpl passed to
 * it, and takes every member it injects from one of them or creates it here.
 */
public final class DaggerNowChatComponent {

    private static final class ChatActivitySubcomponentImpl
            implements ActivityBuilder_BindChatActivity.ChatActivitySubcomponent {

        /**
         * This factory is declared in ChatActivityModule_BindTopicPickerDialogFragment but is
         * keyed to CategoryTopicPickerDialogFragment. Match factories by subcomponent type, not by
         * module name.
         */
        private a<ChatActivityModule_BindTopicPickerDialogFragment.CategoryTopicPickerDialogFragmentSubcomponent.Factory> categoryTopicPickerDialogFragmentSubcomponentFactoryProvider;

        private a<ChatAndroidViewModel> chatAndroidViewModelProvider;

        /**
         * This is declared in the ForceEndConversationWarning module, but it serves
         * ChatClosePromptDialogFragment. EndConversationWarningDialogFragment has its own factory
         * below.
         */
        private a<ChatActivityModule_BindForceEndConversationWarningDialogFragment.ChatClosePromptDialogFragmentSubcomponent.Factory> chatClosePromptDialogFragmentSubcomponentFactoryProvider;

        private a<ChatActivityModule_BindChatActivityFragment.ChatFragmentSubcomponent.Factory> chatFragmentSubcomponentFactoryProvider;

        private a<ChatActivityModule_BindCitationsBottomSheetFragment.CitationsBottomSheetFragmentSubcomponent.Factory> citationsBottomSheetFragmentSubcomponentFactoryProvider;

        private a<ChatActivityModule_BindContactSupportDialogFragment.ContactSupportDialogFragmentSubcomponent.Factory> contactSupportDialogFragmentSubcomponentFactoryProvider;

        private a<ChatActivityModule_BindEndConversationWarningDialogFragment.EndConversationWarningDialogFragmentSubcomponent.Factory> endConversationWarningDialogFragmentSubcomponentFactoryProvider;

        private a<ChatActivityModule_BindErrorDialogFragment.ErrorDialogFragmentSubcomponent.Factory> errorDialogFragmentSubcomponentFactoryProvider;

        private a<ChatActivityModule_BindFileTypeSelectionDialogFragment.FileTypeSelectionDialogFragmentSubcomponent.Factory> fileTypeSelectionDialogFragmentSubcomponentFactoryProvider;

        private a<FileTypeSelectionViewModel> fileTypeSelectionViewModelProvider;

        private a<ChatActivityModule_BindFullScreenCarouselFragment.FullScreenCarouselFragmentSubcomponent.Factory> fullScreenCarouselFragmentSubcomponentFactoryProvider;

        private a<ChatActivityModule_BindLargeImagePreviewDialogFragment.LargeImagePreviewDialogFragmentSubcomponent.Factory> largeImagePreviewDialogFragmentSubcomponentFactoryProvider;

        private a<ChatActivityModule_BindListPickerBottomSheetFragment.ListPickerBottomSheetFragmentSubcomponent.Factory> listPickerBottomSheetFragmentSubcomponentFactoryProvider;

        private a<ListPickerViewModel> listPickerViewModelProvider;

        private a<ChatActivityModule_BindDatePickerFragment.ThemeableDatePickerDialogFragmentSubcomponent.Factory> themeableDatePickerDialogFragmentSubcomponentFactoryProvider;

        private a<ChatActivityModule_BindTimePickerFragment.ThemeableTimePickerDialogFragmentSubcomponent.Factory> themeableTimePickerDialogFragmentSubcomponentFactoryProvider;

        /**
         * This one is declared in ChatActivityModule_BindSingleCategoryTopicPickerDialogFragment,
         * yet it serves the plain TopicPickerDialogFragment.
         */
        private a<ChatActivityModule_BindSingleCategoryTopicPickerDialogFragment.TopicPickerDialogFragmentSubcomponent.Factory> topicPickerDialogFragmentSubcomponentFactoryProvider;

        private a<TopicPickerDialogViewModel> topicPickerDialogViewModelProvider;

        private final NowChatComponentImpl nowChatComponentImpl;

        /**
         * uIInteractionHandler() and viewModelFactory() build new objects on each call. So the
         * activity's handler and factory are separate instances from the ones each dialog fragment
         * receives. The four managers come from nowChatComponentImpl providers, and nowChat is
         * passed as the stored field.
         */
        private ChatActivity injectChatActivity(ChatActivity activity) {
            ChatActivity_MembersInjector.injectDispatchingAndroidInjector(activity, dispatchingAndroidInjectorOfObject());
            ChatActivity_MembersInjector.injectImageLoader(activity, imageLoader());
            ChatActivity_MembersInjector.injectViewModelFactory(activity, viewModelFactory());
            ChatActivity_MembersInjector.injectThemingManager(activity, (ThemingManager) nowChatComponentImpl.themingManagerProvider.get());
            ChatActivity_MembersInjector.injectNowChat(activity, nowChatComponentImpl.nowChat);
            ChatActivity_MembersInjector.injectUiInteractionHandler(activity, uIInteractionHandler());
            ChatActivity_MembersInjector.injectContactSupportManager(activity, (ContactSupportManager) nowChatComponentImpl.contactSupportManagerProvider.get());
            ChatActivity_MembersInjector.injectLongClickMenuManager(activity, (LongClickMenuManager) nowChatComponentImpl.longClickMenuManagerProvider.get());
            ChatActivity_MembersInjector.injectFeedbackUiHandler(activity, (FeedbackUIHandler) nowChatComponentImpl.feedbackUIHandlerProvider.get());
            return activity;
        }

        // Injector factories keyed by the Android class they inject.
        private Map<Class<?>, a<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
            // The 17 passed to b equals the number of c entries below. Three factories come from
            // nowChatComponentImpl (ChatActivity, PermissionsActivity, OptionSelectView) and
            // fourteen come from this subcomponent.
            return g.<Class<?>, a<AndroidInjector.Factory<?>>>b(17)
                    .c(ChatActivity.class, (a) nowChatComponentImpl.chatActivitySubcomponentFactoryProvider)
                    .c(PermissionsActivity.class, (a) nowChatComponentImpl.permissionsActivitySubcomponentFactoryProvider)
                    .c(OptionSelectView.class, (a) nowChatComponentImpl.optionSelectViewSubcomponentFactoryProvider)
                    .c(ChatFragment.class, (a) chatFragmentSubcomponentFactoryProvider)
                    .c(FileTypeSelectionDialogFragment.class, (a) fileTypeSelectionDialogFragmentSubcomponentFactoryProvider)
                    .c(CalendarDatePickerFragment.class, (a) themeableDatePickerDialogFragmentSubcomponentFactoryProvider)
                    .c(TimePickerDialogFragment.class, (a) themeableTimePickerDialogFragmentSubcomponentFactoryProvider)
                    .c(LargeImagePreviewDialogFragment.class, (a) largeImagePreviewDialogFragmentSubcomponentFactoryProvider)
                    .c(ListPickerBottomSheetFragment.class, (a) listPickerBottomSheetFragmentSubcomponentFactoryProvider)
                    .c(CitationsBottomSheetFragment.class, (a) citationsBottomSheetFragmentSubcomponentFactoryProvider)
                    .c(ContactSupportDialogFragment.class, (a) contactSupportDialogFragmentSubcomponentFactoryProvider)
                    .c(FullScreenCarouselFragment.class, (a) fullScreenCarouselFragmentSubcomponentFactoryProvider)
                    .c(ErrorDialogFragment.class, (a) errorDialogFragmentSubcomponentFactoryProvider)
                    .c(EndConversationWarningDialogFragment.class, (a) endConversationWarningDialogFragmentSubcomponentFactoryProvider)
                    .c(ChatClosePromptDialogFragment.class, (a) chatClosePromptDialogFragmentSubcomponentFactoryProvider)
                    .c(CategoryTopicPickerDialogFragment.class, (a) categoryTopicPickerDialogFragmentSubcomponentFactoryProvider)
                    .c(TopicPickerDialogFragment.class, (a) topicPickerDialogFragmentSubcomponentFactoryProvider)
                    .a();
        }

        /**
         * The 5 passed to b equals the number of entries. CarouselViewModel has no field here; its
         * entry comes from CarouselViewModel_Factory.create() each time this map is built.
         */
        private Map<Class<? extends ViewModel>, a<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
            return g.<Class<? extends ViewModel>, a<ViewModel>>b(5)
                    .c(ChatAndroidViewModel.class, (a) chatAndroidViewModelProvider)
                    .c(FileTypeSelectionViewModel.class, (a) fileTypeSelectionViewModelProvider)
                    .c(ListPickerViewModel.class, (a) listPickerViewModelProvider)
                    .c(TopicPickerDialogViewModel.class, (a) topicPickerDialogViewModelProvider)
                    .c(CarouselViewModel.class, (a) CarouselViewModel_Factory.create())
                    .a();
        }

        /**
         * A new uploader is built on every call, so each UIInteractionHandler owns its own. The
         * OkHttp client and base URL are handed over as the provider fields without get(). The
         * ContentResolver, by contrast, is fetched at construction.
         */
        private MediaUploader mediaUploader() {
            return new MediaUploader(nowChatComponentImpl.getOkHttpClientProvider,
                    (ContentResolver) nowChatComponentImpl.provideContentResolverProvider.get(),
                    NetModule_Companion_GetMoshiFactory.getMoshi(), nowChatComponentImpl.baseUrlProvider,
                    nowChatComponentImpl.nowChat);
        }

        /**
         * The arguments are positional and must follow the order of UIInteractionHandler's
         * constructor. Each call creates a new handler, MediaUploader and RandomUUIDProvider. The
         * repos, the DAO and ChatService are drawn from nowChatComponentImpl.
         */
        private UIInteractionHandler uIInteractionHandler() {
            return new UIInteractionHandler(nowChatComponentImpl.chatRepo(),
                    NetModule_Companion_GetMoshiFactory.getMoshi(), chatMessagePublisher(),
                    (SessionContextDao) nowChatComponentImpl.provideSessionContextDaoProvider.get(), mediaUploader(),
                    nowChatComponentImpl.systemTopicStarter(), new RandomUUIDProvider(),
                    (ChatService) nowChatComponentImpl.chatServiceProvider.get(), fragmentManager(),
                    (ListPickerRepo) nowChatComponentImpl.listPickerRepoProvider.get(),
                    (FileUploadUIActionRepo) nowChatComponentImpl.bindsFileUploadUIActionRepo$snowchat_android_sdk_noMamReleaseProvider.get());
        }

        /**
         * A new UrlUtils is created per call around the shared baseUrlProvider, which is not read
         * at this point.
         */
        private UrlUtils urlUtils() {
            return new UrlUtils(nowChatComponentImpl.baseUrlProvider);
        }

        /**
         * Each call creates a new factory over a newly built map, so every injection target
         * receives its own ViewModelFactory.
         */
        private ViewModelFactory viewModelFactory() {
            return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
        }
    }


    private static final class TopicPickerDialogFragmentSubcomponentImpl implements ChatActivityModule_BindSingleCategoryTopicPickerDialogFragment.TopicPickerDialogFragmentSubcomponent {


        private final NowChatComponentImpl nowChatComponentImpl;

        private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

        private final TopicPickerDialogFragmentSubcomponentImpl topicPickerDialogFragmentSubcomponentImpl = this;


        private TopicPickerDialogFragmentSubcomponentImpl(NowChatComponentImpl nowChatComponentImpl, ChatActivitySubcomponentImpl chatActivitySubcomponentImpl, TopicPickerDialogFragment topicPickerDialogFragmentParam) {
            this.nowChatComponentImpl = nowChatComponentImpl;
            this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;


        }


        @Override

        public void inject(TopicPickerDialogFragment fragment) {
            injectTopicPickerDialogFragment(fragment);
        }

        /**
         * The handler and ViewModelFactory come from the activity subcomponent, but they are new
         * instances, not the ones ChatActivity holds.
         */
        private TopicPickerDialogFragment injectTopicPickerDialogFragment(TopicPickerDialogFragment instance) {
            dagger.android.support.e.a(instance, chatActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
            com.zennetec.nowchat.ui.topicpicker.TopicPickerDialogFragment_MembersInjector.injectThemingManager(instance, (ThemingManager) nowChatComponentImpl.themingManagerProvider.get());
            com.zennetec.nowchat.ui.topicpicker.TopicPickerDialogFragment_MembersInjector.injectUiInteractionHandler(instance, chatActivitySubcomponentImpl.uIInteractionHandler());
            com.zennetec.nowchat.ui.topicpicker.TopicPickerDialogFragment_MembersInjector.injectTopicCategoryListAdapter(instance, topicPickerListAdapter());
            com.zennetec.nowchat.ui.topicpicker.TopicPickerDialogFragment_MembersInjector.injectViewModelFactory(instance, chatActivitySubcomponentImpl.viewModelFactory());
            return instance;
        }

        /**
         * This adapter is given the shared ThemingManager. CategoryTopicPickerListAdapter, by
         * contrast, is created with no arguments.
         */
        private TopicPickerListAdapter topicPickerListAdapter() {
            return new TopicPickerListAdapter((ThemingManager) nowChatComponentImpl.themingManagerProvider.get());
        }
    }


    /**
     * The wiring matches TopicPickerDialogFragmentSubcomponentImpl except for the list adapter.
     */
    private static final class CategoryTopicPickerDialogFragmentSubcomponentImpl implements ChatActivityModule_BindTopicPickerDialogFragment.CategoryTopicPickerDialogFragmentSubcomponent {

        private final NowChatComponentImpl nowChatComponentImpl;

        private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

        private final CategoryTopicPickerDialogFragmentSubcomponentImpl categoryTopicPickerDialogFragmentSubcomponentImpl = this;


        private CategoryTopicPickerDialogFragmentSubcomponentImpl(NowChatComponentImpl nowChatComponentImpl, ChatActivitySubcomponentImpl chatActivitySubcomponentImpl, CategoryTopicPickerDialogFragment categoryTopicPickerDialogFragmentParam) {
            this.nowChatComponentImpl = nowChatComponentImpl;
            this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;


        }

        @Override
        public void inject(CategoryTopicPickerDialogFragment fragment) {
            injectCategoryTopicPickerDialogFragment(fragment);
        }

        /**
         * A new adapter is created on every injection. Theming reaches this fragment only through
         * the separately injected ThemingManager.
         */
        private CategoryTopicPickerDialogFragment injectCategoryTopicPickerDialogFragment(CategoryTopicPickerDialogFragment instance) {
            dagger.android.support.e.a(instance, chatActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
            CategoryTopicPickerDialogFragment_MembersInjector.injectTopicPickerListAdapter(instance, new CategoryTopicPickerListAdapter());
            CategoryTopicPickerDialogFragment_MembersInjector.injectThemingManager(instance, (ThemingManager) nowChatComponentImpl.themingManagerProvider.get());
            CategoryTopicPickerDialogFragment_MembersInjector.injectUiInteractionHandler(instance, chatActivitySubcomponentImpl.uIInteractionHandler());
            CategoryTopicPickerDialogFragment_MembersInjector.injectViewModelFactory(instance, chatActivitySubcomponentImpl.viewModelFactory());
            return instance;
        }




    }






    /**
     * This injects the same three members as EndConversationWarningDialogFragmentSubcomponentImpl:
     * a new UIInteractionHandler, the ThemingManager and nowChat.
     */
    private static final class ChatClosePromptDialogFragmentSubcomponentImpl implements ChatActivityModule_BindForceEndConversationWarningDialogFragment.ChatClosePromptDialogFragmentSubcomponent {

        private final NowChatComponentImpl nowChatComponentImpl;

        private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

        private final ChatClosePromptDialogFragmentSubcomponentImpl chatClosePromptDialogFragmentSubcomponentImpl = this;


        private ChatClosePromptDialogFragmentSubcomponentImpl(NowChatComponentImpl nowChatComponentImpl, ChatActivitySubcomponentImpl chatActivitySubcomponentImpl, ChatClosePromptDialogFragment chatClosePromptDialogFragmentParam) {
            this.nowChatComponentImpl = nowChatComponentImpl;
            this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;


        }

        @Override
        public void inject(ChatClosePromptDialogFragment fragment) {
            injectChatClosePromptDialogFragment(fragment);
        }

        /**
         * nowChat is the root component's field passed directly, the same reference that
         * ChatActivity receives.
         */
        private ChatClosePromptDialogFragment injectChatClosePromptDialogFragment(ChatClosePromptDialogFragment instance) {
            dagger.android.support.e.a(instance, chatActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
            ChatClosePromptDialogFragment_MembersInjector.injectUiInteractionHandler(instance, this.chatActivitySubcomponentImpl.uIInteractionHandler());
            ChatClosePromptDialogFragment_MembersInjector.injectThemingManager(instance, (ThemingManager)this.nowChatComponentImpl.themingManagerProvider.get());
            ChatClosePromptDialogFragment_MembersInjector.injectNowChat(instance, nowChatComponentImpl.nowChat);
            return instance;
        }

    }


    /**
     * This serves EndConversationWarningDialogFragment and is separate from the close prompt
     * subcomponent above.
     */
    private static final class EndConversationWarningDialogFragmentSubcomponentImpl implements ChatActivityModule_BindEndConversationWarningDialogFragment.EndConversationWarningDialogFragmentSubcomponent {

        private final NowChatComponentImpl nowChatComponentImpl;

        private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

        private final EndConversationWarningDialogFragmentSubcomponentImpl endConversationWarningDialogFragmentSubcomponentImpl = this;


        private EndConversationWarningDialogFragmentSubcomponentImpl(NowChatComponentImpl nowChatComponentImpl, ChatActivitySubcomponentImpl chatActivitySubcomponentImpl, EndConversationWarningDialogFragment endConversationWarningDialogFragmentParam) {
            this.nowChatComponentImpl = nowChatComponentImpl;
            this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;


        }

        @Override
        public void inject(EndConversationWarningDialogFragment fragment) {
            injectEndConversationWarningDialogFragment(fragment);
        }

        /**
         * Each injection builds a new UIInteractionHandler, so this dialog's handler is a
         * different instance from the activity's.
         */
        private EndConversationWarningDialogFragment injectEndConversationWarningDialogFragment(EndConversationWarningDialogFragment instance) {
            dagger.android.support.e.a(instance, chatActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
            EndConversationWarningDialogFragment_MembersInjector.injectUiInteractionHandler(instance, chatActivitySubcomponentImpl.uIInteractionHandler());
            EndConversationWarningDialogFragment_MembersInjector.injectThemingManager(instance, (ThemingManager) nowChatComponentImpl.themingManagerProvider.get());
            EndConversationWarningDialogFragment_MembersInjector.injectNowChat(instance, nowChatComponentImpl.nowChat);
            return instance;
        }

    }
}
