package com.app.shanjian.plugin.imageloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.shanjiang.glide.GlideImageLoaderStrategy;
import com.app.shanjiang.glide.ImageConfigImpl;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * ImageLoader hands each load to the strategy MainApp gives it (Glide), here from a local server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImageLoaderTest {

    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws IOException {
        server.start();
    }

    @After
    public void tearDown() throws IOException {
        server.shutdown();
    }

    @Test
    public void anImageIsLoadedIntoItsViewByTheStrategyGivenAtInit() throws Exception {
        Bitmap red = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        red.compress(Bitmap.CompressFormat.PNG, 100, png);
        server.enqueue(new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(png.toByteArray())));

        Application app = RuntimeEnvironment.getApplication();
        ImageLoader.instance().init(new GlideImageLoaderStrategy());
        ImageView imageView = new ImageView(app);
        // Glide loads for the view's size, here from its layout params
        imageView.setLayoutParams(new ViewGroup.LayoutParams(8, 8));
        ImageLoader.instance().loadImage(app, ImageConfigImpl.builder()
                .url(server.url("/goods/1.png").toString()).imageView(imageView).build());

        long end = System.currentTimeMillis() + 10000;
        while (imageView.getDrawable() == null) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("/goods/1.png", server.takeRequest(1, TimeUnit.SECONDS).getPath());
        Drawable drawable = imageView.getDrawable();
        Bitmap shown = ((BitmapDrawable) drawable.getCurrent()).getBitmap();
        assertEquals(Color.RED, shown.getPixel(4, 4));
    }
}
