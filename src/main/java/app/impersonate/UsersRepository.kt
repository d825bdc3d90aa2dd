/*
 * Builds a paged LiveData of users matching a filter. Pages of 50 are loaded without placeholders
 * from a RestClient obtained from its provider on each call.
 */
package app.impersonate

import androidx.lifecycle.LiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.impersonate.paging.UsersDataSourceFactory
import app.servicenow.RestClient
import com.zennetec.sdk.rest.models.impersonate.UsersItem
import io.reactivex.rxjava3.disposables.CompositeDisposable as b
import javax.inject.Provider as a

class UsersRepository(private val serviceRest: a<RestClient>) {

    fun loadUsers(filter: String): LiveData<PagedList<UsersItem>> {
        val dataSourceFactory = UsersDataSourceFactory(disposables, filter, serviceRest.get())
        val config: PagedList.Config = PagedList.Config.Builder().setPageSize(50).setEnablePlaceholders(false).build()
        return LivePagedListBuilder(dataSourceFactory, config).build()
    }

    companion object

    /**
     * A single CompositeDisposable shared by every data source factory this repository creates.
     */
    private val disposables = b()
}
