/*
 * Builds paged LiveData lists of reference items for parameter inputs. Each list is backed by a
 * ReferenceListDataSourceFactory that gets all query arguments, the shared error streams and one
 * shared CompositeDisposable. Lists are cached per referenceInputId in two maps, one for calls
 * without a current value and one for calls with one. With caching on, an existing list is
 * returned as is; with caching off, a new list is built and overwrites the cache entry. clear()
 * drops both caches, clears the disposable and resets the script error stream.
 */
package app.document.model

import androidx.lifecycle.LiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.report.documents.ReferenceListDataSourceFactory
import app.servicenow.ReferenceParameterSource
import app.servicenow.ReleaseCodename
import app.misalio.DocumentRulesProcessor
import com.zennetec.mobilesky.utils.SgvItemsBuilder
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.scripts.MisaLioScriptExecutionException
import io.reactivex.rxjava3.disposables.CompositeDisposable as b
import javax.inject.Provider as a
import livedata.LiveEvent

class ReferenceListPager(
    private val mobileMisaLioRepositoryProvider: a<DocumentRulesProcessor>,
    private val apiVersion: ReleaseCodename,
    private val referenceListFactoryProvider: a<ReferenceParameterSource>,
    private val referenceListItemFactory: SgvItemsBuilder
) {

    /**
     * Shared by every data source factory this class creates; clear() disposes whatever they have
     * added to it.
     */
    private val compositeDisposable = b()

    /**
     * Keyed only by referenceInputId. Which of the two maps a list lands in depends only on
     * whether currentValue was null.
     */
    private val cachedPagedLists = mutableMapOf<String, LiveData<PagedList<ReferenceListItem>>>()
    private val cachedPagedListsByValue =
        mutableMapOf<String, LiveData<PagedList<ReferenceListItem>>>()

    /**
     * Passed to each factory as its error sink and exposed read-only as errors.
     */
    private val errorEvents: LiveEvent<Throwable> = LiveEvent()
    val errors: LiveData<Throwable> = errorEvents

    /**
     * Passed to each factory as well; clear() sets it back to null.
     */
    private val scriptErrorEvents: LiveEvent<MisaLioScriptExecutionException?> = LiveEvent()
    val scriptErrors: LiveData<MisaLioScriptExecutionException?> = scriptErrorEvents

    /**
     * Lists already handed out are forgotten, so the next loadReferenceList call builds new ones.
     */
    fun clear() {
        cachedPagedLists.clear()
        cachedPagedListsByValue.clear()
        compositeDisposable.clear()
        scriptErrorEvents.value = null
    }

    /**
     * Returns a LiveData of PagedList with pages of 20 items and no placeholders. The four
     * branches differ only in caching: shouldUseCache chooses get-or-create or always-create, and
     * whether currentValue is null chooses which of the two maps is used.
     */
    fun loadReferenceList(
        referenceInputId: String,
        shouldUseCache: Boolean,
        searchQueryString: String?,
        attributes: Attributes?,
        dependentValue: String?,
        context: String?,
        parameterScreenData: ParameterData?,
        buttonId: String?,
        currentValue: String?,
        filterValues: List<ParamValue<*>>?,
        previousDocumentId: String?,
        selectedGroupId: String?
    ): LiveData<PagedList<ReferenceListItem>> {
        lateinit var livePagedList: LiveData<PagedList<ReferenceListItem>>
        if (shouldUseCache) {
            if (currentValue == null) {
                // On a cache hit every argument except referenceInputId is ignored, so a changed
                // search query or filter returns the old list. Example: a first call for id X with
                // query "ab" builds a list; a second cached call for X with query "abc" gets the
                // "ab" list back.
                livePagedList = cachedPagedLists.getOrPut(referenceInputId) {
                    LivePagedListBuilder(
                        ReferenceListDataSourceFactory(
                            searchQuery = searchQueryString,
                            attributes = attributes,
                            dependent = dependentValue,
                            compositeDisposable = compositeDisposable,
                            errorEvents = errorEvents,
                            scriptErrorEvents = scriptErrorEvents,
                            sysId = context,
                            detail = parameterScreenData,
                            buttonId = buttonId,
                            apiVersion = apiVersion,
                            selectedValue = currentValue,
                            misaLioRepositoryProvider = mobileMisaLioRepositoryProvider,
                            referenceQualifiers = filterValues,
                            documentId = previousDocumentId,
                            tableName = selectedGroupId,
                            referenceListFactoryProvider = referenceListFactoryProvider,
                            referenceListItemFactory = referenceListItemFactory
                        ),
                        PagedList.Config.Builder().setPageSize(20).setEnablePlaceholders(false)
                            .build()
                    ).build()
                }
            } else {
                // Same get-or-create as above, but in the map for calls with a current value.
                // currentValue reaches the factory as selectedValue.
                livePagedList = cachedPagedListsByValue.getOrPut(referenceInputId) {
                    LivePagedListBuilder(
                        ReferenceListDataSourceFactory(
                            searchQuery = searchQueryString,
                            attributes = attributes,
                            dependent = dependentValue,
                            compositeDisposable = compositeDisposable,
                            errorEvents = errorEvents,
                            scriptErrorEvents = scriptErrorEvents,
                            sysId = context,
                            detail = parameterScreenData,
                            buttonId = buttonId,
                            apiVersion = apiVersion,
                            selectedValue = currentValue,
                            misaLioRepositoryProvider = mobileMisaLioRepositoryProvider,
                            referenceQualifiers = filterValues,
                            documentId = previousDocumentId,
                            tableName = selectedGroupId,
                            referenceListFactoryProvider = referenceListFactoryProvider,
                            referenceListItemFactory = referenceListItemFactory
                        ),
                        PagedList.Config.Builder().setPageSize(20).setEnablePlaceholders(false)
                            .build()
                    ).build()
                }

            }

        } else {
            // A new list is built on every call here and replaces the cached entry, so later
            // cached calls for this id return this latest list.
            if (currentValue == null) {
                livePagedList =
                    LivePagedListBuilder(
                        ReferenceListDataSourceFactory(
                            searchQuery = searchQueryString,
                            attributes = attributes,
                            dependent = dependentValue,
                            compositeDisposable = compositeDisposable,
                            errorEvents = errorEvents,
                            scriptErrorEvents = scriptErrorEvents,
                            sysId = context,
                            detail = parameterScreenData,
                            buttonId = buttonId,
                            apiVersion = apiVersion,
                            selectedValue = currentValue,
                            misaLioRepositoryProvider = mobileMisaLioRepositoryProvider,
                            referenceQualifiers = filterValues,
                            documentId = previousDocumentId,
                            tableName = selectedGroupId,
                            referenceListFactoryProvider = referenceListFactoryProvider,
                            referenceListItemFactory = referenceListItemFactory
                        ),
                        PagedList.Config.Builder().setPageSize(20).setEnablePlaceholders(false)
                            .build()
                    ).build()
                cachedPagedLists[referenceInputId] =
                    livePagedList
            } else {
                // With a current value, the rebuilt list replaces the entry in
                // cachedPagedListsByValue and leaves the map for calls without a current value
                // untouched.
                livePagedList =
                    LivePagedListBuilder(
                        ReferenceListDataSourceFactory(
                            searchQuery = searchQueryString,
                            attributes = attributes,
                            dependent = dependentValue,
                            compositeDisposable = compositeDisposable,
                            errorEvents = errorEvents,
                            scriptErrorEvents = scriptErrorEvents,
                            sysId = context,
                            detail = parameterScreenData,
                            buttonId = buttonId,
                            apiVersion = apiVersion,
                            selectedValue = currentValue,
                            misaLioRepositoryProvider = mobileMisaLioRepositoryProvider,
                            referenceQualifiers = filterValues,
                            documentId = previousDocumentId,
                            tableName = selectedGroupId,
                            referenceListFactoryProvider = referenceListFactoryProvider,
                            referenceListItemFactory = referenceListItemFactory
                        ),
                        PagedList.Config.Builder().setPageSize(20).setEnablePlaceholders(false)
                            .build()
                    ).build()
                cachedPagedListsByValue[referenceInputId] =
                    livePagedList
            }
        }

        return livePagedList
    }

    companion object

}
