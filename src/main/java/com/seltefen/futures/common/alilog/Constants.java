/*
 * Holds fixed values for the log client: API and SDK version labels, a compression name, a
 * signature method name, a content type, a default thread pool size, a retry count and a database
 * name.
 */
package com.seltefen.futures.common.alilog;

public final class Constants {
        public static final String API_VERSION = "0.6.0";
        public static final String COMPRESSTYPE_DEFLATE = "deflate";
        public static final int DEFAULT_BASE_THREAD_POOL_SIZE = 5;
        public static final int DEFAULT_RETRY_COUNT = 2;
        public static final String SDK_VERSION = "2.0.0";
        public static final String SIGNATURE_METHOD = "hmac-sha1";
        public static final String APPLICATION_JSON = "application/json";
        public static final String DB_NAME = "slslog";
}
