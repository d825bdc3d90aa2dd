/*
 * Callback that receives an error as a plain string.
 */
package app.listener

interface ErrorListener {
    fun onError(error:String)
}
