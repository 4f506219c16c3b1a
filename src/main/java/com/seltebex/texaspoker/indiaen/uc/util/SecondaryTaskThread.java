/*
 * Worker thread from CommonResources.startSecondaryTask that runs GatewayApi.loadUserInfo away
 * from the calling thread.
 */
package com.seltebex.texaspoker.indiaen.uc.util;

import com.seltebex.texaspoker.indiaen.uc.codec.GatewayApi;

class SecondaryTaskThread extends Thread
{
	final CommonResources owner;
	
	SecondaryTaskThread(CommonResources resources)
	{
		super();
		owner = resources;
	}
	
	@Override
	public void run()
	{
		GatewayApi.loadUserInfo();
	}
}
