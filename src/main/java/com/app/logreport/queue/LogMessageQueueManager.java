/*
 * Runs log work one step at a time through a single static queue. Producers add messages with
 * putMessageToQueue. MessageLooper, started once when the instance is first created, calls
 * getNextMessage, which takes a message only when no write is in progress. A read-file message
 * starts an upload and any other message is written to storage; fileWritting stays true until
 * readReportFile or FileIOHelper clears it.
 */
package com.app.logreport.queue;

import com.app.logreport.beans.LogMessageUnit;
import com.app.logreport.http.LogReportService;
import com.app.logreport.storage.StorageManager;
import com.orhanobut.logger.Logger;

import java.util.concurrent.LinkedBlockingQueue;

public class LogMessageQueueManager {

    /**
     * Unbounded, so put never has to wait for space.
     */
    private static LinkedBlockingQueue<LogMessageUnit> logQueue = new LinkedBlockingQueue<>();
    private static volatile LogMessageQueueManager mInstance;

    private static volatile boolean fileWritting = false;

    private static MessageLooper looper = new MessageLooper();

    public static LogMessageQueueManager getInstace() {
        if (mInstance == null) {
            synchronized (LogMessageQueueManager.class) {
                if (mInstance == null) {
                    mInstance = new LogMessageQueueManager();
                    looper.start();
                }
            }
        }
        return mInstance;
    }

    public static synchronized void setWrittingState(boolean state) {
        fileWritting = state;
    }

    /**
     * Sets the flag before taking a message so that an overlapping call sees the queue busy; an
     * empty queue clears the flag again at once.
     */
    private static synchronized void handleNextMessage() {
        setWrittingState(true);
        LogMessageUnit logMessageUnit = getMessageFromQueue();

        if (logMessageUnit == null) {
            setWrittingState(false);
            return;
        }

        if (logMessageUnit.isReadFile()) {
            LogReportService.getInstance().readReportFile(logMessageUnit.getSeconds());
        } else {
            StorageManager.getInstance().writeToFile(logMessageUnit.getType(), logMessageUnit.getMessage());
        }
    }

    public void putMessageToQueue(LogMessageUnit unit) {
        try {
            logQueue.put(unit);
        } catch (Exception e) {
            Logger.e("put message to queue failed with interputed exception");
        }
    }

    private static LogMessageUnit getMessageFromQueue() {
        try {
            // Emptiness is checked first so that take, which would block, runs only when a message
            // is waiting; an exception yields null.
            if (logQueue.isEmpty()) {
                return null;
            }
            return logQueue.take();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Skips the call while a write or a read is marked in progress.
     */
    public void getNextMessage() {
        if (!fileWritting)
            handleNextMessage();
    }

}
