/*
 * Runs table work by message code on the handler's thread. Code 3 processes the next table message
 * unless an animation is running, and code 4 starts the receive thread.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.os.Handler;
import android.os.Message;

/**
 * 桌面消息处理Handler
 */
class TableHandler extends Handler
{
    /**
     * 屏幕控制类
     */
    final TableViewHD tableView;
    
    TableHandler(final TableViewHD tableView)
    {
        this.tableView = tableView;
    }
    
    /**
     * 消息处理函数
     */
    @Override
    public void handleMessage(Message msg)
    {
        switch (msg.what)
        {
        /**
         * 处理下一条消息
         */
        case 3:
            // isAnimating is cleared in both cases, so a message skipped during an animation is
            // processed by the next code 3.
            if (!tableView.isAnimating)
                tableView.processMessage();
            tableView.isAnimating = false;
            break;
        
        /**
         * 开始接收消息
         */
        case 4:
            tableView.startReceiveThread();
            break;
        }
        
    }
    
}
