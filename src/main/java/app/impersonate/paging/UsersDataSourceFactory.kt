/*
 * Feeds a paged list of the users that can be impersonated. Each created data source asks the REST
 * client for a page starting at an offset, always with the same filter text, and the next key is
 * that offset plus the page size. Every request joins the shared CompositeDisposable, so disposing
 * it cancels the loads of all sources.
 */
package app.impersonate.paging

import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource
import app.servicenow.RestClient
import com.zennetec.sdk.rest.models.impersonate.UsersItem
import io.reactivex.rxjava3.disposables.CompositeDisposable
import timber.log.Timber

/**
 * Pages of the users that match the filter, keyed by the offset of their first user.
 */
class UsersDataSourceFactory(
    private val disposables: CompositeDisposable,
    private val filter: String,
    private val restClient: RestClient
) : DataSource.Factory<Int, UsersItem>() {

    override fun create(): DataSource<Int, UsersItem> = UsersDataSource()

    private inner class UsersDataSource : PageKeyedDataSource<Int, UsersItem>() {

        // The first page starts at offset 0 and has no previous key; for example, 25 users give a
        // next key of 25.
        override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, UsersItem>) =
            load(0) { users -> callback.onResult(users, null, nextKey(0, users)) }

        override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, UsersItem>) =
            load(params.key) { users -> callback.onResult(users, nextKey(params.key, users)) }

        override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, UsersItem>) = Unit

        /** An empty page ends the list. */
        private fun nextKey(start: Int, users: List<UsersItem>): Int? = if (users.isEmpty()) null else start + users.size

        private fun load(start: Int, onUsers: (List<UsersItem>) -> Unit) {
            // A failed request is only logged and the callback is never called, so that page never
            // arrives.
            disposables.add(
                restClient.getImpersonationUsers(start, filter)
                    .subscribe({ onUsers(it.users) }, { Timber.e(it, "Unable to load users to impersonate") })
            )
        }
    }
}
