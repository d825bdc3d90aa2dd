/*
 * Holds a parameter template read from JSON with Gson, and passes it across Android parcels by
 * reusing that same JSON form. Inputs are gathered from categories when both categories and a
 * pagination type are set, and from pages and their sections otherwise. The page queries look only
 * at pages. Extension functions on the full document cast its template to this model, then return
 * its parameter data or flattened sections, or set its modified flag.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import android.os.Parcel
import android.os.Parcelable
import injection.AppComponent
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.zennetec.sdk.rest.models.application.report.documents.Header
import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as Alias
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel

@Parcelize
data class ParameterTemplateModel(
    @Alias("PaginationType") var paginationType: PaginationType? = null,
    @Alias("Resume") val resume: Boolean? = null,
    @Alias("Active") val active: Boolean = true,
    @Alias("Categories") val categories: List<Categories>? = null,
    @Alias("Variables") val variables: List<Variable>? = null,
    @Alias("CancelLabel") val cancelLabel: String? = null,
    @Alias("PrevLabel") val prevLabel: String? = null,
    @Alias("SubmitLabel") val submitLabel: String? = null,
    @Alias("NextLabel") val nextLabel: String? = null,
    @Alias("MisaLio") val misaLio: JsonElement? = null,
    @Alias("ParameterData") private var _parameterData: ParameterData? = null,
    @Alias("Header") val header : Header? = null,
    @Alias("HeaderOnlyOnFirstPage") val headerOnlyOnFirstPage: Boolean? = null,
    @Alias("Pages") var pages: List<Page>? = null,
    var isModified: Boolean = false,
    @Alias("ResetAfterSubmit") val resetAfterSubmit: Boolean = false,
    @Alias("Context") var context:  JsonElement? = null
) : BaseTemplateModel(), Parcelable {

    // Parcels the model as its JSON form
    companion object : Parceler<ParameterTemplateModel> {
        /**
         * Gson comes lazily from the app component on the first parcel read or write, so the
         * component must exist by then.
         */
        val gson: Gson by lazy {
            AppComponent.getInstance().getGson()
        }

        override fun create(parcel: Parcel): ParameterTemplateModel {
            return gson.fromJson(parcel.readString(), ParameterTemplateModel::class.java)
        }

        /**
         * Every field that Gson serializes, including the private parameter data and the modified
         * flag, travels in this single string.
         */
        override fun ParameterTemplateModel.write(parcel: Parcel, flags: Int) {
            parcel.writeString(gson.toJson(this))
        }
    }

    /**
     * The first read creates an empty ParameterData and stores it. Callers never get null, and
     * later reads share that instance.
     */
    var parameterData: ParameterData
        get() {
            var data = _parameterData
            if (data == null) {
                data = ParameterData()
                _parameterData = data
            }
            return data
        }
        set(value) {
            _parameterData = value
        }

    val hasQuebecModels: Boolean
        get() = this.categories != null && this.paginationType != null

    /**
     * Null lists count as empty. For example, categories holding 2 and 3 inputs give 5. The pages
     * branch flattens twice, from pages to sections to inputs.
     */
    val allInputs : List<Input>
        get() {
            if (hasQuebecModels) {
                return this.categories?.map {
                    it.inputs?.toList() ?: listOf()
                }?.flatten() ?: listOf()
            }
            return this.pages?.map {
                it?.sections?.map { section -> section?.inputs?.toList() ?: listOf() } ?: listOf()
            }?.flatten()?.flatten() ?: listOf()
        }

    /**
     * Matches inputs by id, and returns the first page in order that contains the input.
     */
    fun getPageFromInput(inputArg: Input) : Page? {
        this.pages?.toList()?.forEach { page ->
            page.sections?.toList()?.forEach { section ->
                section.inputs?.toList()?.forEach { input ->
                    if (inputArg.id == input.id) {
                        return page
                    }
                }
            }
        }
        return null
    }

    // Only sections without hidden inputs are taken into account
    fun isFirstInputInPage(inputArg: Input) : Boolean {
        // Sections with null inputs are dropped as well. Matching is by name, and the first name
        // match decides. It is true only when the input comes first in its section and that
        // section is the page's first kept section.
        this.pages?.toList()?.forEach { page ->
            val filteredSection = page.sections?.toList()?.filter { section ->
                section.inputs?.toList()?.none { input -> input.hidden } ?: false
            }
            filteredSection?.forEach { section ->
                section.inputs?.toList()?.let { inputs ->
                    inputs.forEach { input ->
                        if (inputArg.name == input.name) {
                            return (inputs[0].name == inputArg.name) && (section == filteredSection[0])
                        }
                    }
                }
            }
        }
        return false
    }

    // Null when the input is on no page; hidden inputs are not counted
    fun isInputAloneInPage(inputArg: Input) : Boolean? {
        // Counts visible inputs over all sections of each page, and notes whether the id matched a
        // visible one. For example, one section with 1 visible and 1 hidden input plus an empty
        // section gives a count of 1, so the result is true.
        this.pages?.toList()?.forEach { page ->
            var isInputInPage = false
            var inputInPage = 0
            page.sections?.toList()?.forEach { section ->
                section.inputs?.toList()?.let { inputs ->
                    val filteredInputs = inputs.filter { input -> !input.hidden }
                    inputInPage += filteredInputs.size
                    if (!isInputInPage) {
                        filteredInputs.forEach { input ->
                            if (inputArg.id == input.id) {
                                isInputInPage = true
                            }
                        }
                    }
                }
            }
            if (isInputInPage) {
                return inputInPage == 1
            }
        }
        return null
    }

}

/**
 * Null when the content or template is missing or of another type. Reading it may create empty
 * parameter data.
 */
fun FullDocumentNetworkModel.getParameterData() = (content?.template as? ParameterTemplateModel)?.parameterData

/**
 * Null pages or sections add nothing. The result is null when the template is not this model.
 */
fun FullDocumentNetworkModel.getSections() = (content?.template as? ParameterTemplateModel)?.pages?.map { it?.sections?.toList() ?: emptyList() }?.flatten()

/**
 * Does nothing unless the template is this model.
 */
fun FullDocumentNetworkModel.isModified(modified: Boolean) {
    (content?.template as? ParameterTemplateModel)?.let { it.isModified = modified }
}
