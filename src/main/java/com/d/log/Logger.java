/*
 * Each logging method prints straight to standard output with no level filtering, getLogger
 * ignores its argument and returns a new instance, and isEnabled always reports true.
 */
package com.d.log;

/**
 * 日志.
 *
 */
public class Logger {
    /**
     * 获取日志.
     *
     * @param localClass 来源
     */
    public static Logger getLogger(Class<?> localClass) {
        return new Logger();
    }

    /**
     * 获取日志.
     */
    public static Logger getLogger(String name) {
        return new Logger();
    }

    public void info(Object anyObject) {
        System.out.println(anyObject);
    }

    public void error(Object anyObject, Throwable e) {
        // The message and the exception text are joined with no separator, so "fail" and "timeout"
        // print as "failtimeout".
        System.out.println(anyObject + e.getMessage());
    }

    public boolean isEnabled() {
        return true;
    }

    public void debug(Object message) {
        System.out.println(message);
    }

    public void warn(Object message) {
        System.out.println(message);
    }
}
