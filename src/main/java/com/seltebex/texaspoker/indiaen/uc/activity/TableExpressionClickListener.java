/*
 * Sends an expression to a seat when one of nine expression buttons is pressed. Each button maps
 * to a fixed code string, and the target PlayerSeat comes from the button's tag. When
 * expressionQuota is zero or less, a confirm dialog offers a purchase instead, and its button
 * leads through ExpressionDialogListener to purchaseChips. In both cases any showing currentDialog
 * is then closed.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;

import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.bean.PlayerSeat;
import com.seltebex.texaspoker.indiaen.uc.util.DialogHelper;

/**
 * 点击表情的回调函数
 */
class TableExpressionClickListener implements View.OnClickListener
{
    final TableViewHD tableView;
    TableExpressionClickListener(TableViewHD tablehd)
    {
        tableView = tablehd;
    }

    @Override
    public void onClick(View v) {
        // The quota is checked before the switch, so an unknown button id with quota left sends
        // nothing but still closes the current dialog.
        if(tableView.expressionQuota > 0){
            switch (v.getId()) {
                case R.id.interaction_expression_imgbtn1:
                    // Button order and code order differ: button 3 sends "9" and button 9 sends
                    // "10", so change the mapping case by case, not by position.
                    tableView.sendExpression((PlayerSeat) v.getTag(), "1");
                    break;

                case R.id.interaction_expression_imgbtn2:
                    tableView.sendExpression((PlayerSeat) v.getTag(), "2");
                    break;

                case R.id.interaction_expression_imgbtn3:
                    tableView.sendExpression((PlayerSeat) v.getTag(), "9");
                    break;

                case R.id.interaction_expression_imgbtn4:
                    tableView.sendExpression((PlayerSeat) v.getTag(), "7");
                    break;

                case R.id.interaction_expression_imgbtn5:
                    tableView.sendExpression((PlayerSeat) v.getTag(), "6");
                    break;

                case R.id.interaction_expression_imgbtn6:
                    tableView.sendExpression((PlayerSeat) v.getTag(), "4");
                    break;

                case R.id.interaction_expression_imgbtn7:
                    tableView.sendExpression((PlayerSeat) v.getTag(), "3");
                    break;

                case R.id.interaction_expression_imgbtn8:
                    tableView.sendExpression((PlayerSeat) v.getTag(), "5");
                    break;

                case R.id.interaction_expression_imgbtn9:
                    tableView.sendExpression((PlayerSeat) v.getTag(), "10");
                    break;
            }
        }
        else{
            new DialogHelper(tableView).showConfirm(tableView.getString(R.string.has_not_expressions), tableView.getString(R.string.gift_buy), new ExpressionDialogListener(this));
        }

        if (tableView.currentDialog != null && tableView.currentDialog.isShowing()) {
            tableView.currentDialog.dismiss();
            tableView.currentDialog=null;
        }
    }

}
