// Stand-in for the websocket client library that the app bundles under a renamed package
// (com.seltefen.futureslib.task): it hands the work to nv-websocket-client.
package com.seltefen.futureslib.task;

import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFrame;

import java.net.URI;
import java.util.List;
import java.util.Map;

public class Connection {
    private final WebSocket ws;

    Connection(WebSocket ws) {
        this.ws = ws;
    }

    public void connectAsync() {
        ws.connectAsynchronously();
    }

    public void send(String text) {
        ws.sendText(text);
    }

    public void sendText(String text) {
        ws.sendText(text);
    }

    public void send(Packet packet) {
        ws.sendFrame(packet.frame);
    }

    public void sendPing() {
        ws.sendPing();
    }

    public void addHeader(String name, String value) {
        ws.addHeader(name, value);
    }

    public void addExtension(String extension) {
        ws.addExtension(extension);
    }

    public void setAutoFlush(boolean autoFlush) {
        ws.setAutoFlush(autoFlush);
    }

    /**
     * Only five events are passed on; every other nv-websocket-client callback, such as binary
     * messages, ping frames or errors, falls to WebSocketAdapter's empty defaults and reaches no
     * ConnectionAdapter method.
     */
    public void addListener(final ConnectionAdapter listener) {
        ws.addListener(new WebSocketAdapter() {
            @Override
            public void onConnected(WebSocket websocket, Map<String, List<String>> headers) {
                listener.onOpen(Connection.this, headers);
            }

            @Override
            public void onConnectError(WebSocket websocket, WebSocketException exception) {
                listener.onConnectError(Connection.this, new ConnectionException(exception));
            }

            @Override
            public void onTextMessage(WebSocket websocket, String text) {
                listener.onMessage(Connection.this, text);
            }

            @Override
            public void onPongFrame(WebSocket websocket, WebSocketFrame frame) {
                listener.onPong(Connection.this, new Packet(frame));
            }

            @Override
            public void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame,
                                       WebSocketFrame clientCloseFrame, boolean closedByServer) {
                listener.onDisconnected(Connection.this, Packet.of(serverCloseFrame),
                        Packet.of(clientCloseFrame), closedByServer);
            }
        });
    }

    public void clearListeners() {
        ws.clearListeners();
    }

    public void disconnect() {
        ws.disconnect();
    }

    public ConnectionStatus getState() {
        return ConnectionStatus.valueOf(ws.getState().name());
    }

    public URI getUri() {
        return ws.getURI();
    }

    public boolean isOpen() {
        return ws.isOpen();
    }

    /**
     * nv-websocket-client runs its own threads and reports none of them here, so no TaskThread has
     * a listener to tell.
     */
    TaskListener getListener() {
        return null;
    }
}
