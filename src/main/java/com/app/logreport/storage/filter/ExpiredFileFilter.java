/*
 * Accepts a .txt file when the text before the first dot, read as epoch milliseconds, is positive
 * and below the cutoff passed to the constructor. FileUtils.deleteExpiredFiles passes now minus
 * the expiry period.
 */
package com.app.logreport.storage.filter;

import java.io.File;
import java.io.FileFilter;

/**
 * Title: ExpiredFileFilter
 * Description: 过滤出所有过期的文件
 */
public class ExpiredFileFilter implements FileFilter {
    private long expiryTime;//过期时间

    public ExpiredFileFilter(long expiryTimeMillis) {
        expiryTime = expiryTimeMillis;
    }
    @Override
    public boolean accept(File file) {
        if (file.isFile() && file.getName().endsWith(".txt")) {
            String name = file.getName();
            int index = name.indexOf(".");
            String timeStr = name.substring(0, index);
            long fileCreateTime = getFileCreateTime(timeStr);
            // A name that cannot be parsed gives 0 and is not accepted. For example, 1000.txt with
            // cutoff 2000 is accepted.
            if (fileCreateTime > 0 && fileCreateTime < expiryTime) {//过期了
                return true;
            }
        }
        return false;
    }

    /**
     * 根据文件名得到时间戳
     *
     * @param timeStr 文件名
     * @return 创建时间
     */
    private long getFileCreateTime(String timeStr) {
        try {
            return Long.parseLong(timeStr);
        } catch (Exception e) {
            return 0L;
        }
    }
}
