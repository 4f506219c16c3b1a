/*
 * Routes clicks from the championship screen and its dialogs to the ChampionshipActivity. The tab
 * buttons switch tabs. The list-row buttons read the ChampionshipListInfo stored as the clicked
 * view's tag. Each dialog button dismisses the dialog it belongs to. The join button and the
 * broadcast enter button both dismiss their dialog first and then start a join. The broadcast path
 * takes its value from the championship data in SdkManager's data store, not from the view.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;

import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.bean.ChampionshipBroadcast;
import com.seltebex.texaspoker.indiaen.uc.bean.ChampionshipData;
import com.seltebex.texaspoker.indiaen.uc.bean.ChampionshipListInfo;
import com.seltebex.texaspoker.indiaen.uc.util.SdkManager;

class ChampionshipClickListener implements View.OnClickListener {

	final ChampionshipActivity activity;

	ChampionshipClickListener(ChampionshipActivity championshipactivity) {
		activity = championshipactivity;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.settings_back_btn: 
			activity.onBackPressed();
			break;
		case R.id.championship_btn_list: 
			activity.switchTab(R.id.championship_btn_list);
			break;
		case R.id.championship_btn_winner: 
			activity.switchTab(R.id.championship_btn_winner);
			break;
		case R.id.championship_lv_item_apply_btn: 
			// The row must have its ChampionshipListInfo set as the tag before it is clicked. A
			// null tag fails at getRanking.
			ChampionshipListInfo applyInfo = (ChampionshipListInfo)view.getTag();
			// selectedIndex is assigned before handleChampionshipClick runs, so it already holds
			// this row's ranking during that call.
			activity.selectedIndex = applyInfo.getRanking();
			activity.handleChampionshipClick(applyInfo);
			break;
		case R.id.championship_lv_item_rule: 
			ChampionshipListInfo ruleInfo = (ChampionshipListInfo)view.getTag();
			activity.showRuleDialog(ruleInfo);
			break;
		case R.id.championship_join_btn_join: 
			// The dialog closes and its view is dropped before joining. The info joined comes from
			// the button's tag.
			activity.dismissDialog(activity.joinDialog);
			activity.joinDialogView = null;
			ChampionshipListInfo joinInfo = (ChampionshipListInfo)view.getTag();
			activity.checkAndJoin(joinInfo);
			break;
		// Cancel and close share one path. Both also drop joinDialogView, matching the join path
		// but without joining.
		case R.id.championship_join_btn_cancel: 
		case R.id.championship_join_close: 
			activity.dismissDialog(activity.joinDialog);
			activity.joinDialogView = null;
			break;
		case R.id.championship_no_enough_money_buy: 
			activity.onRechargeClosed();
			break;
		case R.id.championship_rule_dialog_close: 
			activity.dismissDialog(activity.ruleDialog);
			break;
		case R.id.championship_no_enough_money_cancel: 
		case R.id.championship_noenough_money_close: 
			activity.dismissDialog(activity.rechargeDialog);
			break;
		case R.id.championship_boardcast_close_btn: 
		case R.id.championship_boroadcast_enter_room_wait: 
			activity.dismissDialog(activity.broadcastDialog);
			break;
		case R.id.championship_boroadcast_enter_room_enter: 
			activity.dismissDialog(activity.broadcastDialog);
			// Either the championship data or its broadcast may be absent. In that case the dialog
			// is still dismissed but no join is attempted.
			ChampionshipData championshipData = SdkManager.getDataStore().getChampionshipData();
			if(championshipData != null){
				ChampionshipBroadcast broadcast = championshipData.getBroadcast();
				if(broadcast != null)
					activity.joinChampionship(broadcast.getValue(), (byte)17);
			}
			break;	
		}
	}

}
