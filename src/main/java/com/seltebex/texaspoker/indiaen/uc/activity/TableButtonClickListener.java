/*
 * Dispatches the table's basic buttons by view id: back to the hall, card types, slot machine,
 * standing up, chat, quick raise presets and the online reward. The back button chooses between a
 * give-up dialog, a go-to-hall dialog and toggleListening. That choice depends on whether the
 * round is finished, whether the data store's prop item is selected, and whether a bet was placed.
 * Each quick raise button and its text label behave the same: they set sliderOffset to a multiple
 * of blindChip (1, 5, 20 or 50) and then open the raise slider.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;

import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.util.AppUtils;
import com.seltebex.texaspoker.indiaen.uc.util.SdkManager;

/**
 * 牌桌基本按钮事件
 */
class TableButtonClickListener implements View.OnClickListener {
    final TableView tableView;

    TableButtonClickListener(TableView tableview) {
        super();
        this.tableView = tableview;
    }

    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.table_back_btn: /**返回大厅*/
                // The handler is cleared on every back press, whichever branch below then runs.
                SdkManager.getServiceStore().setHandler(null);
                // Finished and selected with lastBetAmount 0 or less gives the give-up dialog.
                // Finished with a bet, or finished and not selected, gives toggleListening.
                // Unfinished and selected gives the go-to-hall dialog; otherwise toggleListening.
                if (tableView.isRoundFinished()) { /**判断牌局是否已经结束*/
                    /**判断是否在座上*/
                    if (SdkManager.getDataStore().getPropItem().isSelected()){ /**是*/
                        /**判断是否已经下注*/
                        if (tableView.lastBetAmount <= 0L)
                            tableView.showGiveUpDialog();
                        else
                            tableView.toggleListening();
                    } else
                        tableView.toggleListening();
                } else if (SdkManager.getDataStore().getPropItem().isSelected()) { /**牌局没有结束前，按返回键*/
                    tableView.showGoToHallDialog();
                } else
                    tableView.toggleListening();
                break;

			case R.id.table_pokerstyle_number_tv:
            case R.id.table_cardtype_btn: /**弹出牌型*/
                tableView.showCardTypeDialog();
                break;

            case R.id.table_slot_btn: /**弹出老虎机*/
                tableView.showSlotMachine();
                break;

            case R.id.table_standup_btn: /**站起*/
                // The toast branch runs when the round is finished, so the stand-up dialog is only
                // reached while isRoundFinished returns false.
                if (tableView.isRoundFinished()) { /**判断前局是否已经结束*/
                    AppUtils.showShortToast(tableView, R.string.championship_table_standup_toast); /**结束，提示不能站起*/
                } else {
                    tableView.showStandUpDialog(); /**没有结束，站起*/
                }
                break;

            case R.id.table_chat: /**聊天*/
                tableView.showChatPanel();
                break;
			
			case R.id.quick_add_chip_tv_1:
                // sliderOffset must be set before showRaiseSlider, which each preset case calls
                // straight after.
                tableView.sliderOffset = tableView.blindChip;
                tableView.showRaiseSlider();
                break;
				
			case R.id.quick_add_chip_btn_1: /**快速调整筹码*/
                tableView.sliderOffset = tableView.blindChip;
                tableView.showRaiseSlider();
                break;

            case R.id.quick_add_chip_tv_5:
                // Example: with blindChip 10 this preset sets an offset of 50.
                tableView.sliderOffset = tableView.blindChip * 5;
                tableView.showRaiseSlider();
                break;
				
            case R.id.quick_add_chip_btn_5: /**快速调整筹码*/
                tableView.sliderOffset = tableView.blindChip * 5;
                tableView.showRaiseSlider();
                break;

            case R.id.quick_add_chip_tv_20:
                tableView.sliderOffset = tableView.blindChip * 20;
                tableView.showRaiseSlider();
                break;
				
            case R.id.quick_add_chip_btn_20: /**快速调整筹码*/
                tableView.sliderOffset = tableView.blindChip * 20;
                tableView.showRaiseSlider();
                break;

            case R.id.quick_add_chip_tv_50:
                tableView.sliderOffset = tableView.blindChip * 50;
                tableView.showRaiseSlider();
                break;
				
            case R.id.quick_add_chip_btn_50: /**快速调整筹码*/
                tableView.sliderOffset = tableView.blindChip * 50;
                tableView.showRaiseSlider();
                break;

            case R.id.table_online_reward_btn: /**领取在线奖励*/
                // The reward button only calls disableTableButton here.
                tableView.disableTableButton();
                break;
                
            default:
                break;
        }
    }
}
