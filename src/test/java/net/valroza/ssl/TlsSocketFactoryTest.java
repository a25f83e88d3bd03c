/*
 * Checks that each of TlsSocketFactory's six createSocket overloads returns an SSLSocket whose
 * enabled protocols are exactly TLSv1.2, TLSv1.1 and TLSv1, in that order. The local ServerSocket
 * on a free port gives the connecting overloads a listener to reach; the layered overload wraps an
 * already connected plain socket.
 */
package net.valroza.ssl;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLSocket;

public class TlsSocketFactoryTest {

    @Test
    public void everySocketEnablesTls12To10() throws Exception {
        InetAddress host = InetAddress.getByName("localhost");
        try (ServerSocket server = new ServerSocket(0, 50, host)) {
            int port = server.getLocalPort();
            TlsSocketFactory factory = new TlsSocketFactory();
            List<Socket> sockets = Arrays.asList(
                    factory.createSocket(),
                    factory.createSocket(new Socket(host, port), "localhost", port, true),
                    factory.createSocket("localhost", port),
                    factory.createSocket("localhost", port, host, 0),
                    factory.createSocket(host, port),
                    factory.createSocket(host, port, host, 0));
            for (Socket socket : sockets) {
                assertEquals(Arrays.asList("TLSv1.2", "TLSv1.1", "TLSv1"),
                        Arrays.asList(((SSLSocket) socket).getEnabledProtocols()));
                socket.close();
            }
        }
    }
}
