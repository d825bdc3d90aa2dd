/*
 * Gson-mapped model holding a template type read from the "Type" JSON field. Only deserialization
 * sets it, because the setter is private.
 */
package api.mobile

import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType
import com.google.gson.annotations.SerializedName as c_2

class UserClientTemplate {
    @field:c_2("Type")
    var type: TemplateType? = null
        private set

    override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        if (obj !is UserClientTemplate) return false
        // Compares the types by reference, not by equals().
        return type === obj.type
    }

    override fun hashCode(): Int {
        return if (type != null) type!!.hashCode() else 0
    }

    override fun toString(): String {
        return "UserClientTemplate(type=$type)"
    }
}
