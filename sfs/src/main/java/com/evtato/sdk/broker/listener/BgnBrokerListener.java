package com.evtato.sdk.broker.listener;

/**
 * Every callback of the broker's tasks, for a listener that takes them all.
 */
public interface BgnBrokerListener extends GetCntryCdTaskListener, InitTaskListener, SttmvTaskListener,
        GetSubttlListTaskListener, GetCaptionTaskListener, PutvlTaskListener {
}
