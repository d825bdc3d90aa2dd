package com.zennetec.mobilesky;

import android.util.SparseArray;

import androidx.databinding.DataBinderMapper;

/**
 * Data binding mapper for this module. The nested lookup class turns a binding variable id back
 * into the name it was declared with.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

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
