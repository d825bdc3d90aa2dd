/*
 * Declares the app-wide Dagger graph. It builds on five other component instances passed into its
 * factory. It exposes a few objects to code outside the graph and fills the injected members of
 * the listed dialogs, fragments and views. AppInitializer creates it once through the factory,
 * after those five exist, and stores it in globalComponent, where get() hands it to callers.
 * Calling get() or an inject method before that assignment fails because the property is lateinit.
 */
package app.di

import android.app.Application
import adapters.ActionButtonDialog
import app.alerts.SnackbarAlertManager
import app.barcode.di.AppInjectorHolder
import app.browser2.AppComponent as MamComponent
import app.dialog.PhotoSourceDialog
import app.document.fragment.BottomSheetMenuDialog
import app.signature.ParameterNameSignatureBottomSheetFragment
import app.signature.SignatureDialogFragment
import app.signature.SignatureDialogFragment2
import com.zennetec.mobilesky.SkyNowApp
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.IndoorMapEditStartLocationFragment
import com.zennetec.mobilesky.ui.velvirex.AuthenticatedWebView
import com.zennetec.mobilesky.ui.core.mentions.MentionsEditText
import com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView
import com.zennetec.mobilesky.ui.core.views.PlayVideoView
import com.zennetec.mobilesky.ui.documents.templates.activitystream.AttachmentOptionsFragment
import com.zennetec.mobilesky.ui.documents.templates.activitystream.DownloadFileView
import com.zennetec.mobilesky.ui.documents.templates.activitystream.VideoPreviewView
import com.zennetec.mobilesky.ui.documents.templates.chart.bar.BarChartViewerView
import com.zennetec.mobilesky.ui.documents.templates.chart.line.LineChartViewerView
import com.zennetec.mobilesky.ui.environments.CameraPreviewView
import com.zennetec.mobilesky.ui.environments.EnvironmentActionBottomSheetFragment
import com.zennetec.mobilesky.ui.environments.EnvironmentAdvancedSettingsBottomSheetFragment
import com.zennetec.mobilesky.ui.environments.EnvironmentsView
import com.zennetec.mobilesky.ui.offline.BannerMessageView
import com.zennetec.mobilesky.ui.params.input.list.ParamsSearchView
import com.zennetec.mobilesky.ui.pin.view.PinKeyboardView
import app.search.GlobalSearchFragment as SearchFragment
import com.zennetec.mobilesky.ui.search.SourcesBottomSheetFragment
import com.zennetec.mobilesky.utils.ActionManager
import com.zennetec.mobilesky.utils.AttachmentHelper
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector
import jaldanix.ActionsBottomSheetFragment
import firebase.FirebaseComponent
import grq.GrqView
import indoormap.attribution.IndoorMapMoreActionsDialog
import javax.inject.Singleton
import theme.ThemeColors
import theming.ThemingComponent
import ui.signature.AcknowledgementDialog
import ui.signature.SignatureCaptureDialog
import ui.signature.TextEntryDialog

/**
 * Each listed class is a component dependency. Its provision methods become bindings this graph
 * can use, so the factory must receive one instance of every one of them.
 */
@Component(
    dependencies = [
        ThemingComponent::class,
        AppInjectorHolder::class,
        FirebaseComponent::class,
        MamComponent::class,
        ApplicationComponent::class
    ]
)
@Singleton
interface AppComponent : AndroidInjector<SkyNowApp> {
    /**
     * Provision members like this let code that holds the component fetch objects from the graph
     * without members injection.
     */
    val preferences: AttachmentHelper
    /**
     * A Provider defers the lookup: each get() asks the graph again, so an unscoped binding yields
     * a new ThemeColors on every call.
     */
    val viewModelProvider: javax.inject.Provider<ThemeColors>

    fun getNavigator(): SnackbarAlertManager

    /** The theme colours in force, which the SDK graph's chat (VirtualAgentManager) follows too. */
    fun activeThemeColors(): theme.ActiveThemeColorsRepository

    /** The app's offline mode and background sync, which the session graph's offline payload processor reads. */
    fun offlineModeController(): app.resources2.OfflineModeController
    fun backgroundSyncController(): app.offline.BackgroundSyncController

    /** What device trust needs from the app (its QR registration screen's component is built over it). */
    fun authProvider(): auth.AuthProvider

    /** The app's poster of pushes, which the notification list's test push goes through. */
    fun notificationPoster(): app.push.NotificationPoster

    /**
     * Each parameter of create is either a bound instance or one of the dependencies above, and
     * Dagger checks at build time that every dependency is supplied.
     */
    @Component.Factory
    interface AppComponentFactory {
        /**
         * The Application passed here becomes a binding that any object in the graph can inject.
         * The other arguments are read only through their provision methods.
         */
        fun create(
            @BindsInstance application: Application,
            themingComponent: ThemingComponent,
            barcodeComponent: AppInjectorHolder,
            firebaseComponent: FirebaseComponent,
            mamComponent: MamComponent,
            applicationMAMComponent: ApplicationComponent
        ): AppComponent
    }

    companion object {
        /**
         * Written by AppInitializer.initialize; reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var globalComponent: AppComponent

        /**
         * JvmStatic lets Java callers write AppComponent.get() without going through Companion.
         */
        @JvmStatic
        fun get() = globalComponent
    }

    fun inject(photoSourceDialog: PhotoSourceDialog)
    fun inject(attachmentOptionsDialog: AttachmentOptionsFragment)
    fun inject(searchFragment: SearchFragment)
    fun inject(signatureDialogFragment2: SignatureDialogFragment2)
    fun inject(actionsBottomSheetFragment: ActionsBottomSheetFragment)
    fun inject(signatureBottomSheetFragment: ParameterNameSignatureBottomSheetFragment)
    fun inject(signatureDialogFragment: SignatureDialogFragment)
    fun inject(dialog: BottomSheetMenuDialog)
    fun inject(videoPreviewView: VideoPreviewView)
    fun inject(textEntryDialog: TextEntryDialog)
    fun inject(acknowledgementDialog: AcknowledgementDialog)
    fun inject(lineChartViewerView: LineChartViewerView)
    fun inject(barChartViewerView: BarChartViewerView)
    fun inject(webView: AuthenticatedWebView)
    fun inject(downloadFileView: DownloadFileView)
    fun inject(playVideoView: PlayVideoView)
    fun inject(grqView: GrqView)
    fun inject(environmentsView: EnvironmentsView)
    fun inject(cameraPreviewView: CameraPreviewView)
    fun inject(mentionsEditText: MentionsEditText)
    fun inject(dialog: IndoorMapMoreActionsDialog)
    fun inject(editStartLocationView: IndoorMapEditStartLocationFragment)
    fun inject(pinKeyboardView: PinKeyboardView)
    fun inject(actionManager: ActionManager)
    fun inject(paramsSearchView: ParamsSearchView)
    fun inject(bannerMessageView: BannerMessageView)
    fun inject(cornerOfflineCloudView: CornerOfflineCloudView)
    fun inject(signatureCaptureDialog: SignatureCaptureDialog)
    fun inject(actionButtonDialog: ActionButtonDialog)
    fun inject(actionSheet: EnvironmentActionBottomSheetFragment)
    fun inject(advancedSettingsSheet: EnvironmentAdvancedSettingsBottomSheetFragment)
    fun inject(sourcesBottomSheetFragment: SourcesBottomSheetFragment)

}
