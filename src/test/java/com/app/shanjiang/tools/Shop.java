package com.app.shanjiang.tools;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import shopserver.ShopServer;

/**
 * The shop's server (stubs/server) for tests: started once in the test JVM on the host that
 * shanjiang.host names (the build gives each run a free port), its store back at the data file's
 * records for each test.
 */
public final class Shop {

    private Shop() {
    }

    public static ShopServer start() throws IOException {
        ShopServer server = ShopServer.start(URI.create(System.getProperty("shanjiang.host")).getPort());
        server.store.reset();
        return server;
    }

    /** The texts that a screen shows: each visible TextView's text, in the order of the view tree. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (root instanceof TextView) {
            texts.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return texts;
    }
}
