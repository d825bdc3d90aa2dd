package com.zennetec.mobilesky;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import app.databinding.ActivityEnvironmentManagementBinding;
import app.databinding.AttachmentActivityBinding;
import app.databinding.ChecklistItemBinding;
import app.databinding.CollabChatCardDataBinding;
import app.databinding.GuidelineIconBinding;
import app.databinding.HeaderBinding2;
import app.databinding.LabelBinding;
import app.databinding.VideoPreviewViewBinding;
import app.databinding.EnvironmentManagementBinding;
import app.databinding.InstanceListBinding;
import app.databinding.ItemEnvironmentAddBinding;
import app.resources2.ResourceIdsPrimary;
import com.zennetec.mobilesky.databinding.FragmentInstanceListBinding;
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
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

        EnvironmentManagementBinding screen = EnvironmentManagementBinding.inflate(inflater, null, false);
        assertTrue(screen instanceof ActivityEnvironmentManagementBinding);
        assertSame(screen.getRoot(), screen.container.getParent());

        FragmentInstanceListBinding list = DataBindingUtil.inflate(inflater, R.layout.fragment_instance_list, null, false);
        assertTrue(list instanceof InstanceListBinding);
        assertSame(list, DataBindingUtil.getBinding(list.getRoot()));

        // The list's add row, as EnvironmentsAdapter2 inflates it.
        assertTrue(DataBindingUtil.inflate(inflater, ResourceIdsPrimary.item_add_environment, null, false)
                instanceof ItemEnvironmentAddBinding);
    }

    @Test
    public void layoutsGiveTheirCallersBindings() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        // The video preview and the file download view are views of the app's screens: they are inflated in an activity.
        LayoutInflater screen = LayoutInflater.from(Robolectric.buildActivity(Activity.class).setup().get());

        assertTrue(DataBindingUtil.inflate(inflater, R.layout.guideline_icon, null, false) instanceof GuidelineIconBinding);
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.header, null, false) instanceof HeaderBinding2);
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.checklist_item, null, false) instanceof ChecklistItemBinding);
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.view_video_preview, null, false) instanceof VideoPreviewViewBinding);
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.row_activity_stream_collab_chat_multi_attachment, null, false) instanceof RichMessageBinding);
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.row_activity_stream_collab_chat_discussion, null, false) instanceof CollabChatCardDataBinding);
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.row_activity_stream_activity_attachment_image, null, false) instanceof AttachmentImageBinding);
        assertTrue(DataBindingUtil.inflate(screen, R.layout.row_activity_stream_activity_attachment_video, null, false) instanceof AttachmentVideoBinding);
        assertTrue(DataBindingUtil.inflate(screen, R.layout.row_activity_stream_activity_attachment, null, false) instanceof AttachmentActivityBinding);
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.row_activity_stream_activity_hidden, null, false) instanceof HiddenAttachmentBinding);
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.session_notification_item, null, false) instanceof LabelBinding);
    }
}
