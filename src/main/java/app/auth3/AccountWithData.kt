/*
 * Pairs an account with its string key-value user data.
 */
package app.auth3

import android.accounts.Account

class AccountWithData(val account: Account, val userData: Map<String, String>)
