/*
 * Retrofit Client that sends a request over HttpURLConnection with a bounded retry loop. For each
 * attempt, execute asks the subclass for a fresh connection and writes the method, headers and
 * body with prepareRequest. readResponse then turns the status, headers and body stream into a
 * Retrofit Response. When an attempt throws, the connection is dropped and the call is repeated
 * after a 500 ms pause, but only for exceptions in the static retryable set and only while
 * attempts remain. Any other exception is rethrown to the caller.
 */
package com.webank.mbank.common.api.base;

import android.os.SystemClock;

import com.webank.mbank.common.utils.Logger;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.apache.http.conn.ConnectTimeoutException;

import retrofit.client.Client;
import retrofit.client.Header;
import retrofit.client.Request;
import retrofit.client.Response;
import retrofit.mime.TypedInput;
import retrofit.mime.TypedOutput;

public abstract class WeUrlConnectionClient implements Client {

    public static final int CONNECT_TIME_MS = 10 * 1000;
    public static final int READ_TIME_MS = 30 * 1000;
    public static final int MAX_RETRIES = 2;
    private final int retryDelayMs = 500;
    private static String TAG = "WeUrlConnectionClient";


    /**
     * Counts total attempts, not extra retries; subclasses may lower it.
     */
    protected int maxRetries = MAX_RETRIES;

    /**
     * Filled once in the static block and shared by all instances. isRetryable matches with
     * isInstance, so subclasses such as NoRouteToHostException also count.
     */
    private static final HashSet<Class<?>> retryableExceptions = new HashSet<Class<?>>();

    static {
        retryableExceptions.add(ProtocolException.class);
        retryableExceptions.add(UnknownHostException.class);
        retryableExceptions.add(SocketException.class);
        retryableExceptions.add(SocketTimeoutException.class); //链接读超时
        retryableExceptions.add(ConnectException.class);
        retryableExceptions.add(ConnectTimeoutException.class);
        retryableExceptions.add(EOFException.class);
    }

    protected abstract HttpURLConnection openConnection(Request request)
            throws IOException;

    protected boolean isRetryable(HashSet<Class<?>> exceptions, Throwable exception) {
        for (Class<?> clazz : exceptions) {
            if (clazz.isInstance(exception)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Response execute(Request request) throws IOException {
        Response response = null;
        // i is the attempt number and advances only after a retryable failure. With maxRetries 2:
        // attempt 1 fails with a SocketTimeoutException, the thread sleeps 500 ms and attempt 2
        // runs. A second failure is then rethrown, because 2 is not below 2.
        for (int i = 1; i <= maxRetries; ) {
            // openConnection sits outside the try, so an exception from it propagates at once,
            // with no retry.
            HttpURLConnection connection = openConnection(request);
            try {
                prepareRequest(connection, request);
                response = readResponse(connection);
                break;
            } catch (Throwable e) {
                connection.disconnect();
                // logger error
                if (e != null) {
                    Logger.e(TAG, "Exception name:" + e.toString());
                }
                Logger.e(TAG, " WeUrlConnectionClient retry:" + i, e);
                if (i < maxRetries && isRetryable(retryableExceptions, e)) {
                    // The pause blocks the calling thread.
                    SystemClock.sleep(retryDelayMs);
                    ++i;
                } else {
                    throw e;
                }
            }
        }
        return response;
    }

    public void prepareRequest(HttpURLConnection connection, Request request)
            throws IOException {

        connection.setRequestMethod(request.getMethod());
        connection.setDoInput(true);
        // Asks for the connection to be closed after this exchange.
        connection.setRequestProperty("Connection", "close");
        // Add headers.
        for (Header header : request.getHeaders()) {
            connection.addRequestProperty(header.getName(), header.getValue());
        }

        // Add body.
        TypedOutput requestBody = request.getBody();
        if (requestBody != null) {
            connection.setDoOutput(true);
            connection.addRequestProperty("Content-Type", requestBody.mimeType());
            long length = requestBody.length();
            // A known length uses fixed-length streaming with a Content-Length header. A length of
            // -1 means unknown and switches to 4096-byte chunks.
            if (length != -1) {
                connection.setFixedLengthStreamingMode((int) length);
                connection.addRequestProperty("Content-Length", String.valueOf(length));
            } else {
                connection.setChunkedStreamingMode(4096);
            }
            requestBody.writeTo(connection.getOutputStream());
        }
    }

    public Response readResponse(HttpURLConnection connection)
            throws IOException {
        int responseCode = connection.getResponseCode();
        String reason = connection.getResponseMessage();

        if (reason == null) {
            reason = "";
        }

        List<Header> headers = new ArrayList<Header>();
        for (Map.Entry<String, List<String>> field : connection
                .getHeaderFields().entrySet()) {
            String name = field.getKey();
            for (String value : field.getValue()) {
                headers.add(new Header(name, value));
            }
        }

        String mimeType = connection.getContentType();
        // getContentLength returns -1 when the length is unknown, and TypedInputStream reports
        // that value as it is.
        int length = connection.getContentLength();
        InputStream stream;
        // Statuses of 400 and above read the error stream, because getInputStream throws for such
        // codes.
        if (responseCode >= 400) {
            stream = connection.getErrorStream();
        } else {
            stream = connection.getInputStream();
        }

        TypedInput responseBody = new TypedInputStream(mimeType, length, stream);

        return new Response(connection.getURL().toString(), responseCode,
                reason, headers, responseBody);
    }

    /**
     * Wraps the response stream while it is still open and does not read it. in() returns the same
     * stream on each call, so the body can be read only once.
     */
    public static class TypedInputStream implements TypedInput {
        private final String contentType;
        private final long contentLength;
        private final InputStream stream;

        private TypedInputStream(String mimeType, long length,
                                 InputStream stream) {
            this.contentType = mimeType;
            this.contentLength = length;
            this.stream = stream;
        }

        public String mimeType() {
            return contentType;
        }

        public long length() {
            return contentLength;
        }

        public InputStream in() throws IOException {
            return stream;
        }

    }
}
