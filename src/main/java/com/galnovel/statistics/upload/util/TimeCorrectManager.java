/*
 * Keeps the difference between a remote server's HTTP Date header and the local clock, so callers
 * can read server-corrected time. Calling init starts a background thread that fetches the header
 * and stores the offset; until it finishes, or if it fails, the offset stays zero and readers get
 * plain local time.
 */
package com.galnovel.statistics.upload.util;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Date;

public class TimeCorrectManager {
  private static TimeCorrectManager sInstance;

  private static final String SERVICE_URL = "https://time.service.example/t";

  public static TimeCorrectManager getInstance() {
    if (sInstance == null) {
      sInstance = new TimeCorrectManager();
    }
    return sInstance;
  }

  // 服务器返回时间毫秒值与本地时间毫秒值的差值
  private volatile long offset = 0;

  public void init() {
    getCurrentServiceTime();
  }

  public Date getServiceDate() {
    // Applies the offset to the local clock, e.g. local 1000 with offset 250 gives 1250.
    return new Date(System.currentTimeMillis() + offset);
  }

  public String getServiceTimeStamp() {
    return String.valueOf(System.currentTimeMillis() + offset);
  }

  private void setOffset(long serviceTime) {
    // Example: server 5000 and local 4800 give offset 200.
    offset = serviceTime - System.currentTimeMillis();
  }

  /**
   * 获取网络时间
   */
  private void getCurrentServiceTime() {
    // The fetch runs on its own thread so init returns at once; the offset is written from there.
    new Thread(new Runnable() {
      @Override public void run() {
        URLConnection uc = null;
        try {
          URL urlTime = new URL(SERVICE_URL);
          uc = urlTime.openConnection();
          uc.connect();
          long serviceTime = uc.getDate();
          // getDate() 返回 0 表示响应中没有时间信息
          if (serviceTime != 0) {
            setOffset(serviceTime);
          }
        } catch (Exception e) {
        } finally {
          // Only HTTP connections have disconnect, which closes the underlying connection.
          if (uc instanceof HttpURLConnection) {
            ((HttpURLConnection) uc).disconnect();
          }
        }
      }
    }).start();
  }
}
