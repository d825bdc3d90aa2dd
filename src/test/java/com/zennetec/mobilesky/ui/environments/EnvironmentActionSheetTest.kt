/*
 * Exercises the instance actions sheet end to end under Robolectric. openSheet stores one instance
 * through the screen's EnvironmentManager in a throwaway activity, builds a fresh
 * EnvironmentManagementActivity and clicks the list row's accessory, then hands back the host and
 * the sheet's binding. Each test clicks one of the sheet's buttons and polls with waitUntil until
 * the stored instance, the list or the activity result shows the outcome. The @After step clears
 * ServiceNowManager's static instance, so nothing stored in one test reaches the next.
 */
package com.zennetec.mobilesky.ui.environments

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BaseEnvironmentItemBinding
import app.databinding.EnvironmentBindingBase
import com.zennetec.mobilesky.R
import com.zennetec.sdk.auth.environments.EnvironmentType
import databinding.EnvironmentAdvancedSettingsBinding
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * An instance row's accessory opens its actions sheet (fragment_environment_action_bottomsheet, bound by
 * EnvironmentItemBinding): it offers Open, which starts that instance's login, and for an instance not signed in
 * (while the managed settings allow editing) Delete and Rename: the rename and delete of an instance; Select
 * opens the instance's advanced settings sheet, whose Save stores the settings changed there.
 */
@RunWith(RobolectricTestRunner::class)
class EnvironmentActionSheetTest {

    /**
     * Polls up to 2000 rounds, each advancing the main looper's clock 16 ms so posted work and
     * frame callbacks run, then sleeping 10 ms so background threads progress, which is at least
     * 20 s of sleep in all; the final assert fails the test if the condition never held.
     */
    private fun waitUntil(condition: () -> Boolean) {
        repeat(2000) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            if (condition()) return
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    /**
     * Depth-first search through every fragment and its child fragment manager, returning the
     * first actions sheet found or null, so a sheet nested in a child manager is still found.
     */
    private fun findSheet(manager: FragmentManager): EnvironmentActionBottomSheetFragment? =
        manager.fragments.firstNotNullOfOrNull { f: Fragment ->
            f as? EnvironmentActionBottomSheetFragment ?: findSheet(f.childFragmentManager)
        }

    /**
     * Same recursive search as findSheet, for the advanced settings sheet opened by Select.
     */
    private fun findSettingsSheet(manager: FragmentManager): EnvironmentAdvancedSettingsBottomSheetFragment? =
        manager.fragments.firstNotNullOfOrNull { f: Fragment ->
            f as? EnvironmentAdvancedSettingsBottomSheetFragment ?: findSettingsSheet(f.childFragmentManager)
        }

    /**
     * Sets the private static field "instance" to null by reflection, so the instance stored by
     * this test cannot show up in the next test's list.
     */
    @After
    fun dropTheSessionHub() = app.servicenow.ServiceNowManager::class.java.getDeclaredField("instance").run {
        isAccessible = true
        set(null, null)
    }

    /**
     * Assigned only in openSheet, so any test that reads it must call openSheet first.
     */
    private lateinit var environments: app.document.model.EnvironmentManager

    /** Stores the instance Dev, opens the instance list and its row's actions sheet. */
    private fun openSheet(readWrite: Boolean = false): Pair<EnvironmentManagementActivity, BaseEnvironmentItemBinding> {
        // Gives the active network the internet capability, so the screen sees the device as
        // online.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        // This first activity serves only to reach its repository; readWrite goes in as the tenth
        // argument, and the test waits for count to reach 1 before destroying the activity.
        val first = Robolectric.buildActivity(EnvironmentManagementActivity::class.java).setup()
        environments = first.get().environmentRepository
        environments.upsertEnvironment(null, "Dev", "https://dev.example.com", EnvironmentType.CUSTOM, "", false,
            null, null, false, readWrite, null)
        waitUntil { environments.count == 1 }
        first.pause().stop().destroy()

        // A second, fresh activity lists what was stored, so the row comes from the repository and
        // not from the first screen's state.
        val host = Robolectric.buildActivity(EnvironmentManagementActivity::class.java).setup().get()
        val list = host.findViewById<RecyclerView>(R.id.recyclerView)!!
        // Both checks are needed, because the adapter can already count the row before a view
        // holder for position 0 has been laid out.
        waitUntil { list.adapter!!.itemCount == 1 && list.findViewHolderForAdapterPosition(0) != null }
        DataBindingUtil.getBinding<EnvironmentBindingBase>(list.findViewHolderForAdapterPosition(0)!!.itemView)!!
            .accessoryView.performClick()

        // The sheet's view exists only once its fragment transaction has run on the looper.
        waitUntil { findSheet(host.supportFragmentManager)?.view != null }
        return host to DataBindingUtil.getBinding<BaseEnvironmentItemBinding>(findSheet(host.supportFragmentManager)!!.requireView())!!
    }

    @Test
    fun theAccessoryOpensTheActionsSheetWhoseOpenStartsTheLogin() {
        val (host, sheet) = openSheet()
        // With readWrite false the sheet shows Open, and both the Delete and Rename buttons are
        // visible.
        assertEquals("Open", sheet.primaryActionButton.text.toString())
        assertEquals(View.VISIBLE, sheet.editButton.visibility)
        assertEquals(View.VISIBLE, sheet.removeButton.visibility)

        sheet.primaryActionButton.performClick()
        // Open finishes the host with a result, which is parsed through LaunchContract the way the
        // launcher would parse it.
        waitUntil { host.isFinishing }
        val result = EnvironmentManagementActivity.LaunchContract()
            .parseResult(shadowOf(host).resultCode, shadowOf(host).resultIntent)
        assertEquals(Activity.RESULT_OK, shadowOf(host).resultCode)
        assertEquals("https://dev.example.com",
            (result as EnvironmentManagementActivity.LaunchResult.LaunchSSO).environmentModel.url)
    }

    @Test
    fun renameGivesTheInstanceTheNameTyped() {
        val (host, sheet) = openSheet()
        // The Rename label sits on removeButton; the name typed goes into the dialog's
        // edit_environment field.
        assertEquals("Rename", sheet.removeButton.text.toString())
        sheet.removeButton.performClick()
        // Rename shows the AppCompat AlertDialog, while Delete below shows the platform
        // android.app.AlertDialog, so each wait checks its own class.
        waitUntil { ShadowDialog.getLatestDialog() is androidx.appcompat.app.AlertDialog }
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        dialog.findViewById<EditText>(R.id.edit_environment)!!.setText("Prod")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // The stored name changes first, and the row's text only follows once the list has
        // rebound.
        waitUntil { environments.findModel("https://dev.example.com")?.name == "Prod" }
        val list = host.findViewById<RecyclerView>(R.id.recyclerView)!!
        waitUntil { DataBindingUtil.getBinding<EnvironmentBindingBase>(list.findViewHolderForAdapterPosition(0)!!.itemView)!!
            .tvEnvironmentName.text.toString() == "Prod" }
    }

    @Test
    fun deleteConfirmedRemovesTheInstance() {
        val (host, sheet) = openSheet()
        assertEquals("Delete", sheet.editButton.text.toString())
        sheet.editButton.performClick()
        waitUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // Both the stored count and the adapter must drop to 0, and a missing list or adapter
        // counts as 0.
        waitUntil { environments.count == 0 }
        waitUntil { (host.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount ?: 0) == 0 }
    }

    @Test
    fun selectSavesTheAdvancedSettingsChangedOnItsSheet() {
        // readWrite = true makes the settings sheet open with its read-write switch on.
        val (host, sheet) = openSheet(readWrite = true)
        sheet.selectButton.performClick()
        waitUntil { findSettingsSheet(host.supportFragmentManager)?.view != null }
        val settings = DataBindingUtil.getBinding<EnvironmentAdvancedSettingsBinding>(
            findSettingsSheet(host.supportFragmentManager)!!.requireView())!!
        // Waits for the sheet to load the stored values before changing anything, so the changes
        // are not overwritten by the load.
        waitUntil { settings.readWriteSwitch.isChecked && !settings.mobileHopSwitch.isChecked }

        // Turns mobile hop on and sets the task number, so Save has two changed settings to store.
        settings.mobileHopSwitch.performClick()
        settings.hopTaskNumber.setText("TASK0042")
        settings.saveButton.performClick()

        // Waits for the task number, then checks that mobile hop was saved with it and that
        // read-write mode is still on.
        waitUntil { environments.findModel("https://dev.example.com")?.hopTaskNumber == "TASK0042" }
        val saved = environments.findModel("https://dev.example.com")!!
        assertTrue(saved.isMobileHop && saved.isReadWriteMode)
    }
}
