/*
 * Immutable host and port pair; toString builds "host:port" once and caches it, so host "db" with
 * port 5432 prints "db:5432".
 */
package com.seltefen.futureslib.task;

class HostPort {
    private final String host;
    private final int port;

    private transient String text;

    HostPort(String host, int port) {
        this.host = host;
        this.port = port;
    }

    String getHost() {
        return host;
    }

    int getPort() {
        return port;
    }

    @Override
    public String toString() {
        if (text == null) {
            text = String.format("%s:%d", host, port);
        }

        return text;
    }
}
