/*
 * An implementer returns the title text from its single method.
 */
package com.app.shanjiang.listener;

/**
 * 标题栏（title_bar 布局）读取标题文字
 */
public interface TitleBarListener {
    String getTitleName();
}
