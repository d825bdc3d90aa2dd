package com.zennetec.mobilesky;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.DebugDrawerTraceTitleLabelValueLayoutBinding;
import app.databinding.EnvironmentEditItemBinding;
import app.databinding.FragmentCalendarFilterBinding;
import app.databinding.FragmentDocumentDummyBinding;
import app.databinding.DialogModalTextFieldBinding;
import app.databinding.DialogNameSignatureBottomSheetBinding;
import app.databinding.FooterButtonBinding;
import app.databinding.FragmentCalendarTemplateBinding;
import app.databinding.FragmentDocumentGridBinding;
import app.databinding.DebugDrawerTransactionDetailAttributeLayoutBinding;
import app.databinding.DialogProgressBinding;
import app.databinding.FooterButtonParameterBinding;
import app.databinding.FragmentCalendarTemplateLandBinding;
import app.databinding.FragmentDurationPickerBinding;
import app.databinding.DebugDrawerTransactionDetailHeaderLayoutBinding;
import app.databinding.DialogSignBottomSheetBinding;
import app.databinding.FragmentActionsBottomSheetDialogBinding;
import app.databinding.FragmentCellsBinding;
import app.databinding.FragmentDurationPickerLandBinding;
import app.databinding.DialogSignBottomSheetLandBinding;
import app.databinding.DebugDrawerTransactionDetailLegendLayoutBinding;
import databinding.FragmentActivityStreamBinding;
import databinding.FragmentChartNavigatorBinding;
import app.databinding.DialogUploadManagerBinding;
import app.databinding.DialogAcknowledgementBottomSheetBinding;
import app.databinding.DialogUploadManagerLandBinding;
import app.databinding.FragmentAlertsBinding;
import app.databinding.FragmentChartTemplateBinding;
import app.databinding.FragmentChartTemplateLandBinding;
import app.databinding.DialogCredentialsBottomSheetBinding;
import app.databinding.DialogUploadProcessingBinding;
import app.databinding.FragmentAlpBinding;
import app.databinding.FragmentCustomMapBinding;
import app.databinding.DialogDateTimePickerBinding;
import app.databinding.DountCategoryFilterBinding;
import app.databinding.FragmentAppListBinding;
import app.databinding.DialogDateTimePickerLandBinding;
import app.databinding.FragmentCustomMapEditLocationBinding;
import app.databinding.DownloadDataProgressBinding;
import app.databinding.FragmentAppseeSettingsBinding;
import app.databinding.DialogFavoriteEditTitleBinding;
import app.databinding.FragmentCustomMapErrorBinding;
import app.databinding.DownloadProgressBinding;
import app.databinding.FragmentAppseeToolbarBinding;
import app.databinding.FragmentCustomMapErrorLandBinding;
import app.databinding.DialogFragmentDetailedErrorBinding;
import app.databinding.DragRankingItemBinding;
import app.databinding.FragmentAttachmentOptionsBinding;
import app.databinding.FragmentCustomMapTemplateBinding;
import app.databinding.DialogItemDescriptionBinding;
import app.databinding.FragmentCustomMapTemplateLandBinding;
import databinding.DialogItemDescriptionLandBinding;
import databinding.EmptySearchResultBinding;
import databinding.FragmentCabrilloBinding;
import app.databinding.FragmentDebugDrawerExpandedTraceBinding;
import app.databinding.DialogMapClusterBinding;
import app.databinding.EnableNotificationsSwitchBinding;
import app.databinding.FragmentCalendar2TemplateBinding;
import app.databinding.FragmentCalendar2TemplateLandBinding;
import app.databinding.FragmentDebugDrawerTransactionDetailBinding;

/**
 * Maps a layout id together with a root-view tag to the binding class generated for that layout.
 * Each layout covered here has one int id in the range 51–100. The id picks the layout, and the
 * tag must match one of that layout's variants exactly, including the folder prefix and the "_0"
 * suffix.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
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

}
