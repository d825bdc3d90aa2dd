/*
 * Implements the account manager API over an AccountDao instead of the platform account store.
 * User data is read and rewritten as whole maps: setUserData copies the stored map, changes one
 * key and hands the full map back to the DAO.
 */
package app.auth3

import android.accounts.Account
import android.accounts.AccountManagerCallback
import android.accounts.AccountManagerFuture
import android.os.Bundle
import android.os.Handler
import logging.Logger

@Suppress("unused")
class LocalAccountManager(private val accountManagerDao: AccountDao) : AccountManagerApi {

    override fun getUserData(account: Account, key: String): String? {
        val accountWithData = accountManagerDao.findAccountData(account)
        return accountWithData?.userData?.get(key)
    }

    @Suppress("SameParameterValue")
    override fun setUserData(currentAccount: Account, key: String, value: String?) {
        val accountWithData = accountManagerDao.findAccountData(currentAccount)
        // Setting data on an unknown account only logs a warning; no account is created.
        if (accountWithData == null) {
            Logger.instance.warn("Unable to find account %s", currentAccount)
            return
        }

        val userData = accountWithData.userData.toMutableMap()
        // A null value removes the key instead of storing null.
        if (value != null) {
            userData[key] = value
        } else {
            userData.remove(key)
        }

        accountManagerDao.updateUserData(accountWithData.account, userData)
    }

    override fun getAccountsByType(type: String): Array<out Account> {
        return accountManagerDao.getAccounts()
                .filter { t -> t.type == type }
                .toTypedArray()
    }

    override fun addAccount(currentAccount: Account, password: String, userData: Bundle): Boolean {
        // Only the account and its string user data are saved; the result is always true.
        accountManagerDao.saveAccountData(AccountWithData(currentAccount, userData.toStringMap()))
        return true
    }

    @Suppress("UNUSED_PARAMETER")
    override fun confirmCredentials(account: Account, accountManagerCallback: AccountManagerCallback<Boolean>?, handler: Handler?): AccountManagerFuture<Boolean>? {
        // Here confirming credentials removes the stored account and returns no future; the
        // callback and handler are not used.
        accountManagerDao.removeAccount(account)
        return null
    }

    /** Keeps only the entries of the bundle whose values are strings. */
    private fun Bundle.toStringMap(): Map<String, String> {
        // Non-string and null values are dropped, so a bundle holding "a" to "x" and "b" to 5
        // yields only a=x; the unchecked cast holds because of that filter.
        return this.keySet()
                .asSequence()
                .map { it to this[it] }
                .filter { (_, value) -> value is String }
                .toMap(mutableMapOf()) as Map<String, String>
    }
}
