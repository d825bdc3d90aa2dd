package app.di;

import android.app.Application;
import adapters.ActionButtonDialog;
import app.alerts.SnackbarAlertManager;
import app.barcode.di.AppInjectorHolder;
import app.dialog.PhotoSourceDialog;
import app.mention.AtMentionFinder;
import app.dialog.PhotoSourceDialogInjector;
import app.document.fragment.BottomSheetMenuDialog;
import app.search.GlobalSearchFragment;
import app.signature.ParameterNameSignatureBottomSheetFragment;
import app.signature.SignatureDialogFragment2;
import app.signature.SignatureDialogFragment;
import com.zennetec.mobilesky.SkyNowApp;
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.IndoorMapEditStartLocationFragment;
import com.zennetec.mobilesky.ui.core.mentions.MentionsEditText;
import com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView;
import com.zennetec.mobilesky.ui.core.views.PlayVideoView;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.AttachmentOptionsFragment;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.DownloadFileView;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.VideoPreviewView;
import com.zennetec.mobilesky.ui.documents.templates.chart.bar.BarChartViewerView;
import com.zennetec.mobilesky.ui.documents.templates.chart.line.LineChartViewerView;
import com.zennetec.mobilesky.ui.environments.CameraPreviewView;
import com.zennetec.mobilesky.ui.environments.EnvironmentActionBottomSheetFragment;
import com.zennetec.mobilesky.ui.environments.EnvironmentAdvancedSettingsBottomSheetFragment;
import com.zennetec.mobilesky.ui.environments.EnvironmentsView;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.mobilesky.ui.params.input.list.ParamsSearchView;
import com.zennetec.mobilesky.ui.pin.view.PinKeyboardView;
import com.zennetec.mobilesky.ui.search.SourcesBottomSheetFragment;
import com.zennetec.mobilesky.ui.velvirex.AuthenticatedWebView;
import com.zennetec.mobilesky.utils.ActionManager;
import com.zennetec.mobilesky.utils.ActionManagerMembersInjector;
import com.zennetec.mobilesky.utils.AttachmentHelper;
import firebase.FirebaseComponent;
import grq.GrqView;
import indoormap.attribution.IndoorMapMoreActionsDialog;
import jaldanix.ActionsBottomSheetFragment;
import theme.ThemeColors;
import theming.ThemingComponent;
import ui.signature.AcknowledgementDialog;
import ui.signature.SignatureCaptureDialog;
import ui.signature.TextEntryDialog;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerAppComponent {

    public static AppComponent.AppComponentFactory factory() {
        return new AppComponentFactoryImpl();
    }

    private static final class AppComponentFactoryImpl implements AppComponent.AppComponentFactory {
        @Override
        public AppComponent create(Application application, ThemingComponent themingComponent,
                AppInjectorHolder barcodeComponent, FirebaseComponent firebaseComponent,
                app.browser2.AppComponent mamComponent, ApplicationComponent applicationMAMComponent) {
            Preconditions.checkNotNull(application);
            Preconditions.checkNotNull(themingComponent);
            Preconditions.checkNotNull(barcodeComponent);
            Preconditions.checkNotNull(firebaseComponent);
            Preconditions.checkNotNull(mamComponent);
            Preconditions.checkNotNull(applicationMAMComponent);
            return new AppComponentImpl(application, themingComponent, barcodeComponent,
                    firebaseComponent, mamComponent, applicationMAMComponent);
        }
    }

    private static final class AppComponentImpl implements AppComponent {

        private final Application application;
        private final ThemingComponent themingComponent;
        private final AppInjectorHolder barcodeComponent;
        private final FirebaseComponent firebaseComponent;
        private final app.browser2.AppComponent mamComponent;
        private final ApplicationComponent applicationMAMComponent;

        private Provider<ThemeColors> themeColorsProvider;

        private final AppComponentImpl appComponentImpl = this;

        private AppComponentImpl(Application application, ThemingComponent themingComponent,
                AppInjectorHolder barcodeComponent, FirebaseComponent firebaseComponent,
                app.browser2.AppComponent mamComponent, ApplicationComponent applicationMAMComponent) {
            this.application = application;
            this.themingComponent = themingComponent;
            this.barcodeComponent = barcodeComponent;
            this.firebaseComponent = firebaseComponent;
            this.mamComponent = mamComponent;
            this.applicationMAMComponent = applicationMAMComponent;
            initialize(application, themingComponent, barcodeComponent, firebaseComponent,
                    mamComponent, applicationMAMComponent);
        }

        private void initialize(Application application, ThemingComponent themingComponent,
                AppInjectorHolder barcodeComponent, FirebaseComponent firebaseComponent,
                app.browser2.AppComponent mamComponent, ApplicationComponent applicationMAMComponent) {
            // ThemeColors is not scoped here: each get() asks the theming component again.
            this.themeColorsProvider = new ThemeColorsProvider(themingComponent);
        }

        @Override
        public AttachmentHelper getPreferences() {
            // No binding for AttachmentHelper: no provision method, no @Inject constructor.
            throw new IllegalStateException("No binding for AttachmentHelper");
        }

        @Override
        public Provider<ThemeColors> getViewModelProvider() {
            return themeColorsProvider;
        }

        @Override
        public SnackbarAlertManager getNavigator() {
            // No binding for SnackbarAlertManager: no provision method, no @Inject constructor.
            throw new IllegalStateException("No binding for SnackbarAlertManager");
        }

        @Override
        public void inject(SkyNowApp arg0) {
        }

        @Override
        public void inject(PhotoSourceDialog photoSourceDialog) {
            // isEnabled (LiveData<Boolean>) has no binding in this component.
            PhotoSourceDialogInjector.injectViewState(photoSourceDialog, Preconditions.checkNotNullFromComponent(themingComponent.themeColors()));
        }

        @Override
        public void inject(AttachmentOptionsFragment attachmentOptionsDialog) {
        }

        @Override
        public void inject(GlobalSearchFragment searchFragment) {
        }

        @Override
        public void inject(SignatureDialogFragment2 signatureDialogFragment2) {
            signatureDialogFragment2.themeColors = Preconditions.checkNotNullFromComponent(themingComponent.themeColors());
        }

        @Override
        public void inject(ActionsBottomSheetFragment actionsBottomSheetFragment) {
        }

        @Override
        public void inject(ParameterNameSignatureBottomSheetFragment signatureBottomSheetFragment) {
            signatureBottomSheetFragment.themeColors = Preconditions.checkNotNullFromComponent(themingComponent.themeColors());
        }

        @Override
        public void inject(SignatureDialogFragment signatureDialogFragment) {
            signatureDialogFragment.themeColorsProvider = themeColorsProvider;
        }

        @Override
        public void inject(BottomSheetMenuDialog dialog) {
        }

        @Override
        public void inject(VideoPreviewView videoPreviewView) {
        }

        @Override
        public void inject(TextEntryDialog textEntryDialog) {
        }

        @Override
        public void inject(AcknowledgementDialog acknowledgementDialog) {
        }

        @Override
        public void inject(LineChartViewerView lineChartViewerView) {
        }

        @Override
        public void inject(BarChartViewerView barChartViewerView) {
        }

        @Override
        public void inject(AuthenticatedWebView webView) {
        }

        @Override
        public void inject(DownloadFileView downloadFileView) {
        }

        @Override
        public void inject(PlayVideoView playVideoView) {
        }

        @Override
        public void inject(GrqView grqView) {
        }

        @Override
        public void inject(EnvironmentsView environmentsView) {
        }

        @Override
        public void inject(CameraPreviewView cameraPreviewView) {
        }

        @Override
        public void inject(MentionsEditText mentionsEditText) {
            mentionsEditText.themeColors = Preconditions.checkNotNullFromComponent(themingComponent.themeColors());
            mentionsEditText.mentionTokenizer = new AtMentionFinder();
        }

        @Override
        public void inject(IndoorMapMoreActionsDialog dialog) {
            dialog.themeColors = Preconditions.checkNotNullFromComponent(themingComponent.themeColors());
        }

        @Override
        public void inject(IndoorMapEditStartLocationFragment editStartLocationView) {
        }

        @Override
        public void inject(PinKeyboardView pinKeyboardView) {
        }

        @Override
        public void inject(ActionManager actionManager) {
            ActionManagerMembersInjector.injectSettingsProvider(actionManager, Preconditions.checkNotNullFromComponent(themingComponent.themeColors()));
            ActionManagerMembersInjector.injectMessageManager(actionManager, Preconditions.checkNotNullFromComponent(themingComponent.themeProvider()));
            ActionManagerMembersInjector.injectEmailSender(actionManager, Preconditions.checkNotNullFromComponent(mamComponent.getEmailSender()));
        }

        @Override
        public void inject(ParamsSearchView paramsSearchView) {
        }

        @Override
        public void inject(BannerMessageView bannerMessageView) {
        }

        @Override
        public void inject(CornerOfflineCloudView cornerOfflineCloudView) {
        }

        @Override
        public void inject(SignatureCaptureDialog signatureCaptureDialog) {
        }

        @Override
        public void inject(ActionButtonDialog actionButtonDialog) {
        }

        @Override
        public void inject(EnvironmentActionBottomSheetFragment actionSheet) {
        }

        @Override
        public void inject(EnvironmentAdvancedSettingsBottomSheetFragment advancedSettingsSheet) {
        }

        @Override
        public void inject(SourcesBottomSheetFragment sourcesBottomSheetFragment) {
            sourcesBottomSheetFragment.themeColors = Preconditions.checkNotNullFromComponent(themingComponent.themeColors());
        }

        private static final class ThemeColorsProvider implements Provider<ThemeColors> {
            private final ThemingComponent themingComponent;

            ThemeColorsProvider(ThemingComponent themingComponent) {
                this.themingComponent = themingComponent;
            }

            @Override
            public ThemeColors get() {
                return Preconditions.checkNotNullFromComponent(themingComponent.themeColors());
            }
        }
    }
}
