package com.evtato.bean;

import java.io.Serializable;

/**
 * Beanの共通インタフェース
 */
public interface BaseBean extends Serializable {
}
