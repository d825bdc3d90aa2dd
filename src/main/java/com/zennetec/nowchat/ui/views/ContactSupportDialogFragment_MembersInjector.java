/*
 * Fills the injectable fields of ContactSupportDialogFragment from Dagger providers. It sets the
 * base class's Android injector first, then the view model factory, the activity, the UI
 * interaction handler, the theming manager and the contact support manager, in that order. Every
 * provider is queried once per injectMembers call, so the fragment gets whatever scope each
 * binding has. The public static inject methods each set a single field and can be called without
 * an injector instance.
 */
package com.zennetec.nowchat.ui.views;

import androidx.fragment.app.FragmentActivity;
import com.zennetec.nowchat.network.ContactSupportManager;
import com.zennetec.nowchat.network.ThemingManager;
import com.zennetec.nowchat.ui.UIInteractionHandler;
import com.zennetec.nowchat.viewmodel.ViewModelFactory;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import javax.inject.Provider;

public final class ContactSupportDialogFragment_MembersInjector implements MembersInjector<ContactSupportDialogFragment> {
  /**
   * Backs the injector field that DaggerDialogFragment declares, which that class's own injector
   * helper sets.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Supplies the hosting FragmentActivity as it is bound in the component that uses this injector.
   */
  private final Provider<FragmentActivity> fragmentActivityProvider;

  private final Provider<UIInteractionHandler> uiInteractionHandlerProvider;

  private final Provider<ThemingManager> themingManagerProvider;

  /**
   * Supplies the manager whose getContactOptions result fills the dialog's rows.
   */
  private final Provider<ContactSupportManager> contactSupportManagerProvider;

  public ContactSupportDialogFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ViewModelFactory> viewModelFactoryProvider, Provider<FragmentActivity> fragmentActivityProvider, Provider<UIInteractionHandler> uiInteractionHandlerProvider, Provider<ThemingManager> themingManagerProvider, Provider<ContactSupportManager> contactSupportManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentActivityProvider = fragmentActivityProvider;
    this.uiInteractionHandlerProvider = uiInteractionHandlerProvider;
    this.themingManagerProvider = themingManagerProvider;
    this.contactSupportManagerProvider = contactSupportManagerProvider;
  }

  /**
   * Stores the six providers without calling any of them; resolution waits for injectMembers.
   */
  public static MembersInjector<ContactSupportDialogFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ViewModelFactory> viewModelFactoryProvider, Provider<FragmentActivity> fragmentActivityProvider, Provider<UIInteractionHandler> uiInteractionHandlerProvider, Provider<ThemingManager> themingManagerProvider, Provider<ContactSupportManager> contactSupportManagerProvider) {
    return new ContactSupportDialogFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, fragmentActivityProvider, uiInteractionHandlerProvider, themingManagerProvider, contactSupportManagerProvider);
  }

  @Override
  public void injectMembers(ContactSupportDialogFragment instance) {
    // The base-class field is set before the fragment's own, and all five of the fragment's fields
    // are set before injectMembers returns. onCreateDialog reads themingManager,
    // contactSupportManager and uiInteractionHandler, so injection has to run first.
    DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFragmentActivity(instance, fragmentActivityProvider.get());
    injectUiInteractionHandler(instance, uiInteractionHandlerProvider.get());
    injectThemingManager(instance, themingManagerProvider.get());
    injectContactSupportManager(instance, contactSupportManagerProvider.get());
  }

  /**
   * Each static method overwrites one field with the given value, replacing any earlier injection.
   */
  public static void injectViewModelFactory(ContactSupportDialogFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectFragmentActivity(ContactSupportDialogFragment instance, FragmentActivity fragmentActivity) {
    instance.fragmentActivity = fragmentActivity;
  }

  public static void injectUiInteractionHandler(ContactSupportDialogFragment instance, UIInteractionHandler uiInteractionHandler) {
    instance.uiInteractionHandler = uiInteractionHandler;
  }

  public static void injectThemingManager(ContactSupportDialogFragment instance, ThemingManager themingManager) {
    instance.themingManager = themingManager;
  }

  public static void injectContactSupportManager(ContactSupportDialogFragment instance, ContactSupportManager contactSupportManager) {
    instance.contactSupportManager = contactSupportManager;
  }
}
