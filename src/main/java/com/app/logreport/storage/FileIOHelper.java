/*
 * Appends log records to files kept as JSON arrays. The first write to an empty file opens the
 * array with "[" and each record is followed by a comma. writeFileEnd closes the array with "{}]"
 * so the trailing comma stays valid; two records a and b end up as [a,b,{}].
 */
package com.app.logreport.storage;

import com.app.logreport.LogReportAPI;
import com.app.logreport.queue.LogMessageQueueManager;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

/**
 * @FileName:FileIOHelper
 */
public class FileIOHelper {

    public static void writeFileEnd(File file) {
        writeTextToFile(file, null, true);
    }

    /**
     * The limit is in kilobytes: with a setting of 512, a file over 524,288 bytes takes no more
     * records, and they go to the file FileUtils.createFile returns for fileName.
     */
    public static void writeFileContent(File file, String msg, String fileName) {
        if (file.length() > LogReportAPI.REPORT_CONFIG.getLogFileMaxSize() * 1024) {
            writeTextToFile(FileUtils.createFile(fileName), msg, false);
        } else {
            writeTextToFile(file, msg, false);
        }
    }

    /**
     * 将文本内容写入文件
     *
     * @param file      写入的目标文件
     * @param text      写入的文本内容
     * @param isFileEnd 是否写入文件最后一行
     */
    private static synchronized void writeTextToFile(File file, String text, boolean isFileEnd) {
        OutputStreamWriter output = null;
        FileOutputStream fos = null;
        try {
            // Append mode creates a missing file, which then has length 0 and so gets the opening
            // bracket.
            fos = new FileOutputStream(file, true);
            output = new OutputStreamWriter(fos, "UTF-8");
            //由于解析json格式的限制，在写入文件之前需要知道是否已经写入过相关内容，因为涉及到写入开头json语句和分隔符
            if (file.length() == 0) {
                output.write("[");
            }

            if (isFileEnd) {
                output.write("{}]");
            } else {
                output.write(text);
                output.write(",");
            }
        } catch (Exception e) {
            Logger.e("write text into file failed");
        } finally {
            try {
                if (output != null) {
                    output.flush();
                    output.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                Logger.e("try close stream failed");
            }
        }
        // Only record writes clear the queue's busy flag, and they clear it even when the write
        // failed; end-marker writes leave it to their caller.
        if (!isFileEnd) {
            LogMessageQueueManager.setWrittingState(false);
        }
    }

}
