/*
 * Thread that tells the connection's listener when it is queued, when it starts and when it is
 * about to stop, around the subclass's execute.
 */
package com.seltefen.futureslib.task;

abstract class TaskThread extends Thread {
    protected final Connection connection;

    private final Request2 request;

    TaskThread(String name, Connection connection, Request2 request) {
        super(name);

        this.connection = connection;
        this.request = request;
    }

    public void notifyQueued() {
        TaskListener listener = connection.getListener();
        if (listener != null) {
            listener.onThreadCreated(request, this);
        }
    }

    @Override
    public void run() {
        // The listener is read once here, so both run callbacks go to the same one;
        // onThreadStopping is skipped if execute throws.
        TaskListener listener = connection.getListener();
        if (listener != null) {
            listener.onThreadStarted(request, this);
        }
        execute();
        if (listener != null) {
            listener.onThreadStopping(request, this);
        }
    }

    protected abstract void execute();
}
