/*
 * Polls a SocketClient once a second while it runs, acting only while it has a connection and
 * waiting is set. Before ready is set, it either confirms the connection or retries it. Once
 * ready, it either reports a dropped connection or keeps the link alive with pings.
 */
package com.seltebex.texaspoker.indiaen.uc.codec;

import com.seltebex.texaspoker.indiaen.uc.util.AppUtils;

public class ReaderTask implements Runnable {

  final SocketClient socketClient;

  protected ReaderTask(SocketClient socketClient) {
    this.socketClient = socketClient;
  }

  public void run() {
    long last = System.currentTimeMillis();
    long check = 3 * 1000;
    while (socketClient.running) {
      try {
        Thread.sleep(1000);
      } catch (Exception ex) {
        ex.printStackTrace();
      }

      long current = System.currentTimeMillis();

      if (socketClient.connection == null || !socketClient.waiting) {
        continue;
      }

      if (!socketClient.ready) {
        if (current - last >= check) {
          if (socketClient.isConnected()) {
            socketClient.ready = true;
          } else {
            socketClient.tryReconnect();
            // Only a reconnect attempt resets the timer, so attempts are at least three seconds
            // apart; becoming ready leaves last unchanged.
            last = current;
          }
        }
        continue;
      }

      if (!socketClient.connection.isConnected()) {
        AppUtils.logDebug("SocketService", "=========xxx====ooo=======disconnected...");
        socketClient.ready = false;
        socketClient.waiting = false;
        socketClient.notifySocketError();
        continue;
      }

      if (current - last > (long) 10000) {
        socketClient.sendPing();
        last = current;
      }
    }
  }
}
