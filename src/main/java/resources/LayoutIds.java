package resources;

import app.resources2.R;

/**
 * Layout ids read by name.
 */
public final class LayoutIds {
    public static int environmentManagementLayout = R.layout.activity_environment_management;
    /** The alpha (0-255) of the mention input's background (AddWorkNotesActivity). */
    public static int mentionsAlpha = R.integer.mentions_alpha;
    public static int activity_scan_qr = R.layout.activity_scan_qr;
    public static int activity_add_work_notes = R.layout.activity_add_work_notes;
    public static int toolbar_post = R.layout.toolbar_post;
    /** The paging header a parameter list includes (ParameterListBinding). */
    public static int item_parameter_paging_header = R.layout.item_parameter_paging_header;
    public static int layoutPdfView = R.layout.activity_pdf_view;
    public static int layoutPreviewMedia = R.layout.activity_preview_media;
    /** The pick list (MultiselectActivity). */
    public static int layoutMultiselect = R.layout.activity_multiselect;
    /** The parameter modals that DataBinderMapperImpl binds (choice list, attached files), their toolbar and the files' rows. */
    public static int fragment_parameter_choice_modal = R.layout.fragment_parameter_choice_modal;
    public static int fragment_parameter_attachment_modal = R.layout.fragment_parameter_attachment_modal;
    public static int toolbar_parameter_modal = R.layout.toolbar_parameter_modal;
    public static int item_parameter_attachment_file_attached = R.layout.item_parameter_attachment_file_attached;
}
