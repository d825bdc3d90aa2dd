/*
 * Stand-in for the indoor map SDK (com.zennetec.indoormap and its model packages), which is the
 * maker's map engine and is not in this tree: only the members the app's callers use.
 * What the app gives the SDK to sign its calls to the instance: the access token, an optional extra
 * header, and a refresh of the token after a 401.
 */
package app.marker2

interface AuthCallback {
    class Token(val token: String)

    class Header(val name: String, val value: String)

    suspend fun accessToken(): Result<Token>

    suspend fun extraHeader(): Result<Header>

    suspend fun refresh(): Result<Unit>
}
