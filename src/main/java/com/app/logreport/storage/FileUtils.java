/*
 * Manages per-type folders of .txt log files named by timestamp under
 * Constants.LOG_ROOT_FILE_PATH. Type "4" uses a "bi" folder capped at 500 files, and every other
 * type uses "log" capped at 100. Several methods start with getRootFile, so calling them also
 * creates the folder. The age of a file comes from its name, which createFile sets to the current
 * milliseconds, and the earliest/latest lookups sort by that name. Files chosen for upload are
 * moved by rename into a "temp" subfolder of the type's folder, and expired files are deleted by
 * comparing the timestamp in the name with a cutoff.
 */
package com.app.logreport.storage;

import com.app.logreport.Constants;
import com.app.logreport.storage.filter.ExpiredFileFilter;
import com.app.logreport.storage.filter.TXTFileFilter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Title: FileUtils
 * Description:
 * 文件的辅助工具类
 */
public class FileUtils {
    /**
     * 创建一个txt文件，文件名为时间戳
     *
     * @param type 上报类型
     * @return 文件
     */
    public static File createFile(String type) {
        // The cap is checked before the new name is made. A full folder, for example 100 files
        // under "log", first loses its oldest file by name.
        File rootFile = getRootFile(type);
        int maxCount = getMaxCountByType(type);
        if (isFileCountReachMax(rootFile, maxCount)) {//如果超过文件个数,就要删除最早的一个
            deleteFile(getEarliestFile(rootFile));
        }
        // The name is the current epoch milliseconds plus ".txt". The returned File is only a path
        // until something writes to it, and two calls in the same millisecond give the same path.
        long millis = System.currentTimeMillis();
        return new File(rootFile, String.valueOf(millis) + ".txt");
    }

    /**
     * 获取保存文件的最大数量
     *
     * @param type 上报类型
     * @return 个数
     */
    public static int getMaxCountByType(String type) {
        // Type "4" pairs with the "bi" folder chosen in getRootFile. Every other type, including
        // null, gets 100.
        if ("4".equals(type)) {
            return 500;
        }
        return 100;
    }

    /**
     * 获取文件夹下的txt文件个数
     *
     * @param type 上报类型
     * @return 该type目录下所有文件的个数
     */
    public static int getCurrentCount(String type) {
        File file = getRootFile(type);
        File[] files = file.listFiles(new TXTFileFilter());
        // listFiles returns null when the path is not a readable directory, and that case counts
        // as 0.
        if (files == null) {
            return 0;
        } else {
            return files.length;
        }
    }

    /**
     * 文件是否已经超过了预制值
     *
     * @param rootFile 根目录文件
     * @param maxCount 最大数量
     * @return 比较结果
     */
    public static boolean isFileCountReachMax(File rootFile, int maxCount) {
        File[] files = rootFile.listFiles(new TXTFileFilter());
        // The >= test means a folder already at the cap counts as full. A null listing counts as
        // not full.
        return files != null && files.length >= maxCount;
    }

    /**
     * 获取根路径目录文件
     *
     * @param type 上报类型
     * @return 文件
     */
    public static File getRootFile(String type) {
        File rootFile;
        // Because the constant comes first in equals, a null type goes to the "log" folder.
        if ("4".equals(type)) {//BI埋点
            rootFile = new File(Constants.LOG_ROOT_FILE_PATH, "bi");
        } else {//日志埋点
            rootFile = new File(Constants.LOG_ROOT_FILE_PATH, "log");
        }
        // The folder is created on first use, so callers can list it or write into it without
        // checking first.
        if (!rootFile.exists()) {
            rootFile.mkdirs();
        }
        return rootFile;
    }

    /**
     * 获取文件的长度
     *
     * @param file 文件
     * @return 文件的长度
     */
    public static long getFileLength(File file) {
        if (file.exists()) {
            return file.length();
        }
        return 0L;
    }

    /**
     * 直接删除文件夹文件
     *
     * @param file 文件
     * @return true/false
     */
    public static boolean deleteFile(File file) {
        // Null or missing input counts as success and returns true. A directory is emptied one
        // level deep first, because File.delete removes a directory only when it is empty. If a
        // child directory still has content, it stays, and the final delete returns false.
        if (file != null && file.exists()) {
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                if (files != null && files.length > 0) {
                    for (int i = 0; i < files.length; i++) {
                        files[i].delete();
                    }
                }
            }
            return file.delete();
        }
        return true;
    }

    /**
     * 删除文件集合
     *
     * @param files 待删除的文件列表
     */
    public static void deleteFileList(List<File> files) {
        if (files == null || files.isEmpty()) {
            return ;
        }
        for (File file : files) {
            if (file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * 根据时间戳排序，找到目录文件下的最早的文件列表
     *
     * @param rootFile 根目录文件
     * @param count    数量
     * @return 多个文件
     */
    public static List<File> getEarliestFile(File rootFile, int count) {
        // Returns null when the folder lists no files. When it holds fewer than count files, the
        // whole list comes back unsorted. Otherwise the list is sorted by name and the first count
        // entries are returned, e.g. count 1 over 300.txt, 100.txt, 200.txt gives 100.txt.
        File[] files = rootFile.listFiles(new TXTFileFilter());
        if (files == null || files.length < 1) {
            return null;
        }
        List<File> fileList = arrayToList(files);
        if (fileList.size() < count) {
            return fileList;
        } else {
            sortFileByName(fileList);
            // subList returns a view backed by fileList, not a separate list.
            return fileList.subList(0, count);
        }
    }

    /**
     * 根据时间戳排序，找到目录文件下的最早的文件
     *
     * @param rootFile 根目录文件
     * @return 该文件
     */
    public static File getEarliestFile(File rootFile) {
        // With count 1, any non-empty folder takes the sorting branch, so the single result is the
        // earliest name.
        List<File> files = getEarliestFile(rootFile, 1);
        if (files == null || files.isEmpty()) {
            return null;
        }
        return files.get(0);
    }

    /**
     * 根据时间戳排序，找到目录文件下的最晚的文件
     *
     * @param rootFile 根目录文件
     * @return 该文件
     */
    public static File getLastestFile(File rootFile) {
        // Asking for files.length entries takes the branch where size equals count, which sorts
        // the full list, so the last element has the latest name.
        File[] files = rootFile.listFiles(new TXTFileFilter());
        if (files == null) {
            return null;
        }
        List<File> fileList = getEarliestFile(rootFile, files.length);
        if (fileList == null || fileList.isEmpty()) {
            return null;
        }
        return fileList.get(fileList.size() - 1);
    }

    /**
     * 数组转成链表
     *
     * @param files 数组
     * @return 链表
     */
    public static List<File> arrayToList(File[] files) {
        if (files == null) {
            return null;
        }
        List<File> fileList = new ArrayList<>(files.length);
        Collections.addAll(fileList, files);
        return fileList;
    }

    /**
     * 根据文件名字排序
     *
     * @param fileList 文件列表
     */
    public static void sortFileByName(List<File> fileList) {
        Collections.sort(fileList, new Comparator<File>() {
            @Override
            public int compare(File o1, File o2) {
                // This is plain string order. Names of equal length, such as epoch millis with the
                // same digit count, sort in time order, but 99.txt sorts after 100.txt.
                return o1.getName().compareTo(o2.getName());
            }
        });
    }

    /**
     * 剪切文件列表
     *
     * @param files 待剪切的文件集合
     * @param type  上传的分类类型
     * @return 剪切好之后的保存文件集合夹
     */
    public static File copyFiles(List<File> files, String type) {
        // renameTo moves each file into "temp" under its own name, so the originals leave the type
        // folder. Unlike cutFiles, there is no per-file exists check.
        if (files == null || files.isEmpty()) {
            return null;
        }
        File rootSaveFile = getRootFile(type);
        File targetSaveFile = new File(rootSaveFile, "temp");
        if (!targetSaveFile.exists()) {
            targetSaveFile.mkdirs();
        }

        for (File file : files) {
            file.renameTo(new File(targetSaveFile, file.getName()));
        }
        return targetSaveFile;
    }

    /**
     * 剪切文件
     *
     * @param file 待剪切的文件
     * @param type 上传的分类类型
     * @return 剪切好之后的保存文件集合夹
     */
    public static File cutFile(File file, String type) {
        // Returns null for a null or missing file. Otherwise it returns the "temp" folder, not the
        // moved file.
        if (file == null || !file.exists()) {
            return null;
        }
        File rootSaveFile = getRootFile(type);
        File tempSaveFile = new File(rootSaveFile, "temp");
        if (!tempSaveFile.exists()) {
            tempSaveFile.mkdirs();
        }
        File targetFile = new File(tempSaveFile, file.getName());
        file.renameTo(targetFile);
        return tempSaveFile;
    }

    /**
     * 剪切文件列表
     *
     * @param files 待剪切的文件集合
     * @param type  上传的分类类型
     * @return 剪切好之后的保存文件集合夹
     */
    public static File cutFiles(List<File> files, String type) {
        if (files == null || files.isEmpty()) {
            return null;
        }
        File rootSaveFile = getRootFile(type);
        File targetSaveFile = new File(rootSaveFile, "temp");
        if (!targetSaveFile.exists()) {
            targetSaveFile.mkdirs();
        }

        // Missing files are skipped, and each present file is renamed into "temp". The returned
        // folder is the same for every call with a given type.
        for (File file : files) {
            if (file.exists()) {
                File targetFile = new File(targetSaveFile, file.getName());
                file.renameTo(targetFile);
            }
        }
        return targetSaveFile;
    }

    /**
     * 清理所有过期文件
     *
     * @param type        上报类型
     * @param expriedTime 过期的时间(单位:秒)
     */
    public static void deleteExpiredFiles(String type, int expriedTime) {
        // getRootFile runs before the checks, so even a negative expriedTime creates the folder.
        File rootFile = getRootFile(type);
        if (expriedTime < 0) {
            return;
        }else if (expriedTime == 0) {//直接删除目录
            deleteFile(rootFile);
        } else { //删除生成时间早于过期时间的文件
            // Seconds become milliseconds in long arithmetic, so large values don't overflow int.
            // For example, 86400 gives a cutoff one day before now, and files whose name holds an
            // earlier timestamp are deleted.
            long thresholdTime = System.currentTimeMillis() - expriedTime * 1000L;
            File[] files = rootFile.listFiles(new ExpiredFileFilter(thresholdTime));
            if (files != null && files.length > 0) {
                for (int i = 0; i < files.length; i++) {
                    files[i].delete();
                }
            }
        }
    }
}
