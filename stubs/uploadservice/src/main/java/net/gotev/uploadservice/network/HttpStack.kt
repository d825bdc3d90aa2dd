// Stand-in for net.gotev:uploadservice 4.x (not served by Maven Central here): the members the app calls,
// written from its callers.
package net.gotev.uploadservice.network

import java.io.File

/** Sends the body of an upload and answers with the server's response. */
interface HttpStack {
    /** [onProgress] is told the bytes sent so far and may throw to stop the upload. */
    fun upload(method: String, url: String, headers: Map<String, String>, file: File, onProgress: (Long) -> Unit): ServerResponse
}
