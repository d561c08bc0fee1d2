package com.app.shanjiang.tools;

import com.app.shanjian.plugin.imageloader.ImageLoader;
import com.bumptech.glide.request.target.ViewTarget;

import java.lang.reflect.Field;

/**
 * Each test stands for a fresh process, but a few statics outlive a test in the one JVM: Glide's
 * view tag and the image loader's strategy, which the app sets once as it starts
 * (MainApp.workOnCreate, after the user agreement), and the crash handler that
 * the app's start sets, which ends the process on any uncaught error of a later test.
 */
public final class FreshProcess {

    private FreshProcess() {
    }

    /** Before the app starts: Glide's view tag free for this start's app to set, and no pictures loaded before it. */
    public static void begin() throws Exception {
        ImageLoader.instance().init(null);
        glideTag(null);
    }

    /**
     * Glide's view tag id, which Glide keeps in a static and refuses to have set twice: null, as a
     * fresh process has it, for the next start's work to set, or R.id.glide_tag, as that work sets it.
     */
    public static void glideTag(Integer id) throws Exception {
        for (String name : new String[]{"tagId", "isTagUsedAtLeastOnce"}) {
            Field field = ViewTarget.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, name.equals("tagId") ? id : false);
        }
    }

    /** After the test: the process's crash handler goes with it. */
    public static void end() {
        Thread.setDefaultUncaughtExceptionHandler(null);
    }
}
