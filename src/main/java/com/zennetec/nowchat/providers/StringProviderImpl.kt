/*
 * Reads the three support contact labels from Android string resources again on every property
 * access, with nothing cached. The hours label comes from the contact_live_agent string.
 */
package com.zennetec.nowchat.providers

import android.content.res.Resources
import com.zennetec.nowchat.R

class StringProviderImpl(private val resources: Resources) : StringProvider {
    override val supportHoursLabel: String
        get() = resources.getString(R.string.contact_live_agent)
    override val supportPhoneLabel: String
        get() = resources.getString(R.string.call_support)
    override val supportEmailLabel: String
        get() = resources.getString(R.string.email_support)
}
