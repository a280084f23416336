package com.brinoren.sfs.tenant.module.live.bean;

/**
 * 各BeanオブジェクトでのConst値を定義する
 */
public interface BeanConst {
    /** 数値型プロパティの無効値 */
    public static final int INVALID_INT = Integer.MIN_VALUE;
}
