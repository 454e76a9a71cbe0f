// Stand-in for the backend services and OSS of en-rest: starts both stand-in servers on this machine.
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;

import org.springframework.data.redis.connection.jedis.JedisConnectionFactory;

/**
 * Settings (system properties): standin.backendPort (9100), standin.ossPort (9200),
 * standin.redisHost (127.0.0.1), standin.redisPort (6379), standin.tokenSeconds (43200) and
 * standin.data (stubs/standin-data.json).
 */
public class StandIns {

    private static boolean started;

    public static synchronized void start() throws IOException {
        if (started) {
            return;
        }
        JedisConnectionFactory redis = new JedisConnectionFactory();
        redis.setHostName(System.getProperty("standin.redisHost", "127.0.0.1"));
        redis.setPort(Integer.getInteger("standin.redisPort", 6379));
        redis.afterPropertiesSet();
        serve(Integer.getInteger("standin.backendPort", 9100), new BackendStandIn(redis));
        serve(Integer.getInteger("standin.ossPort", 9200), new OssStandIn());
        started = true;
    }

    private static void serve(int port, com.sun.net.httpserver.HttpHandler handler) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", handler);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        System.setProperty("org.apache.logging.log4j.level", "INFO");
        start();
    }
}
