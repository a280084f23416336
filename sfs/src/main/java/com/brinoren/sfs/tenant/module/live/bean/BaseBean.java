package com.brinoren.sfs.tenant.module.live.bean;

import java.io.Serializable;

/**
 * 基底となるBeanで定義するメソッドを定義し、各Beanは対応するリクエストBeanまたはレスポンスBeanを継承する
 */
public interface BaseBean extends Serializable {
}
