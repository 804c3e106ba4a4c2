// Stand-in for the Aliyun log-service (SLS) Android client that the app bundles under a renamed
// package: the upload settings LOGClient reads.
package com.seltefen.futures.common.alilog;

public class ClientConfiguration {

    /** Only "any network" exists here; uploads are tried on whatever network is up. */
    public enum NetworkPolicy {
        WWAN_OR_WIFI
    }

    boolean cachable;
    int connectionTimeout;
    int socketTimeout;
    int maxErrorRetry;

    /** true: a log group the endpoint did not take stays in the database for a later try. */
    public void setCachable(boolean cachable) {
        this.cachable = cachable;
    }

    public void setConnectType(NetworkPolicy policy) {
    }

    public void setConnectionTimeout(int connectionTimeout) {
        this.connectionTimeout = connectionTimeout;
    }

    public void setSocketTimeout(int socketTimeout) {
        this.socketTimeout = socketTimeout;
    }

    /** Uploads go one at a time from one thread, so there is no concurrency to limit. */
    public void setMaxConcurrentRequest(int maxConcurrentRequest) {
    }

    public void setMaxErrorRetry(int maxErrorRetry) {
        this.maxErrorRetry = maxErrorRetry;
    }
}
