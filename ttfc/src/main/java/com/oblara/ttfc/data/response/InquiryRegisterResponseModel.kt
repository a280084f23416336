package com.oblara.ttfc.data.response

/**
 * お問い合わせ登録のレスポンスモデル。
 */
object InquiryRegisterResponseModel
