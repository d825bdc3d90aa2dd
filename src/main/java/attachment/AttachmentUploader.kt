/*
 * Uploads the vault files that a document's parameter data links to attachment references, and
 * gathers the alerts the server sends back. buildUploadContents pairs each file key with the
 * upload URL of its matching attachment response. uploadAllAttachments then uploads the contents
 * one after another and collects their vault keys and alerts. Each upload is deferred, so its file
 * lookup and upload begin only on subscription. A LogListener turns the upload callbacks into the
 * success or error of a SingleSubject, and the local file is deleted once the upload ends either
 * way.
 */
@file:JvmName("AttachmentUploader")

package attachment

import app.servicenow.RestClient
import app.servicenow.ServiceNowManager
import app.storage.FileVault
import api.mobile.LogListener
import com.google.gson.Gson
import com.zennetec.sdk.rest.UploadAttachmentResponse
import com.zennetec.sdk.rest.models.actions.AlertModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.getParameterData
import com.zennetec.sdk.rest.responces.AlertResponse
import entities.DocumentEntity
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.subjects.SingleSubject
import ui.lifecycle.ErrorReporter

/**
 * Keeps the first alert for each distinct body, in input order, because HashSet.add returns false
 * for a body already seen; for bodies A, B, A the result is A, B.
 */
fun removeDuplicateAlerts(alerts: List<AlertModel>): List<AlertModel> {
    val uniqueSet = HashSet<String>()
    val uniqueItemsList: MutableList<AlertModel> = ArrayList()
    for (item in alerts) {
        if (uniqueSet.add(item.body)) {
            uniqueItemsList.add(item)
        }
    }
    return uniqueItemsList
}

/**
 * A null entity or document, or no parameter data, gives an empty list; references with no
 * response or no upload URL are skipped.
 */
fun buildUploadContents(entity: DocumentEntity?, attachments: Map<String, AlertResponse.AttachmentResponse>): List<UploadContent> {
    val contents: MutableList<UploadContent> = ArrayList<UploadContent>()

    val parameterData = entity?.document?.let { getParameterData(it) }

    // A reference with an upload URL and two file keys yields two contents sharing that URL; a
    // missing content type becomes an empty string.
    parameterData?.attachments?.forEach { (attachmentReference, fileKeyList) ->
        attachments[attachmentReference]?.attachmentUploadUrl?.let { uploadUrl ->
            fileKeyList.forEach { fileKey ->
                val content = UploadContent(fileKey.fileKey, fileKey.contentType ?: "", uploadUrl)
                contents.add(content)
            }

        }
    }
    return contents
}

private fun uploadAttachmentDeferred(fileVault: FileVault, content: UploadContent, gson: Gson, restClient: RestClient, serviceNow: ServiceNowManager): SingleSource<UploadResult> {
    val subject = SingleSubject.create<UploadResult>()
    // If the lookup fails, no upload starts and the subject errors.
    val file = try { fileVault.getFile(content.fileKeyInVault)} catch (e: Exception) {
        p20.a.a_6.a("Parameter Screen attachment cannot find ${content.fileKeyInVault} ")
        null
    }
    val fileName = file?.name
    // Only logException and logTrace settle the subject, as error and success; the other callbacks
    // just report progress.
    val list = object : LogListener {
        override fun logBatch(strings: List<String>?) {
            p20.a.a_6.a("Parameter Screen getOnGoingTasks")
        }

        override fun flush() {
            p20.a.a_6.a("Parameter Screen onAllTaskCompleted")
        }

        // On failure the local file is deleted before the subject errors.
        override fun logException(absolutePath: String, uploadId: String, message: String?, e: Exception?) {
            p20.a.a_6.a("Parameter Screen attachment ${fileName} upload failed.")
            file?.delete()
            subject.onError(Exception("Parameter Screen attachment ${fileName} upload failed."))
        }

        override fun logCode(integer: Int, uploadId: String) {
            p20.a.a_6.a("Parameter Screen attachment ${fileName} upload in progress $integer%")
        }

        // Treated as completion: alerts parsed from the body are returned with the vault key, and
        // a null or unreadable body gives no alerts. The local file is deleted either way.
        override fun logTrace(absolutePath: String?, responseBody: String?, uploadId: String?) {
            val list: MutableList<AlertModel> = ArrayList()
            if (responseBody != null) {
                try {
                    val alerts = gson.fromJson(responseBody, UploadAttachmentResponse::class.java).alerts
                    if (!alerts.isNullOrEmpty()) list.addAll(alerts)
                } catch (e: Exception) {
                    ErrorReporter.e(e)
                }
            }
            file?.delete()
            subject.onSuccess(UploadResult(content.fileKeyInVault, list))
        }
    }
    // The Single from uploadFile is subscribed only to start the upload and report its errors; the
    // upload's outcome arrives through the listener.
    if (file != null) {
        restClient.uploadFile(
            content.urlModel,
            file,
            fileName,
            content.contentType,
            null,
            list
        )
            .subscribeOn(eu.b.e())
            .subscribe({
            }, { ErrorReporter.e(it) })
    } else {
        subject.onError(Exception("Parameter Screen attachment ${content.fileKeyInVault} not found."))
    }
    // The listener becomes the ServiceNowManager's requestInterceptor when the returned Single is
    // subscribed.
    return subject.doOnSubscribe { serviceNow.requestInterceptor = list }
}

fun uploadAttachment(content: UploadContent, restClient: RestClient, fileVault: FileVault, gson: Gson, serviceNow: ServiceNowManager): Single<UploadResult> {
    // Because of defer, calling this starts nothing; each subscription does its own file lookup
    // and upload.
    return Single.defer { uploadAttachmentDeferred(fileVault, content, gson, restClient, serviceNow) }
}

/**
 * The result pair holds the set of uploaded vault keys, so a repeated key appears once, and every
 * returned alert in upload order with duplicates kept.
 */
fun uploadAllAttachments(entity: DocumentEntity?, attachments: Map<String, AlertResponse.AttachmentResponse>, restClient: RestClient, fileVault: FileVault, gson: Gson, serviceNow: ServiceNowManager): Single<Pair<MutableSet<String>, MutableList<AlertModel>>> {
    // The contents are built at subscription time, not when this method is called.
    return Single.fromCallable { buildUploadContents(entity, attachments) }
        .flatMapObservable { contents ->
            val subject = ev.c_2.p0<UploadResult>()
            contents.forEach { content ->
                val next = uploadAttachment(content, restClient, fileVault, gson, serviceNow).blockingGet()
                subject.onNext(next)
            }
            subject.onComplete()
            subject
        }.collect({ Pair(mutableSetOf<String>(), mutableListOf<AlertModel>()) }, { result, item ->
            Pair(
                result.first.apply { add(item?.uploadedFileName!!) },
                result.second.apply { addAll(item?.alerts!!) }
            )
        })
}
