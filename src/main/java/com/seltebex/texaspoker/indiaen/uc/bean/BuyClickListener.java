/*
 * Click handler for one prop row's button: reads that row's entry from the adapter, updates the
 * adapter's shared selectedId, then calls useProp on the service store.
 */
package com.seltebex.texaspoker.indiaen.uc.bean;

import android.view.View;

import com.seltebex.texaspoker.indiaen.uc.util.SdkManager;

class BuyClickListener implements View.OnClickListener
{
    private final int position;
    final PropAdapter adapter;

    BuyClickListener(PropAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        String id = adapter.info.getPropList().get(position).getNickname();
        byte type = adapter.info.getPropList().get(position).getLevel();
        // A null nickname leaves selectedId as an earlier click set it, or 0 if no click has set
        // it.
        if (null != id)
        {
            adapter.selectedId = Integer.parseInt(id);
        }

        SdkManager.getServiceStore().useProp(type, adapter.selectedId);
    }
}
