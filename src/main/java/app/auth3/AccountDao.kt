/*
 * Storage contract for accounts and their string user data, which LocalAccountManager reads and
 * writes through.
 */
package app.auth3

import android.accounts.Account

interface AccountDao {

    fun getAccounts(): List<Account>

    fun findAccountData(account: Account): AccountWithData?

    fun saveAccountData(accountWithData: AccountWithData)

    fun removeAccount(account: Account)

    fun updateUserData(account: Account, userData: Map<String, String>)
}
