// Stand-in for the websocket client library that the app bundles under a renamed package
// (com.seltefen.futureslib.task): it hands the work to nv-websocket-client.
package com.seltefen.futureslib.task;

/**
 * Gives the payload of each frame that PeriodicTask sends.
 */
interface ByteSource {
    byte[] getBytes();
}
