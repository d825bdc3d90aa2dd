/*
 * Keeps one account per environment URL under the configured account type, holding that
 * environment's login data as string user data. AuthState is saved as its JSON form and read back
 * with jsonDeserialize, and the login date is saved as a decimal string. Lookup methods scan every
 * account of the type and match the account name exactly against the environment URL, so the URL
 * given to storeUserData is the key later used by findAccount and removeAccount.
 */
package com.zennetec.sdk.auth

import app.auth3.AccountManagerApi
import android.accounts.Account
import android.os.Bundle
import app.servicenow.AuthMetaData
import logging.Logger
import net.openid.appauth.AuthState
import org.json.JSONException

internal class AccountStorage(private val accountManager: AccountManagerApi, private val constants: AuthMetaData) {

    /**
     * Every field may be null: updateUserData writes a null field as a null value, and
     * storeUserData leaves a null field out of the new account's bundle.
     */
    data class UserData(
        val authState: AuthState?,
        val loginDate: Long?,
        val sessionContext: String?,
        val csrfToken: String?
    )

    fun getAccounts(): Array<out Account> {
        return accountManager.getAccountsByType(constants.accountType)
    }

    /**
     * Returns the first account whose name equals environmentUrl exactly, or null when none
     * matches or no accounts of the type exist.
     */
    fun findAccount(environmentUrl: String): Account? {
        var account: Account? = null
        for (acc in getAccounts()) {
            if (acc.name == environmentUrl) {
                account = acc
                break
            }
        }
        return account
    }

    fun readUserData(account: Account): UserData {
        val loginDateString = accountManager.getUserData(account, LOGIN_DATE)
        var loginDate: Long? = null
        // A stored date that is not a valid number makes toLong throw NumberFormatException, which
        // this method does not catch.
        loginDateString?.let { loginDate = loginDateString.toLong() }

        val authStateString = accountManager.getUserData(account, AUTH_STATE)
        var authState: AuthState? = null
        // A missing auth state gives null, and malformed JSON is logged and also gives null, so
        // the other fields are still returned.
        if (authStateString != null) {
            try {
                authState = AuthState.jsonDeserialize(authStateString)
            } catch (e: JSONException) {
                Logger.logger.e(e)
            }
        }

        val sessionContext = accountManager.getUserData(account, SESSION_CONTEXT)
        val csrfToken = accountManager.getUserData(account, CSRF_TOKEN)
        return UserData(authState, loginDate, sessionContext, csrfToken)
    }

    fun removeAccount(environmentUrl: String) {
        var account: Account? = null
        val accounts = getAccounts()
        for (acc in accounts) {
            if (environmentUrl == acc.name) {
                account = acc
                break
            }
        }
        if (account != null) {
            accountManager.confirmCredentials(account, null, null)
        }
    }

    fun removeAllAccounts() {
        val accounts = getAccounts()
        for (acc in accounts) {
            accountManager.confirmCredentials(acc, null, null)
        }
    }

    /**
     * Always writes all four keys, so a null field in userData is passed as a null value for its
     * key.
     */
    fun updateUserData(account: Account, userData: UserData) {
        accountManager.setUserData(account, AUTH_STATE, userData.authState?.jsonSerializeString())
        accountManager.setUserData(account, LOGIN_DATE, userData.loginDate?.toString())
        accountManager.setUserData(account, SESSION_CONTEXT, userData.sessionContext)
        accountManager.setUserData(account, CSRF_TOKEN, userData.csrfToken)
    }

    /**
     * Stores the user data in a new account of the account storage.
     * @param environmentUrl environment url associated with the logged in user
     */
    fun storeUserData(environmentUrl: String, userData: UserData) {
        // The account name is the environment URL, which is the value findAccount and
        // removeAccount compare against.
        val account = Account(environmentUrl, constants.accountType)
        val userInfo = Bundle()
        userData.authState?.jsonSerializeString()?.let { userInfo.putString(AUTH_STATE, it) }
        userData.loginDate?.let { userInfo.putString(LOGIN_DATE, it.toString()) }
        userData.sessionContext?.let { userInfo.putString(SESSION_CONTEXT, it) }
        accountManager.addAccount(account, "", userInfo)
    }

    companion object {
        private const val AUTH_STATE = "authState"
        private const val LOGIN_DATE = "loginDate"
        private const val SESSION_CONTEXT = "sessionContext"
        private const val CSRF_TOKEN = "csrfToken"
    }
}
