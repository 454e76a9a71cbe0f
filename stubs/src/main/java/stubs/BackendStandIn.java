// Stand-in for the resource, user, order and common services: answers every Feign API of the client library.
package stubs;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.garraro.frame.common.dto.PassThroughDto;
import com.garraro.frame.common.errorcode.CommonRetCode;
import com.garraro.frame.common.response.ResponseParams;
import com.garraro.user.auth.dto.MyUserDetails;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.AnnotatedBeanDefinition;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.context.annotation.ClassPathScanningCandidateComponentProvider;
import org.springframework.core.annotation.AnnotationUtils;
import org.springframework.core.type.filter.AnnotationTypeFilter;
import org.springframework.data.redis.connection.RedisConnectionFactory;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.authority.AuthorityUtils;
import org.springframework.security.oauth2.common.DefaultOAuth2AccessToken;
import org.springframework.security.oauth2.provider.OAuth2Authentication;
import org.springframework.security.oauth2.provider.OAuth2Request;
import org.springframework.security.oauth2.provider.token.TokenStore;
import org.springframework.security.oauth2.provider.token.store.redis.RedisTokenStore;
import org.springframework.util.StreamUtils;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * Each API method is served under the path of its mapping. The sign-in calls issue a token into
 * the Redis token store; a payment callback is answered unpaid; every other call answers the
 * entry "Interface.method" of the data file, or else data built from the call's query parameters
 * and JSON body.
 */
public class BackendStandIn implements HttpHandler {

    private static final Logger log = LogManager.getLogger(BackendStandIn.class);
    private static final ObjectMapper MAPPER = new ObjectMapper();
    private static final Pattern PART = Pattern.compile("name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?");

    /**
     * The arguments of the last call of each "Interface.method", for the tests to read.
     */
    public static final Map<String, Map<String, Object>> LAST_ARGUMENTS = new ConcurrentHashMap<>();

    private final Map<String, Method> methods = new HashMap<>();
    private final TokenStore tokenStore;
    private final StringRedisTemplate redis;

    public BackendStandIn(RedisConnectionFactory redisConnectionFactory) {
        this.tokenStore = new RedisTokenStore(redisConnectionFactory);
        this.redis = new StringRedisTemplate(redisConnectionFactory);
        ClassPathScanningCandidateComponentProvider scanner = new ClassPathScanningCandidateComponentProvider(false) {
            @Override
            protected boolean isCandidateComponent(AnnotatedBeanDefinition definition) {
                return definition.getMetadata().isInterface();
            }
        };
        scanner.addIncludeFilter(new AnnotationTypeFilter(FeignClient.class));
        for (BeanDefinition definition : scanner.findCandidateComponents("com.garraro")) {
            for (Method method : forName(definition.getBeanClassName()).getMethods()) {
                methods.put(AnnotationUtils.findAnnotation(method, RequestMapping.class).value()[0], method);
            }
        }
    }

    private static Class<?> forName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Method method = methods.get(exchange.getRequestURI().getPath());
        if (method == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        String call = method.getDeclaringClass().getSimpleName() + "." + method.getName();
        Map<String, Object> args = arguments(exchange);
        log.info("stand-in call {} {}", call, args);
        LAST_ARGUMENTS.put(call, args);
        Object answer;
        if ("SecurityService.login".equals(call)) {
            answer = success(signIn(args, "ROLE_OTS"));
        } else if ("AccountService.applogin".equals(call)) {
            answer = success(signIn(args, "ROLE_USER"));
        } else if ("PayService.callBack".equals(call)) {
            // the billing stand-in never confirms a payment, whatever the data file says
            answer = new ResponseParams<>("UNPAID", "payment not confirmed", "<xml><return_code>FAIL</return_code></xml>");
        } else {
            JsonNode entry = dataFile().get(call);
            if (method.getReturnType() == ResponseParams.class) {
                Type dataType = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
                answer = success(entry != null ? entry : build(dataType, args));
            } else {
                answer = entry == null ? build(method.getGenericReturnType(), args) : entry.isTextual() ? entry.asText() : entry;
            }
        }
        byte[] body = answer == null ? new byte[0]
                : answer instanceof String ? ((String) answer).getBytes(StandardCharsets.UTF_8) : MAPPER.writeValueAsBytes(answer);
        exchange.getResponseHeaders().add("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    /**
     * The query parameters, then the properties of a JSON object body, or the names of the parts
     * of a multipart body.
     */
    private static Map<String, Object> arguments(HttpExchange exchange) throws IOException {
        Map<String, Object> args = new LinkedHashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] nameValue = pair.split("=", 2);
                args.putIfAbsent(URLDecoder.decode(nameValue[0], "UTF-8"), nameValue.length > 1 ? URLDecoder.decode(nameValue[1], "UTF-8") : "");
            }
        }
        byte[] body = StreamUtils.copyToByteArray(exchange.getRequestBody());
        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (contentType.startsWith("multipart/")) {
            Matcher part = PART.matcher(new String(body, StandardCharsets.ISO_8859_1));
            while (part.find()) {
                args.put(part.group(1), part.group(2) != null ? part.group(2) : "");
            }
        } else if (body.length > 0) {
            JsonNode json = MAPPER.readTree(body);
            if (json.isObject()) {
                args.putAll(MAPPER.convertValue(json, Map.class));
            } else {
                args.put("body", json);
            }
        }
        return args;
    }

    private static JsonNode dataFile() throws IOException {
        File file = new File(System.getProperty("standin.data", "stubs/standin-data.json"));
        return file.isFile() ? MAPPER.readTree(file) : MAPPER.createObjectNode();
    }

    private static ResponseParams<Object> success(Object data) {
        return new ResponseParams<>(CommonRetCode.SUCCESS.getCode(), CommonRetCode.SUCCESS.getMsg(), data);
    }

    /**
     * Data of the given type from the call's arguments: an object gets the same-named fields (all
     * of them, where the type keeps every property), a list one such element, Boolean true, any
     * other scalar null.
     */
    private static Object build(Type type, Map<String, Object> args) {
        Class<?> raw = (Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type instanceof Class ? type : Object.class);
        if (raw == Boolean.class || raw == boolean.class) {
            return Boolean.TRUE;
        }
        if (Collection.class.isAssignableFrom(raw)) {
            Type element = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
            return Collections.singletonList(build(element, args));
        }
        if (raw.isPrimitive() || raw.isEnum() || raw.getName().startsWith("java.") && !Map.class.isAssignableFrom(raw) && raw != Object.class) {
            return null;
        }
        ObjectNode object = MAPPER.createObjectNode();
        boolean keepsAll = raw == Object.class || Map.class.isAssignableFrom(raw) || PassThroughDto.class.isAssignableFrom(raw);
        Type mapValue = Map.class.isAssignableFrom(raw) && type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[1] : Object.class;
        for (Map.Entry<String, Object> arg : args.entrySet()) {
            if (keepsAll || hasField(raw, arg.getKey())) {
                // a map of other values than text holds values of its own type
                Object value = mapValue == Object.class || mapValue == String.class ? arg.getValue() : build(mapValue, args);
                object.set(arg.getKey(), MAPPER.valueToTree(value));
            }
        }
        return object;
    }

    private static boolean hasField(Class<?> type, String name) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && field.getName().equals(name)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A token of the app's client for the login name, kept in the token store for
     * standin.tokenSeconds; the request's device becomes the user's last login.
     */
    private DefaultOAuth2AccessToken signIn(Map<String, Object> args, String role) {
        String name = String.valueOf(args.get("loginName"));
        MyUserDetails user = new MyUserDetails();
        user.setUsername(name);
        user.setAuthorities(AuthorityUtils.createAuthorityList(role));
        UsernamePasswordAuthenticationToken userAuthentication = new UsernamePasswordAuthenticationToken(user, null, user.getAuthorities());
        userAuthentication.setDetails(new HashMap<>(Collections.singletonMap("username", name)));
        OAuth2Request request = new OAuth2Request(null, "ellaenglish_app", user.getAuthorities(), true,
                Collections.singleton("app"), null, null, null, null);
        DefaultOAuth2AccessToken token = new DefaultOAuth2AccessToken(UUID.randomUUID().toString());
        token.setExpiration(new Date(System.currentTimeMillis() + 1000L * Integer.getInteger("standin.tokenSeconds", 43200)));
        tokenStore.storeAccessToken(token, new OAuth2Authentication(request, userAuthentication));
        Object deviceNo = args.get("deviceNo");
        redis.opsForHash().put("LAST_LOGIN:" + name, "deviceId", deviceNo == null ? "" : deviceNo.toString());
        return token;
    }
}
