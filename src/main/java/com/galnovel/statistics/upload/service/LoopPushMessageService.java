/*
 * Background Android service that drives periodic upload of stored statistics. While the network
 * is up, a Timer runs EventPushMessageTimerTask after 10 s and then every 30 s, and a main-thread
 * Handler posts a health beat 60 s later. Connectivity broadcasts and ObserverManager
 * notifications both toggle the timer through startTimer and cancelTimer, which share mTaskRunning
 * so the schedule is installed at most once. The static startService and stopService helpers keep
 * AnalysisManager.isLoopPushMessageServiceRunning in step with the requests they send. onDestroy
 * undoes what onCreate and onStartCommand set up: the observer, the receiver and the timer.
 */
package com.galnovel.statistics.upload.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.galnovel.statistics.AnalysisManager;
import com.galnovel.statistics.upload.observer.ObserverListener;
import com.galnovel.statistics.upload.observer.ObserverManager;
import com.galnovel.statistics.upload.task.EventPushMessageTimerTask;
import com.galnovel.statistics.upload.util.NetWorkStateUtil;

import java.util.Timer;

/**
 * 循环推送消息的Service
 */

public class LoopPushMessageService extends Service implements ObserverListener {
    private static final String ACTION = "org.lym.loop.push.message.service.LoopPushMessageService";
    /**
     * Period between timer task runs, in milliseconds (30 000 ms = 30 s).
     */
    private static final long LOOP_TIME = 30 * 1000;
    /**
     * Delay before the first timer task run (10 000 ms = 10 s).
     */
    private static final long DELAYED_TIME = 10 * 1000;
    /**
     * Delay before the health beat is posted (60 000 ms). The beat is one-shot: handleMessage does
     * not re-post it, so only startTimer and observerNotify post it again.
     */
    private static final long LOOP_TIME_HEALTH = 60 * 1000;
    /**
     * True while a task is scheduled on mTimer; startTimer checks it so a second schedule is never
     * added to the same timer.
     */
    private boolean mTaskRunning = false;
    /**
     * Starts true and is set to false once, when the network receiver is registered; onDestroy
     * unregisters only when it is false.
     */
    private boolean mRegisterNetWorkChangeReceiver = true;
    private Timer mTimer;
    private NetWorkChangeReceiver mNetWorkChangeReceiver;
    private static final int LOOP_SEND_MESSAGE_WHAT = 31;
    /**
     * Bound to the main looper, so actionHealthBeat runs on the main thread; any other message
     * code goes to the default handling.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == LOOP_SEND_MESSAGE_WHAT) {
                AnalysisManager.actionHealthBeat();
                return;
            }
            super.handleMessage(msg);
        }
    };

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * An exception from startService is swallowed, and the running flag is then left unchanged.
     */
    public static void startService(Context context) {
        try {
            Intent intent = new Intent(context, LoopPushMessageService.class);
            intent.setAction(ACTION);
            context.startService(intent);
            AnalysisManager.isLoopPushMessageServiceRunning = true;
        } catch (Exception e) {
        }
    }

    public static void stopService(Context context) {
        // Skips the stop request while the flag reports no successful start, so the flag must
        // track real starts.
        if (AnalysisManager.isLoopPushMessageServiceRunning == false) {
            return;
        }
        Intent intent = new Intent(context, LoopPushMessageService.class);
        intent.setAction(ACTION);
        context.stopService(intent);
        AnalysisManager.isLoopPushMessageServiceRunning = false;
    }


    private void startTimer() {
        // A cancelled java.util.Timer cannot take new tasks, which is why cancelTimer drops it and
        // initTimer creates a fresh one here.
        if (!mTaskRunning) {
            initTimer();
            mTimer.schedule(new EventPushMessageTimerTask(), DELAYED_TIME, LOOP_TIME);
            mTaskRunning = true;
            mHandler.sendEmptyMessageDelayed(LOOP_SEND_MESSAGE_WHAT, LOOP_TIME_HEALTH);
        }
    }

    private void cancelTimer() {
        // Also removes the pending health beat, so no beat fires while the timer is off.
        if (mTaskRunning && mTimer != null) {
            mHandler.removeMessages(LOOP_SEND_MESSAGE_WHAT);
            mTimer.cancel();
            mTimer.purge();
            mTimer = null;
            mTaskRunning = false;
        }
    }

    private void initTimer() {
        if (mTimer == null) {
            mTimer = new Timer();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ObserverManager.getInstance().register(this);
        initTimer();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system can pass a null intent when it restarts a sticky service; no receiver is
        // registered in that case.
        if (intent == null) return START_STICKY;
        String action = intent.getAction();

        // Only the first start carrying ACTION registers the receiver; later starts fall through.
        if (!TextUtils.isEmpty(action) && action.equals(ACTION) && mRegisterNetWorkChangeReceiver == true) {
            mRegisterNetWorkChangeReceiver = false;
            registerNetWorkChangeReceiver();
        }
        return super.onStartCommand(intent, flags, startId);
    }


    private void registerNetWorkChangeReceiver() {
        mNetWorkChangeReceiver = new NetWorkChangeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(mNetWorkChangeReceiver, filter);
    }


    private class NetWorkChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;
            String action = intent.getAction();
            // Each connectivity change re-checks the networks. When online, the timer starts (a
            // no-op if it is already running); when offline, it is cancelled.
            if (!TextUtils.isEmpty(action) && action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                if (NetWorkStateUtil.getNetWorkState(context)) {
                    startTimer();
                } else {
                    cancelTimer();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ObserverManager.getInstance().unRegister(this);
        unRegisterBroadCastReceiver();
        // cancelTimer acts only on a running task; the block below also cancels a timer created in
        // onCreate but never scheduled.
        cancelTimer();
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    private void unRegisterBroadCastReceiver() {
        if (mNetWorkChangeReceiver != null && mRegisterNetWorkChangeReceiver == false) {
            unregisterReceiver(mNetWorkChangeReceiver);
        }
    }


    @Override
    public void observerNotify(boolean observable) {
        // True starts the schedule and false cancels only a running one. In both cases a beat is
        // posted 60 s later, alongside any beat startTimer has just posted.
        if (observable == true) {
            startTimer();
        } else {
            if (mTaskRunning == true) {
                cancelTimer();
            }
        }
        mHandler.sendEmptyMessageDelayed(LOOP_SEND_MESSAGE_WHAT, LOOP_TIME_HEALTH);
    }
}
