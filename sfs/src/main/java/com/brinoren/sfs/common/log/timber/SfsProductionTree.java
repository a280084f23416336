/*
 * Writes Timber log calls to Android's Log only when Property reports the PRODUCTION environment.
 * Debug and verbose calls are dropped at once. Info, warning, error and assert calls go through
 * Timber.Tree, which asks isLoggable and then passes the text to log. The environment is read
 * again on each isLoggable call. Every override catches and discards any Exception, so an
 * Exception raised while logging does not reach the caller.
 */
package com.brinoren.sfs.common.log.timber;

import android.util.Log;

import com.brinoren.sfs.common.core.Environment;
import com.brinoren.sfs.common.core.Property;

import timber.log.Timber;

/**
 * Tree used in production: drops debug and verbose output and never lets logging throw.
 */
public class SfsProductionTree extends Timber.Tree {

    /**
     * Messages at or above this length are cut into pieces no longer than it; shorter ones are
     * written in one call.
     */
    private static final int MAX_LOG_LENGTH = 4000;

    /**
     * The debug and verbose overloads bypass the superclass, so nothing is formatted or written
     * for them.
     */
    @Override
    public void d(String message, Object... args) {
        // Do nothing.
    }

    @Override
    public void d(Throwable t, String message, Object... args) {
        // Do nothing.
    }

    @Override
    public void v(String message, Object... args) {
        // Do nothing.
    }

    @Override
    public void v(Throwable t, String message, Object... args) {
        // Do nothing.
    }

    @Override
    public void i(String message, Object... args) {
        // The info, warning, error and assert overloads all take this shape: defer to Timber.Tree,
        // then swallow any Exception raised while checking, formatting or writing.
        try {
            super.i(message, args);
        } catch (Exception ignored) {

        }
    }

    @Override
    public void i(Throwable t, String message, Object... args) {
        try {
            super.i(t, message, args);
        } catch (Exception ignored) {

        }
    }

    @Override
    public void w(String message, Object... args) {
        try {
            super.w(message, args);
        } catch (Exception ignored) {

        }
    }

    @Override
    public void w(Throwable t, String message, Object... args) {
        try {
            super.w(t, message, args);
        } catch (Exception ignored) {

        }
    }

    @Override
    public void e(String message, Object... args) {
        try {
            super.e(message, args);
        } catch (Exception ignored) {

        }
    }

    @Override
    public void e(Throwable t, String message, Object... args) {
        try {
            super.e(t, message, args);
        } catch (Exception ignored) {

        }
    }

    @Override
    public void wtf(String message, Object... args) {
        try {
            super.wtf(message, args);
        } catch (Exception ignored) {

        }
    }

    @Override
    public void wtf(Throwable t, String message, Object... args) {
        try {
            super.wtf(t, message, args);
        } catch (Exception ignored) {

        }
    }

    @Override
    protected boolean isLoggable(int priority) {
        // Stays false if Property.getEnvironment throws, so an unreadable environment writes
        // nothing.
        boolean isTrue = false;
        try {
            // For example, in PRODUCTION an INFO call passes and a DEBUG call returns false;
            // outside PRODUCTION every priority returns false.
            if (Property.getEnvironment() != Environment.PRODUCTION
                    || priority == Log.VERBOSE || priority == Log.DEBUG) {
                return false;
            }
            isTrue = true;
        } catch (Exception ignored) {

        }
        return isTrue;
    }

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        try {
            // A message of exactly 4000 characters takes the splitting path below but still comes
            // out as one piece.
            if (message.length() < MAX_LOG_LENGTH) {
                if (priority == Log.ASSERT) {
                    Log.wtf(tag, message);
                } else {
                    Log.println(priority, tag, message);
                }
                return;
            }

            // Split by line, then into chunks of at most MAX_LOG_LENGTH
            int i = 0;
            int length = message.length();
            while (i < length) {
                // Each outer pass covers one line, which ends at the next newline or at the end of
                // the message.
                int newline = message.indexOf('\n', i);
                newline = newline != -1 ? newline : length;
                do {
                    // For example, a 9000-character line gives the pieces [0,4000), [4000,8000)
                    // and [8000,9000).
                    int end = Math.min(newline, i + MAX_LOG_LENGTH);
                    String part = message.substring(i, end);
                    if (priority == Log.ASSERT) {
                        Log.wtf(tag, part);
                    } else {
                        Log.println(priority, tag, part);
                    }
                    i = end;
                } while (i < newline);
                // Skips the newline character itself; two newlines in a row produce one empty
                // piece.
                i++;
            }
        } catch (Exception ignored) {

        }
    }
}
