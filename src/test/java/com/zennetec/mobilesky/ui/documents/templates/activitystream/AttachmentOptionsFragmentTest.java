/*
 * Runs an attachment picker inside a host fragment under Robolectric. The picker is shown on the
 * host's child fragment manager, and its root view holds one row per option. Clicking a row must
 * hand that option's id to the host and then close the picker, and the test reads the outcome from
 * the host's fields.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

/**
 * Attaching to a document: the picker lists the ways to attach and hands the picked one to the
 * screen that opened it, then closes.
 */
@RunWith(RobolectricTestRunner.class)
public class AttachmentOptionsFragmentTest {

    public static class HostFragment extends Fragment
            implements AttachmentOptionsFragment.OptionListener, AttachmentOptionsFragment.AttachmentOptionListener {
        /**
         * -1 means no option has been reported yet. The options below have ids 101 and 103, so any
         * real pick overwrites it.
         */
        int picked = -1;
        boolean closed;

        @Override
        public void onOptionSelected(int optionId) {
            picked = optionId;
        }

        @Override
        public void onOptionChosen(Integer id) {
        }

        @Override
        public void onRequestClose() {
            closed = true;
        }
    }

    @Test
    public void pickedOptionGoesToTheScreenThatOpenedThePicker() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light);
        HostFragment host = new HostFragment();
        // commitNow attaches the host at once, so its child fragment manager can take the sheet
        // right away.
        activity.getSupportFragmentManager().beginTransaction().add(host, "host").commitNow();

        AttachmentOptionsFragment sheet = AttachmentOptionsFragment.newInstance(Arrays.asList(
                new AttachmentOptionsFragment.AttachmentOption(101, 0, "Camera"),
                new AttachmentOptionsFragment.AttachmentOption(103, 0, "Files")));
        sheet.show(host.getChildFragmentManager(), AttachmentOptionsFragment.TAG);
        // show() only queues the transaction. Running it here creates the sheet's view, so
        // getView() below is not null.
        host.getChildFragmentManager().executePendingTransactions();

        ViewGroup rows = (ViewGroup) sheet.getView();
        assertEquals(2, rows.getChildCount());
        // Row 1 is the second option, Files with id 103, so the host should record 103 rather than
        // 101.
        rows.getChildAt(1).performClick();
        // Runs work posted to the main looper, such as the dismissal, before the host and sheet
        // are checked.
        ShadowLooper.idleMainLooper();

        assertEquals(103, host.picked);
        assertTrue(host.closed);
        assertFalse(sheet.isAdded());
    }
}
