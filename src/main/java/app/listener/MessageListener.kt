/*
 * Callback that receives a message as a plain string.
 */
package app.listener

interface MessageListener {
   fun onMessage(message:String)

}
