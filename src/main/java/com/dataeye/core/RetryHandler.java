/*
 * Lets HttpClient retry a failed request while executionCount is below 3, whatever the
 * IOException: two retries and three attempts in all.
 */
package com.dataeye.core;

import java.io.IOException;

import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.protocol.HttpContext;

/**
 * HTTP请求重试处理器
 *
 */
class RetryHandler implements HttpRequestRetryHandler {

    @Override
    public boolean retryRequest(IOException e, int executionCount, HttpContext httpContext) {
        return executionCount < 3;
    }

}
