/*
 * Each createSocket overload passes its arguments unchanged to one delegate and returns that
 * delegate's socket. A client built with this factory therefore connects exactly as with the
 * default factory, and any IOException from resolving or connecting reaches the caller untouched.
 */
package network;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.SocketFactory;

/**
 * The socket factory the SDK's HTTP clients open their connections with: plain sockets from the
 * platform's default factory.
 */
public class AppSocketFactory extends SocketFactory {

    /**
     * The delegate is fetched once, when the factory is constructed, and every overload below
     * shares it.
     */
    private final SocketFactory delegate = SocketFactory.getDefault();

    /**
     * This form returns an unconnected socket; the host and port overloads connect before they
     * return.
     */
    @Override
    public Socket createSocket() throws IOException {
        return delegate.createSocket();
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return delegate.createSocket(host, port);
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return delegate.createSocket(host, port, localHost, localPort);
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return delegate.createSocket(host, port);
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return delegate.createSocket(address, port, localAddress, localPort);
    }
}
