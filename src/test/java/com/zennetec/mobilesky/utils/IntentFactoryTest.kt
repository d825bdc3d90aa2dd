package com.zennetec.mobilesky.utils

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** P11: a photo taken for an attachment is written by the camera app to the app's file, through its file provider. */
@RunWith(RobolectricTestRunner::class)
class IntentFactoryTest {

    @Test
    fun photoCaptureHandsTheCameraAWritableUriOfTheFile() {
        val context = RuntimeEnvironment.getApplication()
        val file = File(context.filesDir, "capture.jpg")

        val intent = IntentFactory().createImageCaptureIntent(context, file)

        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, intent.action)
        @Suppress("DEPRECATION")
        val output = intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertEquals("content", output.scheme)
        assertEquals("com.zennetec.public.peoplecentral.requestor.fileprovider", output.authority)
        assertTrue(intent.flags and Intent.FLAG_GRANT_WRITE_URI_PERMISSION != 0)
    }
}
