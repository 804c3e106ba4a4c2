// Stand-in for the websocket client library that the app bundles under a renamed package
// (com.seltefen.futureslib.task): it hands the work to nv-websocket-client.
package com.seltefen.futureslib.task;

import com.neovisionaries.ws.client.WebSocketFactory;

import java.io.IOException;

public class ConnectionFactory {
    private final WebSocketFactory factory = new WebSocketFactory();

    public void setConnectionTimeout(int timeout) {
        factory.setConnectionTimeout(timeout);
    }

    public void setVerifyHostname(boolean verify) {
        factory.setVerifyHostname(verify);
    }

    public Connection createConnection(String uri) throws IOException {
        return new Connection(factory.createSocket(uri));
    }
}
