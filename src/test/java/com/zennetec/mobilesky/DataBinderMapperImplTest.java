/*
 * Inflates many app layouts under Robolectric through data binding and checks that each yields the
 * binding class its callers cast to. A layout mapped to the wrong binding therefore fails an
 * assertion here. The first test uses a plain application inflater. The second uses a
 * Material-themed one, and an inflater from a running activity for two attachment rows.
 */
package com.zennetec.mobilesky;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.app.Activity;
import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import app.databinding.AbstractImageTextBinding;
import app.databinding.ActionButtonItemBinding;
import app.databinding.ActivityEnvironmentManagementBinding;
import app.databinding.AttachmentActivityBinding;
import app.databinding.ChecklistItemBinding;
import app.databinding.CollabChatCardDataBinding;
import app.databinding.GuidelineIconBinding;
import app.databinding.HeaderBinding2;
import app.databinding.LabelBinding;
import app.databinding.VideoPreviewViewBinding;
import app.databinding.EnvironmentManagementBinding;
import app.databinding.GeolocationTimeBinding;
import app.databinding.InstanceListBinding;
import app.databinding.ItemEnvironmentAddBinding;
import app.databinding.ItemHeaderBinding;
import app.databinding.LabelledValueBinding;
import app.databinding.MoreActionsBinding;
import app.databinding.ThumbnailBinding;
import app.resources2.ResourceIdsPrimary;
import com.zennetec.mobilesky.databinding.FragmentInstanceListBinding;
import databinding.ActivityStackTraceBinding;
import databinding.LoadingSectionBinding;
import databinding.AttachmentImageBinding;
import databinding.AttachmentVideoBinding;
import databinding.HiddenAttachmentBinding;
import databinding.RichMessageBinding;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {
    @Test
    public void instanceScreensInflateTheirRegisteredBindings() {
        // A plain application inflater with no theme serves for these instance screens.
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

        // The generated inflate on EnvironmentManagementBinding must return the
        // ActivityEnvironmentManagementBinding subclass, and its container view must sit directly
        // under the root.
        EnvironmentManagementBinding screen = EnvironmentManagementBinding.inflate(inflater, null, false);
        assertTrue(screen instanceof ActivityEnvironmentManagementBinding);
        assertSame(screen.getRoot(), screen.container.getParent());

        // The generic result is assigned to FragmentInstanceListBinding, so a wrong class throws a
        // ClassCastException at this line; the next assert also requires InstanceListBinding.
        FragmentInstanceListBinding list = DataBindingUtil.inflate(inflater, R.layout.fragment_instance_list, null, false);
        assertTrue(list instanceof InstanceListBinding);
        // getBinding on the root must return this very object, so code that looks the binding up
        // from its view gets the one created here.
        assertSame(list, DataBindingUtil.getBinding(list.getRoot()));

        // The list's add row, as EnvironmentsAdapter2 inflates it.
        assertTrue(DataBindingUtil.inflate(inflater, ResourceIdsPrimary.item_add_environment, null, false)
                instanceof ItemEnvironmentAddBinding);
    }

    /** Each layout that a screen inflates through data binding gives the binding class its caller casts to. */
    @Test
    public void layoutsGiveTheirCallersBindings() {
        // A Material theme, as the screens have, for the layouts' Material views.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.NowChat));
        // Where the layout and binding names differ, as here, only the mapper's registration
        // decides the class. A null result also fails, since instanceof is false for null.
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.item_alp_navigation_icon_detail, null, false) instanceof app.databinding.CardDetailBinding);
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.item_alp_navigation_image, null, false) instanceof app.databinding.CardItemBinding3);
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.item_alp_navigation_image_vertical, null, false) instanceof app.databinding.CardItemBinding4);
        // The campaign, plain image and media card layouts resolve to classes in app.bindings, not
        // app.databinding.
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.campaign_image, null, false) instanceof app.bindings.CampaignImageBinding);
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.plain_image, null, false) instanceof app.bindings.PlainImageBinding);
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.campaign_video, null, false) instanceof app.bindings.CampaignVideoBinding);
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.media_card, null, false) instanceof app.bindings.MediaCardBinding);
        // floor_selector_item is checked against ThumbnailBinding, whose name is unrelated to the
        // layout's.
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.floor_selector_item, null, false) instanceof ThumbnailBinding);
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.abstract_image_text, null, false) instanceof AbstractImageTextBinding);
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.more_actions, null, false) instanceof MoreActionsBinding);
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.item_header, null, false) instanceof ItemHeaderBinding);
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.geolocation_time, null, false) instanceof GeolocationTimeBinding);
        // LoadingSectionBinding here and ActivityStackTraceBinding below come from the top-level
        // databinding package.
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.loading_section, null, false) instanceof LoadingSectionBinding);
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.action_button_item, null, false) instanceof ActionButtonItemBinding);
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.labelled_value, null, false) instanceof LabelledValueBinding);
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.activity_stack_trace, null, false) instanceof ActivityStackTraceBinding);
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.reference_list_value_item, null, false) instanceof app.databinding.ReferenceListItemBinding);
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.list_layout, null, false) instanceof app.databinding.ListLayoutBinding);
        // The inline reference list resolves to databinding.ReferenceListBinding, a different
        // class from app.databinding.ReferenceListItemBinding checked just above.
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.item_parameter_inline_reference_list, null, false) instanceof databinding.ReferenceListBinding);
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.item_parameter_paging_header, null, false) instanceof app.databinding.ParameterInputBinding);
        // instanceof also accepts subclasses, so each line sets a least type rather than an exact
        // class. Here any subclass of ParameterListBindingBase passes.
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.item_parameter_modal_ranking_paging, null, false) instanceof app.databinding.ParameterListBindingBase);
        // filter_host, filter_search and filter_item each map to the app.databinding binding named
        // after them.
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.filter_host, null, false) instanceof app.databinding.FilterHostBinding);
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.filter_search, null, false) instanceof app.databinding.FilterSearchBinding);
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.filter_item, null, false) instanceof app.databinding.FilterItemBinding);
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.fragment_signature_name, null, false) instanceof app.databinding.FragmentSignatureNameBinding);
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.fragment_text_entry, null, false) instanceof app.databinding.FragmentTextEntryBinding);
        // The video and file attachment rows hold views that need an activity (the video preview, the file download view).
        LayoutInflater screen = LayoutInflater.from(Robolectric.buildActivity(Activity.class).setup().get());
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.guideline_icon, null, false) instanceof GuidelineIconBinding);
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.header, null, false) instanceof HeaderBinding2);
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.checklist_item, null, false) instanceof ChecklistItemBinding);
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.view_video_preview, null, false) instanceof VideoPreviewViewBinding);
        // The chat rows map to RichMessageBinding and CollabChatCardDataBinding, again with names
        // unrelated to their layouts.
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.row_activity_stream_collab_chat_multi_attachment, null, false) instanceof RichMessageBinding);
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.row_activity_stream_collab_chat_discussion, null, false) instanceof CollabChatCardDataBinding);
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.row_activity_stream_activity_attachment_image, null, false) instanceof AttachmentImageBinding);
        assertTrue(DataBindingUtil.inflate(screen, R.layout.row_activity_stream_activity_attachment_video, null, false) instanceof AttachmentVideoBinding);
        assertTrue(DataBindingUtil.inflate(screen, R.layout.row_activity_stream_activity_attachment, null, false) instanceof AttachmentActivityBinding);
        // The hidden activity row maps to HiddenAttachmentBinding from the top-level databinding
        // package.
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.row_activity_stream_activity_hidden, null, false) instanceof HiddenAttachmentBinding);
        // session_notification_item must give LabelBinding, another binding whose name differs
        // from its layout's.
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.session_notification_item, null, false) instanceof LabelBinding);
    }
}
