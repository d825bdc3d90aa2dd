/*
 * Shows NetworkMetricsFragment in the content view. It is added only on first creation, because
 * after recreation the fragment manager restores it.
 */
package com.zennetec.mobilesky.ui.debug

import android.os.Bundle
import io.BaseActivity2

internal class NetworkMetricsActivity : BaseActivity2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .add(android.R.id.content, NetworkMetricsFragment.newInstance())
                    .commit()
        }
    }
}
