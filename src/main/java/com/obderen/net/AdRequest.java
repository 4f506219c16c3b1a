/*
 * Read-only holder of the site id, path and User-Agent for one ad request.
 */
package com.obderen.net;

public class AdRequest {

	private int siteId;
	private String path;
	/**
	 * The constructor leaves this null, and buildParams then adds no extra pairs.
	 */
	private QueryParams extraParams;
    private String userAgent;

	public AdRequest(int siteId, String path, String userAgent) {
		this.siteId = siteId;
		this.path = path;
		this.userAgent = userAgent;
	}
	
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
