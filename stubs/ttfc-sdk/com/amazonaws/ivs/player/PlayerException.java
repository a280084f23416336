/*
 * Stands in for PlayerException of the IVS player SDK (its native player can't load here): the error
 * the stand-in Player reports through Player.Listener.onError when a stream can't be loaded.
 */
package com.amazonaws.ivs.player;

public class PlayerException extends Exception {
    public PlayerException(String message, Throwable cause) {
        super(message, cause);
    }
}
