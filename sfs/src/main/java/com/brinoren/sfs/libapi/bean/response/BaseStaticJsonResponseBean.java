package com.brinoren.sfs.libapi.bean.response;

import com.brinoren.sfs.libapi.bean.BaseBean;

/**
 * Static Json用のレスポンスBean基底。
 */
public class BaseStaticJsonResponseBean implements BaseBean {

}
