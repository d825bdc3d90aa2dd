/*
 * Receives each client refresh event; ClientRefreshEventHandler implements it.
 */
package clientrefresh

interface ClientRefreshListener {

    fun onEvent(event: ClientRefreshEvent)
}
