/*
 * Pairs an upload id with its response under named properties.
 */
package app.accessibility4

import androidx.core.util.Pair

class UploadResponsePair<T, W>(val uploadId: T, val response: W) : Pair<T, W>(uploadId, response)
