/*
 * Main-thread handler for table messages. Code 3 processes an incoming message unless an animation
 * is running, code 4 starts the listen thread, and other codes are ignored.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.os.Handler;
import android.os.Message;

class TableMessageHandler extends Handler {

    final TableView tableView;

    TableMessageHandler(TableView tableview) {
        super();
        this.tableView = tableview;
    }

    public void handleMessage(Message message) {
        switch (message.what) {
            case 3: // '\003'
                if (!tableView.animating)
                    tableView.processIncomingMessage();
                // The flag is cleared in both cases, so a message skipped during an animation is
                // not retried here, and the next code 3 is processed.
                tableView.animating = false;
                break;

            case 4: // '\004'
                tableView.startListenThread();
                break;

            default:
                break;
        }
    }
}
