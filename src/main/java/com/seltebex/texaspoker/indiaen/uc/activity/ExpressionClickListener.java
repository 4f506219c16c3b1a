/*
 * Handles taps on the nine expression buttons of the player info dialog: with a positive
 * expression count it sends the chosen expression to the tagged seat, otherwise it offers a
 * purchase, and in both cases it closes the table's open dialog.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;

import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.bean.PlayerSeat;
import com.seltebex.texaspoker.indiaen.uc.util.DialogHelper;

class ExpressionClickListener implements View.OnClickListener {

	final TableView tableView;
	@Override
	public void onClick(View view) {
  	   	// The count is the value last stored in tableView.expressionCount, which the player info
  	   	// dialog refreshes from the data store each time it opens.
  	   	if (tableView.expressionCount > 0) {
			// Each button sends a fixed code string, and the codes do not follow button order, so
			// button 3 sends "9"; each view's tag must hold a PlayerSeat.
			switch(view.getId()){
			case R.id.interaction_expression_imgbtn1:
				tableView.sendExpression((PlayerSeat)view.getTag(), "1");
				break;
			case R.id.interaction_expression_imgbtn2:
				tableView.sendExpression((PlayerSeat)view.getTag(), "2");
				break;
			case R.id.interaction_expression_imgbtn3:
				tableView.sendExpression((PlayerSeat)view.getTag(), "9");
				break;
			case R.id.interaction_expression_imgbtn4:
				tableView.sendExpression((PlayerSeat)view.getTag(), "7");
				break;
			case R.id.interaction_expression_imgbtn5:
				tableView.sendExpression((PlayerSeat)view.getTag(), "6");
				break;
			case R.id.interaction_expression_imgbtn6:
				tableView.sendExpression((PlayerSeat)view.getTag(), "4");
				break;
			case R.id.interaction_expression_imgbtn7:
				tableView.sendExpression((PlayerSeat)view.getTag(), "3");
				break;
			case R.id.interaction_expression_imgbtn8:
				tableView.sendExpression((PlayerSeat)view.getTag(), "5");
				break;
			case R.id.interaction_expression_imgbtn9:
				tableView.sendExpression((PlayerSeat)view.getTag(), "10");
				break;	
			}
		}else {
			DialogHelper dialogHelper = new DialogHelper(tableView);
			//显示并处理是否购买的dialog
			dialogHelper.showConfirm(tableView.getString(R.string.has_not_expressions), 
			tableView.getString(R.string.gift_buy), new ExpressionBuyDialogListener(this));
   	   }
		 // Runs after either branch, so the player dialog closes both after sending and when the
		 // purchase prompt appears; clearing the field makes later checks see no open dialog.
		 if (tableView.dialog != null && tableView.dialog.isShowing())
		{
			tableView.dialog.dismiss();
			tableView.dialog=null;
		}
	}
	ExpressionClickListener(TableView tableView)
    {
    	this.tableView = tableView;
    }
}
