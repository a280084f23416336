package com.brinoren.chromecast_sender_sdk_android.cast.exceptions;

/** A cast command that the receiver could not carry out. */
public class CastException extends Exception {

    public CastException(String message) {
        super(message);
    }

    public CastException(String message, Throwable cause) {
        super(message, cause);
    }
}
