// Stand-in for the websocket client library that the app bundles under a renamed package
// (com.seltefen.futureslib.task): it hands the work to nv-websocket-client.
package com.seltefen.futureslib.task;

import com.neovisionaries.ws.client.WebSocketException;

public class ConnectionException extends Exception {
    ConnectionException(WebSocketException cause) {
        super(cause.getMessage(), cause);
    }
}
