package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

/**
 * Multipart POST bean for registSFSUserInfo; image is the binary part, the other fields are text
 * or numbers.
 */
public class RegistSFSUserInfoRequestBean extends BaseMultipartRequestBean {

	private static final long serialVersionUID = -705583798691704507L;
	private String username;
    private Integer icon_id;
    private String profile;
    private MultipartByte image;
    private Integer ext_sex;
    /**
     * Declared as Integer, not a date type, so whatever encoding the caller uses passes through
     * untouched; no range or format check happens here.
     */
    private Integer ext_birthday;
    private String ext_city;
    /**
     * Every field is a wrapper or reference type and starts as null; the setters accept null and
     * validate nothing.
     */
    private Integer profile_private_flg;
    
	/* (&#38750; Javadoc)
	 * @see com.brinoren.sfs.libapi.bean.request.BaseRequestBean#getRequestURI()
	 */
	@Override
	public String getRequestURI() {
		// Built from Property values at call time:
		// "<scheme>://<domain>/<version>/registSFSUserInfo".
		return String.format("%s://%s/%s/registSFSUserInfo", Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
	}
	/* (&#38750; Javadoc)
	 * @see com.brinoren.sfs.libapi.bean.request.BaseRequestBean#getRequestMethod()
	 */
	@Override
	public RequestMethod getRequestMethod() {
		return RequestMethod.HTTP_POST;
	}
	/**
	 * @return username
	 */
	public String getUsername() {
		return username;
	}
	/**
	 * @param username セットする username
	 */
	public void setUsername(String username) {
		this.username = username;
	}
	/**
	 * @return icon_id
	 */
	public Integer getIcon_id() {
		return icon_id;
	}
	/**
	 * @param icon_id セットする icon_id
	 */
	public void setIcon_id(Integer icon_id) {
		this.icon_id = icon_id;
	}
	/**
	 * @return profile
	 */
	public String getProfile() {
		return profile;
	}
	/**
	 * @param profile セットする profile
	 */
	public void setProfile(String profile) {
		this.profile = profile;
	}
	/**
	 * @return image
	 */
	public MultipartByte getImage() {
		return image;
	}
	/**
	 * @param image セットする image
	 */
	public void setImage(MultipartByte image) {
		this.image = image;
	}
	/**
	 * @return ext_sex
	 */
	public Integer getExt_sex() {
		return ext_sex;
    }
    /**
     * @param ext_sex セットする ext_sex
     */
    public void setExt_sex(Integer ext_sex) {
        this.ext_sex = ext_sex;
    }
    /**
     * @return ext_birthday
     */
    public Integer getExt_birthday() {
        return ext_birthday;
    }
    /**
     * @param ext_birthday セットする ext_birthday
     */
    public void setExt_birthday(Integer ext_birthday) {
        this.ext_birthday = ext_birthday;
    }
    /**
     * @return ext_city
     */
    public String getExt_city() {
        return ext_city;
    }
    /**
     * @param ext_city セットする ext_city
     */
    public void setExt_city(String ext_city) {
        this.ext_city = ext_city;
    }
    /**
     * @return profile_private_flg
     */
    public Integer getProfile_private_flg() {
        return profile_private_flg;
    }
    /**
     * @param profile_private_flg セットする profile_private_flg
     */
    public void setProfile_private_flg(Integer profile_private_flg) {
        this.profile_private_flg = profile_private_flg;
    }

    
    
}
