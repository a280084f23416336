/*
 * Decorates another SSLSocketFactory. Each createSocket overload delegates the call, then passes
 * the result through enableTLS, which narrows an SSL socket's enabled protocols to TLSv1.2 and
 * TLSv1.3 where the socket supports them. Cipher-suite queries pass straight to the delegate.
 */
package com.brinoren.sfs.tenant.module.webview.tls;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Wraps the connection's socket factory so that every socket it makes has TLS 1.2 (and newer
 * protocols the platform supports) switched on.
 */
public class TLSSocketFactory extends SSLSocketFactory {

    private final SSLSocketFactory delegate;

    public TLSSocketFactory(SSLSocketFactory delegate) {
        this.delegate = delegate;
    }

    /**
     * Non-SSL sockets are returned untouched.
     */
    private Socket enableTLS(Socket socket) {
        if (socket instanceof SSLSocket) {
            SSLSocket ssl = (SSLSocket) socket;
            List<String> wanted = new ArrayList<>();
            List<String> supported = Arrays.asList(ssl.getSupportedProtocols());
            // Only these two names are kept; for example, supported {TLSv1, TLSv1.1, TLSv1.2}
            // leaves only TLSv1.2 enabled.
            for (String p : new String[]{"TLSv1.2", "TLSv1.3"}) {
                if (supported.contains(p)) wanted.add(p);
            }
            // If neither protocol is supported, the delegate's enabled protocols stay as they
            // were, instead of being set to an empty list.
            if (!wanted.isEmpty()) {
                ssl.setEnabledProtocols(wanted.toArray(new String[0]));
            }
        }
        return socket;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // The layered form wraps an existing socket s, and the narrowing applies to the new SSL
        // socket.
        return enableTLS(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return enableTLS(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return enableTLS(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return enableTLS(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return enableTLS(delegate.createSocket(address, port, localAddress, localPort));
    }
}
