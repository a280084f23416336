package com.evtato.common.util;

/**
 * The log of the broker's common package: the same log as {@link com.evtato.util.BLog}.
 */
public class BLog extends com.evtato.util.BLog {
}
