/*
 * Opens a TCP client socket for a SocketConnection URL and serves the javax.microedition
 * SocketConnection interface on top of java.net.Socket. The constructor checks through the host
 * activity's ConnectivityManager that a network is up, parses host and port from the URL with
 * java.net.URI, and connects at once. The mode fixed at construction decides which stream methods
 * may be opened, and option calls pass straight to the socket.
 */
package com.yc.framework.plugin.gcf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.yc.framework.core.JavaApplicationManager;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.URI;
import java.net.UnknownHostException;

import javax.microedition.io.Connector;
import javax.microedition.io.SocketConnection;

public class AndroidSocketConnection implements SocketConnection {

    private Socket socket;
    /**
     * A Connector mode: READ forbids output streams, WRITE forbids input streams, and any other
     * value allows both.
     */
    private int mode;

    public AndroidSocketConnection(final String url, final int mode, final boolean timeouts) throws UnknownHostException, IOException {
        this.mode = mode;
        try {
            if (!isConnect())
                throw new IOException("No avaliable connection.");
            URI u = new URI(url);
            socket = new Socket(u.getHost(), u.getPort());
        } catch (Exception e) {
            // Any failure above reaches the caller as an IOException with this one message and no
            // cause attached, whether it is the no-network check, a malformed URL, an unknown host
            // or a refused connect.
            throw new IOException("URISyntaxException");
        }
    }

    /**
     * 检查是否可用连接
     */
    private final boolean isConnect() {
        // True only when a ConnectivityManager exists and its active network is both isConnected
        // and in state CONNECTED; any exception while asking yields false.
        try {
            ConnectivityManager connectivity = JavaApplicationManager.getInstance().getAndroidActivityProxy().getConnectivityManager();
            if (connectivity != null) {
                NetworkInfo info = connectivity.getActiveNetworkInfo();
                if (info != null && info.isConnected())
                    if (info.getState() == NetworkInfo.State.CONNECTED)
                        return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    public String getAddress() throws IOException {
        return socket.getInetAddress().getHostAddress();
    }

    public String getLocalAddress() throws IOException {
        return socket.getLocalAddress().getHostAddress();
    }

    public int getLocalPort() throws IOException {
        return socket.getLocalPort();
    }

    public int getPort() throws IOException {
        return socket.getPort();
    }

    public int getSocketOption(byte option) throws IllegalArgumentException, IOException {
        switch (option) {
            case DELAY:
                return socket.getTcpNoDelay() ? 1 : 0;
            case LINGER:
                // Socket reports -1 here when lingering is off, else the linger time in seconds.
                return socket.getSoLinger();
            case KEEPALIVE:
                return socket.getKeepAlive() ? 1 : 0;
            case RCVBUF:
                return socket.getReceiveBufferSize();
            case SNDBUF:
                return socket.getSendBufferSize();
            default:
                throw new IllegalArgumentException("Invalid socket option");
        }
    }

    /**
     * Unknown option codes are ignored here, whereas getSocketOption throws for them.
     */
    public void setSocketOption(byte option, int value) throws IllegalArgumentException, IOException {
        switch (option) {
            case DELAY:
                socket.setTcpNoDelay(value != 0);
                break;
            case LINGER:
                // Zero turns lingering off; any other value turns it on for that many seconds, and
                // a negative one makes Socket throw IllegalArgumentException.
                socket.setSoLinger(value != 0, value);
                break;
            case KEEPALIVE:
                socket.setKeepAlive(value != 0);
                break;
            case RCVBUF:
                socket.setReceiveBufferSize(value);
                break;
            case SNDBUF:
                socket.setSendBufferSize(value);
                break;
        }
    }

    public DataInputStream openDataInputStream() throws IOException {
        return new DataInputStream(openInputStream());
    }

    public InputStream openInputStream() throws IOException {
        if (mode == Connector.WRITE)
            throw new IOException("Connection is write only.");
        return socket.getInputStream();
    }

    public void close() throws IOException {
        socket.close();
        // After this the socket reference is gone, so close must be the last call made on the
        // connection.
        socket = null;
        System.gc();
    }

    public DataOutputStream openDataOutputStream() throws IOException {
        return new DataOutputStream(openOutputStream());
    }

    public OutputStream openOutputStream() throws IOException {
        if (mode == Connector.READ)
            throw new IOException("Connection is read only.");
        return socket.getOutputStream();
    }
}
