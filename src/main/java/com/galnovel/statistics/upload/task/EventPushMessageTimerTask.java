/*
 * Each timer run queues a fresh UploadEventTask on the single background thread of ThreadUtils, so
 * the timer returns at once and the tasks run in turn.
 */
package com.galnovel.statistics.upload.task;

import com.galnovel.statistics.upload.thread.UploadEventTask;
import com.galnovel.statistics.upload.util.ThreadUtils;

import java.util.TimerTask;

/**
 * LoopPushMessageService 定时执行: 每次取出一批本地事件上传
 */
public class EventPushMessageTimerTask extends TimerTask {

    @Override
    public void run() {
        ThreadUtils.executeBySingle(new UploadEventTask());
    }
}
