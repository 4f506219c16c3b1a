/*
 * Holds one reply as six strings set one by one, each null until set; getServerName and
 * getServerAddress return their values unchanged.
 */
package com.seltebex.texaspoker.indiaen.uc.bean;

/**
 * One reply to a feedback question: content (serverName) and type (serverAddress), with its other fields as received.
 */
public class ServerEndpoint {
    private String serverName = null;
    private String serverHost = null;
    /**
     * Nothing is parsed, so a port stays text, for example "8080" rather than the int 8080, and an
     * absent value stays null.
     */
    private String serverPort = null;
    private String serverPath = null;
    private String serverProtocol = null;
    private String serverAddress = null;

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setServerHost(String serverHost) {
        this.serverHost = serverHost;
    }

    public void setServerPort(String serverPort) {
        this.serverPort = serverPort;
    }

    public void setServerPath(String serverPath) {
        this.serverPath = serverPath;
    }

    public void setServerProtocol(String serverProtocol) {
        this.serverProtocol = serverProtocol;
    }

    public String getServerAddress() {
        return serverAddress;
    }

    public void setServerAddress(String serverAddress) {
        this.serverAddress = serverAddress;
    }
}
