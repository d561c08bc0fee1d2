package com.app.logreport.storage;

import android.Manifest;

import com.app.logreport.LogReportAPI;
import com.app.logreport.queue.LogMessageQueueManager;
import com.app.logreport.utils.Utils;

import java.io.File;
import java.util.List;

/**
 * Title: StorageManager
 * Description:
 * 日志写入文件接口
 */
public class StorageManager {
    private static final String TAG = "LogReport_StorageManager==";
    /**
     * Created eagerly when the class loads. The private constructor keeps this the only instance.
     */
    private static final StorageManager mInstance = new StorageManager();

    public static StorageManager getInstance() {
        return mInstance;
    }

    private StorageManager() {

    }

    /**
     * 日志写入文件内
     *
     * @param type   写入的类型
     * @param result 写入的结果
     */
    public void writeToFile(String type, String result) {
        // Both the permission and the config switch must pass before anything touches the disk;
        // a message dropped here frees the queue for the next one, as a write does.
        if (!Utils.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            LogMessageQueueManager.setWrittingState(false);
            return ;
        }

        if (!LogReportAPI.REPORT_CONFIG.isLogEnabled()) {//如果日志没打开
            LogMessageQueueManager.setWrittingState(false);
            return ;
        }

        File rootFile = FileUtils.getRootFile(type);
        // Appends to the newest txt file. A new timestamped file is made only when the folder has
        // none.
        File saveFile = FileUtils.getLastestFile(rootFile);
        if (saveFile == null) {
            saveFile = FileUtils.createFile(type);
        }
        FileIOHelper.writeFileContent(saveFile, result, type);
    }

    /**
     * 获取需要上传的目标文件
     *
     * @param type 上传的日志类型
     * @return 文件集合
     */
    public List<File> getTargetFile(String type) {
        if (!Utils.checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            return null;
        }

        if (!LogReportAPI.REPORT_CONFIG.isLogEnabled()) {//如果日志没打开
            return null;
        }

        // Getting this far requires getNetworkType() == 1, which means wifi is connected or
        // connecting. Any other state, including a missing permission, blocks upload.
        if (LogReportAPI.REPORT_CONFIG.isLogWifiOnly() && 1 != Utils.getNetworkType()) {//仅在wifi开启的时候才上传
            return null;
        }

        Dispatcher dispatcher = Dispatcher.getInstance();
        List<File> saveFiles = dispatcher.getTargetFiles(type);
        // An empty list is turned into null, so callers only need a null check.
        if (saveFiles == null || saveFiles.isEmpty()) {
            return null;
        }
        return saveFiles;
    }


}
