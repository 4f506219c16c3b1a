/*
 * Builds the query for one ad request from its site id, a fixed sdk=true flag and any extra
 * parameters, then fetches the markup text from the request's path, sending the request's
 * User-Agent.
 */
package com.obderen.net;

public class AdMarkupFetcher {
	
	private QueryParams buildParams(AdRequest req){
		
		QueryParams params = new QueryParams();
		params.add( "siteId", Integer.toString(req.getSiteId()));
		params.add( "sdk", "true");
		
		QueryParams extra = req.getExtraParams();
		if( extra != null ){
			params.addAll(extra);
		}
		
		return params;
	}

	public String fetchAdMarkup(AdRequest req) {
		QueryParams params = buildParams(req);
		String text = new UserAgentHttpFetcher().fetchWithUserAgent(params, req.getPath(), req.getUserAgent() );
		return text;
	}

}
