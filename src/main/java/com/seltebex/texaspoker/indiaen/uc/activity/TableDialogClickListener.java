/*
 * Closes the table screen's confirmation dialogs from their buttons and, for the two confirm
 * buttons, acts after closing: confirming stand-up calls checkSitState and confirming the return
 * to the hall calls toggleListening.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;

import com.seltebex.texaspoker.indiaen.uc.R;

class TableDialogClickListener implements View.OnClickListener{

	final TableView tableView;

	@Override
	public void onClick(View view) {
		switch (view.getId())
		{
			case R.id.championship_rule_dialog_close:
				tableView.dismissDialog(tableView.slotTypeDialog);
				break;
			// The invite button only closes slotTypeDialog here, the same as the rule dialog's
			// close button.
			case R.id.table_facebook_invite_btn:
				tableView.dismissDialog(tableView.slotTypeDialog);
				break;
			case R.id.table_standup_sure:
				tableView.dismissDialog(tableView.standUpDialog);
				tableView.checkSitState();
				break;
			case R.id.table_standup_cancel:
				tableView.dismissDialog(tableView.standUpDialog);
				break;
			case R.id.table_standup_dialog_close:
				tableView.dismissDialog(tableView.standUpDialog);
				break;
			case R.id.table_gotohall_sure:
				tableView.dismissDialog(tableView.gotoHallDialog);
				tableView.toggleListening();
				break;
			case R.id.table_gotohall_cancel:
			// Cancel and close fall through to the same dismissal.
			case R.id.table_gotohall_dialog_close:
				tableView.dismissDialog(tableView.gotoHallDialog);
				break;
		}
	}
	
	TableDialogClickListener(TableView tableView)
    {
    	this.tableView = tableView;
    }
}
