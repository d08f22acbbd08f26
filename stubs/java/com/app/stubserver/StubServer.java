package com.app.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the app's server and for the directions service, on this machine (the real ones
 * can't be had here). It serves the tours, the categories, the POIs of one tour and the images
 * from the files in stubs/data, with "{server}" in them replaced by its own address; it records
 * the device tokens it is sent; and it answers a directions request with the straight line from
 * the origin to the destination.
 */
public class StubServer {
    private final HttpServer server;
    private final File dataDir;
    private final List<String> deviceTokens = new CopyOnWriteArrayList<String>();

    public StubServer(File dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/travelapp/api/tourslist.php", new DataHandler("tourslist.json"));
        server.createContext("/travelapp/api/categorylist.php", new DataHandler("categorylist.json"));
        server.createContext("/travelapp/api/poilist.php", new PoiHandler());
        server.createContext("/travelapp/api/get_device_token.php", new DeviceTokenHandler());
        server.createContext("/travelapp/images/", new ImageHandler());
        server.createContext("/maps/api/directions/json", new DirectionsHandler());
        server.start();
    }

    /** The address to give the app, as http://host:port. */
    public String url() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
    }

    /** What get_device_token.php was sent, one "imei token type" entry a call. */
    public List<String> deviceTokens() {
        return deviceTokens;
    }

    public void stop() {
        server.stop(0);
    }

    private String data(String name) throws IOException {
        String text = new String(Files.readAllBytes(new File(dataDir, name).toPath()), StandardCharsets.UTF_8);
        return text.replace("{server}", url());
    }

    private static Map<String, String> query(HttpExchange exchange) throws IOException {
        Map<String, String> values = new HashMap<String, String>();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    values.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return values;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static void sendJson(HttpExchange exchange, String json) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private abstract static class JsonHandler implements HttpHandler {
        abstract String answer(HttpExchange exchange) throws IOException, JSONException;

        @Override
        public void handle(HttpExchange exchange) throws IOException {
            try {
                sendJson(exchange, answer(exchange));
            } catch (JSONException e) {
                send(exchange, 500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    private class DataHandler extends JsonHandler {
        private final String file;

        DataHandler(String file) {
            this.file = file;
        }

        @Override
        String answer(HttpExchange exchange) throws IOException {
            return data(file);
        }
    }

    private class PoiHandler extends JsonHandler {
        @Override
        String answer(HttpExchange exchange) throws IOException, JSONException {
            String tourId = query(exchange).get("tour_id");
            JSONArray all = new JSONObject(data("poilist.json")).getJSONArray("poi_names");
            JSONArray ofTour = new JSONArray();
            for (int i = 0; i < all.length(); i++) {
                if (all.getJSONObject(i).getString("tour_id").equals(tourId)) {
                    ofTour.put(all.getJSONObject(i));
                }
            }
            return new JSONObject().put("poi_names", ofTour).toString();
        }
    }

    private class DeviceTokenHandler extends JsonHandler {
        @Override
        String answer(HttpExchange exchange) throws IOException, JSONException {
            Map<String, String> values = query(exchange);
            deviceTokens.add(values.get("imei") + " " + values.get("token") + " " + values.get("type"));
            return new JSONObject().put("status", "1").toString();
        }
    }

    private class ImageHandler implements HttpHandler {
        @Override
        public void handle(HttpExchange exchange) throws IOException {
            File image = new File(new File(dataDir, "images"), new File(exchange.getRequestURI().getPath()).getName());
            if (image.isFile()) {
                send(exchange, 200, "image/png", Files.readAllBytes(image.toPath()));
            } else {
                send(exchange, 404, "text/plain", new byte[0]);
            }
        }
    }

    /** origin and destination come as "lat,lng"; the route is one straight step between them. */
    private static class DirectionsHandler extends JsonHandler {
        @Override
        String answer(HttpExchange exchange) throws IOException, JSONException {
            Map<String, String> values = query(exchange);
            // The answer always has status OK and one route with one leg and one step holding only
            // start_location, end_location and travel_mode copied from the query. The Directions
            // API also gives each step a distance, a duration, an encoded polyline and
            // instructions, and can answer with other statuses such as ZERO_RESULTS; this stub
            // gives none of these.
            JSONObject step = new JSONObject()
                    .put("start_location", location(values.get("origin")))
                    .put("end_location", location(values.get("destination")))
                    .put("travel_mode", values.get("mode"));
            JSONObject leg = new JSONObject().put("steps", new JSONArray().put(step));
            JSONObject route = new JSONObject().put("legs", new JSONArray().put(leg));
            return new JSONObject().put("status", "OK").put("routes", new JSONArray().put(route)).toString();
        }

        private static JSONObject location(String latLng) throws JSONException {
            String[] parts = latLng.split(",");
            return new JSONObject().put("lat", Double.parseDouble(parts[0])).put("lng", Double.parseDouble(parts[1]));
        }
    }
}
