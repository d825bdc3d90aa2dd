package app.auth3

import android.accounts.Account
import android.accounts.AccountManagerCallback
import android.accounts.AccountManagerFuture
import android.os.Bundle
import android.os.Handler

/**
 * Account operations modelled on the platform AccountManager.
 */
interface AccountManagerApi {

    /** @See AccountManager.getUserData(Account, String) */
    fun getUserData(account: Account, key: String): String?

    /** @See AccountManager.setUserData(Account, String, String) */
    fun setUserData(account: Account, key: String, value: String?)

    /** @See AccountManager.getAccountsByType(String) */
    fun getAccountsByType(type: String): Array<out Account>

    /** @See AccountManager.addAccountExplicitly(Account, String, Bundle) */
    fun addAccount(currentAccount: Account, password: String, userData: Bundle): Boolean

    /** @See AccountManager.confirmCredentials(Account, AccountManagerCallback, Handler) */
    fun confirmCredentials(account: Account, accountManagerCallback: AccountManagerCallback<Boolean>?, handler: Handler?): AccountManagerFuture<Boolean>?
}
