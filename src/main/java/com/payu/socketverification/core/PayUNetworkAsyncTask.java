package com.payu.socketverification.core;

import android.os.AsyncTask;

import com.payu.socketverification.bean.PayUNetworkAsyncTaskData;
import com.payu.socketverification.interfaces.PayuNetworkAsyncTaskInterface;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Placeholder until area B's copy lands: sends one request, hands the answer to the listener. */
public class PayUNetworkAsyncTask extends AsyncTask<PayUNetworkAsyncTaskData, Void, String> {
    private final PayuNetworkAsyncTaskInterface listener;
    private final String serviceName;

    public PayUNetworkAsyncTask(PayuNetworkAsyncTaskInterface listener, String serviceName) {
        this.listener = listener;
        this.serviceName = serviceName;
    }

    protected String doInBackground(PayUNetworkAsyncTaskData... params) {
        PayUNetworkAsyncTaskData data = params[0];
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(data.url).openConnection();
            conn.setRequestMethod(data.httpMethod);
            conn.setRequestProperty("Content-Type", data.contentType);
            conn.setDoOutput(true);
            try (OutputStream out = conn.getOutputStream()) {
                out.write(data.postData.getBytes("UTF-8"));
            }
            try (InputStream in = conn.getInputStream()) {
                in.transferTo(body);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return body.toString();
    }

    protected void onPostExecute(String response) {
        listener.onPayuNetworkAsyncTaskResponse(response, serviceName);
    }
}
