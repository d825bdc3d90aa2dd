package com.zennetec.mobilesky;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import app.databinding.ActivityEnvironmentManagementBinding;
import app.databinding.EnvironmentManagementBinding;
import app.databinding.InstanceListBinding;
import app.databinding.ItemEnvironmentAddBinding;
import app.resources2.ResourceIdsPrimary;
import com.zennetec.mobilesky.databinding.FragmentInstanceListBinding;
import org.junit.Test;
import org.junit.runner.RunWith;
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
        // A Material theme, as the screens have, for the layouts' Material views.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.NowChat));
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.reference_list_value_item, null, false) instanceof app.databinding.ReferenceListItemBinding);
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.list_layout, null, false) instanceof app.databinding.ListLayoutBinding);
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.item_parameter_inline_reference_list, null, false) instanceof databinding.ReferenceListBinding);
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.item_parameter_paging_header, null, false) instanceof app.databinding.ParameterInputBinding);
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.item_parameter_modal_ranking_paging, null, false) instanceof app.databinding.ParameterListBindingBase);
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.filter_host, null, false) instanceof app.databinding.FilterHostBinding);
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.filter_search, null, false) instanceof app.databinding.FilterSearchBinding);
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.filter_item, null, false) instanceof app.databinding.FilterItemBinding);
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.fragment_signature_name, null, false) instanceof app.databinding.FragmentSignatureNameBinding);
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.fragment_text_entry, null, false) instanceof app.databinding.FragmentTextEntryBinding);
    }
}
