package com.obderen.net;

public class AdRequest {

	private int siteId;
	private String path;
	private QueryParams extraParams;
    private String userAgent;
	
	public int getSiteId() {
		return siteId;
	}

	public String getPath() {
		return path;
	}

	public QueryParams getExtraParams() {
		return extraParams;
	}
    public String getUserAgent() {
        return userAgent;
    }
	

}
