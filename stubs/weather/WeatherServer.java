// Stands in for OpenWeatherMap's current-weather API (http://api.openweathermap.org), which WeatherActivity calls
// as GET /data/2.5/weather?q=CITY&units=metric&APPID=KEY. It answers for the cities of cities.txt
// (name,condition,temperature in °C per line) with the fields the app reads: name, weather[0].main and main.temp;
// any other city gets 404. Point the app at it with the WEATHER_SERVER pref (WeatherActivity.WEATHER_SERVER_PREF_KEY).
// Start from the project folder: java stubs/weather/WeatherServer.java PORT [CITIES_FILE]  (PORT 0 picks a free one).

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;

public class WeatherServer {
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        String file = args.length > 1 ? args[1] : "stubs/weather/cities.txt";
        Map<String, String> cities = new LinkedHashMap<>();
        for (String line : Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8)) {
            String[] f = line.split(",");
            if (line.startsWith("#") || f.length < 3) continue;
            cities.put(f[0].trim().toLowerCase(), "{\"name\":\"" + f[0].trim() + "\",\"weather\":[{\"main\":\""
                    + f[1].trim() + "\"}],\"main\":{\"temp\":" + Double.parseDouble(f[2].trim()) + "}}");
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/data/2.5/weather", exchange -> {
            String city = "";
            String query = exchange.getRequestURI().getRawQuery();
            // Only q is read. APPID and units are ignored, unlike OpenWeatherMap, which answers
            // 401 for a bad key and converts temperatures by units.
            for (String pair : query == null ? new String[0] : query.split("&")) {
                if (pair.startsWith("q=")) city = URLDecoder.decode(pair.substring(2), StandardCharsets.UTF_8);
            }
            String json = cities.get(city.trim().toLowerCase());
            int status = json == null ? 404 : 200;
            byte[] body = (json == null ? "{\"cod\":\"404\",\"message\":\"city not found\"}" : json)
                    .getBytes(StandardCharsets.UTF_8);
            System.out.println("GET " + exchange.getRequestURI() + " -> " + status);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.out.println("Weather stub on http://127.0.0.1:" + server.getAddress().getPort());
    }
}
