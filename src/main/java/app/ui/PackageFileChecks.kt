@file:JvmName("PackageFileChecks")

package app.ui

import android.content.Context
import android.net.Uri
import android.os.ParcelFileDescriptor
import java.io.File
import java.io.IOException
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths

/**
 * Check if a file provided by a Uri (likely by a content provider) is from the same package
 * as the current context.
 */
@Throws(IOException::class)
fun isUriFromPackage(context: Context, uri: Uri): Boolean {
    // Opening can throw FileNotFoundException. A null descriptor gives false.
    val fileDescriptor = context.contentResolver.openFileDescriptor(uri, "r")
    return fileDescriptor?.use {
        val result = isFileDescriptorFromPackage(context, it)
        // This return leaves the whole function with the result.
        return result
    } ?: false
}

/**
 * Checks if the given [fileDescriptor] is from the same package as the current context.
 *
 * The function resolves the real path of the file using the file descriptor and checks whether
 * that path lies inside one of the application's own storage directories.
 *
 * @param context The [Context] used to get the application's package name.
 * @param fileDescriptor The [ParcelFileDescriptor] representing the file to be checked.
 *
 * @return `true` if the file descriptor belongs to the same package as the current context;
 * `false` otherwise.
 */
@Throws(IOException::class)
fun isFileDescriptorFromPackage(
    context: Context,
    fileDescriptor: ParcelFileDescriptor
): Boolean {
    // The /proc/self/fd link gives the path the kernel holds for the open file, not a path
    // supplied with the Uri.
    val realPath = Files.readSymbolicLink(Paths.get("/proc/self/fd/${fileDescriptor.fd}"))
        .toString()
    // normalize() removes "." and ".." segments before the prefix test.
    val resolvedPath = Paths.get(realPath).normalize()
    // Path.startsWith compares whole name components, so "/x/app2" does not match the directory
    // "/x/app".
    return packageDirectories(context).any { resolvedPath.startsWith(it) }
}

/**
 * Throws IOException because resolving canonical files can fail.
 */
@Throws(IOException::class)
private fun packageDirectories(context: Context): List<Path> {
    val info = context.applicationInfo
    val dirs = mutableListOf<File?>()
    dirs += File(info.dataDir)
    info.deviceProtectedDataDir?.let { dirs += File(it) }
    // The parent of each external files dir is the package's external root, so its sibling
    // directories are covered too.
    context.getExternalFilesDirs(null).forEach { dirs += it?.parentFile }
    context.externalCacheDirs.forEach { dirs += it?.parentFile }
    context.obbDirs.forEach { dirs += it }
    return dirs.filterNotNull().flatMap {
        // Both the normalized and the symlink-resolved form are kept, so a match is found
        // whichever form the descriptor resolves to.
        listOf(it.toPath().normalize(), it.canonicalFile.toPath())
    }
}
