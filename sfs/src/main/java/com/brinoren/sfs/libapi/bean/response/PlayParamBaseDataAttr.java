package com.brinoren.sfs.libapi.bean.response;

public class PlayParamBaseDataAttr {

}
