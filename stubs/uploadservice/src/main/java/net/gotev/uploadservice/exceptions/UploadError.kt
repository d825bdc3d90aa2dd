// Stand-in for net.gotev:uploadservice 4.x (not served by Maven Central here): the members the app calls,
// written from its callers.
package net.gotev.uploadservice.exceptions

import net.gotev.uploadservice.network.ServerResponse

/** The server answered the upload with an error status. */
class UploadError(val serverResponse: ServerResponse) : Throwable("Upload error, HTTP ${serverResponse.code}")
