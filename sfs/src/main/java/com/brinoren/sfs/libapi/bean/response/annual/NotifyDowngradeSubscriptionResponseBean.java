package com.brinoren.sfs.libapi.bean.response.annual;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;

/**
 * @class NotifyDowngradeSubscriptionResponseBean
 * @brief 年額サブスク：期間中のプラン変更-アップグレード後ダウングレード検知レスポンス
 */
public class NotifyDowngradeSubscriptionResponseBean extends BaseResponseBean {
}
