/*
 * Gzips one log file into a sibling whose name adds ".zip". Before compressing, it closes the JSON
 * array in the source with FileIOHelper's end marker. On success the source is left for the caller
 * to delete. On any failure the partial output is removed and the source is cut back to its
 * earlier length.
 */
package com.app.logreport.storage;

import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.zip.GZIPOutputStream;

/**
 * @FileName:FileCompressHelper
 */
public class FileCompressHelper {

    /**
     * 对文件进行 GZIP 压缩
     *
     * @return false when the zip could not be written whole: no zip is left and the source is as
     * it was, to be compressed again later
     */
    public static boolean compressFiles(File srcFile) {
        // Null, missing or empty input counts as done and returns true.
        if (srcFile == null || !srcFile.exists() || srcFile.length() == 0) {
            return true;
        }
        // The length is taken before the end marker is added, as the size to restore if
        // compression fails.
        long srcLength = srcFile.length();
        // Closes the array so that the compressed file holds complete JSON.
        FileIOHelper.writeFileEnd(srcFile);
        //压缩时间统计
        long startTime = System.currentTimeMillis();
        Logger.d("压缩前文件大小: " + srcFile.length() + "Btye");
        //获取压缩后压缩目的文件
        File destFile = new File(srcFile.getParent(), srcFile.getName() + ".zip");
        // 创建指定压缩格式的输出流，指定压缩文件的文件名
        GZIPOutputStream gos = null;
        FileInputStream fis = null;
        FileOutputStream fos = null;
        boolean compressed = false;
        try {
            //获取文件读写流
            fis = new FileInputStream(srcFile);
            fos = new FileOutputStream(destFile);
            gos = new GZIPOutputStream(fos);
            //将源文件内容写入压缩流
            byte[] byteArray = new byte[1024];
            int len;
            while ((len = fis.read(byteArray, 0, byteArray.length)) != -1) {
                gos.write(byteArray, 0, len);
            }
            compressed = true;
        } catch (FileNotFoundException e) {
            Logger.e("compress:" + e.getMessage());
        } catch (IOException e) {
            Logger.e("compress:" + e.getMessage());
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (Exception e) {
                Logger.e("compress:" + e.getMessage());
            }
            // finish writes the gzip trailer; an error here or in flush or close marks the result
            // as failed even after a full copy.
            try {
                if (gos != null) {
                    gos.finish();
                    gos.close();
                }
                if (fos != null) {
                    fos.flush();
                    fos.close();
                }
            } catch (Exception e) {
                Logger.e("compress:" + e.getMessage());
                compressed = false;
            }
        }
        if (!compressed) {
            destFile.delete();
            // Takes the end marker off again, so later logs and the next try append to a whole file.
            try {
                RandomAccessFile raf = new RandomAccessFile(srcFile, "rw");
                raf.setLength(srcLength);
                raf.close();
            } catch (IOException e) {
                Logger.e("compress:" + e.getMessage());
            }
            return false;
        }
        Logger.d("压缩后文件大小: " + destFile.length() + "Byte");
        // The ratio uses the source length including the end marker; 10,000 bytes compressed to
        // 1,500 bytes logs 85%.
        Logger.d("压缩比: " + (((double) (srcFile.length() - destFile.length())) * 100) / ((double) srcFile.length()) + "%");
        Logger.d("压缩耗时: " + (System.currentTimeMillis() - startTime) + "毫秒");
        Logger.d("压缩文件名称: " + destFile.getName());
        return true;
    }

}
