package com.brinoren.sfs.libapi.bean.response;

public class IconListResponseBean extends BaseResponseBean {
	private static final long serialVersionUID = -773661584316987430L;

	private DataAttr data;

	public DataAttr getData() {
		return data;
	}

	public void setData(DataAttr data) {
		this.data = data;
	}
	
	public static class DataAttr {
		
		private Icons_Info[] icon_info;
		
		private String[] copyright;
		
		public Icons_Info[] getIcon_info ()
	    {
	        return icon_info;
	    }

	    public void setIcon_info (Icons_Info[] icon_info)
	    {
	        this.icon_info = icon_info;
	    }

		public String[] getCopyright() {
			return copyright;
		}

		public void setCopyright(String[] copyright) {
			this.copyright = copyright;
		}
	    
	    
	}
	
	public static class  Icons_Info
	{
	    private String icon;

	    /**
	     * Boxed, so it is null when absent.
	     */
	    private Integer icon_id;

	    public String getIcon ()
	    {
	        return icon;
	    }

	    public void setIcon (String icon)
	    {
	        this.icon = icon;
	    }

	    public Integer getIcon_id ()
	    {
	        return icon_id;
	    }

	    public void setIcon_id (Integer icon_id)
	    {
	        this.icon_id = icon_id;
	    }
	}

}
