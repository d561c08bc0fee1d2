/*
 * A web view activity opened with a title and a URL, passed as the "title" and "webviewUrl"
 * extras; its onCreate only defers to the parent.
 */
package com.app.shanjiang.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.app.shanjiang.main.WebviewActivity;

public class MessageListActivity extends WebviewActivity {
    /**
     * The extra keys here must match the ones the parent web view activity reads.
     */
    public static void start(Context context, String name, String webviewUrl) {
        Intent starter = new Intent(context, MessageListActivity.class);
        starter.putExtra("title", name);
        starter.putExtra("webviewUrl", webviewUrl);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
