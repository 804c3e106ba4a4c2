// Stand-in for the websocket client library that the app bundles under a renamed package
// (com.seltefen.futureslib.task): it hands the work to nv-websocket-client.
package com.seltefen.futureslib.task;

import java.util.List;
import java.util.Map;

/**
 * Callbacks of a Connection; each does nothing until overridden.
 */
public class ConnectionAdapter {
    public void onOpen(Connection connection, Map<String, List<String>> headers) {
    }

    public void onConnectError(Connection connection, ConnectionException exception) {
    }

    public void onMessage(Connection connection, String text) {
    }

    public void onPong(Connection connection, Packet packet) {
    }

    public void onDisconnected(Connection connection, Packet serverCloseFrame, Packet clientCloseFrame,
                               boolean closedByServer) {
    }
}
