/*
 * Outcome of one upload: the vault key and the alerts returned for it.
 */
package attachment

import com.zennetec.sdk.rest.models.actions.AlertModel

data class UploadResult(val uploadedFileName: String, val alerts: List<AlertModel>)
