/*
 * Supplies an optional Android View; implementers may return null when none is available.
 */
package app.chart.description

import android.view.View

interface ViewSource {

    val view: View?

}
