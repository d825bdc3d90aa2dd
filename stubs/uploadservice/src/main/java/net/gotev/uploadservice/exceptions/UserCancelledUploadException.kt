// Stand-in for net.gotev:uploadservice 4.x (not served by Maven Central here): the members the app calls,
// written from its callers.
package net.gotev.uploadservice.exceptions

/** The upload was stopped before it ended. */
class UserCancelledUploadException : Throwable("Upload cancelled")
