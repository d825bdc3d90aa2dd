/*
 * Subclasses java.net.Socket and passes each of its five constructors straight to the matching
 * Socket constructor.
 */
package app.browser2

import java.net.InetAddress
import java.net.Socket

/**
 * A Socket that performs no additional configuration.
 */
class PlainSocket : Socket {
    constructor() : super()

    /**
     * As in Socket, the host and port forms connect at once; only the no-argument form starts
     * unconnected.
     */
    constructor(host: String, port: Int) : super(host, port)

    constructor(host: String, port: Int, localHost: InetAddress, localPort: Int) : super(host, port, localHost, localPort)

    constructor(host: InetAddress, port: Int) : super(host, port)

    constructor(address: InetAddress, port: Int, localAddress: InetAddress, localPort: Int) : super(address, port, localAddress, localPort)
}
