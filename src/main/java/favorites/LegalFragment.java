/*
 * Shows a legal settings screen with three buttons for open source licenses, terms of service and
 * privacy policy. Each button forwards to a shared DefaultAgreementLinkHandler, with this fragment
 * passed in as the AgreementViewer. As a viewer, the fragment exposes openUrl, which passes a link
 * to DeepLinkViewModel along with the activity's FragmentStateStack. It also exposes openPdf,
 * which copies a bundled asset into FileVault on an IO thread and then pushes a PDF screen from
 * the main thread. onCreateView builds the binding, toolbar, buttons and view model. onAttach
 * arranges menu registration once a view lifecycle owner exists, so the toolbar up arrow can
 * trigger back navigation.
 */
package favorites;

import app.emptystate.MenuItemsSource;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuProvider;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.accessibility4.AccessibilityUtils;

import app.databinding.AgreementFragmentBinding;

import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen;
import com.zennetec.mobilesky.ui.dynamic_menu.core.FragmentStateStack;
import com.zennetec.sdk.rest.models.general.UrlModel;

import app.storage.FileVault;

import dagger.android.support.DaggerFragment;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.OutputStream;

import app.injectors.PdfViewFragment;

import theme.ThemeColors;

import app.viewmodel.ViewModelFactory2;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;
import timber.log.Timber;

import app.resources2.ResourceIdsPrimary;
import app.resources2.ResourceIds;

public class LegalFragment extends DaggerFragment implements AgreementViewer, MenuProvider {

    /**
     * Package-visible so LegalFragmentMembersInjector can assign it. DaggerFragment injects in
     * onAttach, before onCreateView reads this field.
     */
    ViewModelFactory2 viewModelFactory;

    /**
     * Theme colors LiveData handed to the binding in onCreateView. It updates the layout because
     * the binding gets the view lifecycle owner.
     */
    LiveData<ThemeColors> legalState;

    FileVault fileStorage;

    private AgreementFragmentBinding binding;
    /**
     * Assigned only in onCreateView; openUrl dereferences it, so it needs the view to have been
     * created.
     */
    private DeepLinkViewModel viewModel;

    public static LegalFragment newInstance() {
        return new LegalFragment();
    }

    /**
     * Replaces whatever layout params the container had with MATCH_PARENT in both directions,
     * making it fill its parent.
     */
    private void setContainerLayout() {
        ViewGroup.LayoutParams params =
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        binding.container.setLayoutParams(params);
    }


    /**
     * Builds the static SETTINGS_LEGAL destination with a null second argument, without needing a
     * fragment instance.
     */
    public static DestinationScreen legalDestination() {
        return DestinationFactory.create(DestinationScreen.StaticDestinationScreen.Type.SETTINGS_LEGAL, null);
    }

    /**
     * Returns null when there is no activity, since instanceof is false for null, or when the
     * activity is not a MenuItemsSource. Callers must handle null.
     */
    private FragmentStateStack getStackManager() {
        if (getActivity() instanceof MenuItemsSource) {
            return ((MenuItemsSource) getActivity()).getMenuProvider().get();
        }
        return null;
    }

    /**
     * Captures the context now. With no context it returns a failed Single and copies nothing.
     * Otherwise the copy runs on the IO scheduler and the result is delivered through the main
     * executor of that captured context.
     */
    private Single<String> copyAssetAsync(String assetName) {
        Context context = getContext();
        if (context == null) return Single.error(new Throwable("No Context"));
        return Single.fromCallable(() -> copyAssetToFile(assetName, context)).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.from(ContextCompat.getMainExecutor(context)));
    }

    /**
     * The toolbar becomes the action bar with an up arrow only when the host is an
     * AppCompatActivity. The title text is set on every host.
     */
    private void setupToolbar() {
        if (getActivity() instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            activity.setSupportActionBar(binding.toolbarLayout.toolbar);
            ActionBar actionBar = activity.getSupportActionBar();

            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        }

        // Set the toolbar's title.
        binding.toolbarLayout.toolbarTitle.setText(getString(ResourceIds.legal_toolbar_title));
    }

    /**
     * Streams the asset with the given name into FileVault under the same name and returns that
     * name, which openPdf passes on as the path. try-with-resources closes the output stream and
     * the asset source even if writeAll throws.
     */
    private String copyAssetToFile(String assetName, Context context) throws Exception {
        try (OutputStream outputStream = fileStorage.openOutputStream(assetName);
             Source source =
                    Okio.source(context.getAssets().open(assetName))) {
            BufferedSink out = Okio.buffer(Okio.sink(outputStream));
            out.writeAll(source);
            out.close();
        }
        return assetName;
    }

    /**
     * Runs for each value of the view lifecycle owner. A null owner, emitted when the view is
     * destroyed, is skipped. Tying the provider to the owner makes the activity remove it when
     * that view lifecycle ends.
     */
    private void registerMenuProvider(Context context, LifecycleOwner owner) {
        if (owner != null && context instanceof ComponentActivity) {
            ((ComponentActivity) context).addMenuProvider(this, owner);
        }
    }

    /**
     * Argument order differs: this takes title then path, while openPdf2 takes path then title.
     */
    private void openCopiedPdf(String title, String path) throws Throwable {
        openPdf2(path, title);
    }

    /**
     * Only logs, so a failed copy opens nothing and shows the user nothing.
     */
    private static void logError(Throwable e) throws Throwable {
        Timber.e(e);
    }

    /**
     * getContext may be null if the fragment has been detached by the time of the click; the value
     * is passed on unchecked.
     */
    private void onFirstButtonClick(AgreementLinkHandler agreementLinkHandler, View view) {
        agreementLinkHandler.showOpenSourceLicenses(getContext(), this);
    }

    private void onSecondButtonClick(AgreementLinkHandler agreementLinkHandler, View view) {
        agreementLinkHandler.showTermsOfService(getContext(), this);
    }

    private void onThirdButtonClick(AgreementLinkHandler agreementLinkHandler, View view) {
        agreementLinkHandler.showPrivacyPolicy(getContext(), this);
    }

    /**
     * With a stack manager, pushes a PdfViewFragment screen for the title and path with a third
     * argument of zero. Without one, it only writes a debug log line.
     */
    private void openPdf2(String path, String title) {
        FragmentStateStack stackManager = getStackManager();
        if (stackManager != null) {
            stackManager.pushScreen(PdfViewFragment.createScreen(title, path, 0));
        } else {
            Timber.d("fragment stack manager not available in openPdf 'path'=%s", path);
        }
    }

    /**
     * Gives each button the Button role and its label text as the content description read by
     * accessibility services.
     */
    private void setButtonLabels() {
        AccessibilityUtils.setRoleAndContentDescription(
                binding.termsOfServiceButton, Button.class.getSimpleName(),
                getString(ResourceIds.end_user_agreement_tos_title));
        AccessibilityUtils
                .setRoleAndContentDescription(binding.openSourceButton, Button.class.getSimpleName(),
                        getString(ResourceIds.opensource_button_text));
        AccessibilityUtils
                .setRoleAndContentDescription(binding.privacyPolicyButton, Button.class.getSimpleName(),
                        getString(ResourceIds.privacy_policy));
    }

    /**
     * Also resets the container layout first. One handler instance is shared by all three buttons.
     */
    private void setupButtonListeners() {
        setContainerLayout();
        AgreementLinkHandler agreementLinkHandler = new DefaultAgreementLinkHandler();

        binding.openSourceButton.setOnClickListener(
                view -> onFirstButtonClick(agreementLinkHandler, view));
        binding.termsOfServiceButton
                .setOnClickListener(view -> onSecondButtonClick(agreementLinkHandler, view));

        binding.privacyPolicyButton.setOnClickListener(view -> onThirdButtonClick(agreementLinkHandler, view));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Returns silently when detached or when the host supplies no stack manager; otherwise the
     * link, stack and context go to the view model.
     */
    @Override
    public void openUrl(UrlModel urlModel) {
        Context context = getContext();
        if (context == null) return;
        FragmentStateStack stackManager =
                (getActivity() instanceof MenuItemsSource)
                        ? ((MenuItemsSource) getActivity())
                        .getMenuProvider().get()
                        : null;
        if (stackManager == null) return;
        viewModel.openLink(urlModel, stackManager, context);
    }

    /**
     * Observes with the fragment itself as owner, so the observer outlives individual views. It
     * reregisters the menu each time a new view lifecycle appears, for example after returning
     * from the back stack.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        getViewLifecycleOwnerLiveData()
                .observe(this, owner -> registerMenuProvider(context, owner));
    }

    /**
     * Adds no items; the fragment is a menu provider only so it receives onMenuItemSelected for
     * the home button.
     */
    @Override
    public void onCreateMenu(Menu menu, MenuInflater menuInflater) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The binding must exist before the toolbar, theme colors and listeners use its views.
        // Setting the lifecycle owner lets the bound LiveData keep updating the views.
        binding = DataBindingUtil
                .inflate(inflater, ResourceIdsPrimary.agreement_fragment, container, false);
        setupToolbar();
        binding.setThemeColors(legalState);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        setupButtonListeners();
        setButtonLabels();
        // Scoped to this fragment's own ViewModelStore, so the DeepLinkViewModel survives
        // configuration changes but is not shared with other fragments.
        viewModel = new ViewModelProvider(getViewModelStore(), viewModelFactory).get(DeepLinkViewModel.class);
        return binding.getRoot();
    }

    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        // Only the toolbar home item is consumed, by forwarding to the back-press dispatcher.
        // Other items, or home while detached, return false so other providers may handle them.
        boolean handled = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                if (getActivity() != null) {
                    getActivity().getOnBackPressedDispatcher().onBackPressed();
                    handled = true;
                }
                break;
            default:
                break;
        }

        return handled;
    }

    @Override
    public void openPdf(String fullPath, String pdfTitle) {
        // fullPath is used as an asset name. The copied file's name, which is the same string,
        // comes back as the path for the PDF screen, and any error is only logged.
        copyAssetAsync(fullPath)
                .subscribe(path -> openCopiedPdf(pdfTitle, path),
                        e -> logError(e));
    }
}
