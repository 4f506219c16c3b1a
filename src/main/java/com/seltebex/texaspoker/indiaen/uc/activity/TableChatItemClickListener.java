/*
 * Sends a preset chat phrase when a row of the phrase list is tapped. It reads the "itemname"
 * entry at the tapped position and skips null or empty phrases, or any phrase while chatInputPanel
 * is null.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.SimpleAdapter;

import java.util.Map;

class TableChatItemClickListener implements AdapterView.OnItemClickListener
{
    final TableViewHD tableView;
    TableChatItemClickListener(TableViewHD tablehd)
    {
        tableView = tablehd;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        SimpleAdapter adapter = (SimpleAdapter)parent.getAdapter();
        if(adapter != null){
            // The position indexes tableView.chatWords directly, so that list must be in the same
            // order as the adapter's rows.
            String wordItem = (String)((Map<String,Object>)tableView.chatWords.get(position)).get("itemname");
            if(wordItem!=null && !"".equals(wordItem)){
                // 发送聊天消息给Server
                if (tableView.chatInputPanel != null) {
                    tableView.sendChatText(wordItem);
                }
            }
        }
    }
}
