package com.mob;

import android.app.Application;

/**
 * Stand-in for the MobSDK base (com.mob, not served here): the Application the app's own extends;
 * here a plain Application.
 */
public class MobApplication extends Application {
}
