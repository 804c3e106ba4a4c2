// Stand-in for the websocket client library that the app bundles under a renamed package
// (com.seltefen.futureslib.task): it hands the work to nv-websocket-client.
package com.seltefen.futureslib.task;

import com.neovisionaries.ws.client.WebSocketFrame;

/**
 * One websocket frame.
 */
public class Packet {
    final WebSocketFrame frame;

    Packet(WebSocketFrame frame) {
        this.frame = frame;
    }

    static Packet of(WebSocketFrame frame) {
        return frame == null ? null : new Packet(frame);
    }
}
