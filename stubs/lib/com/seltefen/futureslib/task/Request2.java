// Stand-in for the websocket client library that the app bundles under a renamed package
// (com.seltefen.futureslib.task): it hands the work to nv-websocket-client.
package com.seltefen.futureslib.task;

/**
 * Tells TaskListener which job a TaskThread runs.
 */
interface Request2 {
}
