// Stand-in for the websocket client library that the app bundles under a renamed package
// (com.seltefen.futureslib.task): it hands the work to nv-websocket-client.
package com.seltefen.futureslib.task;

/**
 * Same names as nv-websocket-client's WebSocketState, which Connection.getState maps by name.
 */
public enum ConnectionStatus {
    CREATED,
    CONNECTING,
    OPEN,
    CLOSING,
    CLOSED
}
