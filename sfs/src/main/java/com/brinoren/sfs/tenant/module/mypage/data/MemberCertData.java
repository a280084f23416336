/*
 * Serializable value object that carries a membership id, a nickname and an admission date
 * together, either filled through its constructor or set piece by piece.
 */
package com.brinoren.sfs.tenant.module.mypage.data;

import java.io.Serializable;

/**
 * 視聴ストリーミングAPIに使用する認証用データ
 *
 */
public class MemberCertData implements Serializable {

	/*
	 * Fields
	 */
	private static final long serialVersionUID = -1368129404150243137L;
	
	/**
	 * The fields keep an m prefix, while the public accessors drop it.
	 */
	private Integer mMembershipId;
	private String 	mNickName;
	/**
	 * The admission date is kept as a plain string, and this class never parses or checks it.
	 */
	private String 	mAdmissionDate;
	
	/*
	 * Methods
	 */
	// 無引数のコンストラクタ
	public MemberCertData() {}

	//	コンストラクタ
	public MemberCertData(Integer membershipId, String nickName, String admissionDate) {
		// The constructor stores the arguments as given, with no checks, so any of them may be
		// null.
		this.mMembershipId = membershipId;
		this.mNickName = nickName;
		this.mAdmissionDate = admissionDate;
	}
	
	// --- ゲッター＆セッター ---
	public Integer getMembershipId() {
		return mMembershipId;
	}

	public void setMembershipId(Integer membershipId) {
		this.mMembershipId = membershipId;
	}

	public String getNickName() {
		return mNickName;
	}

	public void setNickName(String nickName) {
		this.mNickName = nickName;
	}

	public String getAdmissionDate() {
		return mAdmissionDate;
	}

	public void setAdmissionDate(String admissionDate) {
		this.mAdmissionDate = admissionDate;
	}
}
