/*
 * Drives AppReportsViewModel with an ApplicationRepository subclass whose
 * getApplicationModelLiveData answers only for id "a1", returning an ApplicationModel that Gson
 * parses from JSON. The test calls load("a1"), observes folders, and idles the main looper so
 * posted values land. Of the two folders, "Incidents" keeps its one visible report, "Open".
 * "Archive" is dropped because its only report is hidden, and isEmpty stays false.
 */
package app.reports

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.zennetec.mobilesky.repository.ApplicationRepository
import com.zennetec.sdk.rest.models.application.ApplicationModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Reports: opening an application shows its folders with their visible reports; a hidden
 * report is left out and a folder left without reports is dropped.
 */
@RunWith(RobolectricTestRunner::class)
class AppReportsViewModelTest {

    @Test
    fun foldersShowOnlyTheirVisibleReports() {
        val application = Gson().fromJson("""{"Id":"a1","Name":"Service Desk","Folders":[
            {"Id":"f1","Name":"Incidents","Reports":[{"Name":"Open"},{"Name":"Old","Hidden":true}]},
            {"Id":"f2","Name":"Archive","Reports":[{"Name":"All","Hidden":true}]}]}""", ApplicationModel::class.java)
        // The eight null constructor arguments are unused in this test, because only the
        // overridden lookup is called.
        val repository = object : ApplicationRepository(null, null, null, null, null, null, null, null) {
            override fun getApplicationModelLiveData(appId: String?): LiveData<ApplicationModel> =
                MutableLiveData<ApplicationModel>().apply { if (appId == "a1") value = application }
        }
        // The factory's newInstance builds the view model directly with this repository.
        val viewModel = AppReportsViewModel_Factory.newInstance(repository)

        viewModel.load("a1")
        val folders = viewModel.folders
        // An empty observer keeps folders active while the looper idles, so its value can be read
        // afterwards.
        folders.observeForever { }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("Incidents"), folders.value!!.map { it.name })
        assertEquals(listOf("Open"), folders.value!![0].reportModels.map { it.name })
        assertFalse(viewModel.isEmpty.get())
    }
}
