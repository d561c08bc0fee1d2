/*
 * Exercises the log library end to end under Robolectric. Requests go to a MockWebServer, and the
 * report timer runs on a TestScheduler that tests advance by hand. Main-looper work is flushed
 * explicitly, since upload answers and timer restarts are handled there. setUp clears the
 * library's static state and both type folders, so each test starts alone.
 */
package com.app.logreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.allen.library.RxHttpUtils;
import com.app.logreport.beans.ReportConfig;
import com.app.logreport.http.LogReportService;
import com.app.logreport.storage.FileUtils;
import com.app.logreport.storage.StorageManager;
import com.app.logreport.utils.ContextUtils;
import com.galnovel.statistics.bean.StatisticInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Logs recorded through LogReportAPI go to files, are compressed and uploaded by the report timer,
 * and the files are cleaned by the code's rules.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LogReportAPITest {

    private final MockWebServer server = new MockWebServer();
    private final TestScheduler timer = new TestScheduler();
    private Application app;
    private String previousHost;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Without the storage permission the library drops writes, as one test shows, so it is
        // granted before anything else.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_NETWORK_STATE);
        server.start();
        previousHost = System.getProperty("shanjiang.host");
        // This property and the base URL of RxHttpUtils both point at the mock server, so every
        // request the library makes is recorded there.
        System.setProperty("shanjiang.host", "http://" + server.getHostName() + ":" + server.getPort());
        RxHttpUtils.getInstance().init(app).config().setBaseUrl(server.url("/").toString()).setOkClient(new OkHttpClient());
        // the report timer (Observable.interval) runs on the computation scheduler
        RxJavaPlugins.setComputationSchedulerHandler(s -> timer);
        // each test starts the library afresh on its own application
        LogReportService.getInstance().stop();
        // isInited is private and static and keeps its value between tests, so reflection resets
        // it and each test's LogReportAPI.init starts from the uninitialised state.
        Field inited = LogReportAPI.class.getDeclaredField("isInited");
        inited.setAccessible(true);
        inited.set(null, false);
        ContextUtils.setContext(app);
        // A fresh ReportConfig undoes limits a test sets, such as the size limit of 1.
        LogReportAPI.REPORT_CONFIG = new ReportConfig();
        FileUtils.deleteFile(FileUtils.getRootFile("1"));
        FileUtils.deleteFile(FileUtils.getRootFile("4"));
    }

    @After
    public void tearDown() throws IOException {
        LogReportService.getInstance().stop();
        RxJavaPlugins.reset();
        if (previousHost == null) {
            System.clearProperty("shanjiang.host");
        } else {
            System.setProperty("shanjiang.host", previousHost);
        }
        server.shutdown();
    }

    /**
     * The three queued answers trace the back-off. A 500 at 30 s doubles the interval to 60 s, and
     * a result 0 body at 60 s doubles it to 120 s. Result 1 at 120 s is a success, after which the
     * zip is removed.
     */
    @Test
    public void aFailedUploadKeepsTheZipAndSendsItAgainAfterTwiceTheInterval() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setBody("{\"result\":0}"));
        server.enqueue(new MockResponse().setBody("{\"result\":1}"));
        LogReportAPI.init(app);
        LogReportAPI.saveCrushLogInfo("崩溃", "at Main.main");
        File logDir = FileUtils.getRootFile("1");
        // The write is asynchronous, so the test waits until the text file exists and has content.
        await(() -> files(logDir, ".txt").length == 1 && files(logDir, ".txt")[0].length() > 0);

        tick(30);
        String first = uploadedFileName(server.takeRequest(10, TimeUnit.SECONDS));
        // Until the old timer is disposed it may still fire on the next tick, so the test waits
        // for the restart before moving time.
        answered();
        assertEquals(1, files(logDir, ".zip").length);

        // the interval doubled to 60 s: nothing goes out 30 s on
        tick(30);
        // settle gives a request time to reach the server, so a count still at 1 means none was
        // sent.
        settle();
        assertEquals(1, server.getRequestCount());
        tick(30);
        // The retry names the same file as the first attempt, so the kept zip was resent rather
        // than rebuilt from new logs.
        assertEquals(first, uploadedFileName(server.takeRequest(10, TimeUnit.SECONDS)));
        // a body that does not say success counts as a failure too: 120 s this time
        answered();
        assertEquals(1, files(logDir, ".zip").length);
        tick(60);
        settle();
        assertEquals(2, server.getRequestCount());
        tick(60);
        assertEquals(first, uploadedFileName(server.takeRequest(10, TimeUnit.SECONDS)));
        await(() -> files(logDir, ".zip").length == 0);
    }

    @Test
    public void anImmediateBiReportThatFailsIsKeptInTheBiFilesAndOneBelowTheMinimumLevelIsDropped() throws Exception {
        // The 502 fails the immediate report, which is what puts it into the BI files.
        server.enqueue(new MockResponse().setResponseCode(502));
        LogReportAPI.init(app);
        // Level 1 is the level the test name calls below the minimum, so it must be neither sent
        // nor stored.
        StatisticInfo low = biInfo("1");
        LogReportAPI.saveBILogInfo(low);
        StatisticInfo info = biInfo("2");
        info.reportNow = true;
        LogReportAPI.saveBILogInfo(info);

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("/app/log/report", request.getPath());
        assertEquals("goods_buy_btn", JSON.parseObject(request.getBody().readUtf8()).getString("elementId"));
        File biDir = FileUtils.getRootFile("4");
        await(() -> files(biDir, ".txt").length == 1 && files(biDir, ".txt")[0].length() > 0);
        String stored = new String(java.nio.file.Files.readAllBytes(files(biDir, ".txt")[0].toPath()), StandardCharsets.UTF_8);
        // Stored files are an unclosed array of comma-terminated entries, so {}] is appended to
        // parse them; 2 elements mean one stored entry plus the added empty object.
        JSONArray units = JSON.parseArray(stored + "{}]");
        assertEquals(2, units.size());
        // That one entry is the level 2 report and only one request went out, so level 1 was
        // dropped outright.
        assertEquals("2", units.getJSONObject(0).getString("logLevel"));
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void aLogDroppedWithoutTheStoragePermissionLeavesTheQueueToTheNextOne() throws Exception {
        LogReportAPI.init(app);
        // The permission is denied after init, so the library is running but this crash log is
        // dropped at write time.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LogReportAPI.saveCrushLogInfo("崩溃", "at Main.main");
        // No file will appear to wait for, so a fixed half second gives the write time to happen.
        Thread.sleep(500);
        File logDir = FileUtils.getRootFile("1");
        assertEquals(0, files(logDir, ".txt").length);

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // This second log is written, which shows the dropped one did not leave the write queue
        // blocked.
        LogReportAPI.saveCrushLogInfo("崩溃", "at Main.main");
        await(() -> files(logDir, ".txt").length == 1 && files(logDir, ".txt")[0].length() > 0);
    }

    @Test
    public void expiredFilesAreDeletedByTypeWhenTheConfigArrives() throws Exception {
        long now = System.currentTimeMillis();
        File logDir = FileUtils.getRootFile("1");
        File biDir = FileUtils.getRootFile("4");
        // touch gives every file the current modification time, so the 3-day and 1-hour ages can
        // only come from the millisecond timestamps in the names.
        File old = touch(new File(logDir, (now - TimeUnit.DAYS.toMillis(3)) + ".txt"));
        File fresh = touch(new File(logDir, (now - TimeUnit.HOURS.toMillis(1)) + ".txt"));
        File bi = touch(new File(biDir, (now - TimeUnit.DAYS.toMillis(3)) + ".txt"));

        // the defaults (-1) keep everything
        LogReportAPI.setReportConfig(new ReportConfig());
        assertTrue(old.exists() && fresh.exists() && bi.exists());

        ReportConfig config = new ReportConfig();
        // Max stale is in seconds, 86400 here, so the file 259200 s old is deleted and the one
        // 3600 s old is kept.
        config.setLogMaxStale((int) TimeUnit.DAYS.toSeconds(1));
        config.setLogBIMaxStale(0);
        LogReportAPI.setReportConfig(config);
        assertFalse(old.exists());
        assertTrue(fresh.exists());
        // 0 removes the whole type folder (getRootFile makes it again, empty)
        assertFalse(bi.exists());
        assertEquals(0, files(biDir, ".txt").length);
    }

    @Test
    public void writesRollOverPastTheSizeLimitAndTheOldestFileMakesRoomAtTheCountLimit() throws Exception {
        // Each message is 602 bytes with its quotes, so a file is about 604 bytes after one write
        // and over 1200 after two, which passes 1 KB.
        LogReportAPI.REPORT_CONFIG.setLogFileMaxSize(1);
        char[] chars = new char[600];
        Arrays.fill(chars, 'x');
        String message = "\"" + new String(chars) + "\"";
        File logDir = FileUtils.getRootFile("1");
        for (int i = 0; i < 3; i++) {
            StorageManager.getInstance().writeToFile("1", message);
            Thread.sleep(2);
        }
        // the first file passed 1 KB with its second message, so the third went to a new file
        File[] written = files(logDir, ".txt");
        assertEquals(2, written.length);
        Arrays.sort(written);
        assertEquals(2, JSON.parseArray(new String(java.nio.file.Files.readAllBytes(written[0].toPath()),
                StandardCharsets.UTF_8) + "{}]").size() - 1);

        FileUtils.deleteFile(logDir);
        logDir = FileUtils.getRootFile("1");
        for (int i = 0; i < 100; i++) {
            touch(new File(logDir, (1500000000000L + i) + ".txt"));
        }
        // createFile deletes the oldest file to make room and returns a File that is not yet on
        // disk.
        File created = FileUtils.createFile("1");
        assertFalse(new File(logDir, "1500000000000.txt").exists());
        assertEquals(99, files(logDir, ".txt").length);
        assertFalse(created.exists());
    }

    @Test
    public void onWifiTheEarliestFilesAreCompressedInBatchesAndLeftoverZipsGoFirst() throws Exception {
        // The shadow reports a connected Wi-Fi network, which decides how many files are
        // compressed at once.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(ConnectivityManager.class);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(cm).setActiveNetworkInfo(wifi);
        File logDir = FileUtils.getRootFile("1");
        for (int i = 0; i < 12; i++) {
            writeLogFile(new File(logDir, (1500000000000L + i) + ".txt"));
        }

        // 10 to 49 files on wifi: the earliest 5 are compressed
        List<File> zips = StorageManager.getInstance().getTargetFile("1");
        assertEquals(5, zips.size());
        for (File zip : zips) {
            // A zip name is the text file name plus .zip, so the part before the first dot is the
            // timestamp; all five come from the files ending 000 to 004.
            long stamp = Long.parseLong(zip.getName().substring(0, zip.getName().indexOf('.')));
            assertTrue(stamp < 1500000000005L);
        }
        assertEquals(7, files(logDir, ".txt").length);
        // zips still on disk (say, after a failed upload) are sent again before anything else
        assertEquals(5, StorageManager.getInstance().getTargetFile("1").size());
        assertEquals(7, files(logDir, ".txt").length);

        // off wifi only the earliest file is taken
        FileUtils.deleteFileList(zips);
        // Only the Wi-Fi entry is cleared while the active info still says Wi-Fi, so the result
        // follows the Wi-Fi entry rather than the active network.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        List<File> single = StorageManager.getInstance().getTargetFile("1");
        assertEquals(1, single.size());
        // The files ending 000 to 004 were compressed and removed, so the one ending 005 is now
        // the earliest.
        assertEquals("1500000000005.txt.zip", single.get(0).getName());
        assertFalse(new File(logDir, "1500000000005.txt").exists());
    }

    @Test
    public void aLogFileWhoseZipCannotBeWrittenIsKeptWholeAndZippedOnTheNextPass() throws Exception {
        File logDir = FileUtils.getRootFile("1");
        File log = new File(logDir, "1500000000000.txt");
        writeLogFile(log);
        // the zip cannot be written (a folder stands at its name), as on a full disk
        File zip = new File(logDir, log.getName() + ".zip");
        // A non-empty folder at the zip's path cannot be opened for writing.
        assertTrue(zip.mkdir() && new File(zip, "x").createNewFile());

        // Nothing could be compressed, and null is returned rather than an empty list.
        assertNull(StorageManager.getInstance().getTargetFile("1"));
        assertTrue(log.exists());
        assertEquals("[{\"msg\":\"m\"},", new String(java.nio.file.Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8));

        FileUtils.deleteFile(zip);
        List<File> zips = StorageManager.getInstance().getTargetFile("1");
        assertEquals(1, zips.size());
        assertFalse(log.exists());
        try (GZIPInputStream in = new GZIPInputStream(new FileInputStream(zips.get(0)))) {
            // The zip holds a gzip of a complete array: the one stored entry plus one element
            // added when the array was closed, hence 2.
            JSONArray logs = JSON.parseArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            assertEquals("m", logs.getJSONObject(0).getString("msg"));
            assertEquals(2, logs.size());
        }
    }

    private static StatisticInfo biInfo(String level) {
        StatisticInfo info = new StatisticInfo();
        info.elementId = "goods_buy_btn";
        info.pageName = "商品详情";
        info.hasBaseInfo = true;
        info.logLevel = level;
        return info;
    }

    private void tick(long seconds) {
        timer.advanceTimeBy(seconds, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets the answer of an upload reach its observer on the main thread, which starts the report
     * timer anew (the interval doubled, or back at the minimum); until then the old timer runs on.
     */
    private void answered() throws Exception {
        // mDisposable is read once, so this waits on the timer running at the call, not on its
        // replacement.
        Field field = LogReportService.class.getDeclaredField("mDisposable");
        field.setAccessible(true);
        Disposable timer = (Disposable) field.get(LogReportService.getInstance());
        await(timer::isDisposed);
    }

    /** Gives a request that a tick would send the time to go out, where none should. */
    private void settle() throws InterruptedException {
        // 25 rounds of 20 ms give about half a second of real time, flushing the main looper each
        // round.
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static File[] files(File dir, String suffix) {
        File[] files = dir.listFiles((d, name) -> name.endsWith(suffix));
        return files == null ? new File[0] : files;
    }

    private static File touch(File file) throws IOException {
        new FileOutputStream(file).close();
        return file;
    }

    private static void writeLogFile(File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes one entry in the stored format: an opening bracket and a comma-terminated
            // object, with no closing bracket.
            out.write("[{\"msg\":\"m\"},".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String uploadedFileName(RecordedRequest request) {
        // A clone of the body is read so the request stays readable; the name comes from the
        // multipart filename field.
        Matcher matcher = Pattern.compile("filename=\"([^\"]+)\"").matcher(request.getBody().clone().readUtf8());
        assertTrue(matcher.find());
        return matcher.group(1);
    }
}
