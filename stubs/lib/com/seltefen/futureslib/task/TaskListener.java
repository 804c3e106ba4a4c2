// Stand-in for the websocket client library that the app bundles under a renamed package
// (com.seltefen.futureslib.task): it hands the work to nv-websocket-client.
package com.seltefen.futureslib.task;

/**
 * Told when a TaskThread is created, starts and stops.
 */
interface TaskListener {
    void onThreadCreated(Request2 request, TaskThread thread);

    void onThreadStarted(Request2 request, TaskThread thread);

    void onThreadStopping(Request2 request, TaskThread thread);
}
