/*
 * Stand-in for ShowApiRequest of ShowApi's Java SDK (com.show.api), which no registry here serves: it
 * POSTs the text parameters, form-encoded, with the app id, to the url and returns the answer's body.
 * It never throws: on a failure it returns a text that says what failed. The system property
 * showapi.host (such as http://127.0.0.1:8080) replaces the url's scheme and host.
 */
package com.show.api;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ShowApiRequest {

    private final String url;
    private final FormBody.Builder form = new FormBody.Builder();

    public ShowApiRequest(String url, String appId, String appSecret) {
        String host = System.getProperty("showapi.host");
        this.url = host == null ? url : host + url.replaceFirst("^[a-z]+://[^/]*", "");
        form.add("showapi_appid", appId);
    }

    public ShowApiRequest addTextPara(String name, String value) {
        form.add(name, value);
        return this;
    }

    public String post() {
        try (Response response = new OkHttpClient()
                .newCall(new Request.Builder().url(url).post(form.build()).build()).execute()) {
            return response.isSuccessful() ? response.body().string()
                    : "POST " + url + " failed: HTTP " + response.code();
        } catch (Exception e) {
            return "POST " + url + " failed: " + e;
        }
    }
}
