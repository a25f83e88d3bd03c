/*
 * Runs one HTTP exchange described by a PayUNetworkAsyncTaskData. doInBackground opens the
 * connection, applies the method, the optional content type and the optional UTF-8 body, then
 * joins the response lines. onPostExecute passes that text, with the name given at construction,
 * to the listener, so one listener can tell several calls apart.
 */
package com.payu.socketverification.core;

import android.os.AsyncTask;

import com.payu.socketverification.bean.PayUNetworkAsyncTaskData;
import com.payu.socketverification.interfaces.PayuNetworkAsyncTaskInterface;

import net.valroza.ssl.TlsSocketFactory;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

/**
 * Sends one request off the UI thread and hands the answer's body, with the service name, to the
 * listener on the UI thread. A failed request hands what was read, "" when nothing was.
 */
public class PayUNetworkAsyncTask extends AsyncTask<PayUNetworkAsyncTaskData, Void, String> {
    private final PayuNetworkAsyncTaskInterface listener;
    private final String serviceName;

    public PayUNetworkAsyncTask(PayuNetworkAsyncTaskInterface listener, String serviceName) {
        this.listener = listener;
        this.serviceName = serviceName;
    }

    @Override
    protected String doInBackground(PayUNetworkAsyncTaskData... params) {
        // Only the first argument is used; calling execute with no argument throws here, before
        // the try.
        PayUNetworkAsyncTaskData data = params[0];
        StringBuilder body = new StringBuilder();
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(data.getUrl()).openConnection();
            // Only HTTPS connections get the TlsSocketFactory; plain HTTP URLs go out with the
            // default socket handling.
            if (conn instanceof HttpsURLConnection) {
                ((HttpsURLConnection) conn).setSSLSocketFactory(new TlsSocketFactory());
            }
            conn.setRequestMethod(data.getHttpMethod());
            if (data.getContentType() != null) {
                conn.setRequestProperty("Content-Type", data.getContentType());
            }
            // A null body opens no output stream, so nothing is sent; a non-null body, even an
            // empty one, turns output on.
            if (data.getPostData() != null) {
                conn.setDoOutput(true);
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(data.getPostData().getBytes("UTF-8"));
                }
            }
            try (BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"))) {
                // readLine drops line breaks, so a two-line answer "a" then "b" comes back as
                // "ab".
                for (String line; (line = in.readLine()) != null; ) {
                    body.append(line);
                }
            }
        } catch (Exception e) {
            // Any failure lands here, including an error status that makes getInputStream throw,
            // and leaves body with whatever was appended before it. The listener therefore gets
            // the same empty string for an empty answer and for a failed one.
            e.printStackTrace();
        }
        return body.toString();
    }

    @Override
    protected void onPostExecute(String response) {
        listener.onPayuNetworkAsyncTaskResponse(response, serviceName);
    }
}
