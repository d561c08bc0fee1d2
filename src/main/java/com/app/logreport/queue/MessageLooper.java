/*
 * Daemon thread that calls LogMessageQueueManager.getInstace().getNextMessage() about every 100 ms
 * until it is interrupted. An exception from one call is logged, and the queue's writing state is
 * reset before the next poll.
 */
package com.app.logreport.queue;

import com.orhanobut.logger.Logger;

/**
 * Title: MessageLooper
 * Description: 日志队列的消费线程, 不断取出下一条消息交给 LogMessageQueueManager 处理
 */
public class MessageLooper extends Thread {

    /**
     * 队列为空或上一条消息仍在处理时的等待间隔(毫秒)
     */
    private static final long IDLE_INTERVAL = 100;

    public MessageLooper() {
        super("LogMessageLooper");
        // 不阻止进程退出
        setDaemon(true);
    }

    @Override
    public void run() {
        while (!isInterrupted()) {
            try {
                LogMessageQueueManager.getInstace().getNextMessage();
            } catch (Exception e) {
                // 单条消息出错时丢弃它并放开队列, 让后面的消息继续
                Logger.e("LogMessageLooper:" + e.getMessage());
                LogMessageQueueManager.setWrittingState(false);
            }
            try {
                Thread.sleep(IDLE_INTERVAL);
            } catch (InterruptedException e) {
                // Thread.sleep clears the interrupt flag when it throws, so the loop check would
                // not see the interrupt; returning here is what ends the thread.
                return;
            }
        }
    }
}
