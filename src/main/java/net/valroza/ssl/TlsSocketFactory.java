/*
 * Wraps the platform's default SSL socket factory. Every socket it creates goes through one
 * protocol-setting step before it is returned. Cipher suite queries go straight to the wrapped
 * factory.
 */
package net.valroza.ssl;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Socket factory that enables TLSv1.2, TLSv1.1 and TLSv1 on every socket it creates.
 */
public final class TlsSocketFactory extends SSLSocketFactory {
    /**
     * Every call is forwarded to this factory; the constructor sets it.
     */
    public SSLSocketFactory sslFactory;

    public TlsSocketFactory() throws KeyManagementException,
            NoSuchAlgorithmException {
        final SSLContext sslContext = SSLContext.getInstance("TLS");
        // Nulls select the default key managers, trust managers and random source.
        sslContext.init(null, null, null);
        sslFactory = sslContext.getSocketFactory();
    }

    /**
     * Plain sockets and null pass through unchanged, since the protocols are set only on SSLSocket
     * instances.
     */
    public static Socket enableTls(final Socket socket) {
        if ((socket != null) && (socket instanceof SSLSocket)) {
            ((SSLSocket) socket).setEnabledProtocols(new String[]{"TLSv1.2", "TLSv1.1", "TLSv1"});
        }

        return socket;
    }

    @Override
    public Socket createSocket() throws IOException {
        return enableTls(sslFactory.createSocket());
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return sslFactory.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return sslFactory.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(final Socket s, final String host, final int port,
                               final boolean autoClose) throws IOException {
        // This overload wraps an already connected socket s; autoClose decides whether closing the
        // TLS layer also closes s.
        return enableTls(sslFactory.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket(final String host, final int port) throws IOException,
            UnknownHostException {
        return enableTls(sslFactory.createSocket(host, port));
    }

    @Override
    public Socket createSocket(final String host, final int port,
                               final InetAddress localHost, final int localPort)
            throws IOException, UnknownHostException {
        return enableTls(sslFactory.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(final InetAddress address, final int port)
            throws IOException {
        return enableTls(sslFactory.createSocket(address, port));
    }

    @Override
    public Socket createSocket(final InetAddress address, final int port,
                               final InetAddress localAddress, final int localPort) throws IOException {
        return enableTls(sslFactory.createSocket(address, port, localAddress, localPort));
    }
}
