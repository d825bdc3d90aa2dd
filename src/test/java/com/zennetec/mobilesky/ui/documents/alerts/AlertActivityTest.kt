package com.zennetec.mobilesky.ui.documents.alerts

import android.app.Application
import android.view.ViewGroup
import android.widget.ListView
import com.zennetec.sdk.rest.models.actions.AlertModel
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Alerts: the alerts an action's response raised open as a list, one row per alert (its title over its body). */
@RunWith(RobolectricTestRunner::class)
@Config(application = AlertActivityTest.App::class)
class AlertActivityTest {

    /** An application whose injector injects nothing: the screen lists its rows without the object graph. */
    class App : Application(), HasAndroidInjector {
        override fun androidInjector() = AndroidInjector<Any> { }
    }

    @Test
    fun anActionsAlertsOpenAsAList() {
        val context = RuntimeEnvironment.getApplication()
        val alerts = listOf(
            AlertModel("Saved", "The record was saved", AlertModel.AlertType.success),
            AlertModel(null, "Check the date", AlertModel.AlertType.warning),
        )

        AlertActivity.launchAlerts(context, alerts, "screen1")
        val started = shadowOf(context).nextStartedActivity
        val activity = Robolectric.buildActivity(AlertActivity::class.java, started).setup().get()

        val list = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ListView
        val rows = (0 until list.adapter.count).map { list.adapter.getItem(it) }
        assertEquals(listOf("Saved\nThe record was saved", "Check the date"), rows)
    }
}
