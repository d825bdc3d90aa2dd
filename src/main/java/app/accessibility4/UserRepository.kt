package app.accessibility4

import java.util.UUID

/**
 * Names the files the app stores for the user.
 */
class UserRepository {
    /** A name no other file has, starting with the prefix. */
    fun generateFileName(prefix: String): String = prefix + UUID.randomUUID()

    /** Whether a stored file's length is the size the instance gave for it. */
    fun sizesMatch(expectedSize: Long, storedLength: Long): Boolean = expectedSize == storedLength
}
