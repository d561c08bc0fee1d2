/*
 * Tests MainApp's loading of start data against a MockWebServer that is started before each test
 * and shut down after it. The first test queues a successful body and registers an observer that
 * records what it is handed. It then loads and waits, and checks the request path, that the kept
 * object is the very one handed over, several parsed fields and the saved sex code. The second
 * test queues a 500 and registers a home observer whose success callback fails the test, so only
 * requestFailure may run. It then checks that no start data is kept.
 */
package com.app.shanjiang.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.app.shanjiang.model.StartResponce;
import com.app.shanjiang.tools.AppServer;
import com.app.shanjiang.util.SharedSetting;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start data: MainApp asks the server for it (version/other/getStartData), keeps it, saves
 * the sex code and hands it to the screen that asked; a failed request only tells the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartDataTest {

    private MockWebServer server;

    @Before
    public void pointTheAppAtTheServer() throws Exception {
        // Each test gets its own server, and so its own queue of responses and record of requests.
        server = AppServer.start();
    }

    @After
    public void stopServer() throws Exception {
        // Shutting down after every test keeps a leftover response from answering the next test's
        // request.
        server.shutdown();
    }

    @Test
    public void startDataIsKeptAndHandedToTheScreen() throws Exception {
        // One response is queued for the single request that loadStartData makes; its fields are
        // the ones the getters below are checked against.
        server.enqueue(new MockResponse().setBody("{\"result\":\"1\",\"message\":\"\",\"customerPhone\":\"400-800-1234\","
                + "\"shopId\":\"88\",\"sex\":\"2\",\"specialWH\":\"0.5\",\"hideSearch\":true,"
                + "\"cats\":[{\"result\":\"1\"}],"
                + "\"showPopup\":true,\"popupContent\":{\"link\":\"/gift\",\"rules\":[\"新人专享\"]}}"));
        MainApp app = MainApp.getAppInstance();
        // The atomics make the callback's writes visible to the test thread that polls them,
        // whichever thread delivers the callback.
        final AtomicReference<StartResponce> told = new AtomicReference<>();
        final AtomicBoolean done = new AtomicBoolean();
        app.setStartDataObservable(new MeFragment.StartDataObservable() {
            @Override
            public void updateStartData(StartResponce startData) {
                told.set(startData);
                done.set(true);
            }
        });

        app.loadStartData();
        AppServer.waitFor(done::get);

        // takeRequest returns the first recorded request; the trailing "?" checks that a query
        // string follows the path.
        assertTrue(server.takeRequest().getRequestLine().contains("/version/other/getStartData?"));
        StartResponce kept = app.getStartData();
        // assertSame requires the very instance handed to the observer, not just an equal copy.
        assertSame(kept, told.get());
        assertEquals("400-800-1234", kept.getCustomerPhone());
        assertTrue(kept.isHideSearch());
        assertEquals(1, kept.getCats().size());
        assertEquals("新人专享", kept.getPopupContent().getRules().get(0));
        assertEquals("2", SharedSetting.getSexCode(app));
    }

    @Test
    public void aFailedRequestTellsTheHomeScreenAndKeepsNothing() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500));
        MainApp app = MainApp.getAppInstance();
        final AtomicBoolean failed = new AtomicBoolean();
        app.setStartDataObservable(new MeFragment.HomeStartDataObservable() {
            @Override
            public void updateStartData(StartResponce startData) {
                // Throwing here makes any delivery of start data after the failed request fail the
                // test.
                throw new AssertionError("no start data was sent");
            }

            @Override
            public void requestFailure() {
                failed.set(true);
            }
        });

        app.loadStartData();
        AppServer.waitFor(failed::get);

        // After the 500, getStartData must still return null.
        assertNull(app.getStartData());
    }
}
