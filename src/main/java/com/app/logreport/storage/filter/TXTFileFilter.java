/*
 * Accepts only regular files whose name ends in ".txt", matched case-sensitively; directories are
 * rejected.
 */
package com.app.logreport.storage.filter;

import java.io.File;
import java.io.FileFilter;

/**
 * Title: TXTFileFilter
 * Description: 过滤出所有未压缩的 txt 日志文件
 */
public class TXTFileFilter implements FileFilter {
    @Override
    public boolean accept(File file) {
        return file.isFile() && file.getName().endsWith(".txt");
    }
}
