/*
 * Declares a report-screen view model that takes the same fourteen dependencies as
 * DocumentViewModel and passes each one straight to it, in the same order.
 */
package app.redirections

import android.app.Application
import app.document2.DocumentViewModel
import app.event.RefreshOmissionAdmission
import app.eventactions.EventActionFactory
import app.resources2.OfflineModeController
import app.servicenow.ServiceNowManager
import attachment.CapabilityChecker
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.mobilesky.utils.LinkManager
import com.zennetec.sdk.analytics.AnalyticsEventTracker
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import refresh.ClientRefreshManager
import app.document.model.ChartReportRepository
import app.document.model.EmptyStateCache
import app.document.model.FavoritesManager
import javax.inject.Provider

/**
 * The parameters are plain constructor arguments, not properties, so this class keeps no
 * references of its own. The analytics tracker, server properties and empty-state cache arrive as
 * Provider wrappers, and the parent receives those providers unchanged rather than instances
 * obtained during construction.
 */
class ReportViewModel(
        application: Application, documentRepository: DocumentRepository, serviceNow: ServiceNowManager,
        offlineModeTracker: OfflineModeController, linkManager: LinkManager, appseeTracker: Provider<AnalyticsEventTracker>,
        serverPropertiesRepoProvider: Provider<ServerPropertiesPreferences>, chartReportRepository: ChartReportRepository, favoritesRepository: FavoritesManager,
        emptyStateRepositoryProvider: Provider<EmptyStateCache>, clientRefreshManager: ClientRefreshManager,
        refreshCurrentScreenOmissionAdmission: RefreshOmissionAdmission, offlineTransitionFeatureConditionHelper: CapabilityChecker,
        eventsRepository: EventActionFactory
) : DocumentViewModel(application, documentRepository, serviceNow, offlineModeTracker, linkManager,
        appseeTracker, serverPropertiesRepoProvider, chartReportRepository, favoritesRepository,
        emptyStateRepositoryProvider, clientRefreshManager, refreshCurrentScreenOmissionAdmission, offlineTransitionFeatureConditionHelper, eventsRepository)
