/*
 * Declares five method names, each overloaded as a pair taking a tag and message, the second form
 * adding a Throwable; every method returns an int.
 */
package com.obrirel.cangqu.utils.photoview.log;

public interface Logger {
    int d(String tag, String msg);

    int d(String tag, String msg, Throwable tr);

    int e(String tag, String msg);

    int e(String tag, String msg, Throwable tr);

    int i(String tag, String msg);

    int i(String tag, String msg, Throwable tr);

    int v(String tag, String msg);

    int v(String tag, String msg, Throwable tr);

    int w(String tag, String msg);

    int w(String tag, String msg, Throwable tr);
}
