// Stand-in for the OSS object store: keeps what is put under /<bucket>/<key> and gives it back.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.util.DigestUtils;
import org.springframework.util.StreamUtils;

/**
 * Any request that is not PUT reads the stored object, so DELETE here returns it, unlike OSS,
 * where DELETE removes it.
 */
public class OssStandIn implements HttpHandler {

    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if ("PUT".equals(exchange.getRequestMethod())) {
            byte[] bytes = StreamUtils.copyToByteArray(exchange.getRequestBody());
            objects.put(path, bytes);
            exchange.getResponseHeaders().add("ETag", "\"" + DigestUtils.md5DigestAsHex(bytes).toUpperCase() + "\"");
            exchange.sendResponseHeaders(200, -1);
        } else if (objects.containsKey(path)) {
            byte[] bytes = objects.get(path);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
        } else {
            exchange.sendResponseHeaders(404, -1);
        }
        exchange.close();
    }
}
