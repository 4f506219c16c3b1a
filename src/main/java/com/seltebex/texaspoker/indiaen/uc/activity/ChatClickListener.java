/*
 * Routes taps on the chat panel's buttons to the table screen: two open the phrase or expression
 * panel, one sends the typed text and one clears the input.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;
import android.widget.EditText;

import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.util.DirtyWordFilter;

class ChatClickListener implements View.OnClickListener{
	
	 final TableView tableView;
	
	@Override
	public void onClick(View view) {
		switch (view.getId())
		{
		case R.id.chat_btn_words:
			tableView.showWordsPanel();
			break;
		case R.id.chat_btn_expression:
			tableView.showExpressionPanel();
			break;
		case R.id.chat_btn_keyborad:
			 // The typed text is passed through DirtyWordFilter before sending, so sendChatMessage
			 // receives the filtered string, not the raw input.
			 String content=((EditText)(tableView.chatView.findViewById(R.id.chat_et))).getText().toString();
			 DirtyWordFilter dirtyWordFilter = new  DirtyWordFilter(tableView);
			 content = dirtyWordFilter.filter(content);
			 tableView.sendChatMessage(content);
			break;
		case R.id.chat_btn_dele:
			tableView.clearChatInput();
			break;
		}
	}
	ChatClickListener(TableView tableView)
    {
    	this.tableView = tableView;
    }
}
