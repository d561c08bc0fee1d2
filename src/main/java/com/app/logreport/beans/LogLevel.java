/*
 * Gives each log severity an integer rank, with OFF well above FATAL.
 */
package com.app.logreport.beans;

public enum LogLevel {
    INFO(1), WARN(2), ERROR(3), FATAL(4), OFF(10);

    int level;

    LogLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }

}
