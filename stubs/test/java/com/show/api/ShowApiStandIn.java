/*
 * Stand-in for ShowApi's server (route.showapi.com), API 1208-2, which can't be reached from here. It
 * runs on a free loopback port and answers a POST to /1208-2 with page `page` (from 1) of `rows` items
 * of `type`, taken from 1208-2.tsv beside it, and any path under /img/ with placeholder.png. Point
 * ShowApiRequest at it with the system property showapi.host set to host().
 */
package com.show.api;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Answers every POST to /1208-2 from the fixed rows of the bundled 1208-2.tsv, and every picture
 * path with the same placeholder.png, rather than with live data; it reads only type, page and
 * rows from the form and ignores the app id.
 */
public class ShowApiStandIn {

    private final List<String[]> items = new ArrayList<>();
    private final byte[] placeholder = getClass().getResourceAsStream("placeholder.png").readAllBytes();
    private final AtomicInteger answered = new AtomicInteger();
    private final HttpServer server;

    public ShowApiStandIn() throws IOException {
        BufferedReader tsv = new BufferedReader(new InputStreamReader(getClass().getResourceAsStream("1208-2.tsv"), UTF_8));
        for (String line; (line = tsv.readLine()) != null; ) {
            if (!line.startsWith("#")) items.add(line.split("\t"));
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/1208-2", this::page);
        server.createContext("/img/", exchange -> send(exchange, "image/png", placeholder));
        server.start();
    }

    public String host() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** How many pages it has answered. */
    public int answered() {
        return answered.get();
    }

    public void stop() {
        server.stop(0);
    }

    private void page(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&")) {
            String[] nameValue = pair.split("=", 2);
            form.put(URLDecoder.decode(nameValue[0], "UTF-8"), URLDecoder.decode(nameValue[nameValue.length - 1], "UTF-8"));
        }
        int rows = Integer.parseInt(form.get("rows"));
        int page = Integer.parseInt(form.get("page"));
        try {
            JSONArray data = new JSONArray();
            int total = 0;
            for (String[] item : items) {
                // Pagination example: with rows 10 and page 2, the 11th to 20th matching items are
                // put in the answer, and total ends as the count of all items of that type.
                if (item[0].equals(form.get("type")) && total++ / rows == page - 1) {
                    data.put(new JSONObject().put("id", item[1]).put("title", item[2])
                            .put("imgurl", host() + "/img/" + item[1] + ".png").put("imgcount", item[3]).put("ctime", item[4]));
                }
            }
            JSONObject body = new JSONObject().put("ret_code", 0).put("ret_message", "Success").put("total", total).put("data", data);
            JSONObject answer = new JSONObject().put("showapi_res_code", 0).put("showapi_res_error", "").put("showapi_res_body", body);
            // Counts only page answers, not pictures, so that awaitLoads can wait on it.
            answered.incrementAndGet();
            send(exchange, "application/json;charset=utf-8", answer.toString().getBytes(UTF_8));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    private static void send(HttpExchange exchange, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
