package com.allen.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.allen.library.base.BaseObserver;
import com.allen.library.config.OkHttpConfig;
import com.allen.library.cookie.store.SPCookieStore;
import com.allen.library.exception.ApiException;
import com.allen.library.interceptor.Transformer;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.SocketPolicy;
import retrofit2.HttpException;
import retrofit2.http.GET;
import retrofit2.http.Query;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * RxHttpUtils set up as HttpHelper sets it up, against a local server: createApi hands the parsed
 * body or the failure to the observer, on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RxHttpUtilsTest {

    public interface GoodsApi {
        @GET("version/goods/detail")
        Observable<Goods> detail(@Query("goods_id") String goodsId);
    }

    public static class Goods {
        public String name;
        public int price;
    }

    /** Records what reaches it, as the app's CommonObserver hands it on. */
    static class Recorder<T> extends BaseObserver<T> {
        T next;
        String error;
        ApiException tracked;
        Thread thread;
        boolean done;

        Recorder(Application app) {
            super(app);
        }

        @Override
        protected void trackApiException(ApiException e) {
            tracked = e;
        }

        @Override
        public void doOnSubscribe(Disposable d) {
        }

        @Override
        public void doOnError(String errorMsg) {
            error = errorMsg;
            thread = Thread.currentThread();
            done = true;
        }

        @Override
        public void doOnNext(T t) {
            next = t;
            thread = Thread.currentThread();
        }

        @Override
        public void doOnCompleted() {
            done = true;
        }
    }

    private final MockWebServer server = new MockWebServer();
    private Application app;

    @Before
    public void setUp() throws IOException {
        app = RuntimeEnvironment.getApplication();
        server.start();
        RxHttpUtils.getInstance()
                .init(app)
                .config()
                .setBaseUrl(server.url("/").toString())
                .setOkClient(new OkHttpConfig.Builder(app)
                        .setCookieType(new SPCookieStore(app))
                        .setReadTimeout(1)
                        .setConnectTimeout(1)
                        .build());
    }

    @After
    public void tearDown() throws IOException {
        server.shutdown();
    }

    @Test
    public void theParsedBodyReachesTheObserverAndAFailedCallItsErrorPath() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"name\":\"连衣裙\",\"price\":99}"));
        Recorder<Goods> ok = request("8848");
        assertEquals("/version/goods/detail?goods_id=8848", server.takeRequest().getPath());
        assertEquals("连衣裙", ok.next.name);
        assertEquals(99, ok.next.price);
        assertSame(Looper.getMainLooper().getThread(), ok.thread);
        assertNull(ok.error);

        server.enqueue(new MockResponse().setResponseCode(500).setBody("oops"));
        Recorder<Goods> failed = request("8848");
        assertNull(failed.next);
        assertEquals("网络错误(500)", failed.error);
        assertEquals(500, failed.tracked.getCode());
        assertTrue(failed.tracked.getCause() instanceof HttpException);
        assertSame(Looper.getMainLooper().getThread(), failed.thread);
    }

    @Test
    public void failuresAreToldApartByKind() throws Exception {
        server.enqueue(new MockResponse().setBody("<html>not json</html>"));
        assertEquals(ApiException.PARSE_ERROR, request("1").tracked.getCode());

        server.enqueue(new MockResponse().setBody("{\"name\":\"x\"}").setHeadersDelay(3, TimeUnit.SECONDS));
        assertEquals(ApiException.TIMEOUT_ERROR, request("1").tracked.getCode());

        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        Recorder<Goods> dropped = request("1");
        assertEquals(ApiException.UNKNOWN, dropped.tracked.getCode());
        assertEquals("未知错误", dropped.error);

        server.shutdown();
        Recorder<Goods> refused = request("1");
        assertEquals(ApiException.NETWORK_ERROR, refused.tracked.getCode());
        assertEquals("连接失败，请检查网络", refused.error);
    }

    @Test
    public void cookiesAreSentBackAndOutliveTheStoreButNotTheirExpiry() throws Exception {
        server.enqueue(new MockResponse().setBody("{}")
                .addHeader("Set-Cookie", "sid=abc; Max-Age=3600; Path=/")
                .addHeader("Set-Cookie", "gone=1; Max-Age=1; Path=/"));
        server.enqueue(new MockResponse().setBody("{}"));
        server.enqueue(new MockResponse().setBody("{}"));
        request("1");
        server.takeRequest();
        request("2");
        String cookies = server.takeRequest().getHeader("Cookie");
        assertTrue(cookies, cookies.contains("sid=abc") && cookies.contains("gone=1"));

        // a new store, as after a restart, reads the saved cookies; the expired one stays behind
        Thread.sleep(1100);
        RxHttpUtils.getInstance().config().setOkClient(new OkHttpConfig.Builder(app)
                .setCookieType(new SPCookieStore(app)).build());
        request("3");
        assertEquals("sid=abc", server.takeRequest().getHeader("Cookie"));
    }

    private Recorder<Goods> request(String id) throws InterruptedException {
        Recorder<Goods> recorder = new Recorder<>(app);
        RxHttpUtils.createApi(GoodsApi.class).detail(id)
                .compose(Transformer.<Goods>switchSchedulers())
                .subscribe(recorder);
        long end = System.currentTimeMillis() + 10000;
        while (!recorder.done) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return recorder;
    }
}
