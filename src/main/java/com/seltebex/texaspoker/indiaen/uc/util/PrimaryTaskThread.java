/*
 * Worker thread from CommonResources.startPrimaryTask that runs GatewayApi.loadUserInfoEx away
 * from the calling thread.
 */
package com.seltebex.texaspoker.indiaen.uc.util;

import com.seltebex.texaspoker.indiaen.uc.codec.GatewayApi;

class PrimaryTaskThread extends Thread
{
	final CommonResources owner;
	
	PrimaryTaskThread(CommonResources resources)
	{
		super();
		owner = resources;
	}
	
	@Override
	public void run()
	{
		GatewayApi.loadUserInfoEx();
	}
}
