/*
 * Converts accounts and string maps to and from JSON with Gson. An account becomes a two-entry
 * JSON object keyed by the companion's key names, and deserializeAccount reads those same keys
 * back, so both sides must use the same names.
 */
package app.auth3

import android.accounts.Account
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.util.HashMap

class AccountCodec {

    private val gson = GsonBuilder().create()

    fun serializeAccount(account: Account): String {
        return gson.toJson(mapOf(
                accountName to account.name,
                accountType to account.type))
    }

    fun serializeMap(value: Map<String, String>): String {
        return gson.toJson(value)
    }

    fun deserializeAccount(value: String): Account {
        val setType = AccountTypeToken().type
        val accountInfo = gson.fromJson<Map<String, String>>(value, setType)
        // Throws a NullPointerException if either key is missing from the JSON.
        return Account(accountInfo[accountName]!!, accountInfo[accountType]!!)
    }

    fun deserializeMap(value: String): Map<String, String> {
        val setType = MapTypeToken().type
        return gson.fromJson(value, setType)
    }

    private class AccountTypeToken : TypeToken<HashMap<String, String>>()

    private class MapTypeToken : TypeToken<HashMap<String, String>>()

    companion object {
        private val accountName = "accountName"
        private val accountType = "accountType"
    }
}
