/*
 * Accepts only regular files whose name ends in ".zip", matched case-sensitively; directories are
 * rejected.
 */
package com.app.logreport.storage.filter;

import java.io.File;
import java.io.FileFilter;

/**
 * Title: ZipFileFilter
 * Description: 过滤出所有压缩好待上传的 zip 文件
 */
public class ZipFileFilter implements FileFilter {
    @Override
    public boolean accept(File file) {
        return file.isFile() && file.getName().endsWith(".zip");
    }
}
