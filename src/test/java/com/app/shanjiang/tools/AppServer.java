package com.app.shanjiang.tools;

import static org.junit.Assert.assertTrue;

import com.allen.library.RxHttpUtils;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockWebServer;

import org.robolectric.shadows.ShadowLooper;

/**
 * Puts a MockWebServer (on a free port) behind the app's own HTTP client: the client that
 * HttpHelper built keeps all its interceptors, which send every request to the app's host
 * (shanjiang.host), and reaches the server as its proxy.
 */
public final class AppServer {

    private AppServer() {
    }

    public static MockWebServer start() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start();
        Field field = RxHttpUtils.class.getDeclaredField("okHttpClient");
        field.setAccessible(true);
        OkHttpClient appClient = (OkHttpClient) field.get(RxHttpUtils.getInstance());
        RxHttpUtils.getInstance().setOkClient(appClient.newBuilder()
                .proxy(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(server.getHostName(), server.getPort())))
                .build());
        return server;
    }

    /** Runs the main looper until the answer has come back through the io thread. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        }
        assertTrue("no answer reached the app", done.getAsBoolean());
    }
}
