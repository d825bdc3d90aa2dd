package com.zennetec.nowchat.di;

import androidx.fragment.app.Fragment;
import com.zennetec.nowchat.helpers.ThemeColorSupplier;
import com.zennetec.nowchat.network.ContactSupportManager;
import com.zennetec.nowchat.network.ThemingManager;
import com.zennetec.nowchat.repo.ListPickerRepo;
import com.zennetec.nowchat.ui.ErrorDialogFragment;
import com.zennetec.nowchat.ui.ErrorDialogFragment_MembersInjector;
import com.zennetec.nowchat.ui.controls.inline.outputCard.BottomSheetLauncher;
import com.zennetec.nowchat.ui.controls.inline.outputCard.BottomSheetLauncher_Factory;
import com.zennetec.nowchat.ui.controls.inline.outputCard.CardCarouselInlineControl;
import com.zennetec.nowchat.ui.controls.inline.outputCard.CitationsBottomSheetFragment;
import com.zennetec.nowchat.ui.controls.inline.outputCard.CitationsBottomSheetFragment_MembersInjector;
import com.zennetec.nowchat.ui.controls.inline.outputCard.FallbackOutputCard;
import com.zennetec.nowchat.ui.controls.inline.outputCard.FullScreenCarouselFragment;
import com.zennetec.nowchat.ui.controls.inline.outputCard.FullScreenCarouselFragment_MembersInjector;
import com.zennetec.nowchat.ui.controls.listpicker.ListPickerBottomSheetFragment;
import com.zennetec.nowchat.ui.controls.listpicker.ListPickerBottomSheetFragment_MembersInjector;
import com.zennetec.nowchat.ui.menu.LongClickMenuManager;
import com.zennetec.nowchat.ui.menu.feedback.FeedbackUIHandler;
import com.zennetec.nowchat.ui.views.ContactSupportDialogFragment;
import com.zennetec.nowchat.ui.views.ContactSupportDialogFragment_MembersInjector;
import com.zennetec.nowchat.ui.views.FileTypeSelectionDialogFragment;
import com.zennetec.nowchat.ui.views.LargeImagePreviewDialogFragment;
import com.zennetec.nowchat.ui.views.LargeImagePreviewDialogFragment_MembersInjector;
import com.zennetec.nowchat.ui.views.ProgressViewBuilderFactory;
import com.zennetec.nowchat.ui.views.ProgressViewBuilderFactory_Impl;
import com.zennetec.nowchat.ui.views.ProgressViewProvider_Factory;
import com.zennetec.nowchat.utilities.LinkLauncher;
import com.zennetec.nowviews.dateTimePickers.calendar.ThemeableDatePickerDialogFragment;
import com.zennetec.nowviews.dateTimePickers.calendar.ThemeableDatePickerDialogFragment_MembersInjector;
import com.zennetec.nowviews.dateTimePickers.clock.ThemeableTimePickerDialogFragment;
import com.zennetec.nowviews.dateTimePickers.clock.ThemeableTimePickerDialogFragment_MembersInjector;
import com.squareup.picasso.Picasso;

import gv.a;

import theme.ThemeColors;

import tt.f;

/**
 * The raw provider fields and the casts below need these suppressions. A cast that does not match
 * what a provider returns fails only at run time, as a ClassCastException.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class DaggerNowChatComponent {
  // Injects ErrorDialogFragment. Dependencies come from two parents: the root component and the
  // chat activity subcomponent. Nothing is cached here, so each injection reads the current
  // bindings of both.
  private static final class ErrorDialogFragmentSubcomponentImpl implements ChatActivityModule_BindErrorDialogFragment.ErrorDialogFragmentSubcomponent {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private final ErrorDialogFragmentSubcomponentImpl errorDialogFragmentSubcomponentImpl = this;

    /**
     * The fragment instance is not kept. This subcomponent has no per-fragment state, unlike the
     * carousel and list picker ones.
     */
    private ErrorDialogFragmentSubcomponentImpl(NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl, ErrorDialogFragment instance) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;


    }

    @Override
    public void inject(ErrorDialogFragment errorDialogFragment) {
      injectErrorDialogFragment(errorDialogFragment);
    }

    /**
     * The dispatching injector is passed first, before the themed and handler fields are set.
     */
    private ErrorDialogFragment injectErrorDialogFragment(ErrorDialogFragment instance) {
      dagger.android.support.e.a(instance, chatActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      // The cast narrows what the root provider returns. The same pattern holds for every root
      // provider used in this file.
      ErrorDialogFragment_MembersInjector.injectThemingManager(instance, (ThemingManager) nowChatComponentImpl.themingManagerProvider.get());
      ErrorDialogFragment_MembersInjector.injectUiInteractionHandler(instance, chatActivitySubcomponentImpl.uIInteractionHandler());
      return instance;
    }
  }

  // Injects FullScreenCarouselFragment. Unlike most siblings, it keeps per-fragment providers,
  // because the bottom sheet launcher is built around this particular fragment instance.
  private static final class FullScreenCarouselFragmentSubcomponentImpl implements ChatActivityModule_BindFullScreenCarouselFragment.FullScreenCarouselFragmentSubcomponent {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private final FullScreenCarouselFragmentSubcomponentImpl fullScreenCarouselFragmentSubcomponentImpl = this;

    private a<FullScreenCarouselFragment> fragmentProvider;

    private a<BottomSheetLauncher> bottomSheetLauncherProvider;

    private a<Fragment> provideFragmentProvider;

    private FullScreenCarouselFragmentSubcomponentImpl(NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl,
        FullScreenCarouselFragment instance) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;

      initialize(instance);
    }

    /**
     * Order matters: each assignment reads the field set just before it. Swapping lines would hand
     * a null provider to the next call.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final FullScreenCarouselFragment instance) {
      this.fragmentProvider = f.a(instance);
      this.provideFragmentProvider = tt.d.b(fragmentProvider);
      // The launcher takes the Moshi factory and the fragment provider from the line above. So a
      // launcher from this subcomponent is tied to the fragment passed to the constructor, not to
      // whichever fragment is later given to inject.
      this.bottomSheetLauncherProvider = tt.d.b(BottomSheetLauncher_Factory.create(NetModule_Companion_GetMoshiFactory.create(), provideFragmentProvider));
    }

    @Override
    public void inject(FullScreenCarouselFragment fullScreenCarouselFragment) {
      injectFullScreenCarouselFragment(fullScreenCarouselFragment);
    }

    /**
     * Builds a fresh control on every call. It is called once per injection, so each carousel
     * fragment gets its own control. The launcher and the root singletons behind it are shared.
     */
    private CardCarouselInlineControl cardCarouselInlineControl() {
      return new CardCarouselInlineControl(nowChatComponentImpl.mapOfStringAndOutputCard(), (FallbackOutputCard) nowChatComponentImpl.fallbackOutputCardProvider.get(), chatActivitySubcomponentImpl.uIInteractionHandler(), (ThemeColorSupplier) nowChatComponentImpl.themeColorSupplierProvider.get(), (Picasso) nowChatComponentImpl.provideConfiguredPicassoProvider.get(), chatActivitySubcomponentImpl.urlUtils(), (LinkLauncher) nowChatComponentImpl.linkLauncherProvider.get(), (LongClickMenuManager) nowChatComponentImpl.longClickMenuManagerProvider.get(), bottomSheetLauncherProvider.get(), chatActivitySubcomponentImpl.viewModelFactory(), (FeedbackUIHandler) nowChatComponentImpl.feedbackUIHandlerProvider.get());
    }

    /**
     * The dispatching injector goes in first. The carousel control is built last, after the
     * fragment's own fields are set; its arguments repeat several of them, such as Picasso, the
     * URL utils and the long-click manager.
     */
    private FullScreenCarouselFragment injectFullScreenCarouselFragment(
        FullScreenCarouselFragment instance) {
      dagger.android.support.j.a(instance, chatActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      FullScreenCarouselFragment_MembersInjector.injectViewModelFactory(instance, chatActivitySubcomponentImpl.viewModelFactory());
      FullScreenCarouselFragment_MembersInjector.injectThemeColorSupplier(instance, (ThemeColorSupplier) nowChatComponentImpl.themeColorSupplierProvider.get());
      FullScreenCarouselFragment_MembersInjector.injectPicasso(instance, (Picasso) nowChatComponentImpl.provideConfiguredPicassoProvider.get());
      FullScreenCarouselFragment_MembersInjector.injectUrlUtils(instance, chatActivitySubcomponentImpl.urlUtils());
      FullScreenCarouselFragment_MembersInjector.injectLongClickMenuManager(instance, (LongClickMenuManager) nowChatComponentImpl.longClickMenuManagerProvider.get());
      FullScreenCarouselFragment_MembersInjector.injectCardCarouselInlineControl(instance, cardCarouselInlineControl());
      return instance;
    }
  }

  // Injects ContactSupportDialogFragment. It takes no dispatching injector, only direct fields.
  private static final class ContactSupportDialogFragmentSubcomponentImpl implements ChatActivityModule_BindContactSupportDialogFragment.ContactSupportDialogFragmentSubcomponent {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private final ContactSupportDialogFragmentSubcomponentImpl contactSupportDialogFragmentSubcomponentImpl = this;

    private ContactSupportDialogFragmentSubcomponentImpl(NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl,
        ContactSupportDialogFragment instance) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;


    }

    @Override
    public void inject(ContactSupportDialogFragment contactSupportDialogFragment) {
      injectContactSupportDialogFragment(contactSupportDialogFragment);
    }

    private ContactSupportDialogFragment injectContactSupportDialogFragment(
        ContactSupportDialogFragment instance) {
      ContactSupportDialogFragment_MembersInjector.injectViewModelFactory(instance, chatActivitySubcomponentImpl.viewModelFactory());
      // The activity is read from the chat activity subcomponent's field, so the dialog is bound
      // to the activity that owns that subcomponent.
      ContactSupportDialogFragment_MembersInjector.injectFragmentActivity(instance, chatActivitySubcomponentImpl.fragmentActivity);
      ContactSupportDialogFragment_MembersInjector.injectUiInteractionHandler(instance, chatActivitySubcomponentImpl.uIInteractionHandler());
      ContactSupportDialogFragment_MembersInjector.injectThemingManager(instance, (ThemingManager) nowChatComponentImpl.themingManagerProvider.get());
      ContactSupportDialogFragment_MembersInjector.injectContactSupportManager(instance, (ContactSupportManager) nowChatComponentImpl.contactSupportManagerProvider.get());
      return instance;
    }
  }

  // Injects CitationsBottomSheetFragment.
  private static final class CitationsBottomSheetFragmentSubcomponentImpl implements ChatActivityModule_BindCitationsBottomSheetFragment.CitationsBottomSheetFragmentSubcomponent {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private final CitationsBottomSheetFragmentSubcomponentImpl citationsBottomSheetFragmentSubcomponentImpl = this;

    private CitationsBottomSheetFragmentSubcomponentImpl(NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl,
        CitationsBottomSheetFragment instance) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;


    }

    @Override
    public void inject(CitationsBottomSheetFragment citationsBottomSheetFragment) {
      injectCitationsBottomSheetFragment(citationsBottomSheetFragment);
    }

    private CitationsBottomSheetFragment injectCitationsBottomSheetFragment(
        CitationsBottomSheetFragment instance) {
      dagger.android.support.j.a(instance, chatActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      CitationsBottomSheetFragment_MembersInjector.injectLinkLauncher(instance, (LinkLauncher) nowChatComponentImpl.linkLauncherProvider.get());
      // Despite the setter's name, this passes a ThemeColorSupplier. The time and date picker
      // fragments below receive a ThemeColors instead, so the two setters are not interchangeable.
      CitationsBottomSheetFragment_MembersInjector.injectThemeColors(instance, (ThemeColorSupplier) nowChatComponentImpl.themeColorSupplierProvider.get());
      CitationsBottomSheetFragment_MembersInjector.injectPicasso(instance, (Picasso) nowChatComponentImpl.provideConfiguredPicassoProvider.get());
      CitationsBottomSheetFragment_MembersInjector.injectUrlUtils(instance, chatActivitySubcomponentImpl.urlUtils());
      // Moshi comes straight from the static getter on each injection, not from a held provider.
      CitationsBottomSheetFragment_MembersInjector.injectMoshi(instance, NetModule_Companion_GetMoshiFactory.getMoshi());
      return instance;
    }
  }

  // Injects ListPickerBottomSheetFragment. It builds its own progress view factory per
  // subcomponent, from root-level providers.
  private static final class ListPickerBottomSheetFragmentSubcomponentImpl implements ChatActivityModule_BindListPickerBottomSheetFragment.ListPickerBottomSheetFragmentSubcomponent {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private final ListPickerBottomSheetFragmentSubcomponentImpl listPickerBottomSheetFragmentSubcomponentImpl = this;

    private a<ProgressViewBuilderFactory> progressViewBuilderFactoryProvider;

    private ProgressViewProvider_Factory progressViewProvider;

    private ListPickerBottomSheetFragmentSubcomponentImpl(NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl,
        ListPickerBottomSheetFragment instance) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;

      initialize(instance);
    }

    /**
     * The progress view provider must exist before the builder factory wraps it. It is given the
     * root providers themselves, not their values, so the callback and theming manager are read
     * only when a progress view is made.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ListPickerBottomSheetFragment instance) {
      this.progressViewProvider = ProgressViewProvider_Factory.create(nowChatComponentImpl.provideNowChatCallbackProvider, nowChatComponentImpl.themingManagerProvider);
      this.progressViewBuilderFactoryProvider = ProgressViewBuilderFactory_Impl.create(progressViewProvider);
    }

    @Override
    public void inject(ListPickerBottomSheetFragment listPickerBottomSheetFragment) {
      injectListPickerBottomSheetFragment(listPickerBottomSheetFragment);
    }

    private ListPickerBottomSheetFragment injectListPickerBottomSheetFragment(
        ListPickerBottomSheetFragment instance) {
      ListPickerBottomSheetFragment_MembersInjector.injectViewModelFactory(instance, chatActivitySubcomponentImpl.viewModelFactory());
      ListPickerBottomSheetFragment_MembersInjector.injectThemingManager(instance, (ThemingManager) nowChatComponentImpl.themingManagerProvider.get());
      ListPickerBottomSheetFragment_MembersInjector.injectListPickerRepo(instance, (ListPickerRepo) nowChatComponentImpl.listPickerRepoProvider.get());
      ListPickerBottomSheetFragment_MembersInjector.injectMoshi(instance, NetModule_Companion_GetMoshiFactory.getMoshi());
      // The factory comes from the provider created in initialize. It must not be called before
      // the constructor has run initialize.
      ListPickerBottomSheetFragment_MembersInjector.injectProgressViewFactory(instance, progressViewBuilderFactoryProvider.get());
      return instance;
    }
  }

  // Injects LargeImagePreviewDialogFragment.
  private static final class LargeImagePreviewDialogFragmentSubcomponentImpl implements ChatActivityModule_BindLargeImagePreviewDialogFragment.LargeImagePreviewDialogFragmentSubcomponent {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private final LargeImagePreviewDialogFragmentSubcomponentImpl largeImagePreviewDialogFragmentSubcomponentImpl = this;

    private LargeImagePreviewDialogFragmentSubcomponentImpl(
        NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl,
        LargeImagePreviewDialogFragment instance) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;


    }

    @Override
    public void inject(LargeImagePreviewDialogFragment largeImagePreviewDialogFragment) {
      injectLargeImagePreviewDialogFragment(largeImagePreviewDialogFragment);
    }

    private LargeImagePreviewDialogFragment injectLargeImagePreviewDialogFragment(
        LargeImagePreviewDialogFragment instance) {
      dagger.android.support.e.a(instance, chatActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      // The image loader is obtained through a method call on the chat activity subcomponent, on
      // each injection.
      LargeImagePreviewDialogFragment_MembersInjector.injectImageLoader(instance, chatActivitySubcomponentImpl.imageLoader());
      LargeImagePreviewDialogFragment_MembersInjector.injectThemingManager(instance, (ThemingManager) nowChatComponentImpl.themingManagerProvider.get());
      return instance;
    }
  }

  // Injects ThemeableTimePickerDialogFragment. The only field it sets is the theme colors.
  private static final class ThemeableTimePickerDialogFragmentSubcomponentImpl implements ChatActivityModule_BindTimePickerFragment.ThemeableTimePickerDialogFragmentSubcomponent {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private final ThemeableTimePickerDialogFragmentSubcomponentImpl themeableTimePickerDialogFragmentSubcomponentImpl = this;

    private ThemeableTimePickerDialogFragmentSubcomponentImpl(
        NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl,
        ThemeableTimePickerDialogFragment instance) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;


    }

    @Override
    public void inject(ThemeableTimePickerDialogFragment themeableTimePickerDialogFragment) {
      injectThemeableTimePickerDialogFragment(themeableTimePickerDialogFragment);
    }

    private ThemeableTimePickerDialogFragment injectThemeableTimePickerDialogFragment(
        ThemeableTimePickerDialogFragment instance) {
      // The time and date pickers share this dispatching-injector call, which is a different
      // helper from the dialog and carousel fragments above.
      dagger.android.support.h.a(instance, chatActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      ThemeableTimePickerDialogFragment_MembersInjector.injectThemeColors(instance, (ThemeColors) nowChatComponentImpl.bindsThemeColors$snowchat_android_sdk_noMamReleaseProvider.get());
      return instance;
    }
  }

  // Injects ThemeableDatePickerDialogFragment. It mirrors the time picker and reads the same root
  // ThemeColors provider.
  private static final class ThemeableDatePickerDialogFragmentSubcomponentImpl implements ChatActivityModule_BindDatePickerFragment.ThemeableDatePickerDialogFragmentSubcomponent {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private final ThemeableDatePickerDialogFragmentSubcomponentImpl themeableDatePickerDialogFragmentSubcomponentImpl = this;

    private ThemeableDatePickerDialogFragmentSubcomponentImpl(
        NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl,
        ThemeableDatePickerDialogFragment instance) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;


    }

    @Override
    public void inject(ThemeableDatePickerDialogFragment themeableDatePickerDialogFragment) {
      injectThemeableDatePickerDialogFragment(themeableDatePickerDialogFragment);
    }

    private ThemeableDatePickerDialogFragment injectThemeableDatePickerDialogFragment(
        ThemeableDatePickerDialogFragment instance) {
      dagger.android.support.h.a(instance, chatActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      ThemeableDatePickerDialogFragment_MembersInjector.injectThemeColors(instance, (ThemeColors) nowChatComponentImpl.bindsThemeColors$snowchat_android_sdk_noMamReleaseProvider.get());
      return instance;
    }
  }

  // Holds only the two parent references. It builds no providers for the fragment it is created
  // with.
  private static final class FileTypeSelectionDialogFragmentSubcomponentImpl implements ChatActivityModule_BindFileTypeSelectionDialogFragment.FileTypeSelectionDialogFragmentSubcomponent {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private final FileTypeSelectionDialogFragmentSubcomponentImpl fileTypeSelectionDialogFragmentSubcomponentImpl = this;

    private FileTypeSelectionDialogFragmentSubcomponentImpl(
        NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl,
        FileTypeSelectionDialogFragment instance) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;


    }
  }
}
