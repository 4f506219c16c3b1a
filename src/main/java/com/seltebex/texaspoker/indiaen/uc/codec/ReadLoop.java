package com.seltebex.texaspoker.indiaen.uc.codec;

public class ReadLoop implements Runnable {

  final SocketConnection connection;
  /** The socket this loop reads. A later connect gives the connection a new socket and starts a loop of its own for it. */
  final java.net.Socket socket;

  public ReadLoop(SocketConnection connection) {
    this.connection = connection;
    this.socket = connection.socket;
  }

  public void run() {
    while (connection.running) {
      try {
        // Polls every 100 ms instead of blocking on read, so clearing running ends the loop within
        // one pass.
        Thread.sleep(100);
      } catch (Exception ex) {
        ex.printStackTrace();
        connection.reader.read(null);
      }
      // One loop a socket: two loops reading one stream would split its packets between them.
      if (connection.socket != socket) break;
      if (connection.socket == null || connection.inputStream == null || !connection.isConnected())
        continue;

      // While input stays shut, the reader gets null on every pass until running is cleared.
      if (connection.socket.isInputShutdown()) {
        connection.reader.read(null);
        continue;
      }
      try {
        // The reader is only called when bytes are waiting, and it decides how many to consume.
        if (connection.inputStream.available() > 0) {
          connection.reader.read(connection.inputStream);
        }
      } catch (Exception e) {
        e.printStackTrace();
        connection.reader.read(null);
      }
    }
  }

}
