// Stand-in for the marketing SDK's server (app.melvalor), which can't be reached here. It serves on the API
// stand-in's server, where the setting pk.server points the SDK's protocol, domain and port:
//   GET api/dataset/<dataset>/appConfig/...?_ak=<account>: the config a test set with setConfig (by default an empty
//       one, which the SDK accepts)
//   POST mr/dataset/<dataset>?_ak=<account>: the SDK's events, a gzip JSON array, unzipped and kept for events()
// The requests made are kept for requests(); it has no canned events.
package com.pk.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;

public final class MarketingStandIn {
    private JsonObject config = new JsonObject();
    private final List<String> requests = new ArrayList<>();
    private final List<JsonObject> events = new ArrayList<>();

    MarketingStandIn(ApiStandIn api, HttpServer server) {
        // Every dataset, account key and path under api/dataset/ gets the same config. The _ak
        // query is only recorded, never checked.
        server.createContext("/api/dataset/", exchange -> {
            synchronized (this) {
                requests.add("GET " + exchange.getRequestURI());
                api.reply(exchange, 200, config);
            }
        });
        server.createContext("/mr/dataset/", exchange -> {
            try (InputStream body = new GZIPInputStream(exchange.getRequestBody())) {
                JsonElement sent = JsonParser.parseString(new String(body.readAllBytes(), StandardCharsets.UTF_8));
                synchronized (this) {
                    requests.add("POST " + exchange.getRequestURI());
                    sent.getAsJsonArray().forEach(event -> events.add(event.getAsJsonObject()));
                }
            }
            api.reply(exchange, 200, new JsonArray());
        });
    }

    /** Sets the config the SDK fetches, e.g. {"trackForeground": false}. */
    public synchronized void setConfig(JsonObject config) {
        this.config = config;
    }

    /** The calls the SDK made, in order: "METHOD path?query". */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    /** The events that arrived, unzipped, in order. */
    public synchronized List<JsonObject> events() {
        return new ArrayList<>(events);
    }
}
