/*
 * Drives VoiceInputModalActivity under Robolectric and reads back the result it sets. One test
 * registers a speech recognition service with the shadow package manager, starts the activity, and
 * feeds recognition results through the shadow of the recognizer it created. The other test starts
 * the activity with no such service registered.
 */
package com.zennetec.voice

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.os.Bundle
import android.speech.RecognitionService
import android.speech.SpeechRecognizer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSpeechRecognizer

/**
 * Search by voice: the voice input returns the first recognised phrase as the
 * "translation" the search runs, and without a recognition service it gives up (cancelled, no
 * reason: the search shows its default text).
 */
@RunWith(RobolectricTestRunner::class)
class VoiceInputModalActivityTest {

    @Test
    fun returnsTheRecognisedPhrase() {
        val app = RuntimeEnvironment.getApplication()
        // The resolve entry lets a query for RecognitionService.SERVICE_INTERFACE find a service.
        // The component added below uses the same package and class names.
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(RecognitionService.SERVICE_INTERFACE),
            ResolveInfo().apply {
                serviceInfo = ServiceInfo().apply { packageName = "speech"; name = "speech.Service" }
            }
        )
        shadowOf(app.packageManager).addServiceIfNotPresent(ComponentName("speech", "speech.Service"))
        // setup() runs create, start and resume, so the activity has made its recognizer before
        // results are triggered below.
        val activity = Robolectric.buildActivity(VoiceInputModalActivity::class.java).setup().get()

        val results = Bundle().apply {
            putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("open incidents", "open incident"))
        }
        // getLatestSpeechRecognizer returns the recognizer the activity created, and triggering
        // results delivers them to its listener.
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results)

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // Of the two candidates, only the first, "open incidents", is expected as the extra.
        assertEquals("open incidents", shadowOf(activity).resultIntent.getStringExtra("translation"))
    }

    @Test
    fun withoutRecognitionServiceItCancels() {
        val activity = Robolectric.buildActivity(VoiceInputModalActivity::class.java).setup().get()

        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        // resultIntent may be null. The safe call then yields null, which is not true, so the
        // check passes both when there is no intent and when the intent lacks the extra.
        assertFalse(shadowOf(activity).resultIntent?.hasExtra("failureReason") == true)
    }
}
