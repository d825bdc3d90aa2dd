/*
 * Declares creating an image file, turning a file into a Uri, and reading a Uri's file name.
 */
package com.zennetec.nowchat.repo

import android.net.Uri

import java.io.File

interface FileOperationRepo {

    fun requestImageFile(): File
    fun requestFileUri(imageFile: File): Uri?
    fun requestFileName(uri: Uri): String?
}
