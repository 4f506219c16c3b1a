/*
 * Owns one TCP socket and the thread that reads it. connect drops any earlier socket, opens a new
 * one, takes its streams and starts a ReadLoop, which hands incoming data to the SocketReader.
 * send writes raw bytes and returns the byte count, or -1 on failure. Failures on every path here
 * are passed on by calling the reader with null, and the read loop shares running, socket,
 * inputStream and reader with this class.
 */
package com.seltebex.texaspoker.indiaen.uc.codec;

import com.seltebex.texaspoker.indiaen.uc.util.SdkManager;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

public class SocketConnection {

  private String host;
  private int port;

  Socket socket;
  private OutputStream outputStream;
  InputStream inputStream;
  private Thread thread;
  boolean running;
  SocketReader reader;

  public SocketConnection(SocketReader reader) {
    this.reader = reader;
  }

  private void startReader() {
    if (thread != null) {
      stopReader();
    }

    running = true;
    // running is shared, so an older loop also sees it set to true again; that loop stops only
    // because its socket no longer matches this one.
    thread = new Thread(new ReadLoop(this));
    thread.start();
  }


  private void stopReader() {
    running = false;
  }

  public int send(byte[] bytes, int len) {
    if (socket == null || socket.isClosed()) {
      return -1;
    }

    if (!isConnected()) {
      // A socket that exists and is open but not connected is reported to the service store, not
      // to the reader.
      SdkManager.getServiceStore().notifySocketError();
      return -1;
    }

    if (socket.isOutputShutdown()) {
      return -1;
    }

    try {
      outputStream.write(bytes, 0, len);
      outputStream.flush();
    } catch (Exception e) {
      e.printStackTrace();
      // An EOFException leaves the socket open, while any other write failure closes it; in both
      // cases the reader gets null and the caller gets -1.
      if (!(e instanceof EOFException)) {
        disconnect();
      }
      reader.read(null);
      return -1;
    }

    String hexString = "";
    for (int i = 0; i < bytes.length; i++) {
      hexString += Integer.toString((bytes[i] & 0xFF) + 0x100, 16).substring(1);
    }

    return len;
  }

  public boolean isConnected() {
    return socket != null && !socket.isClosed() && socket.isConnected();
  }

  public boolean connect(String host, int port) {
    this.host = host;
    this.port = port;

    boolean connected = false;

    // The old socket is nulled first, so its read loop sees a different socket and exits.
    disconnect();

    socket = new Socket();
    InetSocketAddress remoteAddress = new InetSocketAddress(host, port);

    try {
      if (socket != null) {
        // Blocks for up to 9000 ms; a timeout or a refusal throws an IOException, and the catch
        // below then returns false.
        socket.connect(remoteAddress, 9000);
        try {
          connected = isConnected();
        } catch (Exception ex) {
        }

        if (connected) {
          outputStream = socket.getOutputStream();
          inputStream = socket.getInputStream();
          startReader();
        }
      }
    } catch (IOException e) {
      reader.read(null);
      connected = false;
    }

    return connected;
  }

  public void disconnect() {
    if (socket != null) {
      try {
        // The reader is told before the input is shut down and the socket closed, and a closing
        // error is reported to it the same way.
        reader.read(null);
        socket.shutdownInput();
        socket.close();
      } catch (IOException e) {
        e.printStackTrace();
        reader.read(null);
      } catch (Exception e) {
        e.printStackTrace();
        reader.read(null);
      }
    }

    if (thread != null) {
      stopReader();
    }

    // The socket is nulled even if closing failed, so isConnected reports false afterwards.
    socket = null;
  }

}
