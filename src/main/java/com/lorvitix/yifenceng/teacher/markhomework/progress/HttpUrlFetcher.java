/*
 * Glide data fetcher. loadData opens the connection, copies Glide's headers, checks for a 2xx
 * status and wraps the body in a stream that counts bytes as they are read. Glide later calls
 * cleanup to close that stream and disconnect. cancel may come from another thread, and loadData
 * checks it once, before asking for the response code.
 */
package com.lorvitix.yifenceng.teacher.markhomework.progress;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Map;

/**
 * Glide fetcher that opens the url over HTTP and reports every read to the callback as the bytes
 * read so far against the response's Content-Length (0 when the server sends none).
 */
public class HttpUrlFetcher implements DataFetcher<InputStream> {

    private final GlideUrl glideUrl;
    private final InputStreamReadCallback callback;
    private HttpURLConnection connection;
    private InputStream stream;
    /**
     * Volatile because cancel can be called from a thread other than the one running loadData.
     */
    private volatile boolean isCancelled;

    public HttpUrlFetcher(GlideUrl glideUrl, InputStreamReadCallback callback) {
        this.glideUrl = glideUrl;
        this.callback = callback;
    }

    @Override
    public InputStream loadData(Priority priority) throws Exception {
        connection = (HttpURLConnection) glideUrl.toURL().openConnection();
        for (Map.Entry<String, String> header : glideUrl.getHeaders().entrySet()) {
            connection.addRequestProperty(header.getKey(), header.getValue());
        }
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        connection.setUseCaches(false);
        // A cancel that arrives after this check is not seen, and the request goes on.
        if (isCancelled) {
            return null;
        }
        int code = connection.getResponseCode();
        // Integer division turns 200 to 299 into 2, so a 304 or 404 throws here.
        if (code / 100 != 2) {
            throw new IOException("Request failed " + code + ": " + connection.getResponseMessage());
        }
        // getContentLength gives -1 when the length is unknown, and max turns that into 0.
        final long total = Math.max(connection.getContentLength(), 0);
        stream = new FilterInputStream(connection.getInputStream()) {
            private long sofar;

            @Override
            public int read() throws IOException {
                int b = super.read();
                if (b != -1) {
                    report(1);
                }
                return b;
            }

            @Override
            public int read(byte[] buffer, int offset, int count) throws IOException {
                // End of stream (-1) and empty reads are not reported, so the reported count only
                // grows.
                int read = super.read(buffer, offset, count);
                if (read > 0) {
                    report(read);
                }
                return read;
            }

            // sofar adds up every read, so reads of 4096 then 1000 bytes report 4096 then 5096
            // against the same total.
            private void report(int read) {
                sofar += read;
                if (callback != null) {
                    callback.onRead(sofar, total);
                }
            }
        };
        return stream;
    }

    @Override
    public void cleanup() {
        // Either field may still be null if loadData failed or returned early.
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                // Ignored: the stream is no longer needed.
            }
        }
        if (connection != null) {
            connection.disconnect();
        }
    }

    @Override
    public String getId() {
        // The url's cache key identifies this data to Glide.
        return glideUrl.getCacheKey();
    }

    @Override
    public void cancel() {
        isCancelled = true;
    }
}
