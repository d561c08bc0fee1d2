/*
 * Exercises the statistics library through AnalysisManager's static state. setUp resets that state
 * by reflection, opens the database for the test's application and installs page and event
 * callbacks that POST JSON to a MockWebServer. The event callback deletes the uploaded rows once
 * the server answers with success. Tests build AspectJ join points by hand with Factory and pass
 * them to the aspects' advice methods. nextRequest and await idle the main looper while they wait,
 * so callbacks posted there can run.
 */
package com.galnovel.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.galnovel.statistics.activity.AnalysisActivity;
import com.galnovel.statistics.aop.annotation.ClickTrace;
import com.galnovel.statistics.aop.annotation.ItemClickTrace;
import com.galnovel.statistics.aop.aspect.PageAspect;
import com.galnovel.statistics.aop.aspect.RecyclerAspect;
import com.galnovel.statistics.aop.aspect.TraceAspect;
import com.galnovel.statistics.bean.ConvertAnaysls;
import com.galnovel.statistics.dao.CbdAnalysis;
import com.galnovel.statistics.fragment.AnalysisFragment;
import com.galnovel.statistics.http.RequestParams;
import com.galnovel.statistics.upload.service.LoopPushMessageService;
import com.galnovel.statistics.upload.task.EventPushMessageTimerTask;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Pages and events recorded through AnalysisManager, by the calls the woven code makes: events are
 * stored in SQLite and uploaded by the push service's task, pages are sent when they are left. The
 * upload callbacks are set as MainApp sets them, here posting to a local server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnalysisManagerTest {

    /**
     * The page code of ShopActivity, which tests compare with the sent c_page_code and
     * last_page_code values.
     */
    private static final String PAGE = "{\"page\":\"03600000000\"}";
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");

    /**
     * JUnit creates a new test instance for each test, so every test gets its own server, started
     * in setUp and shut down in tearDown.
     */
    private final MockWebServer server = new MockWebServer();
    private final OkHttpClient client = new OkHttpClient();
    private Application app;

    /** A page of the app: a page code, an event for its clicks, a click handler the aspect weaves. */
    public static class ShopActivity extends AnalysisActivity {
        @Override
        public String getCurrentPageCode() {
            return PAGE;
        }

        /**
         * Builds the event recorded for a click: fun type H10201_0, stamped now, with the click's
         * tag as param1. In the first test that tag arrives as the shopId argument s88.
         */
        @Override
        public CbdAnalysis getCodeParams(Object tag, View view) {
            CbdAnalysis analysis = event("H10201_0", new Date());
            analysis.setFunName("店铺收藏");
            analysis.setParam1(String.valueOf(tag));
            return analysis;
        }

        /**
         * The body is empty; what matters is the ClickTrace annotation on the method the join
         * point names.
         */
        @ClickTrace
        public void onCollect(View view, String shopId) {
        }

        /**
         * Set by onItemOpen so a test can tell whether the item handler ran; -1 means it never
         * did.
         */
        int openedItem = -1;

        @ItemClickTrace
        public void onItemOpen(int position) {
            openedItem = position;
        }
    }

    /**
     * A fragment page with its own code, used to check that a fragment takes over the last page
     * code on resume.
     */
    public static class GoodsFragment extends AnalysisFragment {
        @Override
        public String getCurrentPageCode() {
            return "{\"page\":\"05000000000\"}";
        }
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Granted before init so the library runs with write access to external storage.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        server.start();
        // each test opens the database of its own application
        Field master = AnalysisManager.class.getDeclaredField("daoMaster");
        // daoMaster is static and private, so a database left open by an earlier test is closed
        // before the field is cleared.
        master.setAccessible(true);
        if (master.get(null) != null) {
            ((com.galnovel.statistics.dao.AnalysisDaoMaster) master.get(null)).getDatabase().close();
        }
        // These static fields are nulled so that init builds a new session, request params and
        // last page for this test's application, instead of keeping the previous test's.
        for (String name : new String[]{"daoMaster", "daoSession", "requestParams", "lastPageCode"}) {
            Field field = AnalysisManager.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        // Cleared so that the first stored event starts the push service again, as the first test
        // expects.
        AnalysisManager.isLoopPushMessageServiceRunning = false;
        AnalysisManager.init(app);
        // The page callback posts the stay time and the params as a JSON string inside the body.
        // Tests therefore parse twice: once for the body and once for the params string.
        AnalysisManager.setRequestActionPage((inTime, params) -> post("/statistics/page",
                "{\"stay_time\":" + inTime + ",\"params\":" + JSON.toJSONString(params.formJsonString()) + "}"));
        AnalysisManager.setUploadActionEvent(bean -> {
            // the server keeps what it acknowledged, so those rows go
            if (post("/statistics/event", JSON.toJSONString(bean))) {
                // The ids of the records just sent, collected so that exactly those rows are
                // deleted.
                List<String> ids = new ArrayList<>();
                for (ConvertAnaysls record : bean.getEvent_record()) {
                    ids.add(record.getEvent_id());
                }
                AnalysisManager.getDaoSession(app).getCbdAnayslsDao().deleteAnaysls(ids.toArray(new String[0]));
            }
        });
    }

    @After
    public void tearDown() throws IOException {
        // Shut down after each test so the port and the recorded requests don't carry over.
        server.shutdown();
    }

    @Test
    public void aClickIsStoredAndUploadedAndAPageIsSentWhenLeft() throws Throwable {
        // Two answers are queued: one for the event upload and one for the page action.
        server.enqueue(new MockResponse().setBody("{\"result\":\"1\"}"));
        server.enqueue(new MockResponse().setBody("{\"result\":\"1\"}"));
        ShopActivity activity = startPage(ShopActivity.class);

        View view = new View(activity);
        view.setId(7);
        // Factory builds join points the way woven code does. The signature strings give
        // modifiers, name, declaring type, parameter types and names, exceptions and return type
        // for onCollect.
        Factory factory = new Factory("ShopActivity.java", ShopActivity.class);
        JoinPoint.StaticPart click = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCollect",
                ShopActivity.class.getName(), "android.view.View:java.lang.String", "view:shopId", "", "void"), 1);
        // Calls the click advice directly, with the activity as both this and target and with view
        // and s88 as arguments. This stores one event with s88 as param1.
        TraceAspect.aspectOf().weaveJoinPoint((ProceedingJoinPoint) Factory.makeJP(click, activity, activity, view, "s88"));

        List<CbdAnalysis> stored = AnalysisManager.getDaoSession(app).getCbdAnayslsDao().loadAll();
        assertEquals(1, stored.size());
        assertEquals("s88", stored.get(0).getParam1());
        // Storing an event starts LoopPushMessageService, which Robolectric records instead of
        // running.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(LoopPushMessageService.class.getName(), service.getComponent().getClassName());

        // the push service's timer task uploads the stored events
        new EventPushMessageTimerTask().run();
        // The upload takes the first queued answer. Its body is the bean serialised by fastjson,
        // whose event_record array holds the stored rows.
        RecordedRequest upload = nextRequest();
        assertEquals("/statistics/event", upload.getPath());
        JSONObject record = JSON.parseObject(upload.getBody().readUtf8()).getJSONArray("event_record").getJSONObject(0);
        assertEquals("H10201_0", record.getString("fun_type"));
        assertEquals("s88", record.getString("param1"));
        // Deletion happens in the callback after a successful post, so the count is polled until
        // the row is gone.
        await(() -> AnalysisManager.getDaoSession(app).getCbdAnayslsDao().count() == 0);

        // leaving the page for another sends its page action
        JoinPoint.StaticPart start = factory.makeSJP("method-call", factory.makeMethodSig("1", "startActivity",
                ShopActivity.class.getName(), "android.content.Intent", "intent", "", "void"), 2);
        // The advice for a startActivity call made from the activity; the page body's params carry
        // PAGE as c_page_code.
        PageAspect.aspectOf().onStartActivityJoinPoint(Factory.makeJP(start, activity, activity, new Intent()));
        RecordedRequest page = nextRequest();
        assertEquals("/statistics/page", page.getPath());
        assertEquals(PAGE, JSON.parseObject(JSON.parseObject(page.getBody().readUtf8()).getString("params"))
                .getString("c_page_code"));
    }

    @Test
    public void eventsGoUpTwentyAtATimeOldestFirstAndTheServiceStopsWhenNoneAreLeft() throws Exception {
        // Three answers cover up to three uploads, but the last check shows only two are used.
        for (int i = 0; i < 3; i++) {
            server.enqueue(new MockResponse().setBody("{\"result\":\"1\"}"));
        }
        List<CbdAnalysis> events = new ArrayList<>();
        // Events are dated one second apart, starting 100 s ago. The loop adds the newest first,
        // so insertion order differs from date order; dates run from start+24 s down to start.
        long start = System.currentTimeMillis() - 100000;
        for (int i = 24; i >= 0; i--) {
            events.add(event("SF", new Date(start + i * 1000L)));
        }
        // rows without a fun type are not stored
        events.add(event("", new Date(start)));
        // Of the 26 events, the one with an empty fun type is dropped, which leaves 25.
        AnalysisManager.saveEventsActionLog(events, app);
        assertEquals(25, AnalysisManager.getDaoSession(app).getCbdAnayslsDao().count());

        // The first run sends 20 of the 25. The 5 left all date from start+20 s on, so the oldest
        // 20, start to start+19 s, went first.
        new EventPushMessageTimerTask().run();
        JSONArray first = JSON.parseObject(nextRequest().getBody().readUtf8())
                .getJSONArray("event_record");
        assertEquals(20, first.size());
        await(() -> AnalysisManager.getDaoSession(app).getCbdAnayslsDao().count() == 5);
        for (CbdAnalysis left : AnalysisManager.getDaoSession(app).getCbdAnayslsDao().loadAll()) {
            assertTrue(left.getCreateDate().getTime() >= start + 20 * 1000L);
        }

        // The second run sends the remaining 5, and the table empties.
        new EventPushMessageTimerTask().run();
        assertEquals(5, JSON.parseObject(nextRequest().getBody().readUtf8())
                .getJSONArray("event_record").size());
        await(() -> AnalysisManager.getDaoSession(app).getCbdAnayslsDao().count() == 0);

        // With nothing stored, a run sends no request and clears the running flag, so the server
        // count stays at 2.
        new EventPushMessageTimerTask().run();
        await(() -> !AnalysisManager.isLoopPushMessageServiceRunning);
        assertEquals(2, server.getRequestCount());
    }

    @Test
    public void aPageIsSentOnceWhenItIsLeftAndAFragmentPageTakesOverOnResume() throws Exception {
        // Four answers: three page actions from leaving the page and one from the fragment.
        for (int i = 0; i < 4; i++) {
            server.enqueue(new MockResponse().setBody("{\"result\":\"1\"}"));
        }
        ShopActivity activity = startPage(ShopActivity.class);
        Factory factory = new Factory("ShopActivity.java", ShopActivity.class);
        // an activity's startActivity matches both the Activity and the Context advice
        JoinPoint.StaticPart start = factory.makeSJP("method-call", factory.makeMethodSig("1", "startActivity",
                ShopActivity.class.getName(), "android.content.Intent", "intent", "", "void"), 1);
        JoinPoint both = Factory.makeJP(start, activity, activity, new Intent());
        // Both advices see the same call. With the Context start and the finish below, four advice
        // calls make three requests, so the call that matches twice is sent once.
        PageAspect.aspectOf().onStartActivityJoinPoint(both);
        PageAspect.aspectOf().onContextStartActivityJoinPoint(both);
        // a start through a Context from elsewhere (an adapter, a static starter) is counted too
        JoinPoint.StaticPart viaContext = factory.makeSJP("method-call", factory.makeMethodSig("401", "startActivity",
                "android.content.Context", "android.content.Intent", "arg0", "", "void"), 2);
        // this is null, as for a static starter, and the target is the activity acting as a
        // Context.
        PageAspect.aspectOf().onContextStartActivityJoinPoint(Factory.makeJP(viaContext, null, activity, new Intent()));
        JoinPoint.StaticPart finish = factory.makeSJP("method-call", factory.makeMethodSig("1", "finish",
                ShopActivity.class.getName(), "", "", "", "void"), 3);
        PageAspect.aspectOf().onfinishJoinPoint(Factory.makeJP(finish, activity, activity));
        assertEquals(3, server.getRequestCount());

        GoodsFragment fragment = new GoodsFragment();
        // commitNow adds the fragment at once, and idling runs its pending lifecycle so its resume
        // has happened before the checks.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "goods").commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        // On resume the fragment keeps the activity's page as its last page and makes its own code
        // the current one.
        assertEquals(PAGE, fragment.getLastPageCode());
        assertEquals(fragment.getCurrentPageCode(), AnalysisManager.getLastPageCode());
        // fragmentPageAspect sends the fragment's page action, which lastBody reads as the last
        // request taken.
        fragment.fragmentPageAspect();
        JSONObject params = JSON.parseObject(JSON.parseObject(lastBody()).getString("params"));
        assertEquals(fragment.getCurrentPageCode(), params.getString("c_page_code"));
        assertEquals(PAGE, params.getString("last_page_code"));
    }

    @Test
    public void aPageOnThePlainBaseTakesTheLastPageOnCreateAndItsPlaceOnResume() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"result\":\"1\"}"));
        ShopActivity activity = startPage(ShopActivity.class);
        // the page is opened from the home page, whose page action is sent already
        String home = "{\"page\":\"01000000000\"}";
        // Sets the state as if the home page's action had just been sent: its code is the last
        // page and no page params are pending.
        AnalysisManager.setLastPageCode(home);
        AnalysisManager.setPageActionParams(null);
        // These join points name AnalysisActivity's own onCreate and onResume, as woven into the
        // base class.
        Factory factory = new Factory("AnalysisActivity.java", AnalysisActivity.class);
        JoinPoint.StaticPart create = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate",
                AnalysisActivity.class.getName(), "android.os.Bundle", "savedInstanceState", "", "void"), 1);
        JoinPoint.StaticPart resume = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onResume",
                AnalysisActivity.class.getName(), "", "", "", "void"), 2);

        // The create advice copies the global last page code into the page.
        PageAspect.aspectOf().onPageCreateJoinPoint(Factory.makeJP(create, activity, activity, (Bundle) null));
        assertEquals(home, activity.getLastPageCode());
        // The resume advice makes this page's code the last page code. The request sent next
        // therefore pairs PAGE as current with home as last.
        PageAspect.aspectOf().onPageResumeJoinPoint(Factory.makeJP(resume, activity, activity));
        assertEquals(PAGE, AnalysisManager.getLastPageCode());
        AnalysisManager.requestPageActionHttp();
        JSONObject params = JSON.parseObject(JSON.parseObject(nextRequest().getBody().readUtf8()).getString("params"));
        assertEquals(PAGE, params.getString("c_page_code"));
        assertEquals(home, params.getString("last_page_code"));
    }

    @Test
    public void anItemClickWithoutAnItemViewStillRunsItsHandler() throws Throwable {
        ShopActivity activity = startPage(ShopActivity.class);
        Factory factory = new Factory("ShopActivity.java", ShopActivity.class);
        JoinPoint.StaticPart click = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemOpen",
                ShopActivity.class.getName(), "int", "position", "", "void"), 1);
        // The join point's only argument is the position 3, so it carries no item view.
        ProceedingJoinPoint joinPoint = (ProceedingJoinPoint) Factory.makeJP(click, activity, activity, 3);
        // the woven method's own body, which proceed() runs
        joinPoint.set$AroundClosure(new AroundClosure() {
            @Override
            public Object run(Object[] state) {
                activity.onItemOpen(3);
                return null;
            }
        });
        // The item advice proceeds through the closure, so the handler runs even though nothing is
        // recorded.
        RecyclerAspect.aspectOf().itemJoinPoint(joinPoint);

        assertEquals(3, activity.openedItem);
        // no item view: nothing to record
        assertEquals(0, AnalysisManager.getDaoSession(app).getCbdAnayslsDao().count());
    }

    @Test
    public void aNewSessionStartsAfterTheIdleLimitOrOnANewDay() {
        // A one-element array lets the lambda count the public-action calls.
        int[] publicCalls = {0};
        AnalysisManager.setSessionDelayTime(30 * 1000);
        AnalysisManager.setRequestActionPublic(() -> publicCalls[0]++);
        // Counting starts from the current value, so calls made before this point don't matter.
        int base = publicCalls[0];
        long now = System.currentTimeMillis();

        // An idle time equal to the 30 000 ms limit keeps the session. The check at now+30 001 ms
        // is past the limit whether or not the first check moved the touch time.
        AnalysisManager.setTouchTime(now - 30 * 1000);
        String session = AnalysisManager.getSessionId();
        AnalysisManager.checkSessionIdChangeHttp(now);
        assertEquals(session, AnalysisManager.getSessionId());

        AnalysisManager.checkSessionIdChangeHttp(now + 30 * 1000 + 1);
        assertNotEquals(session, AnalysisManager.getSessionId());
        assertEquals(base + 1, publicCalls[0]);

        session = AnalysisManager.getSessionId();
        // Touched a day ago with a two-day limit, the idle limit isn't reached, so the new session
        // comes from the date changing.
        AnalysisManager.setTouchTime(now - TimeUnit.DAYS.toMillis(1));
        AnalysisManager.setSessionDelayTime(TimeUnit.DAYS.toMillis(2));
        AnalysisManager.checkSessionIdChangeHttp(now);
        assertNotEquals(session, AnalysisManager.getSessionId());
        assertEquals(base + 2, publicCalls[0]);
    }

    /**
     * Builds an event with a random id, the given fun type and date, and the date's milliseconds
     * as its log time.
     */
    private static CbdAnalysis event(String funType, Date date) {
        CbdAnalysis analysis = new CbdAnalysis();
        analysis.setEventId(UUID.randomUUID().toString());
        analysis.setFunType(funType);
        analysis.setCreateDate(date);
        analysis.setLogTime(String.valueOf(date.getTime()));
        return analysis;
    }

    private <T extends AnalysisActivity> T startPage(Class<T> page) {
        ActivityController<T> controller = Robolectric.buildActivity(page);
        // Sets an AppCompat theme on the activity before setup runs its onCreate.
        controller.get().setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light);
        return controller.setup().get();
    }

    /**
     * Takes requests until none arrives within 100 ms and returns the body of the last one; at
     * least one request is expected.
     */
    private String lastBody() throws InterruptedException {
        RecordedRequest request = null;
        for (RecordedRequest next; (next = server.takeRequest(100, TimeUnit.MILLISECONDS)) != null; ) {
            request = next;
        }
        return request.getBody().readUtf8();
    }

    /**
     * Posts the JSON synchronously and reports whether the server answered with a 2xx code. An I/O
     * failure counts as false, so the event callback then keeps its rows.
     */
    private boolean post(String path, String json) {
        Request request = new Request.Builder().url(server.url(path)).post(RequestBody.create(JSON_TYPE, json)).build();
        try (Response response = client.newCall(request).execute()) {
            return response.isSuccessful();
        } catch (IOException e) {
            return false;
        }
    }

    /** The next request, letting the main thread run the upload callbacks meanwhile. */
    private RecordedRequest nextRequest() throws InterruptedException {
        // Polls in 20 ms slices for up to 10 s, idling the main looper between polls.
        long end = System.currentTimeMillis() + 10000;
        RecordedRequest request;
        while ((request = server.takeRequest(20, TimeUnit.MILLISECONDS)) == null) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return request;
    }

    /**
     * Like nextRequest, but polls a condition, sleeping 20 ms between checks so background work
     * can run.
     */
    private void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
