/*
 * Implementers are passed a Sources value through onSourcesChanged when sources change.
 */
package sources

import com.zennetec.sdk.rest.models.sgv.Sources

interface SourcesListener {
    fun onSourcesChanged(sources: Sources)
}
