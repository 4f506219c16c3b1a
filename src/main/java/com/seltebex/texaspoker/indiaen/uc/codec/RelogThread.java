/*
 * Sends the client's login request on a thread of its own.
 */
package com.seltebex.texaspoker.indiaen.uc.codec;

class RelogThread extends Thread {

  final SocketClient socketClient;

  RelogThread(SocketClient socketClient) {
    this.socketClient = socketClient;
  }

  public void run() {
    socketClient.sendLoginRequest();
  }

}
