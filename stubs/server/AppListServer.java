// Stand-in for the app-list web service behind GatData.strURL, which can't be reached here.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * Serves {"user":[{...}, ...]} on "/" from a tab-separated list file: a header row of column names,
 * then one app to a row. The file is read at each request. Any other path serves the file of that
 * name from the list file's folder, and a cell that names such a file becomes its URL here.
 */
public class AppListServer {

    public final HttpServer server;
    public final File listFile;

    /**
     * Listens on 127.0.0.1 at the port, or on a free one when the port is 0.
     */
    public AppListServer(int port, File listFile) throws IOException {
        this.listFile = listFile;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        // Several requests at once: the image loader's timeouts are short.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public void handle(HttpExchange exchange) throws IOException {
        String name = new File(exchange.getRequestURI().getPath()).getName();
        File file = new File(listFile.getParentFile(), name);
        byte[] body;
        if (name.isEmpty()) {
            body = appList().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
        } else if (file.isFile()) {
            body = Files.readAllBytes(file.toPath());
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public String appList() throws IOException {
        List<String> rows = Files.readAllLines(listFile.toPath(), StandardCharsets.UTF_8);
        String[] columns = rows.get(0).split("\t", -1);
        StringBuilder json = new StringBuilder("{\"user\":[");
        for (int r = 1; r < rows.size(); r++) {
            if (rows.get(r).isEmpty()) {
                continue;
            }
            String[] cells = rows.get(r).split("\t", -1);
            json.append(json.charAt(json.length() - 1) == '[' ? "{" : ",{");
            for (int c = 0; c < columns.length; c++) {
                String cell = c < cells.length ? cells[c] : "";
                if (!cell.isEmpty() && new File(listFile.getParentFile(), cell).isFile()) {
                    cell = url() + cell;
                }
                json.append(c == 0 ? "" : ",").append(JSONObject.quote(columns[c])).append(':')
                        .append(JSONObject.quote(cell));
            }
            json.append('}');
        }
        return json.append("]}").toString();
    }
}
