package app.gamepad.ui;

import com.google.android.gms.internal.measurement.L1_2;

import java.net.ProtocolException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import calls.HttpCall;
import checks.NullChecks;
import collections.EmptyMap;
import collections.Iterables;
import collections.Lists;
import common.RequestBuilder;
import concurrency.TaskRunner;
import connections.DatabaseHolder;
import events.EventListenerFactory;
import http.ClientBuilder;
import http.HeaderList;
import http.HttpClient;
import http.Protocol;
import http.Url;
import http.UrlBuilder;
import httputil.HttpUtil;
import request.HttpRequest;
import support.SocketListener;
import text.match.Strings;
import websocket.WebSocketSession;

/**
 * Opens a WebSocket with a client derived from the shared one in state, and stores the session in
 * both this and state.
 */
public final class WebSocketConnector {
    public final DatabaseHolder client;
    public final WebSocketState state;
    public WebSocketSession webSocket;

    public WebSocketConnector(DatabaseHolder client, WebSocketState state) {
        this.client = client;
        this.state = state;
    }

    public final void connect(String arg, SocketListener noSuspendHttpCall) {
        WebSocketSession webSocketSession = null;
        HttpRequest request;

        // A null URL builds no request and no session. webSocket then stays null and the final
        // null check throws.
        if (arg != null) {
            Map map = new LinkedHashMap();
            ArrayList headersBuilder = new ArrayList(20);

            if (Strings.startsWith(arg, "ws:", true)) {
                String str = "http:";
                String substring = arg.substring(3);
                NullChecks.checkExpression("this as java.lang.String).substring(startIndex)", substring);
                arg = str.concat(substring);
            } else if (Strings.startsWith(arg, "wss:", true)) {
                String str = "https:";
                String substring = arg.substring(4);
                NullChecks.checkExpression("this as java.lang.String).substring(startIndex)", substring);
                arg = str.concat(substring);
            }

            NullChecks.checkParameter("<this>", arg);
            UrlBuilder builder = new UrlBuilder();
            builder.parse(null, arg);
            Url url = builder.build();

            HeaderList headers =
                    new HeaderList((String[]) headersBuilder.toArray(new String[0]));

            byte[] emptyBytes = HttpUtil.EMPTY_BYTE_ARRAY;

            // The tag map is never filled on this path, so the shared empty map is used.
            Map tags;
            if (map.isEmpty()) {
                tags = EmptyMap.INSTANCE;
            } else {
                tags = Collections.unmodifiableMap(new LinkedHashMap<>(map));
                NullChecks.checkExpression("{\n    Collections.unmodi\u2026(LinkedHashMap(this))\n  }", tags);
            }

            request = new HttpRequest(url, "GET", headers, null, tags);
        } else request = null;

        if (request != null) {
            WebSocketState state = this.state;
            HttpClient okHttpClient = state.client;
            okHttpClient.getClass();

            // The session takes its compression threshold from the shared client.
            webSocketSession =
                    new WebSocketSession(TaskRunner.INSTANCE, request,
                            noSuspendHttpCall, new Random(), 0, okHttpClient.minWebSocketMessageToCompress);

            // A caller-supplied extensions header fails the session instead of connecting, because
            // the handshake below sets that header itself.
            if (((HeaderList) request.headers).get("Sec-WebSocket-Extensions") != null) {
                webSocketSession.failWebSocket(new ProtocolException("Request header not permitted: 'Sec-WebSocket-Extensions'"), null);
            } else {
                // Copies every setting of the shared client except the event listener factory and
                // the protocols, which are replaced below.
                ClientBuilder builder3 = new ClientBuilder();

                builder3.dispatcher = okHttpClient.dispatcher;
                builder3.connectionPool = okHttpClient.connectionPool;
                Iterables.addAll((Iterable) okHttpClient.interceptors, builder3.interceptors);
                Iterables.addAll((Iterable) okHttpClient.networkInterceptors, builder3.networkInterceptors);
                builder3.retryOnConnectionFailure = okHttpClient.retryOnConnectionFailure;
                builder3.authenticator = okHttpClient.authenticator;
                builder3.followRedirects = okHttpClient.followRedirects;
                builder3.followSslRedirects = okHttpClient.followSslRedirects;
                builder3.cookieJar = okHttpClient.cookieJar;
                builder3.dns = okHttpClient.dns;
                builder3.proxy = okHttpClient.proxy;
                builder3.proxySelector = okHttpClient.proxySelector;
                builder3.proxyAuthenticator = okHttpClient.proxyAuthenticator;
                builder3.socketFactory = okHttpClient.socketFactory;
                builder3.sslSocketFactory = okHttpClient.sslSocketFactory;
                builder3.connectionSpecs = okHttpClient.connectionSpecs;
                builder3.protocols = okHttpClient.protocols;
                builder3.hostnameVerifier = okHttpClient.hostnameVerifier;
                builder3.certificatePinner = okHttpClient.certificatePinner;
                builder3.callTimeout = okHttpClient.callTimeout;
                builder3.connectTimeout = okHttpClient.connectTimeout;
                builder3.readTimeout = okHttpClient.readTimeout;
                builder3.writeTimeout = okHttpClient.writeTimeout;
                builder3.minWebSocketMessageToCompress = okHttpClient.minWebSocketMessageToCompress;
                builder3.routeDatabase = okHttpClient.routeDatabase;
                builder3.eventListenerFactory = new EventListenerFactory(1);
                List protocols = WebSocketSession.PROTOCOLS;
                NullChecks.checkParameter("protocols", protocols);
                ArrayList arrayList2 =
                        Lists.toMutableList((Collection) protocols);
                Protocol h2PriorKnowledge = Protocol.H2_PRIOR_KNOWLEDGE;
                // Protocol rules: the list must hold h2_prior_knowledge or HTTP/1.1,
                // h2_prior_knowledge must stand alone, and HTTP/1.0 and null are rejected. SPDY_3
                // is silently dropped.
                if (!arrayList2.contains(h2PriorKnowledge) && !arrayList2.contains(Protocol.HTTP_1_1)) {
                    throw new IllegalArgumentException(("protocols must contain h2_prior_knowledge or http/1.1: " + arrayList2).toString());
                }
                if (arrayList2.contains(h2PriorKnowledge) && arrayList2.size() > 1) {
                    throw new IllegalArgumentException(("protocols containing h2_prior_knowledge cannot use other protocols: " + arrayList2).toString());
                }
                if (arrayList2.contains(Protocol.HTTP_1_0)) {
                    throw new IllegalArgumentException(("protocols must not contain http/1.0: " + arrayList2).toString());
                }
                if (arrayList2.contains(null)) {
                    throw new IllegalArgumentException("protocols must not contain null");
                }
                arrayList2.remove(Protocol.SPDY_3);
                // Cached routes are dropped when the protocol list differs from the copied one.
                if (!arrayList2.equals(builder3.protocols)) {
                    builder3.routeDatabase = null;
                }
                List protocolsCopy = Collections.unmodifiableList(arrayList2);
                NullChecks.checkExpression("unmodifiableList(protocolsCopy)", protocolsCopy);
                builder3.protocols = protocolsCopy;
                HttpClient clientNoFollow = new HttpClient(builder3);

                RequestBuilder requestBuilder = request.newBuilder();

                // Handshake headers are set on a copy of the request, and version 13 is requested
                // with permessage-deflate.
                requestBuilder.header("Upgrade", "websocket");
                requestBuilder.header("Connection", "Upgrade");
                requestBuilder.header("Sec-WebSocket-Key", webSocketSession.key);
                requestBuilder.header("Sec-WebSocket-Version", "13");
                requestBuilder.header("Sec-WebSocket-Extensions", "permessage-deflate");

                HttpRequest request3 = requestBuilder.build();
                HttpCall connectCall =
                        new HttpCall(clientNoFollow, request3);
                // The call is stored on the session before it is enqueued. The handshake response
                // goes to the enqueued callback.
                webSocketSession.call = connectCall;
                connectCall.enqueue(new L1_2(webSocketSession, 21, request3));
            }
            // state receives the session even when it was failed above.
            state.webSocket = webSocketSession;
        }
        this.webSocket = webSocketSession;
        NullChecks.checkNotNull(webSocketSession);
    }
}
