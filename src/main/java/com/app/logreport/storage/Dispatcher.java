/*
 * Picks the log files of a level to upload and compresses them. getTargetFiles first returns any
 * zip files already in the level's folder. Only when there are none does it select the earliest
 * plain files, compress each one and list the zips again. How many files it selects depends on
 * network type and file count, following the tiers in the class comment.
 */
package com.app.logreport.storage;

import com.app.logreport.storage.filter.ZipFileFilter;
import com.app.logreport.utils.Utils;

import java.io.File;
import java.util.List;

/**
 * @FileName:Dispatcher
 * 日志文件分级压缩：WiFi 下按当前日志文件数（<10、<50、<100、<300、其余）分别取最早的 1、5、10、15、20 个文件压缩；
 * 非 WiFi 下只取最早的一个文件
 */
public class Dispatcher {

    public static final int NETWORK_STATE_WIFI = 1;
    private static final Dispatcher mInstance = new Dispatcher();


    private static final int MULTI_FILE_UNIT = 5;
    private static final int LEVEL_ONE_THRESHOLD = 10;
    private static final int LEVEL_TWO_THRESHOLD = 50;
    private static final int LEVEL_THREE_THRESHOLD = 100;
    private static final int LEVEL_FOUR_THRESHOLD = 300;

    private Dispatcher() {
    }

    public static Dispatcher getInstance() {
        return mInstance;
    }

    /**
     * Returns either one File or a List of files, which is why the type is Object; on WiFi with no
     * files it returns null.
     */
    private Object getFileList(String logLevel) {
        File targetFileRoot = FileUtils.getRootFile(logLevel);
        if (NETWORK_STATE_WIFI == Utils.getNetworkType()) {
            int fileSize = FileUtils.getCurrentCount(logLevel);
            if (fileSize == 0) {
                return null;
            }
            // For example, 60 files on WiFi are not below 50 but are below 100, so the 10 earliest
            // are taken.
            if (fileSize < LEVEL_ONE_THRESHOLD) {
                return FileUtils.getEarliestFile(targetFileRoot);
            } else if (fileSize < LEVEL_TWO_THRESHOLD) {
                return FileUtils.getEarliestFile(targetFileRoot, MULTI_FILE_UNIT);
            } else if (fileSize < LEVEL_THREE_THRESHOLD) {
                return FileUtils.getEarliestFile(targetFileRoot, MULTI_FILE_UNIT * 2);
            } else if (fileSize < LEVEL_FOUR_THRESHOLD) {
                return FileUtils.getEarliestFile(targetFileRoot, MULTI_FILE_UNIT * 3);
            } else {
                return FileUtils.getEarliestFile(targetFileRoot, MULTI_FILE_UNIT * 4);
            }
        } else {
            // Off WiFi the file count is not checked and one earliest file is taken.
            return FileUtils.getEarliestFile(targetFileRoot);
        }
    }

    /**
     * Zips left from an earlier round, including those whose upload failed and so were not
     * deleted, go out first, and no new file is compressed until they are gone.
     */
    protected List<File> getTargetFiles(String level) {
        File targetFileRoot = FileUtils.getRootFile(level);
        List<File> targetZipFiles = getZipFiles(targetFileRoot);
        if (targetZipFiles != null) {
            return targetZipFiles;
        }
        // A null selection returns null without listing the folder.
        Object targetFiles = getInstance().getFileList(level);
        if (targetFiles == null) {
            return null;
        }
        if (targetFiles instanceof File) {
            File file = (File) targetFiles;
            // The source is removed after compressing, and kept when its zip could not be
            // written. An empty source is removed without producing a zip.
            if (FileCompressHelper.compressFiles(file)) {
                file.delete();
            }
        } else if (targetFiles instanceof List) {
            List<File> list = (List<File>) targetFiles;
            for (File f : list) {
                if (FileCompressHelper.compressFiles(f)) {
                    f.delete();
                }
            }
        }
        // Lists the folder again so that only zips actually written are returned, or null when
        // none exist.
        return getZipFiles(targetFileRoot);
    }

    /**
     * Returns null both for a folder without zips and when listFiles fails, and never returns an
     * empty list.
     */
    private List<File> getZipFiles(File file) {
        File[] zipFiles = file.listFiles(new ZipFileFilter());
        if (zipFiles != null && zipFiles.length > 0) {
            return FileUtils.arrayToList(zipFiles);
        }
        return null;
    }

}
