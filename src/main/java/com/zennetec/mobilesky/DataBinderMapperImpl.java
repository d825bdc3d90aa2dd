package com.zennetec.mobilesky;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.ActionButtonWithBadgeLayoutBinding;
import app.databinding.ActionRowBinding;
import app.databinding.ActivityAddWorkNotesBinding;
import app.databinding.ActivityAlertsBinding;
import app.databinding.ActivityAppseePreferencesBinding;
import app.databinding.ActivityAppseeToolbarBinding;
import app.databinding.ActivityDebugDrawerHistoryBinding;
import app.databinding.ActivityDebugDrawerTraceBinding;
import app.databinding.ActivityEnvironmentManagementBinding;
import app.databinding.ActivityEnvironmentsBinding;
import app.databinding.ActivityFilterBinding;
import app.databinding.ActivityGeolocationSettingsBinding;
import app.databinding.ActivityImageUploadBinding;
import app.databinding.ActivityItemBinding;
import app.databinding.ActivityLegalDisclosuresBinding;
import app.databinding.ActivityLockScreenBinding;
import app.databinding.ActivityMultiselectBinding;
import app.databinding.ActivityParameterBinding;
import app.databinding.ActivityParamsBinding;
import app.databinding.ActivityPdfViewBinding2;
import app.databinding.ActivityPinAuthBinding;
import app.databinding.ActivityPinAuthLandBinding;
import app.databinding.ActivityPinCreateLandBinding;
import app.databinding.ActivityPreviewImageBinding;
import app.databinding.ActivitySecuritySettingsBinding;
import app.databinding.ActivitySingleTabBinding;
import app.databinding.ActivitySsoReturnBinding;
import app.databinding.ActivityStackTraceBinding;
import app.databinding.ActivityStreamBinding;
import app.databinding.ActivityTabBarBinding;
import app.databinding.ActivityWebviewBinding;
import app.databinding.AlertWithBadgeLayoutBinding;
import app.databinding.AttachmentCellBinding2;
import app.databinding.AttachmentItemFileBinding;
import app.databinding.AttachmentItemImageBinding;
import app.databinding.AttachmentItemVideoBinding;
import app.databinding.BannerBinding;
import app.databinding.BarcodeScreenBinding;
import app.databinding.CardGroupBinding;
import app.databinding.CardItemBinding;
import app.databinding.CellBooleanBinding;
import app.databinding.CellChecklistBinding;
import app.databinding.CellImageBinding;
import app.databinding.CellLocationBinding;
import app.databinding.CellMediaHtmlBinding;
import app.databinding.CellMediaImageBinding;
import app.databinding.CellMediaPdfBinding;
import app.databinding.CellMediaVideoBinding;
import app.databinding.CellRatingBinding;
import app.databinding.CellTextBinding;
import app.databinding.CellWorkflowBinding;
import app.databinding.ChartCardBinding2;
import app.databinding.ChartCategoryFilterBinding;
import app.databinding.ChartHeaderLongValueCardBinding;
import app.databinding.ChartHeaderLongValueWithDescriptionCardBinding;
import app.databinding.ChartHeaderPaValueBinding;
import app.databinding.ChartHeaderValueCardBinding;
import app.databinding.CheckboxItemBinding;
import app.databinding.CollabChatCardBinding;
import app.databinding.ColorIndicatorBinding;
import app.databinding.ColorLabelBinding;
import app.databinding.ColoredLabelBinding;
import app.databinding.CustomMapBottomSheetBinding;
import app.databinding.CustomMapBottomSheetLandBinding;
import app.databinding.DebugDrawerTraceTitleLabelValueLayoutBinding;
import app.databinding.DebugDrawerTransactionDetailAttributeLayoutBinding;
import app.databinding.DebugDrawerTransactionDetailHeaderLayoutBinding;
import app.databinding.DebugDrawerTransactionDetailLegendLayoutBinding;
import app.databinding.DialogAcknowledgementBottomSheetBinding;
import app.databinding.DialogCredentialsBottomSheetBinding;
import app.databinding.DialogDateTimePickerBinding;
import app.databinding.DialogDateTimePickerLandBinding;
import app.databinding.DialogFavoriteEditTitleBinding;
import app.databinding.DialogFragmentDetailedErrorBinding;
import app.databinding.DialogItemDescriptionBinding;
import app.databinding.DialogMapClusterBinding;
import app.databinding.DialogModalTextFieldBinding;
import app.databinding.DialogNameSignatureBottomSheetBinding;
import app.databinding.DialogProgressBinding;
import app.databinding.DialogSignBottomSheetBinding;
import app.databinding.DialogSignBottomSheetLandBinding;
import app.databinding.DialogUploadManagerBinding;
import app.databinding.DialogUploadManagerLandBinding;
import app.databinding.DialogUploadProcessingBinding;
import app.databinding.DountCategoryFilterBinding;
import app.databinding.DownloadDataProgressBinding;
import app.databinding.DownloadProgressBinding;
import app.databinding.DragRankingItemBinding;
import app.databinding.EnableNotificationsSwitchBinding;
import app.databinding.EnvironmentAddBinding;
import app.databinding.EnvironmentAdvancedSettingsBottomSheetBinding;
import app.databinding.EnvironmentCardBinding;
import app.databinding.EnvironmentEditItemBinding;
import app.databinding.EnvironmentItemBinding2;
import app.databinding.EnvironmentItemBinding3;
import app.databinding.EnvironmentsListBinding;
import app.databinding.FavoritesBinding2;
import app.databinding.FilterBinding;
import app.databinding.FilterListBinding;
import app.databinding.FilterValueBinding;
import app.databinding.FilterValueListBinding;
import app.databinding.FoldersBinding;
import app.databinding.FooterButtonBinding;
import app.databinding.FooterButtonParameterBinding;
import app.databinding.FooterCardBinding;
import app.databinding.FormScreenBinding;
import app.databinding.FragmentActionsBottomSheetDialogBinding;
import app.databinding.FragmentAlertsBinding;
import app.databinding.FragmentAlpBinding;
import app.databinding.FragmentAppListBinding;
import app.databinding.FragmentAppseeSettingsBinding;
import app.databinding.FragmentAppseeToolbarBinding;
import app.databinding.FragmentAttachmentOptionsBinding;
import app.databinding.FragmentCalendar2TemplateBinding;
import app.databinding.FragmentCalendar2TemplateLandBinding;
import app.databinding.FragmentCalendarFilterBinding;
import app.databinding.FragmentCalendarTemplateBinding;
import app.databinding.FragmentCalendarTemplateLandBinding;
import app.databinding.FragmentCellsBinding;
import app.databinding.FragmentChartTemplateBinding;
import app.databinding.FragmentChartTemplateLandBinding;
import app.databinding.FragmentCustomMapBinding;
import app.databinding.FragmentCustomMapEditLocationBinding;
import app.databinding.FragmentCustomMapErrorBinding;
import app.databinding.FragmentCustomMapErrorLandBinding;
import app.databinding.FragmentCustomMapTemplateBinding;
import app.databinding.FragmentCustomMapTemplateLandBinding;
import app.databinding.FragmentDebugDrawerExpandedTraceBinding;
import app.databinding.FragmentDebugDrawerTransactionDetailBinding;
import app.databinding.FragmentDocumentDummyBinding;
import app.databinding.FragmentDocumentGridBinding;
import app.databinding.FragmentDurationPickerBinding;
import app.databinding.FragmentDurationPickerLandBinding;
import app.databinding.FragmentParamInputEditTextBinding;
import app.databinding.FragmentParamInputListBinding;
import app.databinding.FragmentParamInputSearchListBinding;
import app.databinding.FragmentParamInputSignatureBinding;
import app.databinding.FragmentParamInputSignatureLandBinding;
import app.databinding.FragmentParameterAttachmentModalBinding;
import app.databinding.FragmentParameterChoiceModalBinding;
import app.databinding.FragmentParameterCustomMapTemplateBinding;
import app.databinding.FragmentParameterRankingModalBinding;
import app.databinding.FragmentParameterReferenceListModalBinding;
import app.databinding.FragmentParameterStringModalBinding;
import app.databinding.FragmentParameterTemplateBinding;
import app.databinding.FragmentParamsBinding;
import app.databinding.FragmentParamsMultiEntryBinding;
import app.databinding.FragmentParamsMultiEntryReviewBinding;
import app.databinding.FragmentPhoneNumberOptionsBinding;
import app.databinding.FragmentPushNotificationsListBinding;
import app.databinding.FragmentQuickActionsBinding;
import app.databinding.FragmentRedirectionListBinding;
import app.databinding.FragmentSearchTemplateBinding;
import app.databinding.FragmentServerFilterBinding;
import app.databinding.FragmentSettingsBinding;
import app.databinding.FragmentSettingsClientLogsBinding;
import app.databinding.FragmentSettingsDebugBinding;
import app.databinding.FragmentSettingsLanguageBinding;
import app.databinding.FragmentSettingsLegalBinding;
import app.databinding.FragmentSettingsNotificationsBinding;
import app.databinding.FragmentSettingsPreferencesBinding;
import app.databinding.FragmentSettingsSwipeFromEdgeBinding;
import app.databinding.FragmentSettingsThemeBinding;
import app.databinding.FragmentSgvMockBinding;
import app.databinding.FragmentSgvMockListBinding;
import app.databinding.FragmentSignModalBinding;
import app.databinding.FragmentSignModalLandBinding;
import app.databinding.FragmentTemporaryBannerDurationBinding;
import app.databinding.FragmentTemporaryBannerDurationLandBinding;
import app.databinding.FragmentUnavailableOfflineBinding;
import app.databinding.FragmentUrlTemplateBinding;
import app.databinding.GalnoTroBinding;
import app.databinding.GeneralListDialogBinding;
import app.databinding.GlobalSearchAutoCompleteBinding;
import app.databinding.GlobalSearchBinding;
import app.databinding.GlobalSearchResultsBinding;
import app.databinding.GlobalSearchSeeAllBinding2;
import app.databinding.GlobalSearchSuggestionsBinding;
import app.databinding.GridItemBinding;
import app.databinding.HeaderLayoutPaScoreBinding;
import app.databinding.HeaderLayoutTimeSeriesBinding;
import app.databinding.HeaderLayoutTimeSeriesLandBinding;
import app.databinding.HeaderLayoutVisualizationBinding;
import app.databinding.HomepageHeaderCollapseBinding;
import app.databinding.ImageParamThumbnailBinding;
import app.databinding.ImagePickerOptionsBinding;
import app.databinding.ImageRecognitionModalFragmentBinding;
import app.databinding.ImageToolbarBinding;
import app.databinding.ImpersonateListUsersBinding;
import app.databinding.ImpersonateMenuBinding;
import app.databinding.ImpersonateRowItemBinding;
import app.databinding.IncludeBottomSheetButtonsBinding;
import app.databinding.IncludeErrorStateBinding;
import app.databinding.IncludeFentelinEditStartLocationToolbarBinding;
import app.databinding.IncludeFentelinHeaderBinding;
import app.databinding.IncludeFloorIndicatorSelectorBinding;
import app.databinding.IncludeGenericListDialogToolbarBinding;
import app.databinding.IncludeIndoorMapBannerBinding;
import app.databinding.IncludeMapButtonsBinding;
import app.databinding.IncludeMapLoadFailureScreenBinding;
import app.databinding.IncludeMoreActionsButtonBinding;
import app.databinding.IncludeNoAvailableSpacesScreenBinding;
import app.databinding.IncludeNothingMatchedYourSearchScreenBinding;
import app.databinding.IncludeReservationAllPoiHeaderBinding;
import app.databinding.IncludeReservationSelectedPoiBinding;
import app.databinding.IncludeReservationSelectedPoiHeaderBinding;
import app.databinding.IndoorMapEditStartLocationBinding;
import app.databinding.IndoorMapErrorBinding;
import app.databinding.IndoorMapFentelinBinding;
import app.databinding.IndoorMapFentelinWrapperBinding;
import app.databinding.IndoorMapNoReservableItemsBinding;
import app.databinding.IndoorMapReservationFloorSelectorItemBinding;
import app.databinding.IndoorMapReservationsBinding;
import app.databinding.IndoorMapSettingsBinding;
import app.databinding.InstanceListBinding;
import app.databinding.ItemAlpNavigationBasicBinding;
import app.databinding.ItemAlpNavigationIconHorizontalBinding;
import app.databinding.ItemAlpNavigationIconTilesBinding;
import app.databinding.ItemAlpNavigationIconVerticalBinding;
import app.databinding.ItemAlpNavigationImageBinding;
import app.databinding.ItemAlpNavigationImageVerticalBinding;
import app.databinding.ItemApplicationBinding;
import app.databinding.ItemBussinessRulesMessageBinding;
import app.databinding.ItemChecklistBinding;
import app.databinding.ItemDividerInstanceListScreenBinding;
import app.databinding.ItemEnvironmentAddBinding;
import app.databinding.ItemEnvironmentTypeBinding;
import app.databinding.ItemFloorSelectorBinding;
import app.databinding.ItemMapCardFixedBinding;
import app.databinding.ItemMapCardSgvBinding;
import app.databinding.ItemParameterAttachmentFileAttachedBinding;
import app.databinding.ItemParameterChoicePagingBinding;
import app.databinding.ItemParameterCustomMapBinding;
import app.databinding.ItemParameterInlineReferenceListBinding;
import app.databinding.ItemParameterSignatureBinding;
import app.databinding.ItemParameterSignatureInlineBinding;
import app.databinding.ItemParameterStringBinding;
import app.databinding.ItemPdfBinding;
import app.databinding.ItemQuickActionBinding;
import app.databinding.ItemReportBinding;
import app.databinding.ItemRoutePreferenceBinding;
import app.databinding.ItemSectionsBinding;
import app.databinding.ItemSegmentLayoutBinding;
import app.databinding.ItemSettingsLanguageItemBinding;
import app.databinding.ItemSettingsThemeVariantBinding;
import app.databinding.ItemSimulatedRouteSelectorBinding;
import app.databinding.ItemUploadLayoutBinding;
import app.databinding.ItemViewMoreButtonBinding;
import app.databinding.JsonViewBinding;
import app.databinding.LabelBinding2;
import app.databinding.LanguagePreferencesBinding;
import app.databinding.LayoutAlpTitleSeeAllBinding;
import app.databinding.LayoutBarcodeTabScanBinding;
import app.databinding.LayoutEditTitleBinding;
import app.databinding.LinkRoutingBinding;
import app.databinding.ListSegmentBinding;
import app.databinding.ListTemplateBinding;
import app.databinding.LocationTrackingDurationPickerBinding;
import app.databinding.LocationTrackingDurationPickerLandBinding;
import app.databinding.MainScreenBinding;
import app.databinding.MapTemplateBinding;
import app.databinding.MaterialDatePickerBinding;
import app.databinding.MaterialDatePickerLandBinding;
import app.databinding.MaterialTimePickerBinding;
import app.databinding.MaterialTimePickerLandBinding;
import app.databinding.MoreTabBinding;
import app.databinding.NetworkMetricTitleLabelValueLayoutBinding;
import app.databinding.NetworkMetricsDetailsBinding;
import app.databinding.NetworkMetricsExplorerBinding;
import app.databinding.NoteActivityBinding;
import app.databinding.NotificationCategoryHeaderBinding;
import app.databinding.NotificationCategoryListItemBinding;
import app.databinding.NotificationPreferencesBinding;
import app.databinding.NowBarChartBinding;
import app.databinding.NowDataVisualizationBinding2;
import app.databinding.NowDataVisualizationLandBinding;
import app.databinding.NowDataVisualizationSw600dpBinding;
import app.databinding.NowPieChartBinding;
import app.databinding.OfflineBannerBinding;
import app.databinding.OfflineDividerBinding;
import app.databinding.OfflineIndicatorContainerBinding;
import app.databinding.OutboxBinding2;
import app.databinding.ParameterBarcodeItemBinding;
import app.databinding.ParameterInputBinding2;
import app.databinding.ParameterInputBinding3;
import app.databinding.ParameterInputBinding5;
import app.databinding.ParameterInputBinding7;
import app.databinding.ParameterMultiSelectReferenceListDisplayValueItemBinding;
import app.databinding.PinPadBinding;
import app.databinding.RadioItemBinding;
import app.databinding.ReferenceListSingleSelectSelectedItemViewBinding;
import app.databinding.RowActivityStreamActivityAttachmentBinding;
import app.databinding.RowActivityStreamActivityAttachmentImageBinding;
import app.databinding.RowActivityStreamActivityAttachmentVideoBinding;
import app.databinding.RowActivityStreamActivityFieldChangesBinding;
import app.databinding.RowActivityStreamCollabChatMultiAttachmentBinding;
import app.databinding.RowActivityStreamTitleBinding;
import app.databinding.RowAlertHeaderBinding;
import app.databinding.RowAlertItemBinding;
import app.databinding.RowAlpCarouselSectionBinding;
import app.databinding.RowAlpListChartSectionBinding;
import app.databinding.RowAlpListChartSectionLargeBinding;
import app.databinding.RowAlpListMediaSectionBinding;
import app.databinding.RowAlpListSectionBinding;
import app.databinding.RowAlpListSectionLoadingBinding;
import app.databinding.RowBooleanFilterBinding;
import app.databinding.RowBoxFilterBinding;
import app.databinding.RowCalendarDateTitleBinding;
import app.databinding.RowCalendarV2LoadingBinding;
import app.databinding.RowCalendarV2SgvItemBinding;
import app.databinding.RowCategoryItemBinding;
import app.databinding.RowCellFilterBinding;
import app.databinding.RowChartBarLandBinding;
import app.databinding.RowChartBarLargeBinding;
import app.databinding.RowChartDonutBinding;
import app.databinding.RowChartDonutLandBinding;
import app.databinding.RowChartDonutLargeBinding;
import app.databinding.RowChartLegendBinding;
import app.databinding.RowChartLineBinding;
import app.databinding.RowChartLineLandBinding;
import app.databinding.RowChartLineSw540dpBinding;
import app.databinding.RowChartMultiLineLegendBinding;
import app.databinding.RowChartPaBinding;
import app.databinding.RowChartPaHorizontalBinding;
import app.databinding.RowCustomMapStepBinding;
import app.databinding.RowDateFilterBinding;
import app.databinding.RowDebugDrawerExpandedTraceTransactionBinding;
import app.databinding.RowDebugDrawerHistoryBinding;
import app.databinding.RowDonutChartLegendBinding;
import app.databinding.RowDurationFilterBinding;
import app.databinding.RowFavoriteBinding;
import app.databinding.RowFavoriteContentBinding;
import app.databinding.RowFavoriteLdrtlBinding;
import app.databinding.RowFieldChangeAccessibilityBinding;
import app.databinding.RowFieldChangeBinding;
import app.databinding.RowFilterValueBinding;
import app.databinding.RowFloorSwitcherBinding;
import app.databinding.RowGlobalSearchAutoCompleteHeaderBinding;
import app.databinding.RowGlobalSearchAutoCompleteTermBinding;
import app.databinding.RowGlobalSearchResultsBinding;
import app.databinding.RowGridHeaderBinding;
import app.databinding.RowGridTextCellBinding;
import app.databinding.RowHomepageCardBinding;
import app.databinding.RowHomepageItemHorizontalBinding;
import app.databinding.RowHomepageItemVerticalBinding;
import app.databinding.RowHomepageSectionBinding;
import app.databinding.RowListFilterBinding;
import app.databinding.RowMentionItemBinding;
import app.databinding.RowMultiEntryReviewBinding;
import app.databinding.RowMultiEntryReviewParamValueItemBinding;
import app.databinding.RowMultiselectBinding;
import app.databinding.RowOpenDiscussionCollabCardBinding;
import app.databinding.RowPaginationLockedBinding;
import app.databinding.RowParamBooleanBinding;
import app.databinding.RowParamDateBinding;
import app.databinding.RowParamImageBinding;
import app.databinding.RowParamListBinding;
import app.databinding.RowParamListMultipleChoiceBinding;
import app.databinding.RowParamListSingleChoiceBinding;
import app.databinding.RowParamMultiEntryBinding;
import app.databinding.RowParamQrCodeBinding;
import app.databinding.RowParamSignatureBinding;
import app.databinding.RowParamTextBinding;
import app.databinding.RowParamTextInlineBinding;
import app.databinding.RowParameterCustomMapFloorSwitcherBinding;
import app.databinding.RowPreferenceSwitchBinding;
import app.databinding.RowPushNotificationBinding;
import app.databinding.RowPushNotificationContentBinding;
import app.databinding.RowPushNotificationRtlBinding;
import app.databinding.RowRedirectionListBinding;
import app.databinding.RowSearchTemplateFooterBinding;
import app.databinding.RowSearchTemplateIconBinding;
import app.databinding.RowServerFilterBinding;
import app.databinding.RowSgvCardMockBinding;
import app.databinding.RowSgvHeaderBinding;
import app.databinding.RowSgvItemBinding;
import app.databinding.RowSgvItemLandBinding;
import app.databinding.RowSgvLoaderBinding;
import app.databinding.RowSingleScoreHorizontalReportBinding;
import app.databinding.RowSingleScoreReportBinding;
import app.databinding.RowSliderFilterBinding;
import app.databinding.RowSortFilterBinding;
import app.databinding.RowSourceBinding;
import app.databinding.RowTabFragmentCellBinding;
import app.databinding.RowTextFilterBinding;
import app.databinding.RowUnknownTypeBinding;
import app.databinding.RowVisualizationBarBinding;
import app.databinding.RowVisualizationDonutBinding;
import app.databinding.RowVisualizationLineBinding;
import app.databinding.RowVisualizationSingleScoreBinding;
import app.databinding.RowVisualizationSingleScoreHorizontalBinding;
import app.databinding.RowWorkflowBinding;
import app.databinding.SearchResultsSectionGeniusResultsLoadingBinding;
import app.databinding.SectionParameterBinding;
import app.databinding.SettingsNavHeaderBinding;
import app.databinding.SimpleConstraintBinding;
import app.databinding.SingleImageBinding;
import app.databinding.SingleTextBinding;
import app.databinding.StatusTextBinding2;
import app.databinding.StatusTextBinding3;
import app.databinding.StatusTextBinding;
import app.databinding.SwitchDetailBinding;
import app.databinding.ToolbarBinding;
import app.databinding.ToolbarFavoritesScreenBinding;
import app.databinding.ToolbarFlatWhiteBinding;
import app.databinding.ToolbarParameterBinding;
import app.databinding.ToolbarParameterCustomMapBinding;
import app.databinding.ToolbarParameterModalBinding;
import app.databinding.ToolbarPostBinding;
import app.databinding.ToolbarReferenceListBinding;
import app.databinding.ToolbarSaveBinding;
import app.databinding.ToolbarSearchBinding;
import app.databinding.ToolbarSimpleBinding;
import app.databinding.TraceDrawerBinding;
import app.databinding.VideoUnavailableViewBinding;
import app.databinding.ViewBottomSheetActionCellBinding;
import app.databinding.ViewBottomSheetFormActionCellBinding;
import app.databinding.ViewDownloadFileBinding;
import app.databinding.ViewFilterModeBinding;
import app.databinding.ViewPlayVideoBinding;
import app.databinding.ViewPreviewVideoBinding;
import app.databinding.VisualizationRowUnknownTypeBinding;
import databinding.DialogItemDescriptionLandBinding;
import databinding.EmptySearchResultBinding;
import databinding.EnvironmentActionBottomsheetBinding;
import databinding.FilterReferenceListBinding;
import databinding.FragmentActivityStreamBinding;
import databinding.FragmentCabrilloBinding;
import databinding.FragmentChartNavigatorBinding;
import databinding.ItemParameterCustomMapModalOpenerBinding;
import databinding.ItemParameterDateBinding;
import databinding.ItemParameterModalRankingBinding;
import databinding.ItemParameterModalRankingPagingBinding;
import databinding.ItemParameterNumberBinding;
import databinding.ItemParameterPageBinding;
import databinding.ItemParameterPagingHeaderBinding;
import databinding.ItemParameterReferenceListModalOpenerBinding;
import databinding.ItemParameterSectionBinding;
import databinding.ItemParameterSignatureInlineLandBinding;
import databinding.LayoutBarcodeTabReviewBinding;
import databinding.LayoutFilterCategoriesBinding;
import databinding.LayoutNewUpdateMessageBinding;
import databinding.LayoutParameterInputDescViewBinding;
import databinding.LayoutParticipantAccessibilityBinding;
import databinding.LayoutParticipantBinding;
import databinding.LayoutTitleSeeAllBinding;
import databinding.MapAccessibilityZoomControlsLayoutBinding;
import databinding.MarkerMapSgvBinding;
import databinding.NowLineChartBinding;
import databinding.OfflineSettingsBinding;
import databinding.ParameterBarcodeMultiBottomSheetBinding;
import databinding.ParameterCustomMapCarouselItemBinding;
import databinding.ParameterCustomMapSelectedItemBinding;
import databinding.ParameterMultiSelectReferenceListItemBinding;
import databinding.ParameterSingleSelectReferenceListItemBinding;
import databinding.PinKeyboardBinding;
import resources.LayoutIds;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Data binding mapper for this package. Its only shown state is the static keyIds table, which is
 * filled once during class initialization and read only after that.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps each id to its numeric key.
  private static final SparseIntArray keyIds = new SparseIntArray(422);

  static {
      // Values start at 1, not 0. SparseIntArray.get(key) returns 0 for an absent key, and no
      // entry maps to 0, so a lookup result of 0 can only mean the id is not in the table. Keep 0
      // unused when adding entries.
      keyIds.put(LayoutIds.action_button_with_badge_layout, 1);
      keyIds.put(LayoutIds.activity_add_work_notes, 2);
      keyIds.put(LayoutIds.activity_alerts, 3);
      keyIds.put(LayoutIds.activity_appsee_preferences, 4);
      keyIds.put(LayoutIds.activity_appsee_toolbar, 5);
      keyIds.put(LayoutIds.activity_debug_drawer_history, 6);
      keyIds.put(LayoutIds.activity_debug_drawer_trace, 7);
      keyIds.put(LayoutIds.activity_environment_management, 8);
      keyIds.put(LayoutIds.activity_environments, 9);
      keyIds.put(LayoutIds.activity_filter, 10);
      keyIds.put(LayoutIds.activity_geolocation_settings, 11);
      keyIds.put(LayoutIds.activity_image_upload, 12);
      keyIds.put(LayoutIds.activity_legal_disclosures, 13);
      keyIds.put(LayoutIds.activity_lock_screen, 14);
      keyIds.put(LayoutIds.activity_multiselect, 15);
      keyIds.put(LayoutIds.activity_parameter, 16);
      keyIds.put(LayoutIds.activity_params, 17);
      keyIds.put(LayoutIds.activity_pdf_view, 18);
      keyIds.put(LayoutIds.activity_pin_auth, 19);
      keyIds.put(LayoutIds.activity_pin_create, 20);
      keyIds.put(LayoutIds.activity_preview_image, 21);
      // The field names skip some letters, here w between v and x. The values still stay
      // consecutive, so a value follows its position in this list, never its field name.
      keyIds.put(LayoutIds.activity_security_settings, 22);
      keyIds.put(LayoutIds.activity_single_tab, 23);
      keyIds.put(LayoutIds.activity_sso_return, 24);
      keyIds.put(LayoutIds.activity_stack_trace, 25);
      keyIds.put(LayoutIds.activity_tab_bar, 26);
      keyIds.put(LayoutIds.activity_webview, 27);
      keyIds.put(LayoutIds.alert_with_badge_layout, 28);
      keyIds.put(LayoutIds.attachment_item_file, 29);
      keyIds.put(LayoutIds.attachment_item_image, 30);
      keyIds.put(LayoutIds.attachment_item_video, 31);
      keyIds.put(LayoutIds.cell_attachment, 32);
      keyIds.put(LayoutIds.cell_boolean, 33);
      keyIds.put(LayoutIds.cell_checklist, 34);
      keyIds.put(LayoutIds.cell_image, 35);
      keyIds.put(LayoutIds.cell_location, 36);
      keyIds.put(LayoutIds.cell_media_html, 37);
      keyIds.put(LayoutIds.cell_media_image, 38);
      keyIds.put(LayoutIds.cell_media_pdf, 39);
      keyIds.put(LayoutIds.cell_media_video, 40);
      keyIds.put(LayoutIds.cell_rating, 41);
      keyIds.put(LayoutIds.cell_text, 42);
      keyIds.put(LayoutIds.cell_workflow, 43);
      keyIds.put(LayoutIds.chart_category_filter, 44);
      keyIds.put(LayoutIds.chart_header_long_value_card, 45);
      keyIds.put(LayoutIds.chart_header_long_value_with_description_card, 46);
      keyIds.put(LayoutIds.chart_header_pa_value, 47);
      keyIds.put(LayoutIds.chart_header_value_card, 48);
      // Another skip in the names, with Z absent between Y and a0. The value still moves from 48
      // to 49 with no gap.
      keyIds.put(LayoutIds.checkbox_item, 49);
      keyIds.put(LayoutIds.custom_map_bottom_sheet, 50);
      keyIds.put(LayoutIds.debug_drawer_trace_title_label_value_layout, 51);
      keyIds.put(LayoutIds.debug_drawer_transaction_detail_attribute_layout, 52);
      keyIds.put(LayoutIds.debug_drawer_transaction_detail_header_layout, 53);
      keyIds.put(LayoutIds.debug_drawer_transaction_detail_legend_layout, 54);
      keyIds.put(LayoutIds.dialog_acknowledgement_bottom_sheet, 55);
      keyIds.put(LayoutIds.dialog_credentials_bottom_sheet, 56);
      keyIds.put(LayoutIds.dialog_date_time_picker, 57);
      keyIds.put(LayoutIds.dialog_favorite_edit_title, 58);
      keyIds.put(LayoutIds.dialog_fragment_detailed_error, 59);
      keyIds.put(LayoutIds.dialog_item_description, 60);
      keyIds.put(LayoutIds.dialog_map_cluster, 61);
      keyIds.put(LayoutIds.dialog_modal_text_field, 62);
      keyIds.put(LayoutIds.dialog_name_signature_bottom_sheet, 63);
      keyIds.put(LayoutIds.dialog_progress, 64);
      keyIds.put(LayoutIds.dialog_sign_bottom_sheet, 65);
      keyIds.put(LayoutIds.dialog_upload_manager, 66);
      keyIds.put(LayoutIds.dialog_upload_processing, 67);
      keyIds.put(LayoutIds.dount_category_filter, 68);
      keyIds.put(LayoutIds.download_data_progress, 69);
      keyIds.put(LayoutIds.download_progress, 70);
      keyIds.put(LayoutIds.drag_ranking_item, 71);
      keyIds.put(LayoutIds.empty_search_result, 72);
      keyIds.put(LayoutIds.enable_notifications_switch, 73);
      keyIds.put(LayoutIds.environment_edit_item, 74);
      keyIds.put(LayoutIds.footer_button, 75);
      keyIds.put(LayoutIds.footer_button_parameter, 76);
      keyIds.put(LayoutIds.fragment_actions_bottom_sheet_dialog, 77);
      keyIds.put(LayoutIds.fragment_activity_stream, 78);
      keyIds.put(LayoutIds.fragment_alerts, 79);
      keyIds.put(LayoutIds.fragment_alp, 80);
      keyIds.put(LayoutIds.fragment_app_list, 81);
      keyIds.put(LayoutIds.fragment_appsee_settings, 82);
      keyIds.put(LayoutIds.fragment_appsee_toolbar, 83);
      keyIds.put(LayoutIds.fragment_attachment_options, 84);
      keyIds.put(LayoutIds.fragment_velvirex, 85);
      keyIds.put(LayoutIds.fragment_calendar_2_template, 86);
      keyIds.put(LayoutIds.fragment_calendar_filter, 87);
      keyIds.put(LayoutIds.fragment_calendar_template, 88);
      keyIds.put(LayoutIds.fragment_cells, 89);
      keyIds.put(LayoutIds.fragment_chart_navigator, 90);
      keyIds.put(LayoutIds.fragment_chart_template, 91);
      keyIds.put(LayoutIds.fragment_custom_map, 92);
      keyIds.put(LayoutIds.fragment_custom_map_edit_location, 93);
      keyIds.put(LayoutIds.fragment_custom_map_error, 94);
      keyIds.put(LayoutIds.fragment_custom_map_template, 95);
      keyIds.put(LayoutIds.fragment_debug_drawer_expanded_trace, 96);
      keyIds.put(LayoutIds.fragment_debug_drawer_transaction_detail, 97);
      keyIds.put(LayoutIds.fragment_document_dummy, 98);
      keyIds.put(LayoutIds.fragment_document_grid, 99);
      // Past this point the values reach three digits, but nothing changes in the scheme: each put
      // still takes the previous value plus one.
      keyIds.put(LayoutIds.fragment_duration_picker, 100);
      keyIds.put(LayoutIds.fragment_environment_action_bottomsheet, 101);
      keyIds.put(LayoutIds.fragment_environment_add, 102);
      keyIds.put(LayoutIds.fragment_environment_advanced_settings_bottom_sheet, 103);
      keyIds.put(LayoutIds.fragment_environments_list, 104);
      keyIds.put(LayoutIds.fragment_favorites, 105);
      keyIds.put(LayoutIds.fragment_filter, 106);
      keyIds.put(LayoutIds.fragment_filter_list, 107);
      keyIds.put(LayoutIds.fragment_filter_reference_list, 108);
      keyIds.put(LayoutIds.fragment_filter_value, 109);
      keyIds.put(LayoutIds.fragment_filter_value_list, 110);
      keyIds.put(LayoutIds.fragment_first_day_of_week, 111);
      keyIds.put(LayoutIds.fragment_folders, 112);
      keyIds.put(LayoutIds.fragment_form_screen, 113);
      keyIds.put(LayoutIds.fragment_general_list_dialog, 114);
      keyIds.put(LayoutIds.fragment_global_search, 115);
      keyIds.put(LayoutIds.fragment_global_search_auto_complete, 116);
      keyIds.put(LayoutIds.fragment_global_search_results, 117);
      keyIds.put(LayoutIds.fragment_global_search_see_all, 118);
      keyIds.put(LayoutIds.fragment_global_search_suggestions, 119);
      keyIds.put(LayoutIds.fragment_image_picker_options, 120);
      keyIds.put(LayoutIds.fragment_impersonate_list_users, 121);
      keyIds.put(LayoutIds.fragment_impersonate_menu, 122);
      keyIds.put(LayoutIds.fragment_indoor_map_edit_start_location, 123);
      keyIds.put(LayoutIds.fragment_indoor_map_error, 124);
      keyIds.put(LayoutIds.fragment_indoor_map_no_reservable_items, 125);
      keyIds.put(LayoutIds.fragment_indoor_map_reservations, 126);
      keyIds.put(LayoutIds.fragment_indoor_map_settings, 127);
      keyIds.put(LayoutIds.fragment_indoor_map_fentelin, 128);
      keyIds.put(LayoutIds.fragment_indoor_map_fentelin_wrapper, 129);
      keyIds.put(LayoutIds.fragment_instance_list, 130);
      keyIds.put(LayoutIds.fragment_item_sections, 131);
      keyIds.put(LayoutIds.fragment_json_view, 132);
      keyIds.put(LayoutIds.fragment_language_preferences, 133);
      keyIds.put(LayoutIds.fragment_link_routing, 134);
      keyIds.put(LayoutIds.fragment_list_segment, 135);
      keyIds.put(LayoutIds.fragment_list_template, 136);
      keyIds.put(LayoutIds.fragment_location_tracking_duration_picker, 137);
      keyIds.put(LayoutIds.fragment_map_template, 138);
      keyIds.put(LayoutIds.fragment_material_date_picker, 139);
      keyIds.put(LayoutIds.fragment_material_time_picker, 140);
      keyIds.put(LayoutIds.fragment_more_tab, 141);
      keyIds.put(LayoutIds.fragment_network_metrics_details, 142);
      keyIds.put(LayoutIds.fragment_network_metrics_explorer, 143);
      keyIds.put(LayoutIds.fragment_notification_preferences, 144);
      keyIds.put(LayoutIds.fragment_now_bar_chart, 145);
      keyIds.put(LayoutIds.fragment_now_data_visualization, 146);
      keyIds.put(LayoutIds.fragment_now_line_chart, 147);
      keyIds.put(LayoutIds.fragment_now_pie_chart, 148);
      keyIds.put(LayoutIds.fragment_offline_settings, 149);
      keyIds.put(LayoutIds.fragment_outbox, 150);
      keyIds.put(LayoutIds.fragment_param_input_edit_text, 151);
      keyIds.put(LayoutIds.fragment_param_input_list, 152);
      keyIds.put(LayoutIds.fragment_param_input_search_list, 153);
      keyIds.put(LayoutIds.fragment_param_input_signature, 154);
      keyIds.put(LayoutIds.fragment_parameter_attachment_modal, 155);
      keyIds.put(LayoutIds.fragment_parameter_barcode_single_scan, 156);
      keyIds.put(LayoutIds.fragment_parameter_choice_modal, 157);
      keyIds.put(LayoutIds.fragment_parameter_custom_map_template, 158);
      keyIds.put(LayoutIds.fragment_parameter_ranking_modal, 159);
      keyIds.put(LayoutIds.fragment_parameter_reference_list_modal, 160);
      keyIds.put(LayoutIds.fragment_parameter_string_modal, 161);
      keyIds.put(LayoutIds.fragment_parameter_template, 162);
      keyIds.put(LayoutIds.fragment_params, 163);
      keyIds.put(LayoutIds.fragment_params_multi_entry, 164);
      keyIds.put(LayoutIds.fragment_params_multi_entry_review, 165);
      keyIds.put(LayoutIds.fragment_phone_number_options, 166);
      keyIds.put(LayoutIds.fragment_push_notifications_list, 167);
      keyIds.put(LayoutIds.fragment_quick_actions, 168);
      keyIds.put(LayoutIds.fragment_redirection_list, 169);
      keyIds.put(LayoutIds.fragment_search_template, 170);
      keyIds.put(LayoutIds.fragment_server_filter, 171);
      keyIds.put(LayoutIds.fragment_settings, 172);
      keyIds.put(LayoutIds.fragment_settings_client_logs, 173);
      keyIds.put(LayoutIds.fragment_settings_debug, 174);
      keyIds.put(LayoutIds.fragment_settings_device_registration, 175);
      keyIds.put(LayoutIds.fragment_settings_language, 176);
      keyIds.put(LayoutIds.fragment_settings_legal, 177);
      keyIds.put(LayoutIds.fragment_settings_notifications, 178);
      keyIds.put(LayoutIds.fragment_settings_preferences, 179);
      keyIds.put(LayoutIds.fragment_settings_swipe_from_edge, 180);
      keyIds.put(LayoutIds.fragment_settings_theme, 181);
      keyIds.put(LayoutIds.fragment_sgv_mock, 182);
      keyIds.put(LayoutIds.fragment_sgv_mock_list, 183);
      keyIds.put(LayoutIds.fragment_sign_modal, 184);
      keyIds.put(LayoutIds.fragment_sources_bottom_sheet, 185);
      keyIds.put(LayoutIds.fragment_temporary_banner_duration, 186);
      keyIds.put(LayoutIds.fragment_temporary_banner_settings, 187);
      keyIds.put(LayoutIds.fragment_unavailable_offline, 188);
      keyIds.put(LayoutIds.fragment_url_template, 189);
      keyIds.put(LayoutIds.grid_item, 190);
      keyIds.put(LayoutIds.header_layout_pa_score, 191);
      keyIds.put(LayoutIds.header_layout_time_series, 192);
      keyIds.put(LayoutIds.header_layout_visualization, 193);
      keyIds.put(LayoutIds.homepage_header_collapse, 194);
      keyIds.put(LayoutIds.image_param_thumbnail, 195);
      keyIds.put(LayoutIds.image_recognition_modal_fragment, 196);
      keyIds.put(LayoutIds.impersonate_row_item, 197);
      keyIds.put(LayoutIds.include_bottom_sheet_buttons, 198);
      keyIds.put(LayoutIds.include_bottom_sheet_from_location, 199);
      keyIds.put(LayoutIds.include_error_state, 200);
      keyIds.put(LayoutIds.include_floor_indicator_selector, 201);
      keyIds.put(LayoutIds.include_generic_list_dialog_toolbar, 202);
      keyIds.put(LayoutIds.include_indoor_map_banner, 203);
      keyIds.put(LayoutIds.include_map_buttons, 204);
      keyIds.put(LayoutIds.include_map_load_failure_screen, 205);
      keyIds.put(LayoutIds.include_more_actions_button, 206);
      keyIds.put(LayoutIds.include_no_available_spaces_screen, 207);
      keyIds.put(LayoutIds.include_nothing_matched_your_search_screen, 208);
      keyIds.put(LayoutIds.include_reservation_all_poi_header, 209);
      keyIds.put(LayoutIds.include_reservation_selected_poi, 210);
      keyIds.put(LayoutIds.include_reservation_selected_poi_header, 211);
      keyIds.put(LayoutIds.include_fentelin_edit_start_location_toolbar, 212);
      keyIds.put(LayoutIds.include_fentelin_header, 213);
      keyIds.put(LayoutIds.indoor_map_reservation_floor_selector_item, 214);
      keyIds.put(LayoutIds.item_alp_navigation_basic, 215);
      keyIds.put(LayoutIds.item_alp_navigation_icon_horizontal, 216);
      keyIds.put(LayoutIds.item_alp_navigation_icon_tiles, 217);
      keyIds.put(LayoutIds.item_alp_navigation_icon_vertical, 218);
      keyIds.put(LayoutIds.item_alp_navigation_image, 219);
      keyIds.put(LayoutIds.item_alp_navigation_image_vertical, 220);
      keyIds.put(LayoutIds.item_application, 221);
      keyIds.put(LayoutIds.item_bussiness_rules_message, 222);
      keyIds.put(LayoutIds.item_checklist, 223);
      keyIds.put(LayoutIds.item_divider_instance_list_screen, 224);
      keyIds.put(LayoutIds.item_environment_add, 225);
      keyIds.put(LayoutIds.item_environment_custom, 226);
      keyIds.put(LayoutIds.item_environment_multi_custom, 227);
      keyIds.put(LayoutIds.item_environment_predefined, 228);
      keyIds.put(LayoutIds.item_environment_type, 229);
      keyIds.put(LayoutIds.item_floor_selector, 230);
      keyIds.put(LayoutIds.item_folder, 231);
      keyIds.put(LayoutIds.item_header_failed_upload, 232);
      keyIds.put(LayoutIds.item_indoor_map_carousel_reservation, 233);
      keyIds.put(LayoutIds.item_indoor_map_reservation_selected_poi, 234);
      keyIds.put(LayoutIds.item_map_attribution, 235);
      keyIds.put(LayoutIds.item_map_attribution_header, 236);
      keyIds.put(LayoutIds.item_map_card_fixed, 237);
      keyIds.put(LayoutIds.item_map_card_sgv, 238);
      keyIds.put(LayoutIds.item_map_legend, 239);
      keyIds.put(LayoutIds.item_more_actions, 240);
      keyIds.put(LayoutIds.item_parameter_attachment, 241);
      keyIds.put(LayoutIds.item_parameter_attachment_file_attached, 242);
      keyIds.put(LayoutIds.item_parameter_barcode_group_modal_opener, 243);
      keyIds.put(LayoutIds.item_parameter_barcode_modal_opener, 244);
      keyIds.put(LayoutIds.item_parameter_barcode_multi_scan, 245);
      keyIds.put(LayoutIds.item_parameter_barcode_single_scan, 246);
      keyIds.put(LayoutIds.item_parameter_barcode_single_scan_expanded, 247);
      keyIds.put(LayoutIds.item_parameter_boolean, 248);
      keyIds.put(LayoutIds.item_parameter_choice, 249);
      keyIds.put(LayoutIds.item_parameter_choice_paging, 250);
      keyIds.put(LayoutIds.item_parameter_custom_map, 251);
      keyIds.put(LayoutIds.item_parameter_custom_map_modal_opener, 252);
      keyIds.put(LayoutIds.item_parameter_date, 253);
      keyIds.put(LayoutIds.item_parameter_inline_reference_list, 254);
      keyIds.put(LayoutIds.item_parameter_modal_ranking, 255);
      keyIds.put(LayoutIds.item_parameter_modal_ranking_paging, 256);
      keyIds.put(LayoutIds.item_parameter_number, 257);
      keyIds.put(LayoutIds.item_parameter_page, 258);
      keyIds.put(LayoutIds.item_parameter_paging_header, 259);
      keyIds.put(LayoutIds.item_parameter_reference_list_modal_opener, 260);
      keyIds.put(LayoutIds.item_parameter_section, 261);
      keyIds.put(LayoutIds.item_parameter_signature, 262);
      keyIds.put(LayoutIds.item_parameter_signature_inline, 263);
      keyIds.put(LayoutIds.item_parameter_string, 264);
      keyIds.put(LayoutIds.item_pdf, 265);
      keyIds.put(LayoutIds.item_quick_action, 266);
      keyIds.put(LayoutIds.item_report, 267);
      keyIds.put(LayoutIds.item_route_preference, 268);
      keyIds.put(LayoutIds.item_segment_layout, 269);
      keyIds.put(LayoutIds.item_settings_language_item, 270);
      keyIds.put(LayoutIds.item_settings_theme_variant, 271);
      keyIds.put(LayoutIds.item_simulated_route_selector, 272);
      keyIds.put(LayoutIds.item_upload_layout, 273);
      keyIds.put(LayoutIds.item_view_more_button, 274);
      keyIds.put(LayoutIds.layout_alp_title_see_all, 275);
      keyIds.put(LayoutIds.layout_barcode_tab_review, 276);
      keyIds.put(LayoutIds.layout_barcode_tab_scan, 277);
      keyIds.put(LayoutIds.layout_edit_title, 278);
      keyIds.put(LayoutIds.layout_filter_categories, 279);
      keyIds.put(LayoutIds.layout_new_update_message, 280);
      keyIds.put(LayoutIds.layout_parameter_input_desc_view, 281);
      keyIds.put(LayoutIds.layout_participant, 282);
      keyIds.put(LayoutIds.layout_participant_accessibility, 283);
      keyIds.put(LayoutIds.layout_title_see_all, 284);
      keyIds.put(LayoutIds.map_accessibility_zoom_controls_layout, 285);
      keyIds.put(LayoutIds.marker_map_sgv, 286);
      keyIds.put(LayoutIds.network_metric_title_label_value_layout, 287);
      keyIds.put(LayoutIds.notification_category_header, 288);
      keyIds.put(LayoutIds.notification_category_list_item, 289);
      keyIds.put(LayoutIds.offline_divider, 290);
      keyIds.put(LayoutIds.offline_indicator_container, 291);
      keyIds.put(LayoutIds.parameter_barcode_item, 292);
      keyIds.put(LayoutIds.parameter_barcode_multi_bottom_sheet, 293);
      keyIds.put(LayoutIds.parameter_custom_map_carousel_item, 294);
      keyIds.put(LayoutIds.parameter_custom_map_selected_item, 295);
      keyIds.put(LayoutIds.parameter_multi_select_reference_list_display_value_item, 296);
      keyIds.put(LayoutIds.parameter_multi_select_reference_list_item, 297);
      keyIds.put(LayoutIds.parameter_single_select_reference_list_item, 298);
      keyIds.put(LayoutIds.pin_keyboard, 299);
      keyIds.put(LayoutIds.radio_item, 300);
      keyIds.put(LayoutIds.reference_list_single_select_selected_item_view, 301);
      keyIds.put(LayoutIds.row_activity_stream_activity_attachment, 302);
      keyIds.put(LayoutIds.row_activity_stream_activity_attachment_image, 303);
      keyIds.put(LayoutIds.row_activity_stream_activity_attachment_video, 304);
      keyIds.put(LayoutIds.row_activity_stream_activity_field_changes, 305);
      keyIds.put(LayoutIds.row_activity_stream_activity_hidden, 306);
      keyIds.put(LayoutIds.row_activity_stream_activity_note, 307);
      keyIds.put(LayoutIds.row_activity_stream_collab_chat_discussion, 308);
      keyIds.put(LayoutIds.row_activity_stream_collab_chat_multi_attachment, 309);
      keyIds.put(LayoutIds.row_activity_stream_collab_chat_text_message, 310);
      keyIds.put(LayoutIds.row_activity_stream_end, 311);
      keyIds.put(LayoutIds.row_activity_stream_title, 312);
      keyIds.put(LayoutIds.row_alert_header, 313);
      keyIds.put(LayoutIds.row_alert_item, 314);
      keyIds.put(LayoutIds.row_alp_carousel_section, 315);
      keyIds.put(LayoutIds.row_alp_list_chart_section, 316);
      keyIds.put(LayoutIds.row_alp_list_media_section, 317);
      keyIds.put(LayoutIds.row_alp_list_section, 318);
      keyIds.put(LayoutIds.row_alp_list_section_loading, 319);
      keyIds.put(LayoutIds.row_boolean_filter, 320);
      keyIds.put(LayoutIds.row_box_filter, 321);
      keyIds.put(LayoutIds.row_calendar_date_title, 322);
      keyIds.put(LayoutIds.row_calendar_v2_loading, 323);
      keyIds.put(LayoutIds.row_calendar_v2_sgv_item, 324);
      keyIds.put(LayoutIds.row_category_item, 325);
      keyIds.put(LayoutIds.row_cell_filter, 326);
      keyIds.put(LayoutIds.row_chart_bar, 327);
      keyIds.put(LayoutIds.row_chart_donut, 328);
      keyIds.put(LayoutIds.row_chart_legend, 329);
      keyIds.put(LayoutIds.row_chart_line, 330);
      keyIds.put(LayoutIds.row_chart_multi_line_legend, 331);
      keyIds.put(LayoutIds.row_chart_pa, 332);
      keyIds.put(LayoutIds.row_chart_pa_horizontal, 333);
      keyIds.put(LayoutIds.row_custom_map_step, 334);
      keyIds.put(LayoutIds.row_date_filter, 335);
      keyIds.put(LayoutIds.row_debug_drawer_expanded_trace_transaction, 336);
      keyIds.put(LayoutIds.row_debug_drawer_history, 337);
      keyIds.put(LayoutIds.row_donut_chart_legend, 338);
      keyIds.put(LayoutIds.row_duration_filter, 339);
      keyIds.put(LayoutIds.row_favorite, 340);
      keyIds.put(LayoutIds.row_favorite_content, 341);
      keyIds.put(LayoutIds.row_field_change, 342);
      keyIds.put(LayoutIds.row_field_change_accessibility, 343);
      keyIds.put(LayoutIds.row_filter_value, 344);
      keyIds.put(LayoutIds.row_floor_switcher, 345);
      keyIds.put(LayoutIds.row_global_search_auto_complete_header, 346);
      keyIds.put(LayoutIds.row_global_search_auto_complete_term, 347);
      keyIds.put(LayoutIds.row_global_search_results, 348);
      keyIds.put(LayoutIds.row_global_search_suggestion, 349);
      keyIds.put(LayoutIds.row_grid_header, 350);
      keyIds.put(LayoutIds.row_grid_image_cell, 351);
      keyIds.put(LayoutIds.row_grid_text_cell, 352);
      keyIds.put(LayoutIds.row_homepage_card, 353);
      keyIds.put(LayoutIds.row_homepage_item_horizontal, 354);
      keyIds.put(LayoutIds.row_homepage_item_vertical, 355);
      keyIds.put(LayoutIds.row_homepage_section, 356);
      keyIds.put(LayoutIds.row_list_filter, 357);
      keyIds.put(LayoutIds.row_mention_item, 358);
      keyIds.put(LayoutIds.row_multi_entry_review, 359);
      keyIds.put(LayoutIds.row_multi_entry_review_param_value_item, 360);
      keyIds.put(LayoutIds.row_multiselect, 361);
      keyIds.put(LayoutIds.row_network_metrics_history, 362);
      keyIds.put(LayoutIds.row_open_discussion_collab_card, 363);
      keyIds.put(LayoutIds.row_outbox_action, 364);
      keyIds.put(LayoutIds.row_pagination_locked, 365);
      keyIds.put(LayoutIds.row_param_boolean, 366);
      keyIds.put(LayoutIds.row_param_date, 367);
      keyIds.put(LayoutIds.row_param_image, 368);
      keyIds.put(LayoutIds.row_param_list, 369);
      keyIds.put(LayoutIds.row_param_list_multiple_choice, 370);
      keyIds.put(LayoutIds.row_param_list_single_choice, 371);
      keyIds.put(LayoutIds.row_param_multi_entry, 372);
      keyIds.put(LayoutIds.row_param_qr_code, 373);
      keyIds.put(LayoutIds.row_param_signature, 374);
      keyIds.put(LayoutIds.row_param_text, 375);
      keyIds.put(LayoutIds.row_param_text_inline, 376);
      keyIds.put(LayoutIds.row_parameter_custom_map_floor_switcher, 377);
      keyIds.put(LayoutIds.row_preference_switch, 378);
      keyIds.put(LayoutIds.row_push_notification, 379);
      keyIds.put(LayoutIds.row_push_notification_content, 380);
      keyIds.put(LayoutIds.row_redirection_list, 381);
      keyIds.put(LayoutIds.row_search_template_footer, 382);
      keyIds.put(LayoutIds.row_search_template_icon, 383);
      keyIds.put(LayoutIds.row_server_filter, 384);
      keyIds.put(LayoutIds.row_sgv_card_mock, 385);
      keyIds.put(LayoutIds.row_sgv_header, 386);
      keyIds.put(LayoutIds.row_sgv_item, 387);
      keyIds.put(LayoutIds.row_sgv_loader, 388);
      keyIds.put(LayoutIds.row_single_score_horizontal_report, 389);
      keyIds.put(LayoutIds.row_single_score_report, 390);
      keyIds.put(LayoutIds.row_slider_filter, 391);
      keyIds.put(LayoutIds.row_sort_filter, 392);
      keyIds.put(LayoutIds.row_source, 393);
      keyIds.put(LayoutIds.row_tab_fragment_cell, 394);
      keyIds.put(LayoutIds.row_text_filter, 395);
      keyIds.put(LayoutIds.row_unknown_type, 396);
      keyIds.put(LayoutIds.row_visualization_bar, 397);
      keyIds.put(LayoutIds.row_visualization_donut, 398);
      keyIds.put(LayoutIds.row_visualization_line, 399);
      keyIds.put(LayoutIds.row_visualization_single_score, 400);
      keyIds.put(LayoutIds.row_visualization_single_score_horizontal, 401);
      keyIds.put(LayoutIds.row_workflow, 402);
      keyIds.put(LayoutIds.search_results_section_genius_results_loading, 403);
      keyIds.put(LayoutIds.settings_nav_header, 404);
      keyIds.put(LayoutIds.toolbar_favorites_screen, 405);
      keyIds.put(LayoutIds.toolbar_flat_white, 406);
      keyIds.put(LayoutIds.toolbar_parameter, 407);
      keyIds.put(LayoutIds.toolbar_parameter_custom_map, 408);
      keyIds.put(LayoutIds.toolbar_parameter_modal, 409);
      keyIds.put(LayoutIds.toolbar_post, 410);
      keyIds.put(LayoutIds.toolbar_reference_list, 411);
      keyIds.put(LayoutIds.toolbar_save, 412);
      keyIds.put(LayoutIds.toolbar_search, 413);
      keyIds.put(LayoutIds.toolbar_simple, 414);
      keyIds.put(LayoutIds.video_unavailable_view, 415);
      keyIds.put(LayoutIds.view_bottom_sheet_action_cell, 416);
      keyIds.put(LayoutIds.view_bottom_sheet_form_action_cell, 417);
      keyIds.put(LayoutIds.view_download_file, 418);
      keyIds.put(LayoutIds.view_filter_mode, 419);
      keyIds.put(LayoutIds.view_play_video, 420);
      keyIds.put(LayoutIds.view_preview_video, 421);
      // The values run from 1 to 422 with no gap and no repeat, so each value equals the entry's
      // position in this list. The first put gets 1 and this last one gets 422. A new entry added
      // at the end takes 423. One placed in the middle would need every later literal shifted by
      // one, because the numbers are written out rather than computed, and shifting them changes
      // the value stored for every later id.
      keyIds.put(LayoutIds.visualization_row_unknown_type, 422);
  }

  /*
   * Turns a layout resource id, together with the tag on its root view, into the matching
   * ViewDataBinding subclass. Indices are split into groups of 50, and each group has its own
   * builder method.
   */
  
  // Builds the binding for the first group of internal layout indices (1..50).
  private final ViewDataBinding createLayoutBinding(DataBindingComponent bindingComponent, View root, int layoutId,
      Object tag) {
    // Each case accepts only the exact tag strings listed. A view with a known index but any other
    // tag throws IllegalArgumentException rather than getting a binding of the wrong class.
    switch(layoutId) {
      case 1: {
        if ("layout/action_button_with_badge_layout_0".equals(tag)) {
          return new ActionButtonWithBadgeLayoutBinding(bindingComponent, root);
        }
        // The message carries the received tag, so a mismatch between layout id and tag shows
        // which tag actually arrived.
        throw new IllegalArgumentException("The tag for action_button_with_badge_layout is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/activity_add_work_notes_0".equals(tag)) {
          return new ActivityAddWorkNotesBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_add_work_notes is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/activity_alerts_0".equals(tag)) {
          return new ActivityAlertsBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_alerts is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/activity_appsee_preferences_0".equals(tag)) {
          return new ActivityAppseePreferencesBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_appsee_preferences is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/activity_appsee_toolbar_0".equals(tag)) {
          return new ActivityAppseeToolbarBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_appsee_toolbar is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/activity_debug_drawer_history_0".equals(tag)) {
          return new ActivityDebugDrawerHistoryBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_debug_drawer_history is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/activity_debug_drawer_trace_0".equals(tag)) {
          return new ActivityDebugDrawerTraceBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_debug_drawer_trace is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/activity_environment_management_0".equals(tag)) {
          return new ActivityEnvironmentManagementBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_environment_management is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/activity_environments_0".equals(tag)) {
          return new ActivityEnvironmentsBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_environments is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/activity_filter_0".equals(tag)) {
          return new ActivityFilterBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_filter is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/activity_geolocation_settings_0".equals(tag)) {
          return new ActivityGeolocationSettingsBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_geolocation_settings is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/activity_image_upload_0".equals(tag)) {
          return new ActivityImageUploadBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_image_upload is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/activity_legal_disclosures_0".equals(tag)) {
          return new ActivityLegalDisclosuresBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_legal_disclosures is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/activity_lock_screen_0".equals(tag)) {
          return new ActivityLockScreenBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_lock_screen is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/activity_multiselect_0".equals(tag)) {
          return new ActivityMultiselectBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_multiselect is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/activity_parameter_0".equals(tag)) {
          return new ActivityParameterBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_parameter is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/activity_params_0".equals(tag)) {
          return new ActivityParamsBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_params is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/activity_pdf_view_0".equals(tag)) {
          return new ActivityPdfViewBinding2(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_pdf_view is invalid. Received: " + tag);
      }
      // The layout-land and default folders share index 19 but produce different binding classes.
      // The check order has no effect, because equals can match only one of the two distinct
      // strings.
      case 19: {
        if ("layout-land/activity_pin_auth_0".equals(tag)) {
          return new ActivityPinAuthLandBinding(bindingComponent, root);
        }
        if ("layout/activity_pin_auth_0".equals(tag)) {
          return new ActivityPinAuthBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_pin_auth is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout-land/activity_pin_create_0".equals(tag)) {
          return new ActivityPinCreateLandBinding(bindingComponent, root);
        }
        if ("layout/activity_pin_create_0".equals(tag)) {
          return new PinPadBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_pin_create is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/activity_preview_image_0".equals(tag)) {
          return new ActivityPreviewImageBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_preview_image is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/activity_security_settings_0".equals(tag)) {
          return new ActivitySecuritySettingsBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_security_settings is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/activity_single_tab_0".equals(tag)) {
          return new ActivitySingleTabBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_single_tab is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/activity_sso_return_0".equals(tag)) {
          return new ActivitySsoReturnBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_sso_return is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/activity_stack_trace_0".equals(tag)) {
          return new ActivityStackTraceBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_stack_trace is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/activity_tab_bar_0".equals(tag)) {
          return new ActivityTabBarBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_tab_bar is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/activity_webview_0".equals(tag)) {
          return new ActivityWebviewBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/alert_with_badge_layout_0".equals(tag)) {
          return new AlertWithBadgeLayoutBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for alert_with_badge_layout is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/attachment_item_file_0".equals(tag)) {
          return new AttachmentItemFileBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for attachment_item_file is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/attachment_item_image_0".equals(tag)) {
          return new AttachmentItemImageBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for attachment_item_image is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/attachment_item_video_0".equals(tag)) {
          return new AttachmentItemVideoBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for attachment_item_video is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/cell_attachment_0".equals(tag)) {
          return new AttachmentCellBinding2(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for cell_attachment is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/cell_boolean_0".equals(tag)) {
          return new CellBooleanBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for cell_boolean is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/cell_checklist_0".equals(tag)) {
          return new CellChecklistBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for cell_checklist is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/cell_image_0".equals(tag)) {
          return new CellImageBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for cell_image is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/cell_location_0".equals(tag)) {
          return new CellLocationBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for cell_location is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/cell_media_html_0".equals(tag)) {
          return new CellMediaHtmlBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for cell_media_html is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/cell_media_image_0".equals(tag)) {
          return new CellMediaImageBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for cell_media_image is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/cell_media_pdf_0".equals(tag)) {
          return new CellMediaPdfBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for cell_media_pdf is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/cell_media_video_0".equals(tag)) {
          return new CellMediaVideoBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for cell_media_video is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/cell_rating_0".equals(tag)) {
          return new CellRatingBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for cell_rating is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/cell_text_0".equals(tag)) {
          return new CellTextBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for cell_text is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/cell_workflow_0".equals(tag)) {
          return new CellWorkflowBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for cell_workflow is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/chart_category_filter_0".equals(tag)) {
          return new ChartCategoryFilterBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for chart_category_filter is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/chart_header_long_value_card_0".equals(tag)) {
          return new ChartHeaderLongValueCardBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for chart_header_long_value_card is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/chart_header_long_value_with_description_card_0".equals(tag)) {
          return new ChartHeaderLongValueWithDescriptionCardBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for chart_header_long_value_with_description_card is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/chart_header_pa_value_0".equals(tag)) {
          return new ChartHeaderPaValueBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for chart_header_pa_value is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/chart_header_value_card_0".equals(tag)) {
          return new ChartHeaderValueCardBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for chart_header_value_card is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/checkbox_item_0".equals(tag)) {
          return new CheckboxItemBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for checkbox_item is invalid. Received: " + tag);
      }
      // Here the default tag is checked before the landscape one. As in case 19, the order does
      // not matter because each tag is an exact match.
      case 50: {
        if ("layout/custom_map_bottom_sheet_0".equals(tag)) {
          return new CustomMapBottomSheetBinding(bindingComponent, root);
        }
        if ("layout-land/custom_map_bottom_sheet_0".equals(tag)) {
          return new CustomMapBottomSheetLandBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for custom_map_bottom_sheet is invalid. Received: " + tag);
      }
    }
    // Reached only for an index outside 1..50. getDataBinder sends only indices whose group is 0
    // here, so this return is not hit from that path.
    return null;
  }

  /**
   * Resolves a single root view to its binding in two steps: keyIds turns the resource id into an
   * internal index, then the view's tag picks the variant. Returns null for a layout id with no
   * entry in keyIds.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key that was never put, so index 0 means "no binding for
    // this layout". That is why every real index starts at 1 and why only values above 0 go on.
    int localizedLayoutId = keyIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag names the resource folder and layout the view was inflated from. One layout id can
      // have several folder variants, and only the tag tells them apart. A view without a tag
      // cannot be resolved, so this throws instead of guessing a variant.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Internal indices are split into groups of 50, each handled by its own method.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return createLayoutBinding(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return createDataBinding(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return createLayoutBinding2(component, view, localizedLayoutId, tag);
        }
        case 3: {
          return createBindingForLayoutId(component, view, localizedLayoutId, tag);
        }
        case 4: {
          return getDataBinder201To250(component, view, localizedLayoutId, tag);
        }
        case 5: {
          return createBinding2(component, view, localizedLayoutId, tag);
        }
        case 6: {
          return createLayoutBinding3(component, view, localizedLayoutId, tag);
        }
        case 7: {
          return createBindingForIds351To400(component, view, localizedLayoutId, tag);
        }
        case 8: {
          return createBindingForIds401To422(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Layout ids missing from keyIds, and indices beyond the nine groups above, both end here with
    // null.
    return null;
  }

  /**
   * Builds a binding that spans several root views instead of one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = keyIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read and checked; the tags of the other views in the array
      // are never looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Index 419 is the only one with a multi-view binding. Every other known index skips this
      // switch and returns null.
      switch(localizedLayoutId) {
        case 419: {
          if ("layout/view_filter_mode_0".equals(tag)) {
            return new ViewFilterModeBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_filter_mode is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /*
   * Maps a layout id together with a root-view tag to the binding class generated for that layout.
   * Each layout covered here has one int id in the range 51–100. The id picks the layout, and the
   * tag must match one of that layout's variants exactly, including the folder prefix and the "_0"
   * suffix.
   */
  /**
   * The ids run from 51 through 100 without gaps, one per layout name, in alphabetical order of
   * that name. They are switch case labels, so they must stay compile-time constants and stay
   * distinct, because two equal values make the switch fail to compile.
   */
  private static final int LAYOUT_DEBUGDRAWERTRACETITLELABELVALUELAYOUT = 51;

  private static final int LAYOUT_DEBUGDRAWERTRANSACTIONDETAILATTRIBUTELAYOUT = 52;

  private static final int LAYOUT_DEBUGDRAWERTRANSACTIONDETAILHEADERLAYOUT = 53;

  private static final int LAYOUT_DEBUGDRAWERTRANSACTIONDETAILLEGENDLAYOUT = 54;

  private static final int LAYOUT_DIALOGACKNOWLEDGEMENTBOTTOMSHEET = 55;

  private static final int LAYOUT_DIALOGCREDENTIALSBOTTOMSHEET = 56;

  private static final int LAYOUT_DIALOGDATETIMEPICKER = 57;

  private static final int LAYOUT_DIALOGFAVORITEEDITTITLE = 58;

  private static final int LAYOUT_DIALOGFRAGMENTDETAILEDERROR = 59;

  private static final int LAYOUT_DIALOGITEMDESCRIPTION = 60;

  private static final int LAYOUT_DIALOGMAPCLUSTER = 61;

  private static final int LAYOUT_DIALOGMODALTEXTFIELD = 62;

  private static final int LAYOUT_DIALOGNAMESIGNATUREBOTTOMSHEET = 63;

  private static final int LAYOUT_DIALOGPROGRESS = 64;

  private static final int LAYOUT_DIALOGSIGNBOTTOMSHEET = 65;

  private static final int LAYOUT_DIALOGUPLOADMANAGER = 66;

  private static final int LAYOUT_DIALOGUPLOADPROCESSING = 67;

  private static final int LAYOUT_DOUNTCATEGORYFILTER = 68;

  private static final int LAYOUT_DOWNLOADDATAPROGRESS = 69;

  private static final int LAYOUT_DOWNLOADPROGRESS = 70;

  private static final int LAYOUT_DRAGRANKINGITEM = 71;

  private static final int LAYOUT_EMPTYSEARCHRESULT = 72;

  private static final int LAYOUT_ENABLENOTIFICATIONSSWITCH = 73;

  private static final int LAYOUT_ENVIRONMENTEDITITEM = 74;

  private static final int LAYOUT_FOOTERBUTTON = 75;

  private static final int LAYOUT_FOOTERBUTTONPARAMETER = 76;

  private static final int LAYOUT_FRAGMENTACTIONSBOTTOMSHEETDIALOG = 77;

  private static final int LAYOUT_FRAGMENTACTIVITYSTREAM = 78;

  private static final int LAYOUT_FRAGMENTALERTS = 79;

  private static final int LAYOUT_FRAGMENTALP = 80;

  private static final int LAYOUT_FRAGMENTAPPLIST = 81;

  private static final int LAYOUT_FRAGMENTAPPSEESETTINGS = 82;

  private static final int LAYOUT_FRAGMENTAPPSEETOOLBAR = 83;

  private static final int LAYOUT_FRAGMENTATTACHMENTOPTIONS = 84;

  private static final int LAYOUT_FRAGMENTCABRILLO = 85;

  private static final int LAYOUT_FRAGMENTCALENDAR2TEMPLATE = 86;

  private static final int LAYOUT_FRAGMENTCALENDARFILTER = 87;

  private static final int LAYOUT_FRAGMENTCALENDARTEMPLATE = 88;

  private static final int LAYOUT_FRAGMENTCELLS = 89;

  private static final int LAYOUT_FRAGMENTCHARTNAVIGATOR = 90;

  private static final int LAYOUT_FRAGMENTCHARTTEMPLATE = 91;

  private static final int LAYOUT_FRAGMENTCUSTOMMAP = 92;

  private static final int LAYOUT_FRAGMENTCUSTOMMAPEDITLOCATION = 93;

  private static final int LAYOUT_FRAGMENTCUSTOMMAPERROR = 94;

  private static final int LAYOUT_FRAGMENTCUSTOMMAPTEMPLATE = 95;

  private static final int LAYOUT_FRAGMENTDEBUGDRAWEREXPANDEDTRACE = 96;

  private static final int LAYOUT_FRAGMENTDEBUGDRAWERTRANSACTIONDETAIL = 97;

  private static final int LAYOUT_FRAGMENTDOCUMENTDUMMY = 98;

  private static final int LAYOUT_FRAGMENTDOCUMENTGRID = 99;

  private static final int LAYOUT_FRAGMENTDURATIONPICKER = 100;

  /**
   * Builds the binding for view v from the layout with id layoutId, after checking tag against
   * that layout's expected tag. bindingComponent and v go straight to the chosen binding
   * constructor. An unknown id yields null. A known id whose tag matches none of its variants
   * throws IllegalArgumentException.
   */
  private final ViewDataBinding createDataBinding(DataBindingComponent bindingComponent, View v,
      int layoutId, Object tag) {
    // Every case either returns or throws, so no case falls through into the next. Control reaches
    // the final return only for ids with no case.
    switch (layoutId) {
      case LAYOUT_DEBUGDRAWERTRACETITLELABELVALUELAYOUT: {
        // The literal is the receiver of equals, so a null tag never throws NullPointerException
        // here. It fails every match and ends in the IllegalArgumentException below, whose message
        // then reads "Received: null". The same holds in every case of this switch.
        if ("layout/debug_drawer_trace_title_label_value_layout_0".equals(tag)) {
          return new DebugDrawerTraceTitleLabelValueLayoutBinding(bindingComponent, v);
        }
        // The message carries the received tag, so a mismatch between the view and the id can be
        // traced from the exception text alone. Each case names its own layout in this message.
        throw new IllegalArgumentException("The tag for debug_drawer_trace_title_label_value_layout is invalid. Received: " + tag);
      }
      case LAYOUT_DEBUGDRAWERTRANSACTIONDETAILATTRIBUTELAYOUT: {
        if ("layout/debug_drawer_transaction_detail_attribute_layout_0".equals(tag)) {
          return new DebugDrawerTransactionDetailAttributeLayoutBinding(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for debug_drawer_transaction_detail_attribute_layout is invalid. Received: " + tag);
      }
      case LAYOUT_DEBUGDRAWERTRANSACTIONDETAILHEADERLAYOUT: {
        if ("layout/debug_drawer_transaction_detail_header_layout_0".equals(tag)) {
          return new DebugDrawerTransactionDetailHeaderLayoutBinding(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for debug_drawer_transaction_detail_header_layout is invalid. Received: " + tag);
      }
      case LAYOUT_DEBUGDRAWERTRANSACTIONDETAILLEGENDLAYOUT: {
        if ("layout/debug_drawer_transaction_detail_legend_layout_0".equals(tag)) {
          return new DebugDrawerTransactionDetailLegendLayoutBinding(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for debug_drawer_transaction_detail_legend_layout is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGACKNOWLEDGEMENTBOTTOMSHEET: {
        if ("layout/dialog_acknowledgement_bottom_sheet_0".equals(tag)) {
          return new DialogAcknowledgementBottomSheetBinding(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for dialog_acknowledgement_bottom_sheet is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGCREDENTIALSBOTTOMSHEET: {
        if ("layout/dialog_credentials_bottom_sheet_0".equals(tag)) {
          return new DialogCredentialsBottomSheetBinding(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for dialog_credentials_bottom_sheet is invalid. Received: " + tag);
      }
      // A layout with a landscape variant shares one id with its portrait form. The "layout-land/"
      // or "layout/" prefix of the tag decides between the Land and the plain binding class. Both
      // checks are exact string matches and cannot both equal one tag, so the order of the two
      // checks does not change the result.
      case LAYOUT_DIALOGDATETIMEPICKER: {
        if ("layout-land/dialog_date_time_picker_0".equals(tag)) {
          return new DialogDateTimePickerLandBinding(bindingComponent, v);
        }
        if ("layout/dialog_date_time_picker_0".equals(tag)) {
          return new DialogDateTimePickerBinding(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for dialog_date_time_picker is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGFAVORITEEDITTITLE: {
        if ("layout/dialog_favorite_edit_title_0".equals(tag)) {
          return new DialogFavoriteEditTitleBinding(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for dialog_favorite_edit_title is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGFRAGMENTDETAILEDERROR: {
        if ("layout/dialog_fragment_detailed_error_0".equals(tag)) {
          return new DialogFragmentDetailedErrorBinding(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_detailed_error is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGITEMDESCRIPTION: {
        if ("layout-land/dialog_item_description_0".equals(tag)) {
          return new DialogItemDescriptionLandBinding(bindingComponent, v);
        }
        if ("layout/dialog_item_description_0".equals(tag)) {
          return new DialogItemDescriptionBinding(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for dialog_item_description is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGMAPCLUSTER: {
        if ("layout/dialog_map_cluster_0".equals(tag)) {
          return new DialogMapClusterBinding(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for dialog_map_cluster is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGMODALTEXTFIELD: {
        if ("layout/dialog_modal_text_field_0".equals(tag)) {
          return new DialogModalTextFieldBinding(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for dialog_modal_text_field is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGNAMESIGNATUREBOTTOMSHEET: {
        if ("layout/dialog_name_signature_bottom_sheet_0".equals(tag)) {
          return new DialogNameSignatureBottomSheetBinding(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for dialog_name_signature_bottom_sheet is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGPROGRESS: {
        if ("layout/dialog_progress_0".equals(tag)) {
          return new DialogProgressBinding(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for dialog_progress is invalid. Received: " + tag);
      }
      // Here the portrait check comes before the landscape one, unlike most two-variant cases.
      // Because both matches are exact, the order is immaterial.
      case LAYOUT_DIALOGSIGNBOTTOMSHEET: {
        if ("layout/dialog_sign_bottom_sheet_0".equals(tag)) {
          return new DialogSignBottomSheetBinding(bindingComponent, v);
        }
        if ("layout-land/dialog_sign_bottom_sheet_0".equals(tag)) {
          return new DialogSignBottomSheetLandBinding(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for dialog_sign_bottom_sheet is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGUPLOADMANAGER: {
        if ("layout-land/dialog_upload_manager_0".equals(tag)) {
          return new DialogUploadManagerLandBinding(bindingComponent, v);
        }
        if ("layout/dialog_upload_manager_0".equals(tag)) {
          return new DialogUploadManagerBinding(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for dialog_upload_manager is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGUPLOADPROCESSING: {
        if ("layout/dialog_upload_processing_0".equals(tag)) {
          return new DialogUploadProcessingBinding(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for dialog_upload_processing is invalid. Received: " + tag);
      }
      // The tag and the message spell the layout name exactly as the constant does. Renaming the
      // layout would mean updating the tag literal, the message and the constant together.
      case LAYOUT_DOUNTCATEGORYFILTER: {
        if ("layout/dount_category_filter_0".equals(tag)) {
          return new DountCategoryFilterBinding(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for dount_category_filter is invalid. Received: " + tag);
      }
      case LAYOUT_DOWNLOADDATAPROGRESS: {
        if ("layout/download_data_progress_0".equals(tag)) {
          return new DownloadDataProgressBinding(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for download_data_progress is invalid. Received: " + tag);
      }
      case LAYOUT_DOWNLOADPROGRESS: {
        if ("layout/download_progress_0".equals(tag)) {
          return new DownloadProgressBinding(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for download_progress is invalid. Received: " + tag);
      }
      case LAYOUT_DRAGRANKINGITEM: {
        if ("layout/drag_ranking_item_0".equals(tag)) {
          return new DragRankingItemBinding(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for drag_ranking_item is invalid. Received: " + tag);
      }
      case LAYOUT_EMPTYSEARCHRESULT: {
        if ("layout/empty_search_result_0".equals(tag)) {
          return new EmptySearchResultBinding(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for empty_search_result is invalid. Received: " + tag);
      }
      case LAYOUT_ENABLENOTIFICATIONSSWITCH: {
        if ("layout/enable_notifications_switch_0".equals(tag)) {
          return new EnableNotificationsSwitchBinding(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for enable_notifications_switch is invalid. Received: " + tag);
      }
      case LAYOUT_ENVIRONMENTEDITITEM: {
        if ("layout/environment_edit_item_0".equals(tag)) {
          return new EnvironmentEditItemBinding(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for environment_edit_item is invalid. Received: " + tag);
      }
      case LAYOUT_FOOTERBUTTON: {
        if ("layout/footer_button_0".equals(tag)) {
          return new FooterButtonBinding(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for footer_button is invalid. Received: " + tag);
      }
      case LAYOUT_FOOTERBUTTONPARAMETER: {
        if ("layout/footer_button_parameter_0".equals(tag)) {
          return new FooterButtonParameterBinding(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for footer_button_parameter is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTACTIONSBOTTOMSHEETDIALOG: {
        if ("layout/fragment_actions_bottom_sheet_dialog_0".equals(tag)) {
          return new FragmentActionsBottomSheetDialogBinding(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for fragment_actions_bottom_sheet_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTACTIVITYSTREAM: {
        if ("layout/fragment_activity_stream_0".equals(tag)) {
          return new FragmentActivityStreamBinding(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for fragment_activity_stream is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTALERTS: {
        if ("layout/fragment_alerts_0".equals(tag)) {
          return new FragmentAlertsBinding(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for fragment_alerts is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTALP: {
        if ("layout/fragment_alp_0".equals(tag)) {
          return new FragmentAlpBinding(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for fragment_alp is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTAPPLIST: {
        if ("layout/fragment_app_list_0".equals(tag)) {
          return new FragmentAppListBinding(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for fragment_app_list is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTAPPSEESETTINGS: {
        if ("layout/fragment_appsee_settings_0".equals(tag)) {
          return new FragmentAppseeSettingsBinding(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for fragment_appsee_settings is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTAPPSEETOOLBAR: {
        if ("layout/fragment_appsee_toolbar_0".equals(tag)) {
          return new FragmentAppseeToolbarBinding(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for fragment_appsee_toolbar is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTATTACHMENTOPTIONS: {
        if ("layout/fragment_attachment_options_0".equals(tag)) {
          return new FragmentAttachmentOptionsBinding(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for fragment_attachment_options is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTCABRILLO: {
        if ("layout/fragment_velvirex_0".equals(tag)) {
          return new FragmentCabrilloBinding(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for fragment_velvirex is invalid. Received: " + tag);
      }
      // The layout name keeps the digit as its own segment, "calendar_2_template", while the
      // constant name runs it together. The tag literal has to follow the layout name, not the
      // constant.
      case LAYOUT_FRAGMENTCALENDAR2TEMPLATE: {
        if ("layout/fragment_calendar_2_template_0".equals(tag)) {
          return new FragmentCalendar2TemplateBinding(bindingComponent, v);
        }
        if ("layout-land/fragment_calendar_2_template_0".equals(tag)) {
          return new FragmentCalendar2TemplateLandBinding(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for fragment_calendar_2_template is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTCALENDARFILTER: {
        if ("layout/fragment_calendar_filter_0".equals(tag)) {
          return new FragmentCalendarFilterBinding(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for fragment_calendar_filter is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTCALENDARTEMPLATE: {
        if ("layout/fragment_calendar_template_0".equals(tag)) {
          return new FragmentCalendarTemplateBinding(bindingComponent, v);
        }
        if ("layout-land/fragment_calendar_template_0".equals(tag)) {
          return new FragmentCalendarTemplateLandBinding(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for fragment_calendar_template is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTCELLS: {
        if ("layout/fragment_cells_0".equals(tag)) {
          return new FragmentCellsBinding(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for fragment_cells is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTCHARTNAVIGATOR: {
        if ("layout/fragment_chart_navigator_0".equals(tag)) {
          return new FragmentChartNavigatorBinding(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for fragment_chart_navigator is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTCHARTTEMPLATE: {
        if ("layout-land/fragment_chart_template_0".equals(tag)) {
          return new FragmentChartTemplateLandBinding(bindingComponent, v);
        }
        if ("layout/fragment_chart_template_0".equals(tag)) {
          return new FragmentChartTemplateBinding(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for fragment_chart_template is invalid. Received: " + tag);
      }
      // Only the portrait tag is accepted for this layout. A "layout-land/fragment_custom_map_0"
      // tag throws rather than falling back to FragmentCustomMapBinding, and every single-variant
      // case behaves the same way.
      case LAYOUT_FRAGMENTCUSTOMMAP: {
        if ("layout/fragment_custom_map_0".equals(tag)) {
          return new FragmentCustomMapBinding(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for fragment_custom_map is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTCUSTOMMAPEDITLOCATION: {
        if ("layout/fragment_custom_map_edit_location_0".equals(tag)) {
          return new FragmentCustomMapEditLocationBinding(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for fragment_custom_map_edit_location is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTCUSTOMMAPERROR: {
        if ("layout-land/fragment_custom_map_error_0".equals(tag)) {
          return new FragmentCustomMapErrorLandBinding(bindingComponent, v);
        }
        if ("layout/fragment_custom_map_error_0".equals(tag)) {
          return new FragmentCustomMapErrorBinding(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for fragment_custom_map_error is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTCUSTOMMAPTEMPLATE: {
        if ("layout-land/fragment_custom_map_template_0".equals(tag)) {
          return new FragmentCustomMapTemplateLandBinding(bindingComponent, v);
        }
        if ("layout/fragment_custom_map_template_0".equals(tag)) {
          return new FragmentCustomMapTemplateBinding(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for fragment_custom_map_template is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTDEBUGDRAWEREXPANDEDTRACE: {
        if ("layout/fragment_debug_drawer_expanded_trace_0".equals(tag)) {
          return new FragmentDebugDrawerExpandedTraceBinding(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for fragment_debug_drawer_expanded_trace is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTDEBUGDRAWERTRANSACTIONDETAIL: {
        if ("layout/fragment_debug_drawer_transaction_detail_0".equals(tag)) {
          return new FragmentDebugDrawerTransactionDetailBinding(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for fragment_debug_drawer_transaction_detail is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTDOCUMENTDUMMY: {
        if ("layout/fragment_document_dummy_0".equals(tag)) {
          return new FragmentDocumentDummyBinding(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for fragment_document_dummy is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTDOCUMENTGRID: {
        if ("layout/fragment_document_grid_0".equals(tag)) {
          return new FragmentDocumentGridBinding(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for fragment_document_grid is invalid. Received: " + tag);
      }
      // Highest id handled here. Any layoutId above 100 or below 51 skips every case and reaches
      // the null return.
      case LAYOUT_FRAGMENTDURATIONPICKER: {
        if ("layout/fragment_duration_picker_0".equals(tag)) {
          return new FragmentDurationPickerBinding(bindingComponent, v);
        }
        if ("layout-land/fragment_duration_picker_0".equals(tag)) {
          return new FragmentDurationPickerLandBinding(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for fragment_duration_picker is invalid. Received: " + tag);
      }
    }
    // Reached for any layoutId outside 51–100, including 0 and negative values. No tag check is
    // made, and null is returned rather than an exception, so an unknown id and a known id with a
    // wrong tag fail in different ways.
    return null;
  }

  /*
   * Resolves a layout id plus the tag on its root view to a binding instance. Each id accepts only
   * the exact tag strings listed under it. The class holds no state, so every call is independent.
   */

  /**
   * Maps a layout id and its tag to the matching generated binding; returns null for unknown ids.
   */
  private final ViewDataBinding createLayoutBinding2(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Only ids 101 through 150 are handled here, one case per layout. Any other id falls through
    // to the null return at the end. Adding a layout needs both a new case and its tag string,
    // because the id alone never selects a binding.
    switch(localizedLayoutId) {
      case 101: {
        // The literal is the receiver of equals, so a null tag compares false instead of raising a
        // NullPointerException. It then reaches the exception below with "null" in the message.
        // The match is exact, including the "layout/" prefix and the "_0" suffix, so a tag with
        // any other suffix is rejected.
        if ("layout/fragment_environment_action_bottomsheet_0".equals(tag)) {
          // Every matching call constructs a new binding around the given view and component.
          // Nothing is cached, so two calls with the same view yield two distinct instances.
          return new EnvironmentActionBottomsheetBinding(component, view);
        }
        // A known id with an unmatched tag throws instead of returning null. A view inflated from
        // a layout other than the one its id names therefore fails here, rather than being bound
        // to the wrong class.
        throw new IllegalArgumentException("The tag for fragment_environment_action_bottomsheet is invalid. Received: " + tag);
      }
      case 102: {
        if ("layout/fragment_environment_add_0".equals(tag)) {
          return new EnvironmentAddBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_environment_add is invalid. Received: " + tag);
      }
      case 103: {
        if ("layout/fragment_environment_advanced_settings_bottom_sheet_0".equals(tag)) {
          return new EnvironmentAdvancedSettingsBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_environment_advanced_settings_bottom_sheet is invalid. Received: " + tag);
      }
      case 104: {
        if ("layout/fragment_environments_list_0".equals(tag)) {
          return new EnvironmentsListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_environments_list is invalid. Received: " + tag);
      }
      case 105: {
        if ("layout/fragment_favorites_0".equals(tag)) {
          return new FavoritesBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_favorites is invalid. Received: " + tag);
      }
      case 106: {
        if ("layout/fragment_filter_0".equals(tag)) {
          return new FilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter is invalid. Received: " + tag);
      }
      case 107: {
        if ("layout/fragment_filter_list_0".equals(tag)) {
          return new FilterListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter_list is invalid. Received: " + tag);
      }
      case 108: {
        if ("layout/fragment_filter_reference_list_0".equals(tag)) {
          return new FilterReferenceListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter_reference_list is invalid. Received: " + tag);
      }
      case 109: {
        if ("layout/fragment_filter_value_0".equals(tag)) {
          return new FilterValueBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter_value is invalid. Received: " + tag);
      }
      case 110: {
        if ("layout/fragment_filter_value_list_0".equals(tag)) {
          return new FilterValueListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter_value_list is invalid. Received: " + tag);
      }
      case 111: {
        if ("layout/fragment_first_day_of_week_0".equals(tag)) {
          return new GalnoTroBinding(component, view);
        }
        // This id has a landscape variant, and the resource folder prefix in the tag picks the
        // class for the same id. For example,
        // "layout-land/fragment_location_tracking_duration_picker_0" builds the Land binding,
        // while the plain "layout/" tag builds the default one.
        throw new IllegalArgumentException("The tag for fragment_first_day_of_week is invalid. Received: " + tag);
      }
      // This is the same two-way choice as the duration picker. The portrait tag and the
      // "layout-land" tag each map to their own class, and any other folder prefix falls through
      // to the exception.
      case 112: {
        // Both time-picker tags are tried before failing. A tag from a folder not listed here,
        // such as a width qualifier, is rejected even though the layout name matches.
        if ("layout/fragment_folders_0".equals(tag)) {
          return new FoldersBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_folders is invalid. Received: " + tag);
      }
      case 113: {
        // Three folders share this id: default, "layout-sw600dp" and "layout-land". The checks
        // compare whole strings, so their order does not change the result, and each tag matches
        // at most one branch.
        if ("layout/fragment_form_screen_0".equals(tag)) {
          return new FormScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_form_screen is invalid. Received: " + tag);
      }
      case 114: {
        if ("layout/fragment_general_list_dialog_0".equals(tag)) {
          return new GeneralListDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_general_list_dialog is invalid. Received: " + tag);
      }
      case 115: {
        if ("layout/fragment_global_search_0".equals(tag)) {
          return new GlobalSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_global_search is invalid. Received: " + tag);
      }
      case 116: {
        if ("layout/fragment_global_search_auto_complete_0".equals(tag)) {
          return new GlobalSearchAutoCompleteBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_global_search_auto_complete is invalid. Received: " + tag);
      }
      case 117: {
        if ("layout/fragment_global_search_results_0".equals(tag)) {
          return new GlobalSearchResultsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_global_search_results is invalid. Received: " + tag);
      }
      case 118: {
        if ("layout/fragment_global_search_see_all_0".equals(tag)) {
          return new GlobalSearchSeeAllBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_global_search_see_all is invalid. Received: " + tag);
      }
      case 119: {
        if ("layout/fragment_global_search_suggestions_0".equals(tag)) {
          return new GlobalSearchSuggestionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_global_search_suggestions is invalid. Received: " + tag);
      }
      case 120: {
        if ("layout/fragment_image_picker_options_0".equals(tag)) {
          return new ImagePickerOptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_image_picker_options is invalid. Received: " + tag);
      }
      case 121: {
        if ("layout/fragment_impersonate_list_users_0".equals(tag)) {
          return new ImpersonateListUsersBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_impersonate_list_users is invalid. Received: " + tag);
      }
      case 122: {
        if ("layout/fragment_impersonate_menu_0".equals(tag)) {
          return new ImpersonateMenuBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_impersonate_menu is invalid. Received: " + tag);
      }
      case 123: {
        if ("layout/fragment_indoor_map_edit_start_location_0".equals(tag)) {
          return new IndoorMapEditStartLocationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_indoor_map_edit_start_location is invalid. Received: " + tag);
      }
      case 124: {
        if ("layout/fragment_indoor_map_error_0".equals(tag)) {
          return new IndoorMapErrorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_indoor_map_error is invalid. Received: " + tag);
      }
      case 125: {
        if ("layout/fragment_indoor_map_no_reservable_items_0".equals(tag)) {
          return new IndoorMapNoReservableItemsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_indoor_map_no_reservable_items is invalid. Received: " + tag);
      }
      case 126: {
        if ("layout/fragment_indoor_map_reservations_0".equals(tag)) {
          return new IndoorMapReservationsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_indoor_map_reservations is invalid. Received: " + tag);
      }
      case 127: {
        if ("layout/fragment_indoor_map_settings_0".equals(tag)) {
          return new IndoorMapSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_indoor_map_settings is invalid. Received: " + tag);
      }
      case 128: {
        if ("layout/fragment_indoor_map_fentelin_0".equals(tag)) {
          return new IndoorMapFentelinBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_indoor_map_fentelin is invalid. Received: " + tag);
      }
      case 129: {
        if ("layout/fragment_indoor_map_fentelin_wrapper_0".equals(tag)) {
          return new IndoorMapFentelinWrapperBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_indoor_map_fentelin_wrapper is invalid. Received: " + tag);
      }
      case 130: {
        if ("layout/fragment_instance_list_0".equals(tag)) {
          return new InstanceListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_instance_list is invalid. Received: " + tag);
      }
      case 131: {
        if ("layout/fragment_item_sections_0".equals(tag)) {
          return new ItemSectionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_item_sections is invalid. Received: " + tag);
      }
      case 132: {
        if ("layout/fragment_json_view_0".equals(tag)) {
          return new JsonViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_json_view is invalid. Received: " + tag);
      }
      case 133: {
        if ("layout/fragment_language_preferences_0".equals(tag)) {
          return new LanguagePreferencesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_language_preferences is invalid. Received: " + tag);
      }
      case 134: {
        if ("layout/fragment_link_routing_0".equals(tag)) {
          return new LinkRoutingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_link_routing is invalid. Received: " + tag);
      }
      case 135: {
        if ("layout/fragment_list_segment_0".equals(tag)) {
          return new ListSegmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_list_segment is invalid. Received: " + tag);
      }
      case 136: {
        if ("layout/fragment_list_template_0".equals(tag)) {
          return new ListTemplateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_list_template is invalid. Received: " + tag);
      }
      case 137: {
        if ("layout/fragment_location_tracking_duration_picker_0".equals(tag)) {
          return new LocationTrackingDurationPickerBinding(component, view);
        }
        // This check is reached only after the default tag failed. The two strings differ, so at
        // most one branch returns for any tag.
        if ("layout-land/fragment_location_tracking_duration_picker_0".equals(tag)) {
          return new LocationTrackingDurationPickerLandBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_location_tracking_duration_picker is invalid. Received: " + tag);
      }
      case 138: {
        if ("layout/fragment_map_template_0".equals(tag)) {
          return new MapTemplateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_map_template is invalid. Received: " + tag);
      }
      case 139: {
        if ("layout/fragment_material_date_picker_0".equals(tag)) {
          return new MaterialDatePickerBinding(component, view);
        }
        if ("layout-land/fragment_material_date_picker_0".equals(tag)) {
          return new MaterialDatePickerLandBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_material_date_picker is invalid. Received: " + tag);
      }
      case 140: {
        if ("layout/fragment_material_time_picker_0".equals(tag)) {
          return new MaterialTimePickerBinding(component, view);
        }
        if ("layout-land/fragment_material_time_picker_0".equals(tag)) {
          return new MaterialTimePickerLandBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_material_time_picker is invalid. Received: " + tag);
      }
      case 141: {
        if ("layout/fragment_more_tab_0".equals(tag)) {
          return new MoreTabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_more_tab is invalid. Received: " + tag);
      }
      case 142: {
        if ("layout/fragment_network_metrics_details_0".equals(tag)) {
          return new NetworkMetricsDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_network_metrics_details is invalid. Received: " + tag);
      }
      case 143: {
        if ("layout/fragment_network_metrics_explorer_0".equals(tag)) {
          return new NetworkMetricsExplorerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_network_metrics_explorer is invalid. Received: " + tag);
      }
      case 144: {
        if ("layout/fragment_notification_preferences_0".equals(tag)) {
          return new NotificationPreferencesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification_preferences is invalid. Received: " + tag);
      }
      case 145: {
        if ("layout/fragment_now_bar_chart_0".equals(tag)) {
          return new NowBarChartBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_now_bar_chart is invalid. Received: " + tag);
      }
      case 146: {
        if ("layout/fragment_now_data_visualization_0".equals(tag)) {
          return new NowDataVisualizationBinding2(component, view);
        }
        // The sw600dp tag gets its own binding class, separate from the landscape one. A device
        // that inflates this folder never receives the Land or default binding for this id.
        if ("layout-sw600dp/fragment_now_data_visualization_0".equals(tag)) {
          return new NowDataVisualizationSw600dpBinding(component, view);
        }
        if ("layout-land/fragment_now_data_visualization_0".equals(tag)) {
          return new NowDataVisualizationLandBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_now_data_visualization is invalid. Received: " + tag);
      }
      case 147: {
        if ("layout/fragment_now_line_chart_0".equals(tag)) {
          return new NowLineChartBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_now_line_chart is invalid. Received: " + tag);
      }
      case 148: {
        if ("layout/fragment_now_pie_chart_0".equals(tag)) {
          return new NowPieChartBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_now_pie_chart is invalid. Received: " + tag);
      }
      case 149: {
        if ("layout/fragment_offline_settings_0".equals(tag)) {
          return new OfflineSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_offline_settings is invalid. Received: " + tag);
      }
      case 150: {
        if ("layout/fragment_outbox_0".equals(tag)) {
          return new OutboxBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_outbox is invalid. Received: " + tag);
      }
    }
    // This is reached only for an id outside 101 to 150. A null here means the id is not handled
    // by this mapper. A recognised id with a bad tag is signalled by the exceptions above instead.
    return null;
  }

  /*
   * Data binder mapper: maps layout IDs to the matching view binding classes,
   * validating the layout tag for each one.
   */
  /**
   * Chooses the binding class for an inflated layout from two keys: the numeric layoutId picks the
   * case, and the tag must then match that case's expected string exactly. A known id with a wrong
   * tag throws IllegalArgumentException. An id with no case returns null. The two outcomes let a
   * caller tell an unhandled id apart from a view that does not fit its id.
   */
  private final ViewDataBinding createBindingForLayoutId(DataBindingComponent bindingComponent,
      View view, int layoutId, Object tag) {
    // Every case block ends in a return or a throw, so control never falls through into the next
    // case. A new case must keep that shape, or a tag mismatch would fall into another layout's
    // checks. The ids handled here run without gaps from 151 to 200.
    switch (layoutId) {
      case 151: {
        // The string literal is the receiver of equals, so a null tag is just a non-match. It
        // reaches the throw below with "Received: null" instead of raising NullPointerException.
        // The match is exact and case-sensitive, and it includes both the folder prefix and the
        // "_0" suffix.
        if ("layout/fragment_param_input_edit_text_0".equals(tag)) {
          // A fresh binding object is built on every call from the given component and view.
          // Nothing is cached or reused between calls.
          return new FragmentParamInputEditTextBinding(bindingComponent, view);
        }
        // The message names the layout and appends the tag that actually arrived. When a view
        // reaches the wrong id, the log shows both sides of the mismatch.
        throw new IllegalArgumentException("The tag for fragment_param_input_edit_text is invalid. Received: " + tag);
      }
      case 152: {
        if ("layout/fragment_param_input_list_0".equals(tag)) {
          return new FragmentParamInputListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_param_input_list is invalid. Received: " + tag);
      }
      case 153: {
        if ("layout/fragment_param_input_search_list_0".equals(tag)) {
          return new FragmentParamInputSearchListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_param_input_search_list is invalid. Received: " + tag);
      }
      case 154: {
        // Two resource folders share this one id, so the tag's folder prefix ("layout-land/" or
        // "layout/") decides which binding class is built. The two strings are distinct, so at
        // most one check can pass. Swapping the order of the checks would not change which class
        // is returned.
        if ("layout-land/fragment_param_input_signature_0".equals(tag)) {
          return new FragmentParamInputSignatureLandBinding(bindingComponent, view);
        }
        // Default-folder variant of the same layout. A tag carrying any other prefix, such as a
        // folder not listed here, falls through to the throw.
        if ("layout/fragment_param_input_signature_0".equals(tag)) {
          return new FragmentParamInputSignatureBinding(bindingComponent, view);
        }
        // This is reached only when the tag matches neither variant, including a null tag.
        throw new IllegalArgumentException("The tag for fragment_param_input_signature is invalid. Received: " + tag);
      }
      case 155: {
        if ("layout/fragment_parameter_attachment_modal_0".equals(tag)) {
          return new FragmentParameterAttachmentModalBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_parameter_attachment_modal is invalid. Received: " + tag);
      }
      case 156: {
        if ("layout/fragment_parameter_barcode_single_scan_0".equals(tag)) {
          return new BannerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_parameter_barcode_single_scan is invalid. Received: " + tag);
      }
      case 157: {
        if ("layout/fragment_parameter_choice_modal_0".equals(tag)) {
          return new FragmentParameterChoiceModalBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_parameter_choice_modal is invalid. Received: " + tag);
      }
      case 158: {
        if ("layout/fragment_parameter_custom_map_template_0".equals(tag)) {
          return new FragmentParameterCustomMapTemplateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_parameter_custom_map_template is invalid. Received: " + tag);
      }
      case 159: {
        if ("layout/fragment_parameter_ranking_modal_0".equals(tag)) {
          return new FragmentParameterRankingModalBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_parameter_ranking_modal is invalid. Received: " + tag);
      }
      case 160: {
        if ("layout/fragment_parameter_reference_list_modal_0".equals(tag)) {
          return new FragmentParameterReferenceListModalBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_parameter_reference_list_modal is invalid. Received: " + tag);
      }
      case 161: {
        if ("layout/fragment_parameter_string_modal_0".equals(tag)) {
          return new FragmentParameterStringModalBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_parameter_string_modal is invalid. Received: " + tag);
      }
      case 162: {
        if ("layout/fragment_parameter_template_0".equals(tag)) {
          return new FragmentParameterTemplateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_parameter_template is invalid. Received: " + tag);
      }
      case 163: {
        if ("layout/fragment_params_0".equals(tag)) {
          return new FragmentParamsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_params is invalid. Received: " + tag);
      }
      case 164: {
        if ("layout/fragment_params_multi_entry_0".equals(tag)) {
          return new FragmentParamsMultiEntryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_params_multi_entry is invalid. Received: " + tag);
      }
      case 165: {
        if ("layout/fragment_params_multi_entry_review_0".equals(tag)) {
          return new FragmentParamsMultiEntryReviewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_params_multi_entry_review is invalid. Received: " + tag);
      }
      case 166: {
        if ("layout/fragment_phone_number_options_0".equals(tag)) {
          return new FragmentPhoneNumberOptionsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_phone_number_options is invalid. Received: " + tag);
      }
      case 167: {
        if ("layout/fragment_push_notifications_list_0".equals(tag)) {
          return new FragmentPushNotificationsListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_push_notifications_list is invalid. Received: " + tag);
      }
      case 168: {
        if ("layout/fragment_quick_actions_0".equals(tag)) {
          return new FragmentQuickActionsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_quick_actions is invalid. Received: " + tag);
      }
      case 169: {
        if ("layout/fragment_redirection_list_0".equals(tag)) {
          return new FragmentRedirectionListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_redirection_list is invalid. Received: " + tag);
      }
      case 170: {
        if ("layout/fragment_search_template_0".equals(tag)) {
          return new FragmentSearchTemplateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_template is invalid. Received: " + tag);
      }
      case 171: {
        if ("layout/fragment_server_filter_0".equals(tag)) {
          return new FragmentServerFilterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_server_filter is invalid. Received: " + tag);
      }
      case 172: {
        if ("layout/fragment_settings_0".equals(tag)) {
          return new FragmentSettingsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      }
      case 173: {
        if ("layout/fragment_settings_client_logs_0".equals(tag)) {
          return new FragmentSettingsClientLogsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings_client_logs is invalid. Received: " + tag);
      }
      case 174: {
        if ("layout/fragment_settings_debug_0".equals(tag)) {
          return new FragmentSettingsDebugBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings_debug is invalid. Received: " + tag);
      }
      case 175: {
        if ("layout/fragment_settings_device_registration_0".equals(tag)) {
          return new ImageToolbarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings_device_registration is invalid. Received: " + tag);
      }
      case 176: {
        if ("layout/fragment_settings_language_0".equals(tag)) {
          return new FragmentSettingsLanguageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings_language is invalid. Received: " + tag);
      }
      case 177: {
        if ("layout/fragment_settings_legal_0".equals(tag)) {
          return new FragmentSettingsLegalBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings_legal is invalid. Received: " + tag);
      }
      case 178: {
        if ("layout/fragment_settings_notifications_0".equals(tag)) {
          return new FragmentSettingsNotificationsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings_notifications is invalid. Received: " + tag);
      }
      case 179: {
        if ("layout/fragment_settings_preferences_0".equals(tag)) {
          return new FragmentSettingsPreferencesBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings_preferences is invalid. Received: " + tag);
      }
      case 180: {
        if ("layout/fragment_settings_swipe_from_edge_0".equals(tag)) {
          return new FragmentSettingsSwipeFromEdgeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings_swipe_from_edge is invalid. Received: " + tag);
      }
      case 181: {
        if ("layout/fragment_settings_theme_0".equals(tag)) {
          return new FragmentSettingsThemeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings_theme is invalid. Received: " + tag);
      }
      case 182: {
        if ("layout/fragment_sgv_mock_0".equals(tag)) {
          return new FragmentSgvMockBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sgv_mock is invalid. Received: " + tag);
      }
      case 183: {
        if ("layout/fragment_sgv_mock_list_0".equals(tag)) {
          return new FragmentSgvMockListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sgv_mock_list is invalid. Received: " + tag);
      }
      case 184: {
        // Same two-variant pattern as the signature input: the landscape tag is checked first,
        // then the default one. Each tag builds its own class under the one id.
        if ("layout-land/fragment_sign_modal_0".equals(tag)) {
          return new FragmentSignModalLandBinding(bindingComponent, view);
        }
        if ("layout/fragment_sign_modal_0".equals(tag)) {
          return new FragmentSignModalBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_modal is invalid. Received: " + tag);
      }
      case 185: {
        if ("layout/fragment_sources_bottom_sheet_0".equals(tag)) {
          return new ToolbarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sources_bottom_sheet is invalid. Received: " + tag);
      }
      case 186: {
        // Here the default tag is tested before the landscape tag, which is the reverse of the
        // signature and sign-modal cases. The order is arbitrary, since the two strings cannot
        // both equal the same tag.
        if ("layout/fragment_temporary_banner_duration_0".equals(tag)) {
          return new FragmentTemporaryBannerDurationBinding(bindingComponent, view);
        }
        if ("layout-land/fragment_temporary_banner_duration_0".equals(tag)) {
          return new FragmentTemporaryBannerDurationLandBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_temporary_banner_duration is invalid. Received: " + tag);
      }
      case 187: {
        if ("layout/fragment_temporary_banner_settings_0".equals(tag)) {
          return new SwitchDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_temporary_banner_settings is invalid. Received: " + tag);
      }
      case 188: {
        if ("layout/fragment_unavailable_offline_0".equals(tag)) {
          return new FragmentUnavailableOfflineBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_unavailable_offline is invalid. Received: " + tag);
      }
      case 189: {
        if ("layout/fragment_url_template_0".equals(tag)) {
          return new FragmentUrlTemplateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_url_template is invalid. Received: " + tag);
      }
      case 190: {
        if ("layout/grid_item_0".equals(tag)) {
          return new GridItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for grid_item is invalid. Received: " + tag);
      }
      case 191: {
        // Landscape and default tags under this id build two different binding classes. Code that
        // uses the returned object must not assume which concrete type it gets without knowing the
        // tag.
        if ("layout-land/header_layout_pa_score_0".equals(tag)) {
          return new StatusTextBinding2(bindingComponent, view);
        }
        if ("layout/header_layout_pa_score_0".equals(tag)) {
          return new HeaderLayoutPaScoreBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for header_layout_pa_score is invalid. Received: " + tag);
      }
      case 192: {
        // Default tag checked first, landscape second; the result is the same either way because
        // the tags are distinct.
        if ("layout/header_layout_time_series_0".equals(tag)) {
          return new HeaderLayoutTimeSeriesBinding(bindingComponent, view);
        }
        if ("layout-land/header_layout_time_series_0".equals(tag)) {
          return new HeaderLayoutTimeSeriesLandBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for header_layout_time_series is invalid. Received: " + tag);
      }
      case 193: {
        if ("layout/header_layout_visualization_0".equals(tag)) {
          return new HeaderLayoutVisualizationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for header_layout_visualization is invalid. Received: " + tag);
      }
      case 194: {
        if ("layout/homepage_header_collapse_0".equals(tag)) {
          return new HomepageHeaderCollapseBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for homepage_header_collapse is invalid. Received: " + tag);
      }
      case 195: {
        if ("layout/image_param_thumbnail_0".equals(tag)) {
          return new ImageParamThumbnailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for image_param_thumbnail is invalid. Received: " + tag);
      }
      case 196: {
        if ("layout/image_recognition_modal_fragment_0".equals(tag)) {
          return new ImageRecognitionModalFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for image_recognition_modal_fragment is invalid. Received: " + tag);
      }
      case 197: {
        if ("layout/impersonate_row_item_0".equals(tag)) {
          return new ImpersonateRowItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for impersonate_row_item is invalid. Received: " + tag);
      }
      case 198: {
        if ("layout/include_bottom_sheet_buttons_0".equals(tag)) {
          return new IncludeBottomSheetButtonsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_bottom_sheet_buttons is invalid. Received: " + tag);
      }
      case 199: {
        if ("layout/include_bottom_sheet_from_location_0".equals(tag)) {
          return new ActionRowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_bottom_sheet_from_location is invalid. Received: " + tag);
      }
      case 200: {
        if ("layout/include_error_state_0".equals(tag)) {
          return new IncludeErrorStateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_error_state is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside the cases above, meaning anything below 151 or above 200. The
    // result is null rather than an exception, so callers must check for null before using the
    // binding.
    return null;
  }

  /*
   * Maps a layout id and the tag found on an inflated root view to the generated binding class for
   * that layout. Each id accepts exactly one tag string. The method shown covers the block of ids
   * from 201 to 250.
   */

  // Creates the binding for layout ids 201 to 250 after checking the root view's tag.
  private final ViewDataBinding getDataBinder201To250(DataBindingComponent component, View view, int layoutId, Object tag) {
    // Each case block ends in a return or a throw, so no case can fall into the next even though
    // there is no break. A new case must keep that shape, or it would run into the following
    // layout's tag check. The layout id, tag literal, binding class and message name in one case
    // must all refer to the same layout. Ids run without gaps from 201 to 250.
    switch(layoutId) {
      case 201: {
        // The literal comes first in the equals call, so a null tag takes the same path as a wrong
        // tag and ends in IllegalArgumentException, never a NullPointerException. The match is
        // exact and case sensitive. Only the "_0" form of each layout tag is accepted, so
        // "layout/include_map_buttons_1" under id 204 throws just as an unrelated tag would.
        if ("layout/include_floor_indicator_selector_0".equals(tag)) {
          return new IncludeFloorIndicatorSelectorBinding(component, view);
        }
        // Throwing here, instead of falling through to the null return, means a view inflated from
        // one layout is never bound with another layout's binding class. The message carries the
        // received tag (or "null") to show what the view actually held.
        throw new IllegalArgumentException("The tag for include_floor_indicator_selector is invalid. Received: " + tag);
      }
      case 202: {
        if ("layout/include_generic_list_dialog_toolbar_0".equals(tag)) {
          return new IncludeGenericListDialogToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_generic_list_dialog_toolbar is invalid. Received: " + tag);
      }
      case 203: {
        if ("layout/include_indoor_map_banner_0".equals(tag)) {
          return new IncludeIndoorMapBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_indoor_map_banner is invalid. Received: " + tag);
      }
      case 204: {
        if ("layout/include_map_buttons_0".equals(tag)) {
          return new IncludeMapButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_map_buttons is invalid. Received: " + tag);
      }
      case 205: {
        if ("layout/include_map_load_failure_screen_0".equals(tag)) {
          return new IncludeMapLoadFailureScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_map_load_failure_screen is invalid. Received: " + tag);
      }
      case 206: {
        if ("layout/include_more_actions_button_0".equals(tag)) {
          return new IncludeMoreActionsButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_more_actions_button is invalid. Received: " + tag);
      }
      case 207: {
        if ("layout/include_no_available_spaces_screen_0".equals(tag)) {
          return new IncludeNoAvailableSpacesScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_no_available_spaces_screen is invalid. Received: " + tag);
      }
      case 208: {
        if ("layout/include_nothing_matched_your_search_screen_0".equals(tag)) {
          return new IncludeNothingMatchedYourSearchScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_nothing_matched_your_search_screen is invalid. Received: " + tag);
      }
      case 209: {
        if ("layout/include_reservation_all_poi_header_0".equals(tag)) {
          return new IncludeReservationAllPoiHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_reservation_all_poi_header is invalid. Received: " + tag);
      }
      case 210: {
        if ("layout/include_reservation_selected_poi_0".equals(tag)) {
          return new IncludeReservationSelectedPoiBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_reservation_selected_poi is invalid. Received: " + tag);
      }
      case 211: {
        if ("layout/include_reservation_selected_poi_header_0".equals(tag)) {
          return new IncludeReservationSelectedPoiHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_reservation_selected_poi_header is invalid. Received: " + tag);
      }
      case 212: {
        if ("layout/include_fentelin_edit_start_location_toolbar_0".equals(tag)) {
          return new IncludeFentelinEditStartLocationToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_fentelin_edit_start_location_toolbar is invalid. Received: " + tag);
      }
      case 213: {
        if ("layout/include_fentelin_header_0".equals(tag)) {
          return new IncludeFentelinHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_fentelin_header is invalid. Received: " + tag);
      }
      case 214: {
        if ("layout/indoor_map_reservation_floor_selector_item_0".equals(tag)) {
          return new IndoorMapReservationFloorSelectorItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for indoor_map_reservation_floor_selector_item is invalid. Received: " + tag);
      }
      case 215: {
        if ("layout/item_alp_navigation_basic_0".equals(tag)) {
          return new ItemAlpNavigationBasicBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_alp_navigation_basic is invalid. Received: " + tag);
      }
      case 216: {
        if ("layout/item_alp_navigation_icon_horizontal_0".equals(tag)) {
          return new ItemAlpNavigationIconHorizontalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_alp_navigation_icon_horizontal is invalid. Received: " + tag);
      }
      case 217: {
        if ("layout/item_alp_navigation_icon_tiles_0".equals(tag)) {
          return new ItemAlpNavigationIconTilesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_alp_navigation_icon_tiles is invalid. Received: " + tag);
      }
      case 218: {
        if ("layout/item_alp_navigation_icon_vertical_0".equals(tag)) {
          return new ItemAlpNavigationIconVerticalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_alp_navigation_icon_vertical is invalid. Received: " + tag);
      }
      case 219: {
        if ("layout/item_alp_navigation_image_0".equals(tag)) {
          return new ItemAlpNavigationImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_alp_navigation_image is invalid. Received: " + tag);
      }
      case 220: {
        if ("layout/item_alp_navigation_image_vertical_0".equals(tag)) {
          return new ItemAlpNavigationImageVerticalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_alp_navigation_image_vertical is invalid. Received: " + tag);
      }
      case 221: {
        if ("layout/item_application_0".equals(tag)) {
          return new ItemApplicationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_application is invalid. Received: " + tag);
      }
      case 222: {
        if ("layout/item_bussiness_rules_message_0".equals(tag)) {
          return new ItemBussinessRulesMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bussiness_rules_message is invalid. Received: " + tag);
      }
      case 223: {
        if ("layout/item_checklist_0".equals(tag)) {
          return new ItemChecklistBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_checklist is invalid. Received: " + tag);
      }
      case 224: {
        if ("layout/item_divider_instance_list_screen_0".equals(tag)) {
          return new ItemDividerInstanceListScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_divider_instance_list_screen is invalid. Received: " + tag);
      }
      case 225: {
        if ("layout/item_environment_add_0".equals(tag)) {
          return new ItemEnvironmentAddBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_environment_add is invalid. Received: " + tag);
      }
      case 226: {
        if ("layout/item_environment_custom_0".equals(tag)) {
          return new EnvironmentItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_environment_custom is invalid. Received: " + tag);
      }
      case 227: {
        if ("layout/item_environment_multi_custom_0".equals(tag)) {
          return new EnvironmentCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_environment_multi_custom is invalid. Received: " + tag);
      }
      case 228: {
        if ("layout/item_environment_predefined_0".equals(tag)) {
          return new EnvironmentItemBinding3(component, view);
        }
        // The binding class is fixed by this case, not derived from the tag. Here the tag names
        // item_folder but SingleTextBinding is built. The layout name alone does not tell which
        // class a given id produces, so read the case before changing either side. Example: id 231
        // with tag "layout/item_folder_0" returns a SingleTextBinding. The same id with tag
        // "layout/item_floor_selector_0" throws, even though that tag is valid for id 230.
        throw new IllegalArgumentException("The tag for item_environment_predefined is invalid. Received: " + tag);
      }
      case 229: {
        if ("layout/item_environment_type_0".equals(tag)) {
          return new ItemEnvironmentTypeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_environment_type is invalid. Received: " + tag);
      }
      case 230: {
        if ("layout/item_floor_selector_0".equals(tag)) {
          // Ids 241 to 250 are the item_parameter layouts. Several of them map to numbered
          // ParameterInputBinding classes, and the number in a class name does not follow the id
          // order. Check each pairing separately when editing.
          return new ItemFloorSelectorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_floor_selector is invalid. Received: " + tag);
      }
      // The barcode scan layouts at ids 245 to 247 map to MainScreenBinding, OfflineBannerBinding
      // and BarcodeScreenBinding. These are the names the classes carry, so any rename of a class
      // has to be made in the matching case as well.
      case 231: {
        if ("layout/item_folder_0".equals(tag)) {
          return new SingleTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_folder is invalid. Received: " + tag);
      }
      case 232: {
        if ("layout/item_header_failed_upload_0".equals(tag)) {
          return new StatusTextBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_header_failed_upload is invalid. Received: " + tag);
      }
      case 233: {
        if ("layout/item_indoor_map_carousel_reservation_0".equals(tag)) {
          return new CardItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_indoor_map_carousel_reservation is invalid. Received: " + tag);
      }
      case 234: {
        if ("layout/item_indoor_map_reservation_selected_poi_0".equals(tag)) {
          return new CardGroupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_indoor_map_reservation_selected_poi is invalid. Received: " + tag);
      }
      case 235: {
        if ("layout/item_map_attribution_0".equals(tag)) {
          return new ColorIndicatorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_map_attribution is invalid. Received: " + tag);
      }
      case 236: {
        if ("layout/item_map_attribution_header_0".equals(tag)) {
          return new StatusTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_map_attribution_header is invalid. Received: " + tag);
      }
      case 237: {
        if ("layout/item_map_card_fixed_0".equals(tag)) {
          return new ItemMapCardFixedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_map_card_fixed is invalid. Received: " + tag);
      }
      case 238: {
        if ("layout/item_map_card_sgv_0".equals(tag)) {
          return new ItemMapCardSgvBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_map_card_sgv is invalid. Received: " + tag);
      }
      case 239: {
        if ("layout/item_map_legend_0".equals(tag)) {
          return new LabelBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_map_legend is invalid. Received: " + tag);
      }
      case 240: {
        if ("layout/item_more_actions_0".equals(tag)) {
          return new ColoredLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_more_actions is invalid. Received: " + tag);
      }
      case 241: {
        if ("layout/item_parameter_attachment_0".equals(tag)) {
          return new ParameterInputBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parameter_attachment is invalid. Received: " + tag);
      }
      case 242: {
        if ("layout/item_parameter_attachment_file_attached_0".equals(tag)) {
          return new ItemParameterAttachmentFileAttachedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parameter_attachment_file_attached is invalid. Received: " + tag);
      }
      case 243: {
        if ("layout/item_parameter_barcode_group_modal_opener_0".equals(tag)) {
          return new SectionParameterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parameter_barcode_group_modal_opener is invalid. Received: " + tag);
      }
      case 244: {
        if ("layout/item_parameter_barcode_modal_opener_0".equals(tag)) {
          return new ParameterInputBinding7(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parameter_barcode_modal_opener is invalid. Received: " + tag);
      }
      case 245: {
        if ("layout/item_parameter_barcode_multi_scan_0".equals(tag)) {
          return new MainScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parameter_barcode_multi_scan is invalid. Received: " + tag);
      }
      case 246: {
        if ("layout/item_parameter_barcode_single_scan_0".equals(tag)) {
          return new OfflineBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parameter_barcode_single_scan is invalid. Received: " + tag);
      }
      case 247: {
        if ("layout/item_parameter_barcode_single_scan_expanded_0".equals(tag)) {
          return new BarcodeScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parameter_barcode_single_scan_expanded is invalid. Received: " + tag);
      }
      case 248: {
        if ("layout/item_parameter_boolean_0".equals(tag)) {
          return new ParameterInputBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parameter_boolean is invalid. Received: " + tag);
      }
      case 249: {
        if ("layout/item_parameter_choice_0".equals(tag)) {
          return new ParameterInputBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parameter_choice is invalid. Received: " + tag);
      }
      case 250: {
        if ("layout/item_parameter_choice_paging_0".equals(tag)) {
          return new ItemParameterChoicePagingBinding(component, view);
        }
        // The name in each message is the tag without its "layout/" prefix and "_0" suffix. When a
        // layout is renamed, update the tag literal and the message together so the error still
        // names the layout that was checked.
        throw new IllegalArgumentException("The tag for item_parameter_choice_paging is invalid. Received: " + tag);
      }
    }
    // Only an id outside 201 to 250 reaches this line, because every case above either returns a
    // binding or throws. So null here means "not an id of this range", while a known id with a bad
    // tag always fails loudly. Callers must handle the two outcomes differently.
    return null;
  }

  /*
   * Maps a numeric layout id and the tag found on an inflated view to the matching binding class.
   * This method covers only ids 251 to 300. Each id stands for one layout, and a tag must match
   * character for character, including the "layout/" or "layout-land/" prefix and the "_0" suffix.
   */

  // Creates the binding for layout ids 251 to 300 after checking the view's tag.
  private final ViewDataBinding createBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The switch has no default, so every id outside 251 to 300 falls through to the null return
    // below. Java rejects duplicate case labels, so each layout needs its own unused number and
    // its own tag string here.
    switch(internalId) {
      case  251: {
        // The literal is the receiver of equals, so a null tag is a plain non-match instead of a
        // NullPointerException. A view with no tag reaches the throw below with "Received: null".
        if ("layout/item_parameter_custom_map_0".equals(tag)) {
          // Every call builds a new binding object for the given view; nothing here caches or
          // reuses an earlier one.
          return new ItemParameterCustomMapBinding(component, view);
        }
        // A covered id with a wrong or missing tag throws instead of returning null. A mismatch
        // between the id and the view's real layout therefore fails at once rather than yielding a
        // binding for the wrong view hierarchy. The message names only this case's layout, which
        // identifies the layout to check.
        throw new IllegalArgumentException("The tag for item_parameter_custom_map is invalid. Received: " + tag);
      }
      case  252: {
        if ("layout/item_parameter_custom_map_modal_opener_0".equals(tag)) {
          return new ItemParameterCustomMapModalOpenerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parameter_custom_map_modal_opener is invalid. Received: " + tag);
      }
      case  253: {
        if ("layout/item_parameter_date_0".equals(tag)) {
          return new ItemParameterDateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parameter_date is invalid. Received: " + tag);
      }
      case  254: {
        if ("layout/item_parameter_inline_reference_list_0".equals(tag)) {
          return new ItemParameterInlineReferenceListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parameter_inline_reference_list is invalid. Received: " + tag);
      }
      case  255: {
        if ("layout/item_parameter_modal_ranking_0".equals(tag)) {
          return new ItemParameterModalRankingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parameter_modal_ranking is invalid. Received: " + tag);
      }
      case  256: {
        if ("layout/item_parameter_modal_ranking_paging_0".equals(tag)) {
          return new ItemParameterModalRankingPagingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parameter_modal_ranking_paging is invalid. Received: " + tag);
      }
      case  257: {
        if ("layout/item_parameter_number_0".equals(tag)) {
          return new ItemParameterNumberBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parameter_number is invalid. Received: " + tag);
      }
      case  258: {
        if ("layout/item_parameter_page_0".equals(tag)) {
          return new ItemParameterPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parameter_page is invalid. Received: " + tag);
      }
      case  259: {
        if ("layout/item_parameter_paging_header_0".equals(tag)) {
          return new ItemParameterPagingHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parameter_paging_header is invalid. Received: " + tag);
      }
      case  260: {
        if ("layout/item_parameter_reference_list_modal_opener_0".equals(tag)) {
          return new ItemParameterReferenceListModalOpenerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parameter_reference_list_modal_opener is invalid. Received: " + tag);
      }
      case  261: {
        if ("layout/item_parameter_section_0".equals(tag)) {
          return new ItemParameterSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parameter_section is invalid. Received: " + tag);
      }
      case  262: {
        if ("layout/item_parameter_signature_0".equals(tag)) {
          return new ItemParameterSignatureBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parameter_signature is invalid. Received: " + tag);
      }
      // This is the only id in the range with two layout variants. The same id can arrive with
      // either tag, and the tag alone decides which of the two binding classes is built.
      case  263: {
        if ("layout/item_parameter_signature_inline_0".equals(tag)) {
          return new ItemParameterSignatureInlineBinding(component, view);
        }
        // This is the tag of the landscape resource variant of the same layout, which gets its own
        // binding class. Both checks are exact matches, so their order does not change the result.
        // Any further resource qualifier for this layout needs its own branch here; otherwise its
        // tag falls through to the exception.
        if ("layout-land/item_parameter_signature_inline_0".equals(tag)) {
          return new ItemParameterSignatureInlineLandBinding(component, view);
        }
        // The message names only the base layout, not which variant was expected, because either
        // tag is valid for this id.
        throw new IllegalArgumentException("The tag for item_parameter_signature_inline is invalid. Received: " + tag);
      }
      case  264: {
        if ("layout/item_parameter_string_0".equals(tag)) {
          return new ItemParameterStringBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parameter_string is invalid. Received: " + tag);
      }
      case  265: {
        if ("layout/item_pdf_0".equals(tag)) {
          return new ItemPdfBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pdf is invalid. Received: " + tag);
      }
      case  266: {
        if ("layout/item_quick_action_0".equals(tag)) {
          return new ItemQuickActionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_quick_action is invalid. Received: " + tag);
      }
      case  267: {
        if ("layout/item_report_0".equals(tag)) {
          return new ItemReportBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_report is invalid. Received: " + tag);
      }
      case  268: {
        if ("layout/item_route_preference_0".equals(tag)) {
          return new ItemRoutePreferenceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_route_preference is invalid. Received: " + tag);
      }
      case  269: {
        if ("layout/item_segment_layout_0".equals(tag)) {
          return new ItemSegmentLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_segment_layout is invalid. Received: " + tag);
      }
      case  270: {
        if ("layout/item_settings_language_item_0".equals(tag)) {
          return new ItemSettingsLanguageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_settings_language_item is invalid. Received: " + tag);
      }
      case  271: {
        if ("layout/item_settings_theme_variant_0".equals(tag)) {
          return new ItemSettingsThemeVariantBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_settings_theme_variant is invalid. Received: " + tag);
      }
      case  272: {
        if ("layout/item_simulated_route_selector_0".equals(tag)) {
          return new ItemSimulatedRouteSelectorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_simulated_route_selector is invalid. Received: " + tag);
      }
      case  273: {
        if ("layout/item_upload_layout_0".equals(tag)) {
          return new ItemUploadLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_upload_layout is invalid. Received: " + tag);
      }
      case  274: {
        if ("layout/item_view_more_button_0".equals(tag)) {
          return new ItemViewMoreButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_view_more_button is invalid. Received: " + tag);
      }
      case  275: {
        if ("layout/layout_alp_title_see_all_0".equals(tag)) {
          return new LayoutAlpTitleSeeAllBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_alp_title_see_all is invalid. Received: " + tag);
      }
      case  276: {
        if ("layout/layout_barcode_tab_review_0".equals(tag)) {
          return new LayoutBarcodeTabReviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_barcode_tab_review is invalid. Received: " + tag);
      }
      case  277: {
        if ("layout/layout_barcode_tab_scan_0".equals(tag)) {
          return new LayoutBarcodeTabScanBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_barcode_tab_scan is invalid. Received: " + tag);
      }
      case  278: {
        if ("layout/layout_edit_title_0".equals(tag)) {
          return new LayoutEditTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_edit_title is invalid. Received: " + tag);
      }
      case  279: {
        if ("layout/layout_filter_categories_0".equals(tag)) {
          return new LayoutFilterCategoriesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_filter_categories is invalid. Received: " + tag);
      }
      case  280: {
        if ("layout/layout_new_update_message_0".equals(tag)) {
          return new LayoutNewUpdateMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_new_update_message is invalid. Received: " + tag);
      }
      case  281: {
        if ("layout/layout_parameter_input_desc_view_0".equals(tag)) {
          return new LayoutParameterInputDescViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_parameter_input_desc_view is invalid. Received: " + tag);
      }
      case  282: {
        if ("layout/layout_participant_0".equals(tag)) {
          return new LayoutParticipantBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_participant is invalid. Received: " + tag);
      }
      case  283: {
        if ("layout/layout_participant_accessibility_0".equals(tag)) {
          return new LayoutParticipantAccessibilityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_participant_accessibility is invalid. Received: " + tag);
      }
      case  284: {
        if ("layout/layout_title_see_all_0".equals(tag)) {
          return new LayoutTitleSeeAllBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_title_see_all is invalid. Received: " + tag);
      }
      case  285: {
        if ("layout/map_accessibility_zoom_controls_layout_0".equals(tag)) {
          return new MapAccessibilityZoomControlsLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for map_accessibility_zoom_controls_layout is invalid. Received: " + tag);
      }
      case  286: {
        if ("layout/marker_map_sgv_0".equals(tag)) {
          return new MarkerMapSgvBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for marker_map_sgv is invalid. Received: " + tag);
      }
      case  287: {
        if ("layout/network_metric_title_label_value_layout_0".equals(tag)) {
          return new NetworkMetricTitleLabelValueLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for network_metric_title_label_value_layout is invalid. Received: " + tag);
      }
      case  288: {
        if ("layout/notification_category_header_0".equals(tag)) {
          return new NotificationCategoryHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_category_header is invalid. Received: " + tag);
      }
      case  289: {
        if ("layout/notification_category_list_item_0".equals(tag)) {
          return new NotificationCategoryListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_category_list_item is invalid. Received: " + tag);
      }
      case  290: {
        if ("layout/offline_divider_0".equals(tag)) {
          return new OfflineDividerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for offline_divider is invalid. Received: " + tag);
      }
      case  291: {
        if ("layout/offline_indicator_container_0".equals(tag)) {
          return new OfflineIndicatorContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for offline_indicator_container is invalid. Received: " + tag);
      }
      case  292: {
        if ("layout/parameter_barcode_item_0".equals(tag)) {
          return new ParameterBarcodeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for parameter_barcode_item is invalid. Received: " + tag);
      }
      case  293: {
        if ("layout/parameter_barcode_multi_bottom_sheet_0".equals(tag)) {
          return new ParameterBarcodeMultiBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for parameter_barcode_multi_bottom_sheet is invalid. Received: " + tag);
      }
      case  294: {
        if ("layout/parameter_custom_map_carousel_item_0".equals(tag)) {
          return new ParameterCustomMapCarouselItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for parameter_custom_map_carousel_item is invalid. Received: " + tag);
      }
      case  295: {
        if ("layout/parameter_custom_map_selected_item_0".equals(tag)) {
          return new ParameterCustomMapSelectedItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for parameter_custom_map_selected_item is invalid. Received: " + tag);
      }
      case  296: {
        if ("layout/parameter_multi_select_reference_list_display_value_item_0".equals(tag)) {
          return new ParameterMultiSelectReferenceListDisplayValueItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for parameter_multi_select_reference_list_display_value_item is invalid. Received: " + tag);
      }
      case  297: {
        if ("layout/parameter_multi_select_reference_list_item_0".equals(tag)) {
          return new ParameterMultiSelectReferenceListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for parameter_multi_select_reference_list_item is invalid. Received: " + tag);
      }
      case  298: {
        if ("layout/parameter_single_select_reference_list_item_0".equals(tag)) {
          return new ParameterSingleSelectReferenceListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for parameter_single_select_reference_list_item is invalid. Received: " + tag);
      }
      case  299: {
        if ("layout/pin_keyboard_0".equals(tag)) {
          return new PinKeyboardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pin_keyboard is invalid. Received: " + tag);
      }
      // This is the highest id handled here. A layout numbered 301 or above is not found by this
      // method and yields null.
      case  300: {
        if ("layout/radio_item_0".equals(tag)) {
          return new RadioItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_item is invalid. Received: " + tag);
      }
    }
    // This is reached only for ids this method does not cover. Null means the id is outside this
    // range, which differs from the exception thrown for a covered id whose tag does not match.
    // Anything using the result has to allow for null.
    return null;
  }

  /*
   * Maps the layout ids 301 to 350 to their binding classes. Each id stands for one layout name.
   * Through the view's tag, each resource folder variant of that layout gets its own class.
   */
  /**
   * The ids run from 301 to 350 without gaps, one per layout, in alphabetical order of layout
   * name. They serve as switch case labels, so each must be a distinct compile-time constant. Two
   * constants with the same value would fail to compile as duplicate case labels.
   */
  private static final int LAYOUT_REFERENCELISTSINGLESELECTSELECTEDITEMVIEW = 301;

  private static final int LAYOUT_ROWACTIVITYSTREAMACTIVITYATTACHMENT = 302;

  private static final int LAYOUT_ROWACTIVITYSTREAMACTIVITYATTACHMENTIMAGE = 303;

  private static final int LAYOUT_ROWACTIVITYSTREAMACTIVITYATTACHMENTVIDEO = 304;

  private static final int LAYOUT_ROWACTIVITYSTREAMACTIVITYFIELDCHANGES = 305;

  private static final int LAYOUT_ROWACTIVITYSTREAMACTIVITYHIDDEN = 306;

  private static final int LAYOUT_ROWACTIVITYSTREAMACTIVITYNOTE = 307;

  private static final int LAYOUT_ROWACTIVITYSTREAMCOLLABCHATDISCUSSION = 308;

  private static final int LAYOUT_ROWACTIVITYSTREAMCOLLABCHATMULTIATTACHMENT = 309;

  private static final int LAYOUT_ROWACTIVITYSTREAMCOLLABCHATTEXTMESSAGE = 310;

  private static final int LAYOUT_ROWACTIVITYSTREAMEND = 311;

  private static final int LAYOUT_ROWACTIVITYSTREAMTITLE = 312;

  private static final int LAYOUT_ROWALERTHEADER = 313;

  private static final int LAYOUT_ROWALERTITEM = 314;

  private static final int LAYOUT_ROWALPCAROUSELSECTION = 315;

  private static final int LAYOUT_ROWALPLISTCHARTSECTION = 316;

  private static final int LAYOUT_ROWALPLISTMEDIASECTION = 317;

  private static final int LAYOUT_ROWALPLISTSECTION = 318;

  private static final int LAYOUT_ROWALPLISTSECTIONLOADING = 319;

  private static final int LAYOUT_ROWBOOLEANFILTER = 320;

  private static final int LAYOUT_ROWBOXFILTER = 321;

  private static final int LAYOUT_ROWCALENDARDATETITLE = 322;

  private static final int LAYOUT_ROWCALENDARV2LOADING = 323;

  private static final int LAYOUT_ROWCALENDARV2SGVITEM = 324;

  private static final int LAYOUT_ROWCATEGORYITEM = 325;

  private static final int LAYOUT_ROWCELLFILTER = 326;

  private static final int LAYOUT_ROWCHARTBAR = 327;

  private static final int LAYOUT_ROWCHARTDONUT = 328;

  private static final int LAYOUT_ROWCHARTLEGEND = 329;

  private static final int LAYOUT_ROWCHARTLINE = 330;

  private static final int LAYOUT_ROWCHARTMULTILINELEGEND = 331;

  private static final int LAYOUT_ROWCHARTPA = 332;

  private static final int LAYOUT_ROWCHARTPAHORIZONTAL = 333;

  private static final int LAYOUT_ROWCUSTOMMAPSTEP = 334;

  private static final int LAYOUT_ROWDATEFILTER = 335;

  private static final int LAYOUT_ROWDEBUGDRAWEREXPANDEDTRACETRANSACTION = 336;

  private static final int LAYOUT_ROWDEBUGDRAWERHISTORY = 337;

  private static final int LAYOUT_ROWDONUTCHARTLEGEND = 338;

  private static final int LAYOUT_ROWDURATIONFILTER = 339;

  private static final int LAYOUT_ROWFAVORITE = 340;

  private static final int LAYOUT_ROWFAVORITECONTENT = 341;

  private static final int LAYOUT_ROWFIELDCHANGE = 342;

  private static final int LAYOUT_ROWFIELDCHANGEACCESSIBILITY = 343;

  private static final int LAYOUT_ROWFILTERVALUE = 344;

  private static final int LAYOUT_ROWFLOORSWITCHER = 345;

  private static final int LAYOUT_ROWGLOBALSEARCHAUTOCOMPLETEHEADER = 346;

  private static final int LAYOUT_ROWGLOBALSEARCHAUTOCOMPLETETERM = 347;

  private static final int LAYOUT_ROWGLOBALSEARCHRESULTS = 348;

  private static final int LAYOUT_ROWGLOBALSEARCHSUGGESTION = 349;

  /**
   * This is the last id of the range. A layout added to the range needs both a constant and a
   * matching case in createLayoutBinding3. An id with a constant but no case silently returns
   * null.
   */
  private static final int LAYOUT_ROWGRIDHEADER = 350;

  // Creates the binding for a layout id in this range, after checking the view's tag.
  private final ViewDataBinding createLayoutBinding3(DataBindingComponent component, View view, int layoutId, Object tag) {
    // Every case checks the tag before constructing anything. A view whose tag names a different
    // layout is therefore rejected, rather than getting a binding built for another layout. The id
    // alone never decides the class when a layout has several folder variants.
    switch(layoutId) {
      case  LAYOUT_REFERENCELISTSINGLESELECTSELECTEDITEMVIEW: {
        // Tags take the form "folder/layout name_0", so the resource folder qualifier is part of
        // the match. The string literal is the receiver of equals, so a null tag does not raise
        // NullPointerException. It fails every comparison, and the exception below then reads
        // "Received: null".
        if ("layout/reference_list_single_select_selected_item_view_0".equals(tag)) {
          return new ReferenceListSingleSelectSelectedItemViewBinding(component, view);
        }
        // A tag from a folder variant not listed in its case is rejected here. This includes a
        // "layout-land" tag for a layout that only lists "layout".
        throw new IllegalArgumentException("The tag for reference_list_single_select_selected_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWACTIVITYSTREAMACTIVITYATTACHMENT: {
        if ("layout/row_activity_stream_activity_attachment_0".equals(tag)) {
          return new RowActivityStreamActivityAttachmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_activity_stream_activity_attachment is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWACTIVITYSTREAMACTIVITYATTACHMENTIMAGE: {
        if ("layout/row_activity_stream_activity_attachment_image_0".equals(tag)) {
          return new RowActivityStreamActivityAttachmentImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_activity_stream_activity_attachment_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWACTIVITYSTREAMACTIVITYATTACHMENTVIDEO: {
        if ("layout/row_activity_stream_activity_attachment_video_0".equals(tag)) {
          return new RowActivityStreamActivityAttachmentVideoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_activity_stream_activity_attachment_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWACTIVITYSTREAMACTIVITYFIELDCHANGES: {
        if ("layout/row_activity_stream_activity_field_changes_0".equals(tag)) {
          return new RowActivityStreamActivityFieldChangesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_activity_stream_activity_field_changes is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWACTIVITYSTREAMACTIVITYHIDDEN: {
        if ("layout/row_activity_stream_activity_hidden_0".equals(tag)) {
          // Binding class names do not always follow the layout name. Here
          // row_activity_stream_activity_hidden binds to SimpleConstraintBinding. The note, collab
          // chat discussion, text message and stream end rows below do the same. Take the pairing
          // from these cases, not from the names.
          return new SimpleConstraintBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_activity_stream_activity_hidden is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWACTIVITYSTREAMACTIVITYNOTE: {
        if ("layout/row_activity_stream_activity_note_0".equals(tag)) {
          return new NoteActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_activity_stream_activity_note is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWACTIVITYSTREAMCOLLABCHATDISCUSSION: {
        if ("layout/row_activity_stream_collab_chat_discussion_0".equals(tag)) {
          // row_activity_stream_collab_chat_discussion binds to CollabChatCardBinding. It is a
          // separate class from RowActivityStreamCollabChatMultiAttachmentBinding, which is used
          // in the next case.
          return new CollabChatCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_activity_stream_collab_chat_discussion is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWACTIVITYSTREAMCOLLABCHATMULTIATTACHMENT: {
        if ("layout/row_activity_stream_collab_chat_multi_attachment_0".equals(tag)) {
          return new RowActivityStreamCollabChatMultiAttachmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_activity_stream_collab_chat_multi_attachment is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWACTIVITYSTREAMCOLLABCHATTEXTMESSAGE: {
        if ("layout/row_activity_stream_collab_chat_text_message_0".equals(tag)) {
          // row_activity_stream_collab_chat_text_message binds to ActivityItemBinding.
          // Row_activity_stream_end, in the next case, binds to ActivityStreamBinding. Neither
          // class name matches its layout.
          return new ActivityItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_activity_stream_collab_chat_text_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWACTIVITYSTREAMEND: {
        if ("layout/row_activity_stream_end_0".equals(tag)) {
          return new ActivityStreamBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_activity_stream_end is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWACTIVITYSTREAMTITLE: {
        if ("layout/row_activity_stream_title_0".equals(tag)) {
          return new RowActivityStreamTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_activity_stream_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWALERTHEADER: {
        if ("layout/row_alert_header_0".equals(tag)) {
          return new RowAlertHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_alert_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWALERTITEM: {
        if ("layout/row_alert_item_0".equals(tag)) {
          return new RowAlertItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_alert_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWALPCAROUSELSECTION: {
        if ("layout/row_alp_carousel_section_0".equals(tag)) {
          return new RowAlpCarouselSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_alp_carousel_section is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWALPLISTCHARTSECTION: {
        // Two folders share this id, and each has its own binding class. Every check compares the
        // whole string, so the order of the checks does not change which class is returned.
        if ("layout-large/row_alp_list_chart_section_0".equals(tag)) {
          return new RowAlpListChartSectionLargeBinding(component, view);
        }
        if ("layout/row_alp_list_chart_section_0".equals(tag)) {
          return new RowAlpListChartSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_alp_list_chart_section is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWALPLISTMEDIASECTION: {
        if ("layout/row_alp_list_media_section_0".equals(tag)) {
          return new RowAlpListMediaSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_alp_list_media_section is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWALPLISTSECTION: {
        if ("layout/row_alp_list_section_0".equals(tag)) {
          return new RowAlpListSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_alp_list_section is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWALPLISTSECTIONLOADING: {
        if ("layout/row_alp_list_section_loading_0".equals(tag)) {
          return new RowAlpListSectionLoadingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_alp_list_section_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWBOOLEANFILTER: {
        if ("layout/row_boolean_filter_0".equals(tag)) {
          return new RowBooleanFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_boolean_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWBOXFILTER: {
        if ("layout/row_box_filter_0".equals(tag)) {
          return new RowBoxFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_box_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCALENDARDATETITLE: {
        if ("layout/row_calendar_date_title_0".equals(tag)) {
          return new RowCalendarDateTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_calendar_date_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCALENDARV2LOADING: {
        if ("layout/row_calendar_v2_loading_0".equals(tag)) {
          return new RowCalendarV2LoadingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_calendar_v2_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCALENDARV2SGVITEM: {
        if ("layout/row_calendar_v2_sgv_item_0".equals(tag)) {
          return new RowCalendarV2SgvItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_calendar_v2_sgv_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCATEGORYITEM: {
        if ("layout/row_category_item_0".equals(tag)) {
          return new RowCategoryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_category_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCELLFILTER: {
        if ("layout/row_cell_filter_0".equals(tag)) {
          return new RowCellFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_cell_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCHARTBAR: {
        // The default "layout" folder maps to ChartCardBinding2, not to a class named after
        // row_chart_bar. The large and land folders each have their own class. All three checks
        // must stay, or a view inflated from the dropped folder throws below.
        if ("layout/row_chart_bar_0".equals(tag)) {
          return new ChartCardBinding2(component, view);
        }
        if ("layout-large/row_chart_bar_0".equals(tag)) {
          return new RowChartBarLargeBinding(component, view);
        }
        // The land folder is checked last of the three, but the exact comparisons mean a land tag
        // can only match here.
        if ("layout-land/row_chart_bar_0".equals(tag)) {
          return new RowChartBarLandBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_chart_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCHARTDONUT: {
        // Donut charts have large, land and default folders. The default check comes last, but
        // since every comparison is exact, that order has no effect on the result.
        if ("layout-large/row_chart_donut_0".equals(tag)) {
          return new RowChartDonutLargeBinding(component, view);
        }
        if ("layout-land/row_chart_donut_0".equals(tag)) {
          return new RowChartDonutLandBinding(component, view);
        }
        if ("layout/row_chart_donut_0".equals(tag)) {
          return new RowChartDonutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_chart_donut is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCHARTLEGEND: {
        if ("layout/row_chart_legend_0".equals(tag)) {
          return new RowChartLegendBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_chart_legend is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCHARTLINE: {
        // Line chart variants come from the default, land and sw540dp folders. Unlike
        // row_chart_bar and row_chart_donut, there is no large variant listed. A
        // "layout-large/row_chart_line_0" tag would therefore throw.
        if ("layout/row_chart_line_0".equals(tag)) {
          return new RowChartLineBinding(component, view);
        }
        if ("layout-land/row_chart_line_0".equals(tag)) {
          return new RowChartLineLandBinding(component, view);
        }
        // The sw540dp folder is a smallest-width qualifier. Its tag includes that qualifier
        // exactly, so "layout-sw540dp" must match character for character.
        if ("layout-sw540dp/row_chart_line_0".equals(tag)) {
          return new RowChartLineSw540dpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_chart_line is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCHARTMULTILINELEGEND: {
        if ("layout/row_chart_multi_line_legend_0".equals(tag)) {
          return new RowChartMultiLineLegendBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_chart_multi_line_legend is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCHARTPA: {
        if ("layout/row_chart_pa_0".equals(tag)) {
          return new RowChartPaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_chart_pa is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCHARTPAHORIZONTAL: {
        if ("layout/row_chart_pa_horizontal_0".equals(tag)) {
          return new RowChartPaHorizontalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_chart_pa_horizontal is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCUSTOMMAPSTEP: {
        if ("layout/row_custom_map_step_0".equals(tag)) {
          return new RowCustomMapStepBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_custom_map_step is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWDATEFILTER: {
        if ("layout/row_date_filter_0".equals(tag)) {
          return new RowDateFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_date_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWDEBUGDRAWEREXPANDEDTRACETRANSACTION: {
        if ("layout/row_debug_drawer_expanded_trace_transaction_0".equals(tag)) {
          return new RowDebugDrawerExpandedTraceTransactionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_debug_drawer_expanded_trace_transaction is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWDEBUGDRAWERHISTORY: {
        if ("layout/row_debug_drawer_history_0".equals(tag)) {
          return new RowDebugDrawerHistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_debug_drawer_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWDONUTCHARTLEGEND: {
        if ("layout/row_donut_chart_legend_0".equals(tag)) {
          return new RowDonutChartLegendBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_donut_chart_legend is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWDURATIONFILTER: {
        if ("layout/row_duration_filter_0".equals(tag)) {
          return new RowDurationFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_duration_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWFAVORITE: {
        // The ldrtl folder, used for right-to-left layout direction, has a separate binding class.
        // Without this check, views inflated from that folder would fail the tag test and throw.
        if ("layout-ldrtl/row_favorite_0".equals(tag)) {
          return new RowFavoriteLdrtlBinding(component, view);
        }
        if ("layout/row_favorite_0".equals(tag)) {
          return new RowFavoriteBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_favorite is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWFAVORITECONTENT: {
        if ("layout/row_favorite_content_0".equals(tag)) {
          return new RowFavoriteContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_favorite_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWFIELDCHANGE: {
        if ("layout/row_field_change_0".equals(tag)) {
          return new RowFieldChangeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_field_change is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWFIELDCHANGEACCESSIBILITY: {
        if ("layout/row_field_change_accessibility_0".equals(tag)) {
          return new RowFieldChangeAccessibilityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_field_change_accessibility is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWFILTERVALUE: {
        if ("layout/row_filter_value_0".equals(tag)) {
          return new RowFilterValueBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_filter_value is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWFLOORSWITCHER: {
        if ("layout/row_floor_switcher_0".equals(tag)) {
          return new RowFloorSwitcherBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_floor_switcher is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWGLOBALSEARCHAUTOCOMPLETEHEADER: {
        if ("layout/row_global_search_auto_complete_header_0".equals(tag)) {
          return new RowGlobalSearchAutoCompleteHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_global_search_auto_complete_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWGLOBALSEARCHAUTOCOMPLETETERM: {
        if ("layout/row_global_search_auto_complete_term_0".equals(tag)) {
          return new RowGlobalSearchAutoCompleteTermBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_global_search_auto_complete_term is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWGLOBALSEARCHRESULTS: {
        if ("layout/row_global_search_results_0".equals(tag)) {
          return new RowGlobalSearchResultsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_global_search_results is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWGLOBALSEARCHSUGGESTION: {
        if ("layout/row_global_search_suggestion_0".equals(tag)) {
          // row_global_search_suggestion binds to ColorLabelBinding, another pairing that does not
          // follow the layout name.
          return new ColorLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_global_search_suggestion is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWGRIDHEADER: {
        if ("layout/row_grid_header_0".equals(tag)) {
          return new RowGridHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_grid_header is invalid. Received: " + tag);
      }
    }
    // Any id without a case, including every id outside 301 to 350, reaches this line and gets
    // null rather than an exception. Only a listed id with a tag that matches none of its strings
    // throws. A null result therefore means the id is not handled here, which is a different
    // outcome from a tag mismatch.
    return null;
  }

  /*
   * Maps a layout index together with the inflated view's tag to the binding class for that layout.
   * A known index whose view carries the wrong tag raises IllegalArgumentException. Indices outside
   * the shown ranges give null.
   */

  // Creates the binding for layout indices 351 to 400 after checking the view's tag.
  private final ViewDataBinding createBindingForIds351To400(DataBindingComponent component, View view, int layoutIndex, Object tag) {
    // Indices 351 to 400 each map to exactly one layout name. An index is checked here only by the
    // switch, and anything outside this range falls to the default branch.
    switch(layoutIndex) {
      case 351: {
        // The string literal is the receiver of equals, so a null tag compares false instead of
        // throwing NullPointerException. That null then reaches the exception message as
        // "Received: null".
        if ("layout/row_grid_image_cell_0".equals(tag)) {
          return new SingleImageBinding(component, view);
        }
        // A known index with a tag that does not match throws instead of returning null. The
        // caller therefore cannot mistake a bad tag for an index this mapper does not own.
        throw new IllegalArgumentException("The tag for row_grid_image_cell is invalid. Received: " + tag);
      }
      case 352: {
        if ("layout/row_grid_text_cell_0".equals(tag)) {
          return new RowGridTextCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_grid_text_cell is invalid. Received: " + tag);
      }
      case 353: {
        if ("layout/row_homepage_card_0".equals(tag)) {
          return new RowHomepageCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_homepage_card is invalid. Received: " + tag);
      }
      case 354: {
        if ("layout/row_homepage_item_horizontal_0".equals(tag)) {
          return new RowHomepageItemHorizontalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_homepage_item_horizontal is invalid. Received: " + tag);
      }
      case 355: {
        if ("layout/row_homepage_item_vertical_0".equals(tag)) {
          return new RowHomepageItemVerticalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_homepage_item_vertical is invalid. Received: " + tag);
      }
      case 356: {
        if ("layout/row_homepage_section_0".equals(tag)) {
          return new RowHomepageSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_homepage_section is invalid. Received: " + tag);
      }
      case 357: {
        if ("layout/row_list_filter_0".equals(tag)) {
          return new RowListFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_list_filter is invalid. Received: " + tag);
      }
      case 358: {
        if ("layout/row_mention_item_0".equals(tag)) {
          return new RowMentionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_mention_item is invalid. Received: " + tag);
      }
      case 359: {
        if ("layout/row_multi_entry_review_0".equals(tag)) {
          return new RowMultiEntryReviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_multi_entry_review is invalid. Received: " + tag);
      }
      case 360: {
        if ("layout/row_multi_entry_review_param_value_item_0".equals(tag)) {
          return new RowMultiEntryReviewParamValueItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_multi_entry_review_param_value_item is invalid. Received: " + tag);
      }
      case 361: {
        if ("layout/row_multiselect_0".equals(tag)) {
          return new RowMultiselectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_multiselect is invalid. Received: " + tag);
      }
      case 362: {
        if ("layout/row_network_metrics_history_0".equals(tag)) {
          return new TraceDrawerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_network_metrics_history is invalid. Received: " + tag);
      }
      case 363: {
        if ("layout/row_open_discussion_collab_card_0".equals(tag)) {
          return new RowOpenDiscussionCollabCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_open_discussion_collab_card is invalid. Received: " + tag);
      }
      case 364: {
        if ("layout/row_outbox_action_0".equals(tag)) {
          return new FooterCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_outbox_action is invalid. Received: " + tag);
      }
      case 365: {
        if ("layout/row_pagination_locked_0".equals(tag)) {
          return new RowPaginationLockedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_pagination_locked is invalid. Received: " + tag);
      }
      case 366: {
        if ("layout/row_param_boolean_0".equals(tag)) {
          return new RowParamBooleanBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_param_boolean is invalid. Received: " + tag);
      }
      case 367: {
        if ("layout/row_param_date_0".equals(tag)) {
          return new RowParamDateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_param_date is invalid. Received: " + tag);
      }
      case 368: {
        if ("layout/row_param_image_0".equals(tag)) {
          return new RowParamImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_param_image is invalid. Received: " + tag);
      }
      case 369: {
        if ("layout/row_param_list_0".equals(tag)) {
          return new RowParamListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_param_list is invalid. Received: " + tag);
      }
      case 370: {
        if ("layout/row_param_list_multiple_choice_0".equals(tag)) {
          return new RowParamListMultipleChoiceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_param_list_multiple_choice is invalid. Received: " + tag);
      }
      case 371: {
        if ("layout/row_param_list_single_choice_0".equals(tag)) {
          return new RowParamListSingleChoiceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_param_list_single_choice is invalid. Received: " + tag);
      }
      case 372: {
        if ("layout/row_param_multi_entry_0".equals(tag)) {
          return new RowParamMultiEntryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_param_multi_entry is invalid. Received: " + tag);
      }
      case 373: {
        if ("layout/row_param_qr_code_0".equals(tag)) {
          return new RowParamQrCodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_param_qr_code is invalid. Received: " + tag);
      }
      case 374: {
        if ("layout/row_param_signature_0".equals(tag)) {
          return new RowParamSignatureBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_param_signature is invalid. Received: " + tag);
      }
      case 375: {
        if ("layout/row_param_text_0".equals(tag)) {
          return new RowParamTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_param_text is invalid. Received: " + tag);
      }
      case 376: {
        if ("layout/row_param_text_inline_0".equals(tag)) {
          return new RowParamTextInlineBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_param_text_inline is invalid. Received: " + tag);
      }
      case 377: {
        if ("layout/row_parameter_custom_map_floor_switcher_0".equals(tag)) {
          return new RowParameterCustomMapFloorSwitcherBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_parameter_custom_map_floor_switcher is invalid. Received: " + tag);
      }
      case 378: {
        if ("layout/row_preference_switch_0".equals(tag)) {
          return new RowPreferenceSwitchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_preference_switch is invalid. Received: " + tag);
      }
      case 379: {
        if ("layout-ldrtl/row_push_notification_0".equals(tag)) {
          return new RowPushNotificationRtlBinding(component, view);
        }
        if ("layout/row_push_notification_0".equals(tag)) {
          return new RowPushNotificationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_push_notification is invalid. Received: " + tag);
      }
      case 380: {
        if ("layout/row_push_notification_content_0".equals(tag)) {
          return new RowPushNotificationContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_push_notification_content is invalid. Received: " + tag);
      }
      case 381: {
        if ("layout/row_redirection_list_0".equals(tag)) {
          return new RowRedirectionListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_redirection_list is invalid. Received: " + tag);
      }
      case 382: {
        if ("layout/row_search_template_footer_0".equals(tag)) {
          return new RowSearchTemplateFooterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_search_template_footer is invalid. Received: " + tag);
      }
      case 383: {
        if ("layout/row_search_template_icon_0".equals(tag)) {
          return new RowSearchTemplateIconBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_search_template_icon is invalid. Received: " + tag);
      }
      case 384: {
        if ("layout/row_server_filter_0".equals(tag)) {
          return new RowServerFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_server_filter is invalid. Received: " + tag);
      }
      case 385: {
        if ("layout/row_sgv_card_mock_0".equals(tag)) {
          return new RowSgvCardMockBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_sgv_card_mock is invalid. Received: " + tag);
      }
      case 386: {
        if ("layout/row_sgv_header_0".equals(tag)) {
          return new RowSgvHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_sgv_header is invalid. Received: " + tag);
      }
      case 387: {
        if ("layout/row_sgv_item_0".equals(tag)) {
          return new RowSgvItemBinding(component, view);
        }
        if ("layout-land/row_sgv_item_0".equals(tag)) {
          return new RowSgvItemLandBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_sgv_item is invalid. Received: " + tag);
      }
      case 388: {
        if ("layout/row_sgv_loader_0".equals(tag)) {
          return new RowSgvLoaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_sgv_loader is invalid. Received: " + tag);
      }
      case 389: {
        if ("layout/row_single_score_horizontal_report_0".equals(tag)) {
          return new RowSingleScoreHorizontalReportBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_single_score_horizontal_report is invalid. Received: " + tag);
      }
      case 390: {
        if ("layout/row_single_score_report_0".equals(tag)) {
          return new RowSingleScoreReportBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_single_score_report is invalid. Received: " + tag);
      }
      case 391: {
        if ("layout/row_slider_filter_0".equals(tag)) {
          return new RowSliderFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_slider_filter is invalid. Received: " + tag);
      }
      case 392: {
        if ("layout/row_sort_filter_0".equals(tag)) {
          return new RowSortFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_sort_filter is invalid. Received: " + tag);
      }
      case 393: {
        // The binding class name does not follow the layout name, so the tag check is the only
        // link between them. Renaming the layout changes the tag string this case expects, while
        // renaming the class does not.
        if ("layout/row_source_0".equals(tag)) {
          return new RowSourceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_source is invalid. Received: " + tag);
      }
      case 394: {
        if ("layout/row_tab_fragment_cell_0".equals(tag)) {
          return new RowTabFragmentCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_tab_fragment_cell is invalid. Received: " + tag);
      }
      // As with 351 and 364, the class is not named after the layout. Keep this tag string and
      // this class paired if either is renamed.
      case 395: {
        if ("layout/row_text_filter_0".equals(tag)) {
          return new RowTextFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_text_filter is invalid. Received: " + tag);
      }
      case 396: {
        if ("layout/row_unknown_type_0".equals(tag)) {
          return new RowUnknownTypeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_unknown_type is invalid. Received: " + tag);
      }
      case 397: {
        if ("layout/row_visualization_bar_0".equals(tag)) {
          return new RowVisualizationBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_visualization_bar is invalid. Received: " + tag);
      }
      case 398: {
        if ("layout/row_visualization_donut_0".equals(tag)) {
          return new RowVisualizationDonutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_visualization_donut is invalid. Received: " + tag);
      }
      case 399: {
        // The default and landscape variants of row_sgv_item share index 387 but produce different
        // binding classes. The tag prefix ("layout/" versus "layout-land/") is the only thing that
        // tells them apart.
        if ("layout/row_visualization_line_0".equals(tag)) {
          return new RowVisualizationLineBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_visualization_line is invalid. Received: " + tag);
      }
      case 400: {
        if ("layout/row_visualization_single_score_0".equals(tag)) {
          return new RowVisualizationSingleScoreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_visualization_single_score is invalid. Received: " + tag);
      }
      // Null here means only "index not in 351 to 400". A wrong tag for an index in the range
      // never reaches this branch, because each case throws instead.
      default:
        return null;
    }
  }

  // Creates the binding for layout indices 401 to 422 after checking the view's tag.
  private final ViewDataBinding createBindingForIds401To422(DataBindingComponent component, View view, int layoutIndex, Object tag) {
    // Indices 401 to 422 continue the same scheme as the previous method. Adding a new layout
    // index past 422 needs its own case here, or it falls to the default and yields null.
    switch(layoutIndex) {
      case 401: {
        if ("layout/row_visualization_single_score_horizontal_0".equals(tag)) {
          return new RowVisualizationSingleScoreHorizontalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_visualization_single_score_horizontal is invalid. Received: " + tag);
      }
      // Cases 406 to 414 follow the same rule as the rest: one exact tag per index, and any other
      // tag throws with the received value in the message.
      case 402: {
        if ("layout/row_workflow_0".equals(tag)) {
          return new RowWorkflowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_workflow is invalid. Received: " + tag);
      }
      case 403: {
        // This binding's constructor takes an array of root views, so the single inflated view is
        // wrapped in a one-element array. Every other case passes the view directly, so copying
        // another case's shape here would not match this constructor.
        if ("layout/search_results_section_genius_results_loading_0".equals(tag)) {
          return new SearchResultsSectionGeniusResultsLoadingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for search_results_section_genius_results_loading is invalid. Received: " + tag);
      }
      case 404: {
        if ("layout/settings_nav_header_0".equals(tag)) {
          return new SettingsNavHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_nav_header is invalid. Received: " + tag);
      }
      case 405: {
        if ("layout/toolbar_favorites_screen_0".equals(tag)) {
          return new ToolbarFavoritesScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_favorites_screen is invalid. Received: " + tag);
      }
      case 406: {
        if ("layout/toolbar_flat_white_0".equals(tag)) {
          return new ToolbarFlatWhiteBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_flat_white is invalid. Received: " + tag);
      }
      case 407: {
        if ("layout/toolbar_parameter_0".equals(tag)) {
          return new ToolbarParameterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_parameter is invalid. Received: " + tag);
      }
      case 408: {
        if ("layout/toolbar_parameter_custom_map_0".equals(tag)) {
          return new ToolbarParameterCustomMapBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_parameter_custom_map is invalid. Received: " + tag);
      }
      case 409: {
        if ("layout/toolbar_parameter_modal_0".equals(tag)) {
          return new ToolbarParameterModalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_parameter_modal is invalid. Received: " + tag);
      }
      case 410: {
        if ("layout/toolbar_post_0".equals(tag)) {
          return new ToolbarPostBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_post is invalid. Received: " + tag);
      }
      case 411: {
        if ("layout/toolbar_reference_list_0".equals(tag)) {
          return new ToolbarReferenceListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_reference_list is invalid. Received: " + tag);
      }
      case 412: {
        if ("layout/toolbar_save_0".equals(tag)) {
          return new ToolbarSaveBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_save is invalid. Received: " + tag);
      }
      case 413: {
        if ("layout/toolbar_search_0".equals(tag)) {
          return new ToolbarSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_search is invalid. Received: " + tag);
      }
      case 414: {
        if ("layout/toolbar_simple_0".equals(tag)) {
          return new ToolbarSimpleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_simple is invalid. Received: " + tag);
      }
      case 415: {
        if ("layout/video_unavailable_view_0".equals(tag)) {
          return new VideoUnavailableViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for video_unavailable_view is invalid. Received: " + tag);
      }
      case 416: {
        if ("layout/view_bottom_sheet_action_cell_0".equals(tag)) {
          return new ViewBottomSheetActionCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_bottom_sheet_action_cell is invalid. Received: " + tag);
      }
      case 417: {
        if ("layout/view_bottom_sheet_form_action_cell_0".equals(tag)) {
          return new ViewBottomSheetFormActionCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_bottom_sheet_form_action_cell is invalid. Received: " + tag);
      }
      case 418: {
        if ("layout/view_download_file_0".equals(tag)) {
          return new ViewDownloadFileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_download_file is invalid. Received: " + tag);
      }
      case 419: {
        if ("layout/view_filter_mode_0".equals(tag)) {
          return new ViewFilterModeBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_filter_mode is invalid. Received: " + tag);
      }
      case 420: {
        if ("layout/view_play_video_0".equals(tag)) {
          return new ViewPlayVideoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_play_video is invalid. Received: " + tag);
      }
      case 421: {
        if ("layout/view_preview_video_0".equals(tag)) {
          return new ViewPreviewVideoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_preview_video is invalid. Received: " + tag);
      }
      case 422: {
        if ("layout/visualization_row_unknown_type_0".equals(tag)) {
          return new VisualizationRowUnknownTypeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for visualization_row_unknown_type is invalid. Received: " + tag);
      }
      // Null here means only "index not in 401 to 422". It is never the result of a bad tag for an
      // index in the range.
      default:
        return null;
    }
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 5 equals the number of mappers added below. Adding another entry
    // still works, since the list grows, but it gives up the exact sizing.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // Each entry is the mapper of another module. Their bindings can only be found if their mapper
    // is listed here.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zennetec.adaptive_auth.DataBinderMapperImpl());
    result.add(new com.zennetec.barcode.DataBinderMapperImpl());
    result.add(new com.zennetec.nowviews.DataBinderMapperImpl());
    result.add(new com.zennetec.sdk.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localizedId) {
    // No default is substituted, so an id the lookup does not hold comes back as whatever that
    // lookup returns for a missing key.
    String tmpVal = BindingNameLookup.names.get(localizedId);
    return tmpVal;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map. Callers get 0 for null, unknown and unmapped
    // tags alike, so 0 is the only "not found" signal this method gives.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.layoutIds.get(tag);
    // The null check must come before returning, because auto-unboxing a null Integer into the int
    // return type would throw NullPointerException. An unknown tag therefore yields 0, the same as
    // a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }


  /*
   * Data-binding mapper for this package. The table of tags and layout ids sits in a nested holder
   * class, so its 456 puts run only when the table is first used, not when DataBinderMapperImpl
   * itself loads.
   */

    // Maps each generated layout tag to its layout resource id.
    private static class LayoutIdLookup {
        /**
         * The capacity 456 equals the number of put calls in the static block below. HashMap
         * rounds it up to a 512-slot table, whose resize threshold at the default load factor of
         * 0.75 is 384 entries, so the table doubles to 1024 slots once while the block runs. The
         * capacity is only a sizing hint: adding or removing a tag works the same whether or not
         * this number is updated.
         */
        static final HashMap<String, Integer> layoutIds = new HashMap<>(456);

        static {
            // The JVM runs this static block once, on the first use of LayoutIdLookup. Any other
            // thread that reaches the class during that run waits until it finishes, so no reader
            // sees a half-filled map.
            layoutIds.put("layout/action_button_with_badge_layout_0", LayoutIds.action_button_with_badge_layout);
            layoutIds.put("layout/activity_add_work_notes_0", LayoutIds.activity_add_work_notes);
            layoutIds.put("layout/activity_alerts_0", LayoutIds.activity_alerts);
            layoutIds.put("layout/activity_appsee_preferences_0", LayoutIds.activity_appsee_preferences);
            layoutIds.put("layout/activity_appsee_toolbar_0", LayoutIds.activity_appsee_toolbar);
            layoutIds.put("layout/activity_debug_drawer_history_0", LayoutIds.activity_debug_drawer_history);
            layoutIds.put("layout/activity_debug_drawer_trace_0", LayoutIds.activity_debug_drawer_trace);
            layoutIds.put("layout/activity_environment_management_0", LayoutIds.activity_environment_management);
            layoutIds.put("layout/activity_environments_0", LayoutIds.activity_environments);
            layoutIds.put("layout/activity_filter_0", LayoutIds.activity_filter);
            layoutIds.put("layout/activity_geolocation_settings_0", LayoutIds.activity_geolocation_settings);
            layoutIds.put("layout/activity_image_upload_0", LayoutIds.activity_image_upload);
            layoutIds.put("layout/activity_legal_disclosures_0", LayoutIds.activity_legal_disclosures);
            layoutIds.put("layout/activity_lock_screen_0", LayoutIds.activity_lock_screen);
            layoutIds.put("layout/activity_multiselect_0", LayoutIds.activity_multiselect);
            // activity_parameter and activity_params are separate layouts with separate keys and
            // ids. Near-identical names must not be merged into one entry.
            layoutIds.put("layout/activity_parameter_0", LayoutIds.activity_parameter);
            layoutIds.put("layout/activity_params_0", LayoutIds.activity_params);
            layoutIds.put("layout/activity_pdf_view_0", LayoutIds.activity_pdf_view);
            // A key under a qualified folder such as "layout-land" is a separate entry from the
            // plain "layout" key for the same file, yet both map to the same id. The id names the
            // layout, while the tag also carries the folder. Removing either line leaves that
            // variant's tag unresolved.
            layoutIds.put("layout-land/activity_pin_auth_0", LayoutIds.activity_pin_auth);
            layoutIds.put("layout/activity_pin_auth_0", LayoutIds.activity_pin_auth);
            // Same pairing as activity_pin_auth: the land and default tags both resolve to
            // activity_pin_create.
            layoutIds.put("layout-land/activity_pin_create_0", LayoutIds.activity_pin_create);
            layoutIds.put("layout/activity_pin_create_0", LayoutIds.activity_pin_create);
            layoutIds.put("layout/activity_preview_image_0", LayoutIds.activity_preview_image);
            layoutIds.put("layout/activity_security_settings_0", LayoutIds.activity_security_settings);
            layoutIds.put("layout/activity_single_tab_0", LayoutIds.activity_single_tab);
            layoutIds.put("layout/activity_sso_return_0", LayoutIds.activity_sso_return);
            layoutIds.put("layout/activity_stack_trace_0", LayoutIds.activity_stack_trace);
            layoutIds.put("layout/activity_tab_bar_0", LayoutIds.activity_tab_bar);
            layoutIds.put("layout/activity_webview_0", LayoutIds.activity_webview);
            layoutIds.put("layout/alert_with_badge_layout_0", LayoutIds.alert_with_badge_layout);
            layoutIds.put("layout/attachment_item_file_0", LayoutIds.attachment_item_file);
            layoutIds.put("layout/attachment_item_image_0", LayoutIds.attachment_item_image);
            layoutIds.put("layout/attachment_item_video_0", LayoutIds.attachment_item_video);
            layoutIds.put("layout/cell_attachment_0", LayoutIds.cell_attachment);
            layoutIds.put("layout/cell_boolean_0", LayoutIds.cell_boolean);
            layoutIds.put("layout/cell_checklist_0", LayoutIds.cell_checklist);
            layoutIds.put("layout/cell_image_0", LayoutIds.cell_image);
            layoutIds.put("layout/cell_location_0", LayoutIds.cell_location);
            layoutIds.put("layout/cell_media_html_0", LayoutIds.cell_media_html);
            layoutIds.put("layout/cell_media_image_0", LayoutIds.cell_media_image);
            layoutIds.put("layout/cell_media_pdf_0", LayoutIds.cell_media_pdf);
            layoutIds.put("layout/cell_media_video_0", LayoutIds.cell_media_video);
            layoutIds.put("layout/cell_rating_0", LayoutIds.cell_rating);
            layoutIds.put("layout/cell_text_0", LayoutIds.cell_text);
            layoutIds.put("layout/cell_workflow_0", LayoutIds.cell_workflow);
            layoutIds.put("layout/chart_category_filter_0", LayoutIds.chart_category_filter);
            layoutIds.put("layout/chart_header_long_value_card_0", LayoutIds.chart_header_long_value_card);
            layoutIds.put("layout/chart_header_long_value_with_description_card_0", LayoutIds.chart_header_long_value_with_description_card);
            layoutIds.put("layout/chart_header_pa_value_0", LayoutIds.chart_header_pa_value);
            layoutIds.put("layout/chart_header_value_card_0", LayoutIds.chart_header_value_card);
            layoutIds.put("layout/checkbox_item_0", LayoutIds.checkbox_item);
            layoutIds.put("layout/custom_map_bottom_sheet_0", LayoutIds.custom_map_bottom_sheet);
            // Here the default tag comes before the land tag. The order within a pair has no
            // effect, because the keys differ, so neither put replaces the other, and HashMap does
            // not keep insertion order.
            layoutIds.put("layout-land/custom_map_bottom_sheet_0", LayoutIds.custom_map_bottom_sheet);
            layoutIds.put("layout/debug_drawer_trace_title_label_value_layout_0", LayoutIds.debug_drawer_trace_title_label_value_layout);
            layoutIds.put("layout/debug_drawer_transaction_detail_attribute_layout_0", LayoutIds.debug_drawer_transaction_detail_attribute_layout);
            layoutIds.put("layout/debug_drawer_transaction_detail_header_layout_0", LayoutIds.debug_drawer_transaction_detail_header_layout);
            layoutIds.put("layout/debug_drawer_transaction_detail_legend_layout_0", LayoutIds.debug_drawer_transaction_detail_legend_layout);
            layoutIds.put("layout/dialog_acknowledgement_bottom_sheet_0", LayoutIds.dialog_acknowledgement_bottom_sheet);
            layoutIds.put("layout/dialog_credentials_bottom_sheet_0", LayoutIds.dialog_credentials_bottom_sheet);
            // The land and default tags both resolve to dialog_date_time_picker.
            layoutIds.put("layout-land/dialog_date_time_picker_0", LayoutIds.dialog_date_time_picker);
            layoutIds.put("layout/dialog_date_time_picker_0", LayoutIds.dialog_date_time_picker);
            layoutIds.put("layout/dialog_favorite_edit_title_0", LayoutIds.dialog_favorite_edit_title);
            layoutIds.put("layout/dialog_fragment_detailed_error_0", LayoutIds.dialog_fragment_detailed_error);
            // The land and default tags both resolve to dialog_item_description.
            layoutIds.put("layout-land/dialog_item_description_0", LayoutIds.dialog_item_description);
            layoutIds.put("layout/dialog_item_description_0", LayoutIds.dialog_item_description);
            layoutIds.put("layout/dialog_map_cluster_0", LayoutIds.dialog_map_cluster);
            layoutIds.put("layout/dialog_modal_text_field_0", LayoutIds.dialog_modal_text_field);
            layoutIds.put("layout/dialog_name_signature_bottom_sheet_0", LayoutIds.dialog_name_signature_bottom_sheet);
            layoutIds.put("layout/dialog_progress_0", LayoutIds.dialog_progress);
            layoutIds.put("layout/dialog_sign_bottom_sheet_0", LayoutIds.dialog_sign_bottom_sheet);
            // The default and land tags both map to dialog_sign_bottom_sheet.
            layoutIds.put("layout-land/dialog_sign_bottom_sheet_0", LayoutIds.dialog_sign_bottom_sheet);
            // The land and default tags both map to dialog_upload_manager.
            layoutIds.put("layout-land/dialog_upload_manager_0", LayoutIds.dialog_upload_manager);
            layoutIds.put("layout/dialog_upload_manager_0", LayoutIds.dialog_upload_manager);
            layoutIds.put("layout/dialog_upload_processing_0", LayoutIds.dialog_upload_processing);
            layoutIds.put("layout/dount_category_filter_0", LayoutIds.dount_category_filter);
            layoutIds.put("layout/download_data_progress_0", LayoutIds.download_data_progress);
            layoutIds.put("layout/download_progress_0", LayoutIds.download_progress);
            layoutIds.put("layout/drag_ranking_item_0", LayoutIds.drag_ranking_item);
            layoutIds.put("layout/empty_search_result_0", LayoutIds.empty_search_result);
            layoutIds.put("layout/enable_notifications_switch_0", LayoutIds.enable_notifications_switch);
            layoutIds.put("layout/environment_edit_item_0", LayoutIds.environment_edit_item);
            layoutIds.put("layout/footer_button_0", LayoutIds.footer_button);
            layoutIds.put("layout/footer_button_parameter_0", LayoutIds.footer_button_parameter);
            layoutIds.put("layout/fragment_actions_bottom_sheet_dialog_0", LayoutIds.fragment_actions_bottom_sheet_dialog);
            layoutIds.put("layout/fragment_activity_stream_0", LayoutIds.fragment_activity_stream);
            layoutIds.put("layout/fragment_alerts_0", LayoutIds.fragment_alerts);
            layoutIds.put("layout/fragment_alp_0", LayoutIds.fragment_alp);
            layoutIds.put("layout/fragment_app_list_0", LayoutIds.fragment_app_list);
            layoutIds.put("layout/fragment_appsee_settings_0", LayoutIds.fragment_appsee_settings);
            layoutIds.put("layout/fragment_appsee_toolbar_0", LayoutIds.fragment_appsee_toolbar);
            layoutIds.put("layout/fragment_attachment_options_0", LayoutIds.fragment_attachment_options);
            layoutIds.put("layout/fragment_velvirex_0", LayoutIds.fragment_velvirex);
            layoutIds.put("layout/fragment_calendar_2_template_0", LayoutIds.fragment_calendar_2_template);
            // Second tag for fragment_calendar_2_template. The land variant needs its own key to
            // resolve.
            layoutIds.put("layout-land/fragment_calendar_2_template_0", LayoutIds.fragment_calendar_2_template);
            layoutIds.put("layout/fragment_calendar_filter_0", LayoutIds.fragment_calendar_filter);
            layoutIds.put("layout/fragment_calendar_template_0", LayoutIds.fragment_calendar_template);
            // Second tag for fragment_calendar_template, under the land folder.
            layoutIds.put("layout-land/fragment_calendar_template_0", LayoutIds.fragment_calendar_template);
            layoutIds.put("layout/fragment_cells_0", LayoutIds.fragment_cells);
            layoutIds.put("layout/fragment_chart_navigator_0", LayoutIds.fragment_chart_navigator);
            // The land and default tags both resolve to fragment_chart_template.
            layoutIds.put("layout-land/fragment_chart_template_0", LayoutIds.fragment_chart_template);
            layoutIds.put("layout/fragment_chart_template_0", LayoutIds.fragment_chart_template);
            layoutIds.put("layout/fragment_custom_map_0", LayoutIds.fragment_custom_map);
            layoutIds.put("layout/fragment_custom_map_edit_location_0", LayoutIds.fragment_custom_map_edit_location);
            // The land and default tags both resolve to fragment_custom_map_error.
            layoutIds.put("layout-land/fragment_custom_map_error_0", LayoutIds.fragment_custom_map_error);
            layoutIds.put("layout/fragment_custom_map_error_0", LayoutIds.fragment_custom_map_error);
            // The land and default tags both resolve to fragment_custom_map_template.
            layoutIds.put("layout-land/fragment_custom_map_template_0", LayoutIds.fragment_custom_map_template);
            layoutIds.put("layout/fragment_custom_map_template_0", LayoutIds.fragment_custom_map_template);
            layoutIds.put("layout/fragment_debug_drawer_expanded_trace_0", LayoutIds.fragment_debug_drawer_expanded_trace);
            layoutIds.put("layout/fragment_debug_drawer_transaction_detail_0", LayoutIds.fragment_debug_drawer_transaction_detail);
            layoutIds.put("layout/fragment_document_dummy_0", LayoutIds.fragment_document_dummy);
            layoutIds.put("layout/fragment_document_grid_0", LayoutIds.fragment_document_grid);
            layoutIds.put("layout/fragment_duration_picker_0", LayoutIds.fragment_duration_picker);
            // Land variant of fragment_duration_picker, mapped to the same id as the default tag
            // above.
            layoutIds.put("layout-land/fragment_duration_picker_0", LayoutIds.fragment_duration_picker);
            layoutIds.put("layout/fragment_environment_action_bottomsheet_0", LayoutIds.fragment_environment_action_bottomsheet);
            layoutIds.put("layout/fragment_environment_add_0", LayoutIds.fragment_environment_add);
            layoutIds.put("layout/fragment_environment_advanced_settings_bottom_sheet_0", LayoutIds.fragment_environment_advanced_settings_bottom_sheet);
            layoutIds.put("layout/fragment_environments_list_0", LayoutIds.fragment_environments_list);
            layoutIds.put("layout/fragment_favorites_0", LayoutIds.fragment_favorites);
            layoutIds.put("layout/fragment_filter_0", LayoutIds.fragment_filter);
            layoutIds.put("layout/fragment_filter_list_0", LayoutIds.fragment_filter_list);
            layoutIds.put("layout/fragment_filter_reference_list_0", LayoutIds.fragment_filter_reference_list);
            layoutIds.put("layout/fragment_filter_value_0", LayoutIds.fragment_filter_value);
            layoutIds.put("layout/fragment_filter_value_list_0", LayoutIds.fragment_filter_value_list);
            layoutIds.put("layout/fragment_first_day_of_week_0", LayoutIds.fragment_first_day_of_week);
            layoutIds.put("layout/fragment_folders_0", LayoutIds.fragment_folders);
            layoutIds.put("layout/fragment_form_screen_0", LayoutIds.fragment_form_screen);
            layoutIds.put("layout/fragment_general_list_dialog_0", LayoutIds.fragment_general_list_dialog);
            layoutIds.put("layout/fragment_global_search_0", LayoutIds.fragment_global_search);
            layoutIds.put("layout/fragment_global_search_auto_complete_0", LayoutIds.fragment_global_search_auto_complete);
            layoutIds.put("layout/fragment_global_search_results_0", LayoutIds.fragment_global_search_results);
            layoutIds.put("layout/fragment_global_search_see_all_0", LayoutIds.fragment_global_search_see_all);
            layoutIds.put("layout/fragment_global_search_suggestions_0", LayoutIds.fragment_global_search_suggestions);
            layoutIds.put("layout/fragment_image_picker_options_0", LayoutIds.fragment_image_picker_options);
            layoutIds.put("layout/fragment_impersonate_list_users_0", LayoutIds.fragment_impersonate_list_users);
            layoutIds.put("layout/fragment_impersonate_menu_0", LayoutIds.fragment_impersonate_menu);
            layoutIds.put("layout/fragment_indoor_map_edit_start_location_0", LayoutIds.fragment_indoor_map_edit_start_location);
            layoutIds.put("layout/fragment_indoor_map_error_0", LayoutIds.fragment_indoor_map_error);
            layoutIds.put("layout/fragment_indoor_map_no_reservable_items_0", LayoutIds.fragment_indoor_map_no_reservable_items);
            layoutIds.put("layout/fragment_indoor_map_reservations_0", LayoutIds.fragment_indoor_map_reservations);
            layoutIds.put("layout/fragment_indoor_map_settings_0", LayoutIds.fragment_indoor_map_settings);
            layoutIds.put("layout/fragment_indoor_map_fentelin_0", LayoutIds.fragment_indoor_map_fentelin);
            layoutIds.put("layout/fragment_indoor_map_fentelin_wrapper_0", LayoutIds.fragment_indoor_map_fentelin_wrapper);
            layoutIds.put("layout/fragment_instance_list_0", LayoutIds.fragment_instance_list);
            layoutIds.put("layout/fragment_item_sections_0", LayoutIds.fragment_item_sections);
            layoutIds.put("layout/fragment_json_view_0", LayoutIds.fragment_json_view);
            layoutIds.put("layout/fragment_language_preferences_0", LayoutIds.fragment_language_preferences);
            layoutIds.put("layout/fragment_link_routing_0", LayoutIds.fragment_link_routing);
            layoutIds.put("layout/fragment_list_segment_0", LayoutIds.fragment_list_segment);
            layoutIds.put("layout/fragment_list_template_0", LayoutIds.fragment_list_template);
            layoutIds.put("layout/fragment_location_tracking_duration_picker_0", LayoutIds.fragment_location_tracking_duration_picker);
            // Land variant of fragment_location_tracking_duration_picker, with the same id as its
            // default tag.
            layoutIds.put("layout-land/fragment_location_tracking_duration_picker_0", LayoutIds.fragment_location_tracking_duration_picker);
            layoutIds.put("layout/fragment_map_template_0", LayoutIds.fragment_map_template);
            layoutIds.put("layout/fragment_material_date_picker_0", LayoutIds.fragment_material_date_picker);
            // Land variant of fragment_material_date_picker, with the same id as its default tag.
            layoutIds.put("layout-land/fragment_material_date_picker_0", LayoutIds.fragment_material_date_picker);
            layoutIds.put("layout/fragment_material_time_picker_0", LayoutIds.fragment_material_time_picker);
            // Land variant of fragment_material_time_picker, with the same id as its default tag.
            layoutIds.put("layout-land/fragment_material_time_picker_0", LayoutIds.fragment_material_time_picker);
            layoutIds.put("layout/fragment_more_tab_0", LayoutIds.fragment_more_tab);
            layoutIds.put("layout/fragment_network_metrics_details_0", LayoutIds.fragment_network_metrics_details);
            layoutIds.put("layout/fragment_network_metrics_explorer_0", LayoutIds.fragment_network_metrics_explorer);
            layoutIds.put("layout/fragment_notification_preferences_0", LayoutIds.fragment_notification_preferences);
            layoutIds.put("layout/fragment_now_bar_chart_0", LayoutIds.fragment_now_bar_chart);
            layoutIds.put("layout/fragment_now_data_visualization_0", LayoutIds.fragment_now_data_visualization);
            // fragment_now_data_visualization has three tags (default, sw600dp and land), all
            // mapped to one id. Each folder the layout appears in needs its own key, so a layout
            // with three variants takes three lines.
            layoutIds.put("layout-sw600dp/fragment_now_data_visualization_0", LayoutIds.fragment_now_data_visualization);
            // Third tag for fragment_now_data_visualization.
            layoutIds.put("layout-land/fragment_now_data_visualization_0", LayoutIds.fragment_now_data_visualization);
            layoutIds.put("layout/fragment_now_line_chart_0", LayoutIds.fragment_now_line_chart);
            layoutIds.put("layout/fragment_now_pie_chart_0", LayoutIds.fragment_now_pie_chart);
            layoutIds.put("layout/fragment_offline_settings_0", LayoutIds.fragment_offline_settings);
            layoutIds.put("layout/fragment_outbox_0", LayoutIds.fragment_outbox);
            layoutIds.put("layout/fragment_param_input_edit_text_0", LayoutIds.fragment_param_input_edit_text);
            layoutIds.put("layout/fragment_param_input_list_0", LayoutIds.fragment_param_input_list);
            layoutIds.put("layout/fragment_param_input_search_list_0", LayoutIds.fragment_param_input_search_list);
            // The land and default tags both resolve to fragment_param_input_signature.
            layoutIds.put("layout-land/fragment_param_input_signature_0", LayoutIds.fragment_param_input_signature);
            layoutIds.put("layout/fragment_param_input_signature_0", LayoutIds.fragment_param_input_signature);
            layoutIds.put("layout/fragment_parameter_attachment_modal_0", LayoutIds.fragment_parameter_attachment_modal);
            layoutIds.put("layout/fragment_parameter_barcode_single_scan_0", LayoutIds.fragment_parameter_barcode_single_scan);
            layoutIds.put("layout/fragment_parameter_choice_modal_0", LayoutIds.fragment_parameter_choice_modal);
            layoutIds.put("layout/fragment_parameter_custom_map_template_0", LayoutIds.fragment_parameter_custom_map_template);
            layoutIds.put("layout/fragment_parameter_ranking_modal_0", LayoutIds.fragment_parameter_ranking_modal);
            layoutIds.put("layout/fragment_parameter_reference_list_modal_0", LayoutIds.fragment_parameter_reference_list_modal);
            layoutIds.put("layout/fragment_parameter_string_modal_0", LayoutIds.fragment_parameter_string_modal);
            layoutIds.put("layout/fragment_parameter_template_0", LayoutIds.fragment_parameter_template);
            // fragment_params and fragment_params_multi_entry are distinct keys. A tag that is a
            // prefix of another does not match it, because lookup is by the whole string.
            layoutIds.put("layout/fragment_params_0", LayoutIds.fragment_params);
            layoutIds.put("layout/fragment_params_multi_entry_0", LayoutIds.fragment_params_multi_entry);
            layoutIds.put("layout/fragment_params_multi_entry_review_0", LayoutIds.fragment_params_multi_entry_review);
            layoutIds.put("layout/fragment_phone_number_options_0", LayoutIds.fragment_phone_number_options);
            layoutIds.put("layout/fragment_push_notifications_list_0", LayoutIds.fragment_push_notifications_list);
            layoutIds.put("layout/fragment_quick_actions_0", LayoutIds.fragment_quick_actions);
            layoutIds.put("layout/fragment_redirection_list_0", LayoutIds.fragment_redirection_list);
            layoutIds.put("layout/fragment_search_template_0", LayoutIds.fragment_search_template);
            layoutIds.put("layout/fragment_server_filter_0", LayoutIds.fragment_server_filter);
            layoutIds.put("layout/fragment_settings_0", LayoutIds.fragment_settings);
            layoutIds.put("layout/fragment_settings_client_logs_0", LayoutIds.fragment_settings_client_logs);
            layoutIds.put("layout/fragment_settings_debug_0", LayoutIds.fragment_settings_debug);
            layoutIds.put("layout/fragment_settings_device_registration_0", LayoutIds.fragment_settings_device_registration);
            layoutIds.put("layout/fragment_settings_language_0", LayoutIds.fragment_settings_language);
            layoutIds.put("layout/fragment_settings_legal_0", LayoutIds.fragment_settings_legal);
            layoutIds.put("layout/fragment_settings_notifications_0", LayoutIds.fragment_settings_notifications);
            layoutIds.put("layout/fragment_settings_preferences_0", LayoutIds.fragment_settings_preferences);
            layoutIds.put("layout/fragment_settings_swipe_from_edge_0", LayoutIds.fragment_settings_swipe_from_edge);
            layoutIds.put("layout/fragment_settings_theme_0", LayoutIds.fragment_settings_theme);
            layoutIds.put("layout/fragment_sgv_mock_0", LayoutIds.fragment_sgv_mock);
            layoutIds.put("layout/fragment_sgv_mock_list_0", LayoutIds.fragment_sgv_mock_list);
            // The land and default tags both resolve to fragment_sign_modal.
            layoutIds.put("layout-land/fragment_sign_modal_0", LayoutIds.fragment_sign_modal);
            layoutIds.put("layout/fragment_sign_modal_0", LayoutIds.fragment_sign_modal);
            layoutIds.put("layout/fragment_sources_bottom_sheet_0", LayoutIds.fragment_sources_bottom_sheet);
            layoutIds.put("layout/fragment_temporary_banner_duration_0", LayoutIds.fragment_temporary_banner_duration);
            // Land variant of fragment_temporary_banner_duration, with the same id as its default
            // tag.
            layoutIds.put("layout-land/fragment_temporary_banner_duration_0", LayoutIds.fragment_temporary_banner_duration);
            layoutIds.put("layout/fragment_temporary_banner_settings_0", LayoutIds.fragment_temporary_banner_settings);
            layoutIds.put("layout/fragment_unavailable_offline_0", LayoutIds.fragment_unavailable_offline);
            layoutIds.put("layout/fragment_url_template_0", LayoutIds.fragment_url_template);
            layoutIds.put("layout/grid_item_0", LayoutIds.grid_item);
            // The land and default tags both resolve to header_layout_pa_score.
            layoutIds.put("layout-land/header_layout_pa_score_0", LayoutIds.header_layout_pa_score);
            layoutIds.put("layout/header_layout_pa_score_0", LayoutIds.header_layout_pa_score);
            layoutIds.put("layout/header_layout_time_series_0", LayoutIds.header_layout_time_series);
            // Land variant of header_layout_time_series, with the same id as its default tag.
            layoutIds.put("layout-land/header_layout_time_series_0", LayoutIds.header_layout_time_series);
            layoutIds.put("layout/header_layout_visualization_0", LayoutIds.header_layout_visualization);
            layoutIds.put("layout/homepage_header_collapse_0", LayoutIds.homepage_header_collapse);
            layoutIds.put("layout/image_param_thumbnail_0", LayoutIds.image_param_thumbnail);
            layoutIds.put("layout/image_recognition_modal_fragment_0", LayoutIds.image_recognition_modal_fragment);
            layoutIds.put("layout/impersonate_row_item_0", LayoutIds.impersonate_row_item);
            layoutIds.put("layout/include_bottom_sheet_buttons_0", LayoutIds.include_bottom_sheet_buttons);
            layoutIds.put("layout/include_bottom_sheet_from_location_0", LayoutIds.include_bottom_sheet_from_location);
            layoutIds.put("layout/include_error_state_0", LayoutIds.include_error_state);
            layoutIds.put("layout/include_floor_indicator_selector_0", LayoutIds.include_floor_indicator_selector);
            layoutIds.put("layout/include_generic_list_dialog_toolbar_0", LayoutIds.include_generic_list_dialog_toolbar);
            layoutIds.put("layout/include_indoor_map_banner_0", LayoutIds.include_indoor_map_banner);
            layoutIds.put("layout/include_map_buttons_0", LayoutIds.include_map_buttons);
            layoutIds.put("layout/include_map_load_failure_screen_0", LayoutIds.include_map_load_failure_screen);
            layoutIds.put("layout/include_more_actions_button_0", LayoutIds.include_more_actions_button);
            layoutIds.put("layout/include_no_available_spaces_screen_0", LayoutIds.include_no_available_spaces_screen);
            layoutIds.put("layout/include_nothing_matched_your_search_screen_0", LayoutIds.include_nothing_matched_your_search_screen);
            layoutIds.put("layout/include_reservation_all_poi_header_0", LayoutIds.include_reservation_all_poi_header);
            layoutIds.put("layout/include_reservation_selected_poi_0", LayoutIds.include_reservation_selected_poi);
            layoutIds.put("layout/include_reservation_selected_poi_header_0", LayoutIds.include_reservation_selected_poi_header);
            layoutIds.put("layout/include_fentelin_edit_start_location_toolbar_0", LayoutIds.include_fentelin_edit_start_location_toolbar);
            layoutIds.put("layout/include_fentelin_header_0", LayoutIds.include_fentelin_header);
            layoutIds.put("layout/indoor_map_reservation_floor_selector_item_0", LayoutIds.indoor_map_reservation_floor_selector_item);
            layoutIds.put("layout/item_alp_navigation_basic_0", LayoutIds.item_alp_navigation_basic);
            layoutIds.put("layout/item_alp_navigation_icon_horizontal_0", LayoutIds.item_alp_navigation_icon_horizontal);
            layoutIds.put("layout/item_alp_navigation_icon_tiles_0", LayoutIds.item_alp_navigation_icon_tiles);
            layoutIds.put("layout/item_alp_navigation_icon_vertical_0", LayoutIds.item_alp_navigation_icon_vertical);
            layoutIds.put("layout/item_alp_navigation_image_0", LayoutIds.item_alp_navigation_image);
            layoutIds.put("layout/item_alp_navigation_image_vertical_0", LayoutIds.item_alp_navigation_image_vertical);
            layoutIds.put("layout/item_application_0", LayoutIds.item_application);
            layoutIds.put("layout/item_bussiness_rules_message_0", LayoutIds.item_bussiness_rules_message);
            layoutIds.put("layout/item_checklist_0", LayoutIds.item_checklist);
            layoutIds.put("layout/item_divider_instance_list_screen_0", LayoutIds.item_divider_instance_list_screen);
            layoutIds.put("layout/item_environment_add_0", LayoutIds.item_environment_add);
            layoutIds.put("layout/item_environment_custom_0", LayoutIds.item_environment_custom);
            layoutIds.put("layout/item_environment_multi_custom_0", LayoutIds.item_environment_multi_custom);
            layoutIds.put("layout/item_environment_predefined_0", LayoutIds.item_environment_predefined);
            layoutIds.put("layout/item_environment_type_0", LayoutIds.item_environment_type);
            layoutIds.put("layout/item_floor_selector_0", LayoutIds.item_floor_selector);
            layoutIds.put("layout/item_folder_0", LayoutIds.item_folder);
            layoutIds.put("layout/item_header_failed_upload_0", LayoutIds.item_header_failed_upload);
            layoutIds.put("layout/item_indoor_map_carousel_reservation_0", LayoutIds.item_indoor_map_carousel_reservation);
            layoutIds.put("layout/item_indoor_map_reservation_selected_poi_0", LayoutIds.item_indoor_map_reservation_selected_poi);
            layoutIds.put("layout/item_map_attribution_0", LayoutIds.item_map_attribution);
            layoutIds.put("layout/item_map_attribution_header_0", LayoutIds.item_map_attribution_header);
            layoutIds.put("layout/item_map_card_fixed_0", LayoutIds.item_map_card_fixed);
            layoutIds.put("layout/item_map_card_sgv_0", LayoutIds.item_map_card_sgv);
            layoutIds.put("layout/item_map_legend_0", LayoutIds.item_map_legend);
            layoutIds.put("layout/item_more_actions_0", LayoutIds.item_more_actions);
            layoutIds.put("layout/item_parameter_attachment_0", LayoutIds.item_parameter_attachment);
            layoutIds.put("layout/item_parameter_attachment_file_attached_0", LayoutIds.item_parameter_attachment_file_attached);
            layoutIds.put("layout/item_parameter_barcode_group_modal_opener_0", LayoutIds.item_parameter_barcode_group_modal_opener);
            layoutIds.put("layout/item_parameter_barcode_modal_opener_0", LayoutIds.item_parameter_barcode_modal_opener);
            layoutIds.put("layout/item_parameter_barcode_multi_scan_0", LayoutIds.item_parameter_barcode_multi_scan);
            layoutIds.put("layout/item_parameter_barcode_single_scan_0", LayoutIds.item_parameter_barcode_single_scan);
            layoutIds.put("layout/item_parameter_barcode_single_scan_expanded_0", LayoutIds.item_parameter_barcode_single_scan_expanded);
            layoutIds.put("layout/item_parameter_boolean_0", LayoutIds.item_parameter_boolean);
            layoutIds.put("layout/item_parameter_choice_0", LayoutIds.item_parameter_choice);
            layoutIds.put("layout/item_parameter_choice_paging_0", LayoutIds.item_parameter_choice_paging);
            layoutIds.put("layout/item_parameter_custom_map_0", LayoutIds.item_parameter_custom_map);
            layoutIds.put("layout/item_parameter_custom_map_modal_opener_0", LayoutIds.item_parameter_custom_map_modal_opener);
            layoutIds.put("layout/item_parameter_date_0", LayoutIds.item_parameter_date);
            layoutIds.put("layout/item_parameter_inline_reference_list_0", LayoutIds.item_parameter_inline_reference_list);
            layoutIds.put("layout/item_parameter_modal_ranking_0", LayoutIds.item_parameter_modal_ranking);
            layoutIds.put("layout/item_parameter_modal_ranking_paging_0", LayoutIds.item_parameter_modal_ranking_paging);
            layoutIds.put("layout/item_parameter_number_0", LayoutIds.item_parameter_number);
            layoutIds.put("layout/item_parameter_page_0", LayoutIds.item_parameter_page);
            layoutIds.put("layout/item_parameter_paging_header_0", LayoutIds.item_parameter_paging_header);
            layoutIds.put("layout/item_parameter_reference_list_modal_opener_0", LayoutIds.item_parameter_reference_list_modal_opener);
            layoutIds.put("layout/item_parameter_section_0", LayoutIds.item_parameter_section);
            layoutIds.put("layout/item_parameter_signature_0", LayoutIds.item_parameter_signature);
            layoutIds.put("layout/item_parameter_signature_inline_0", LayoutIds.item_parameter_signature_inline);
            // Land variant of item_parameter_signature_inline, with the same id as its default
            // tag.
            layoutIds.put("layout-land/item_parameter_signature_inline_0", LayoutIds.item_parameter_signature_inline);
            layoutIds.put("layout/item_parameter_string_0", LayoutIds.item_parameter_string);
            layoutIds.put("layout/item_pdf_0", LayoutIds.item_pdf);
            layoutIds.put("layout/item_quick_action_0", LayoutIds.item_quick_action);
            layoutIds.put("layout/item_report_0", LayoutIds.item_report);
            layoutIds.put("layout/item_route_preference_0", LayoutIds.item_route_preference);
            layoutIds.put("layout/item_segment_layout_0", LayoutIds.item_segment_layout);
            layoutIds.put("layout/item_settings_language_item_0", LayoutIds.item_settings_language_item);
            layoutIds.put("layout/item_settings_theme_variant_0", LayoutIds.item_settings_theme_variant);
            layoutIds.put("layout/item_simulated_route_selector_0", LayoutIds.item_simulated_route_selector);
            layoutIds.put("layout/item_upload_layout_0", LayoutIds.item_upload_layout);
            layoutIds.put("layout/item_view_more_button_0", LayoutIds.item_view_more_button);
            layoutIds.put("layout/layout_alp_title_see_all_0", LayoutIds.layout_alp_title_see_all);
            layoutIds.put("layout/layout_barcode_tab_review_0", LayoutIds.layout_barcode_tab_review);
            layoutIds.put("layout/layout_barcode_tab_scan_0", LayoutIds.layout_barcode_tab_scan);
            layoutIds.put("layout/layout_edit_title_0", LayoutIds.layout_edit_title);
            layoutIds.put("layout/layout_filter_categories_0", LayoutIds.layout_filter_categories);
            layoutIds.put("layout/layout_new_update_message_0", LayoutIds.layout_new_update_message);
            layoutIds.put("layout/layout_parameter_input_desc_view_0", LayoutIds.layout_parameter_input_desc_view);
            layoutIds.put("layout/layout_participant_0", LayoutIds.layout_participant);
            layoutIds.put("layout/layout_participant_accessibility_0", LayoutIds.layout_participant_accessibility);
            layoutIds.put("layout/layout_title_see_all_0", LayoutIds.layout_title_see_all);
            layoutIds.put("layout/map_accessibility_zoom_controls_layout_0", LayoutIds.map_accessibility_zoom_controls_layout);
            layoutIds.put("layout/marker_map_sgv_0", LayoutIds.marker_map_sgv);
            layoutIds.put("layout/network_metric_title_label_value_layout_0", LayoutIds.network_metric_title_label_value_layout);
            layoutIds.put("layout/notification_category_header_0", LayoutIds.notification_category_header);
            layoutIds.put("layout/notification_category_list_item_0", LayoutIds.notification_category_list_item);
            layoutIds.put("layout/offline_divider_0", LayoutIds.offline_divider);
            layoutIds.put("layout/offline_indicator_container_0", LayoutIds.offline_indicator_container);
            layoutIds.put("layout/parameter_barcode_item_0", LayoutIds.parameter_barcode_item);
            layoutIds.put("layout/parameter_barcode_multi_bottom_sheet_0", LayoutIds.parameter_barcode_multi_bottom_sheet);
            layoutIds.put("layout/parameter_custom_map_carousel_item_0", LayoutIds.parameter_custom_map_carousel_item);
            layoutIds.put("layout/parameter_custom_map_selected_item_0", LayoutIds.parameter_custom_map_selected_item);
            layoutIds.put("layout/parameter_multi_select_reference_list_display_value_item_0", LayoutIds.parameter_multi_select_reference_list_display_value_item);
            layoutIds.put("layout/parameter_multi_select_reference_list_item_0", LayoutIds.parameter_multi_select_reference_list_item);
            layoutIds.put("layout/parameter_single_select_reference_list_item_0", LayoutIds.parameter_single_select_reference_list_item);
            layoutIds.put("layout/pin_keyboard_0", LayoutIds.pin_keyboard);
            layoutIds.put("layout/radio_item_0", LayoutIds.radio_item);
            layoutIds.put("layout/reference_list_single_select_selected_item_view_0", LayoutIds.reference_list_single_select_selected_item_view);
            layoutIds.put("layout/row_activity_stream_activity_attachment_0", LayoutIds.row_activity_stream_activity_attachment);
            layoutIds.put("layout/row_activity_stream_activity_attachment_image_0", LayoutIds.row_activity_stream_activity_attachment_image);
            layoutIds.put("layout/row_activity_stream_activity_attachment_video_0", LayoutIds.row_activity_stream_activity_attachment_video);
            layoutIds.put("layout/row_activity_stream_activity_field_changes_0", LayoutIds.row_activity_stream_activity_field_changes);
            layoutIds.put("layout/row_activity_stream_activity_hidden_0", LayoutIds.row_activity_stream_activity_hidden);
            layoutIds.put("layout/row_activity_stream_activity_note_0", LayoutIds.row_activity_stream_activity_note);
            layoutIds.put("layout/row_activity_stream_collab_chat_discussion_0", LayoutIds.row_activity_stream_collab_chat_discussion);
            layoutIds.put("layout/row_activity_stream_collab_chat_multi_attachment_0", LayoutIds.row_activity_stream_collab_chat_multi_attachment);
            layoutIds.put("layout/row_activity_stream_collab_chat_text_message_0", LayoutIds.row_activity_stream_collab_chat_text_message);
            layoutIds.put("layout/row_activity_stream_end_0", LayoutIds.row_activity_stream_end);
            layoutIds.put("layout/row_activity_stream_title_0", LayoutIds.row_activity_stream_title);
            layoutIds.put("layout/row_alert_header_0", LayoutIds.row_alert_header);
            layoutIds.put("layout/row_alert_item_0", LayoutIds.row_alert_item);
            layoutIds.put("layout/row_alp_carousel_section_0", LayoutIds.row_alp_carousel_section);
            // The "layout-large" folder is a qualifier like "layout-land". Its tag and the plain
            // tag below both map to row_alp_list_chart_section.
            layoutIds.put("layout-large/row_alp_list_chart_section_0", LayoutIds.row_alp_list_chart_section);
            layoutIds.put("layout/row_alp_list_chart_section_0", LayoutIds.row_alp_list_chart_section);
            layoutIds.put("layout/row_alp_list_media_section_0", LayoutIds.row_alp_list_media_section);
            layoutIds.put("layout/row_alp_list_section_0", LayoutIds.row_alp_list_section);
            layoutIds.put("layout/row_alp_list_section_loading_0", LayoutIds.row_alp_list_section_loading);
            layoutIds.put("layout/row_boolean_filter_0", LayoutIds.row_boolean_filter);
            layoutIds.put("layout/row_box_filter_0", LayoutIds.row_box_filter);
            layoutIds.put("layout/row_calendar_date_title_0", LayoutIds.row_calendar_date_title);
            layoutIds.put("layout/row_calendar_v2_loading_0", LayoutIds.row_calendar_v2_loading);
            layoutIds.put("layout/row_calendar_v2_sgv_item_0", LayoutIds.row_calendar_v2_sgv_item);
            layoutIds.put("layout/row_category_item_0", LayoutIds.row_category_item);
            layoutIds.put("layout/row_cell_filter_0", LayoutIds.row_cell_filter);
            layoutIds.put("layout/row_chart_bar_0", LayoutIds.row_chart_bar);
            // row_chart_bar has default, large and land tags, and all three resolve to one id.
            layoutIds.put("layout-large/row_chart_bar_0", LayoutIds.row_chart_bar);
            // Third tag for row_chart_bar.
            layoutIds.put("layout-land/row_chart_bar_0", LayoutIds.row_chart_bar);
            // row_chart_donut has large, land and default tags in that order. The order does not
            // matter, because the keys are distinct.
            layoutIds.put("layout-large/row_chart_donut_0", LayoutIds.row_chart_donut);
            // Second of the three row_chart_donut tags.
            layoutIds.put("layout-land/row_chart_donut_0", LayoutIds.row_chart_donut);
            layoutIds.put("layout/row_chart_donut_0", LayoutIds.row_chart_donut);
            layoutIds.put("layout/row_chart_legend_0", LayoutIds.row_chart_legend);
            layoutIds.put("layout/row_chart_line_0", LayoutIds.row_chart_line);
            // row_chart_line has default, land and sw540dp tags, all mapped to the same id.
            layoutIds.put("layout-land/row_chart_line_0", LayoutIds.row_chart_line);
            // The sw540dp variant needs its own key, just as the land variant does.
            layoutIds.put("layout-sw540dp/row_chart_line_0", LayoutIds.row_chart_line);
            layoutIds.put("layout/row_chart_multi_line_legend_0", LayoutIds.row_chart_multi_line_legend);
            layoutIds.put("layout/row_chart_pa_0", LayoutIds.row_chart_pa);
            layoutIds.put("layout/row_chart_pa_horizontal_0", LayoutIds.row_chart_pa_horizontal);
            layoutIds.put("layout/row_custom_map_step_0", LayoutIds.row_custom_map_step);
            layoutIds.put("layout/row_date_filter_0", LayoutIds.row_date_filter);
            layoutIds.put("layout/row_debug_drawer_expanded_trace_transaction_0", LayoutIds.row_debug_drawer_expanded_trace_transaction);
            layoutIds.put("layout/row_debug_drawer_history_0", LayoutIds.row_debug_drawer_history);
            layoutIds.put("layout/row_donut_chart_legend_0", LayoutIds.row_donut_chart_legend);
            layoutIds.put("layout/row_duration_filter_0", LayoutIds.row_duration_filter);
            // "layout-ldrtl" is the folder for the right-to-left layout direction. Its tag and the
            // plain tag below both map to row_favorite.
            layoutIds.put("layout-ldrtl/row_favorite_0", LayoutIds.row_favorite);
            layoutIds.put("layout/row_favorite_0", LayoutIds.row_favorite);
            layoutIds.put("layout/row_favorite_content_0", LayoutIds.row_favorite_content);
            layoutIds.put("layout/row_field_change_0", LayoutIds.row_field_change);
            layoutIds.put("layout/row_field_change_accessibility_0", LayoutIds.row_field_change_accessibility);
            layoutIds.put("layout/row_filter_value_0", LayoutIds.row_filter_value);
            layoutIds.put("layout/row_floor_switcher_0", LayoutIds.row_floor_switcher);
            layoutIds.put("layout/row_global_search_auto_complete_header_0", LayoutIds.row_global_search_auto_complete_header);
            layoutIds.put("layout/row_global_search_auto_complete_term_0", LayoutIds.row_global_search_auto_complete_term);
            layoutIds.put("layout/row_global_search_results_0", LayoutIds.row_global_search_results);
            layoutIds.put("layout/row_global_search_suggestion_0", LayoutIds.row_global_search_suggestion);
            layoutIds.put("layout/row_grid_header_0", LayoutIds.row_grid_header);
            layoutIds.put("layout/row_grid_image_cell_0", LayoutIds.row_grid_image_cell);
            layoutIds.put("layout/row_grid_text_cell_0", LayoutIds.row_grid_text_cell);
            layoutIds.put("layout/row_homepage_card_0", LayoutIds.row_homepage_card);
            layoutIds.put("layout/row_homepage_item_horizontal_0", LayoutIds.row_homepage_item_horizontal);
            layoutIds.put("layout/row_homepage_item_vertical_0", LayoutIds.row_homepage_item_vertical);
            layoutIds.put("layout/row_homepage_section_0", LayoutIds.row_homepage_section);
            layoutIds.put("layout/row_list_filter_0", LayoutIds.row_list_filter);
            layoutIds.put("layout/row_mention_item_0", LayoutIds.row_mention_item);
            layoutIds.put("layout/row_multi_entry_review_0", LayoutIds.row_multi_entry_review);
            layoutIds.put("layout/row_multi_entry_review_param_value_item_0", LayoutIds.row_multi_entry_review_param_value_item);
            layoutIds.put("layout/row_multiselect_0", LayoutIds.row_multiselect);
            layoutIds.put("layout/row_network_metrics_history_0", LayoutIds.row_network_metrics_history);
            layoutIds.put("layout/row_open_discussion_collab_card_0", LayoutIds.row_open_discussion_collab_card);
            layoutIds.put("layout/row_outbox_action_0", LayoutIds.row_outbox_action);
            layoutIds.put("layout/row_pagination_locked_0", LayoutIds.row_pagination_locked);
            layoutIds.put("layout/row_param_boolean_0", LayoutIds.row_param_boolean);
            layoutIds.put("layout/row_param_date_0", LayoutIds.row_param_date);
            layoutIds.put("layout/row_param_image_0", LayoutIds.row_param_image);
            layoutIds.put("layout/row_param_list_0", LayoutIds.row_param_list);
            layoutIds.put("layout/row_param_list_multiple_choice_0", LayoutIds.row_param_list_multiple_choice);
            layoutIds.put("layout/row_param_list_single_choice_0", LayoutIds.row_param_list_single_choice);
            layoutIds.put("layout/row_param_multi_entry_0", LayoutIds.row_param_multi_entry);
            layoutIds.put("layout/row_param_qr_code_0", LayoutIds.row_param_qr_code);
            layoutIds.put("layout/row_param_signature_0", LayoutIds.row_param_signature);
            layoutIds.put("layout/row_param_text_0", LayoutIds.row_param_text);
            layoutIds.put("layout/row_param_text_inline_0", LayoutIds.row_param_text_inline);
            layoutIds.put("layout/row_parameter_custom_map_floor_switcher_0", LayoutIds.row_parameter_custom_map_floor_switcher);
            layoutIds.put("layout/row_preference_switch_0", LayoutIds.row_preference_switch);
            // The right-to-left and default tags both map to row_push_notification.
            layoutIds.put("layout-ldrtl/row_push_notification_0", LayoutIds.row_push_notification);
            layoutIds.put("layout/row_push_notification_0", LayoutIds.row_push_notification);
            layoutIds.put("layout/row_push_notification_content_0", LayoutIds.row_push_notification_content);
            layoutIds.put("layout/row_redirection_list_0", LayoutIds.row_redirection_list);
            layoutIds.put("layout/row_search_template_footer_0", LayoutIds.row_search_template_footer);
            layoutIds.put("layout/row_search_template_icon_0", LayoutIds.row_search_template_icon);
            layoutIds.put("layout/row_server_filter_0", LayoutIds.row_server_filter);
            layoutIds.put("layout/row_sgv_card_mock_0", LayoutIds.row_sgv_card_mock);
            layoutIds.put("layout/row_sgv_header_0", LayoutIds.row_sgv_header);
            layoutIds.put("layout/row_sgv_item_0", LayoutIds.row_sgv_item);
            // Land variant of row_sgv_item, with the same id as its default tag.
            layoutIds.put("layout-land/row_sgv_item_0", LayoutIds.row_sgv_item);
            layoutIds.put("layout/row_sgv_loader_0", LayoutIds.row_sgv_loader);
            layoutIds.put("layout/row_single_score_horizontal_report_0", LayoutIds.row_single_score_horizontal_report);
            layoutIds.put("layout/row_single_score_report_0", LayoutIds.row_single_score_report);
            layoutIds.put("layout/row_slider_filter_0", LayoutIds.row_slider_filter);
            layoutIds.put("layout/row_sort_filter_0", LayoutIds.row_sort_filter);
            layoutIds.put("layout/row_source_0", LayoutIds.row_source);
            layoutIds.put("layout/row_tab_fragment_cell_0", LayoutIds.row_tab_fragment_cell);
            layoutIds.put("layout/row_text_filter_0", LayoutIds.row_text_filter);
            layoutIds.put("layout/row_unknown_type_0", LayoutIds.row_unknown_type);
            layoutIds.put("layout/row_visualization_bar_0", LayoutIds.row_visualization_bar);
            layoutIds.put("layout/row_visualization_donut_0", LayoutIds.row_visualization_donut);
            layoutIds.put("layout/row_visualization_line_0", LayoutIds.row_visualization_line);
            layoutIds.put("layout/row_visualization_single_score_0", LayoutIds.row_visualization_single_score);
            layoutIds.put("layout/row_visualization_single_score_horizontal_0", LayoutIds.row_visualization_single_score_horizontal);
            layoutIds.put("layout/row_workflow_0", LayoutIds.row_workflow);
            layoutIds.put("layout/search_results_section_genius_results_loading_0", LayoutIds.search_results_section_genius_results_loading);
            layoutIds.put("layout/settings_nav_header_0", LayoutIds.settings_nav_header);
            layoutIds.put("layout/toolbar_favorites_screen_0", LayoutIds.toolbar_favorites_screen);
            layoutIds.put("layout/toolbar_flat_white_0", LayoutIds.toolbar_flat_white);
            layoutIds.put("layout/toolbar_parameter_0", LayoutIds.toolbar_parameter);
            layoutIds.put("layout/toolbar_parameter_custom_map_0", LayoutIds.toolbar_parameter_custom_map);
            layoutIds.put("layout/toolbar_parameter_modal_0", LayoutIds.toolbar_parameter_modal);
            layoutIds.put("layout/toolbar_post_0", LayoutIds.toolbar_post);
            layoutIds.put("layout/toolbar_reference_list_0", LayoutIds.toolbar_reference_list);
            layoutIds.put("layout/toolbar_save_0", LayoutIds.toolbar_save);
            layoutIds.put("layout/toolbar_search_0", LayoutIds.toolbar_search);
            layoutIds.put("layout/toolbar_simple_0", LayoutIds.toolbar_simple);
            layoutIds.put("layout/video_unavailable_view_0", LayoutIds.video_unavailable_view);
            layoutIds.put("layout/view_bottom_sheet_action_cell_0", LayoutIds.view_bottom_sheet_action_cell);
            layoutIds.put("layout/view_bottom_sheet_form_action_cell_0", LayoutIds.view_bottom_sheet_form_action_cell);
            layoutIds.put("layout/view_download_file_0", LayoutIds.view_download_file);
            layoutIds.put("layout/view_filter_mode_0", LayoutIds.view_filter_mode);
            layoutIds.put("layout/view_play_video_0", LayoutIds.view_play_video);
            layoutIds.put("layout/view_preview_video_0", LayoutIds.view_preview_video);
            layoutIds.put("layout/visualization_row_unknown_type_0", LayoutIds.visualization_row_unknown_type);
        }
    }

  /*
   * Data binding mapper for this module. The nested lookup class turns a binding variable id back
   * into the name it was declared with.
   */

  // Maps binding variable ids to their variable names.
  private static class BindingNameLookup {
    /**
     * The holder class is initialized only when names is first read, and the JVM runs that
     * initialization once under its class-init lock, so the table is built lazily and every thread
     * sees it complete. The capacity of 179 matches ids 0 through 178, so the backing arrays never
     * grow while the static block runs. Adding an id without raising this number still works, but
     * it costs a reallocation.
     */
    static final SparseArray<String> names = new SparseArray<>(179);

    static {
      // Id 0, "_all", is the data binding id used to signal that every bindable property changed,
      // so it must stay at 0.
      names.put(0, "_all");
      // Ids run without gaps in ascending order, and the names follow alphabetical order. Because
      // each key is larger than the one before, SparseArray appends every put at the end instead
      // of shifting entries. Reusing an id would silently replace the earlier name. Looking up an
      // id that was never put returns null.
      names.put(1, "actionHandler");
      names.put(2, "activityModel");
      names.put(3, "activityType");
      names.put(4, "affectedInput");
      names.put(5, "affectedInputBox");
      names.put(6, "affectedInputLine");
      names.put(7, "affectedInputs");
      names.put(8, "alertModel");
      names.put(9, "apiCount");
      names.put(10, "attachedFile");
      names.put(11, "attachmentCellModel");
      names.put(12, "attachmentModel");
      names.put(13, "backButtonIsVisible");
      names.put(14, "backgroundColor");
      names.put(15, "barcodeItem");
      names.put(16, "bgColor");
      names.put(17, "borderColor");
      names.put(18, "boxFilter");
      names.put(19, "brandColor");
      names.put(20, "buttonModel");
      names.put(21, "cellFilter");
      names.put(22, "checked");
      names.put(23, "choiceActionHandler");
      names.put(24, "code");
      names.put(25, "collabChatDiscussionModel");
      names.put(26, "collabChatModel");
      names.put(27, "color");
      names.put(28, "count");
      names.put(29, "currentUser");
      names.put(30, "customMapTemplateItem");
      names.put(31, "dateFilter");
      names.put(32, "defaultValue");
      names.put(33, "disabled");
      names.put(34, "disabledBackgroundColor");
      names.put(35, "disabledTextColor");
      names.put(36, "doesSearchBarHaveFocus");
      names.put(37, "duration");
      names.put(38, "durationFilter");
      names.put(39, "enableOkButton");
      names.put(40, "environmentAdvancedSettings");
      names.put(41, "environmentModel");
      names.put(42, "environmentType");
      names.put(43, "environmentsLiveData");
      names.put(44, "fileVault");
      names.put(45, "filtersModel");
      names.put(46, "floorSwitcherItem");
      names.put(47, "footerText");
      names.put(48, "fv");
      names.put(49, "hasError");
      names.put(50, "header");
      names.put(51, "initialRequestsLoaded");
      names.put(52, "input");
      names.put(53, "isAccessibilityEnabled");
      names.put(54, "isActiveInstance");
      names.put(55, "isAdvancedSettingsVisible");
      names.put(56, "isAllSegmentSelected");
      names.put(57, "isApplyEnabled");
      names.put(58, "isAscending");
      names.put(59, "isAttachmentAllowForExtUsers");
      names.put(60, "isBottomProgressVisible");
      names.put(61, "isClearEnabled");
      names.put(62, "isDarkTheme");
      names.put(63, "isDocumentModifiedOffline");
      names.put(64, "isDynamicForm");
      names.put(65, "isEditTextFocusable");
      names.put(66, "isEnabled");
      names.put(67, "isFailed");
      names.put(68, "isFinished");
      names.put(69, "isFirstSegmentSticky");
      names.put(70, "isHorizontal");
      names.put(71, "isLoading");
      names.put(72, "isLoggedIn");
      names.put(73, "isMandatory");
      names.put(74, "isMapDisplay");
      names.put(75, "isMultiselect");
      names.put(76, "isNonPDF");
      names.put(77, "isNotInline");
      names.put(78, "isOffline");
      names.put(79, "isRange");
      names.put(80, "isSearchEnabled");
      names.put(81, "isSectionBig");
      names.put(82, "isSelected");
      names.put(83, "isSingleCell");
      names.put(84, "isSortingFragment");
      names.put(85, "isThemeSupported");
      names.put(86, "isTimeEnabled");
      names.put(87, "item");
      names.put(88, "itemSectionModel");
      names.put(89, "itemSorting");
      names.put(90, "label");
      names.put(91, "legendColor");
      names.put(92, "legendTitle");
      names.put(93, "listFilter");
      names.put(94, "mapToListButtonTextColor");
      names.put(95, "maxLength");
      names.put(96, "mediaSectionModel");
      names.put(97, "mediaType");
      names.put(98, "message");
      names.put(99, "method");
      names.put(100, "metricLabel");
      names.put(101, "model");
      names.put(102, "multiBannerEnable");
      names.put(103, "multiInstanceEnabled");
      names.put(104, "name");
      names.put(105, "nameText");
      names.put(106, "navigationModel");
      names.put(107, "networkColor");
      names.put(108, "newUpdateMessage");
      names.put(109, "noneValueText");
      names.put(110, "notification");
      names.put(111, "numberOfSelectedMultiChoiceItems");
      names.put(112, "numberOfSelectedReferenceListItems");
      names.put(113, "offlineDisabled");
      names.put(114, "offlineModeTracker");
      names.put(115, "outboxItem");
      names.put(116, "paScoreModel");
      names.put(117, "page");
      names.put(118, "pagesCount");
      names.put(119, "param");
      names.put(120, "parameterCustomMapFloorSwitcherItem");
      names.put(121, "parameterTemplateModel");
      names.put(122, "parameterViewModel");
      names.put(123, "parentViewModel");
      names.put(124, "participant");
      names.put(125, "path");
      names.put(126, "position");
      names.put(127, "rankingActionHandler");
      names.put(128, "redirection");
      names.put(129, "referenceListActionHandler");
      names.put(130, "referenceListInputAvailable");
      names.put(131, "report");
      names.put(132, "request");
      names.put(133, "response");
      names.put(134, "responseTime");
      names.put(135, "responseV1");
      names.put(136, "resultCountMessage");
      names.put(137, "resultCountMessageVisible");
      names.put(138, "rippleColor");
      names.put(139, "scanType");
      names.put(140, "screenHeaderTextColor");
      names.put(141, "section");
      names.put(142, "sectionModel");
      names.put(143, "sectionTitle");
      names.put(144, "selectedChoiceSize");
      names.put(145, "selectedItemDisplayValue");
      names.put(146, "serverColor");
      names.put(147, "shouldShowEmptyState");
      names.put(148, "shouldShowErrorPage");
      names.put(149, "shouldShowMultiSelectSegmentButtons");
      names.put(150, "showDivider");
      names.put(151, "showToolbar");
      names.put(152, "singleScoreReportModel");
      names.put(153, "sliderFilter");
      names.put(154, "sqlCount");
      names.put(155, "startDragListener");
      names.put(156, "submitButtonEnabled");
      names.put(157, "tabsNeeded");
      names.put(158, "textColor");
      names.put(159, "textFilter");
      names.put(160, "theme");
      names.put(161, "themeColor");
      names.put(162, "themeColors");
      names.put(163, "themeColorsLiveDate");
      names.put(164, "time");
      names.put(165, "title");
      names.put(166, "titleText");
      names.put(167, "total");
      names.put(168, "traceDuration");
      names.put(169, "traceName");
      names.put(170, "transactionDetailWrapper");
      names.put(171, "uploadFile");
      names.put(172, "url");
      names.put(173, "user");
      names.put(174, "value");
      names.put(175, "valueFormatted");
      names.put(176, "viewModel");
      // This is the highest id, 178, so the table has 179 entries, which equals the initial
      // capacity.
      names.put(177, "vm");
      names.put(178, "webColor");
    }
  }
}
