/*
 * Fills championship ranking rows from ChampionshipRankPlayerInfo items. Each row shows the
 * player's name, their chips formatted with commas, and a rank taken from the list position.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.bean.ChampionshipRankPlayerInfo;
import com.seltebex.texaspoker.indiaen.uc.util.CommonResources;
import com.seltebex.texaspoker.indiaen.uc.util.ViewUtils;

public class ChampionshipListAdapter2 extends
		ArrayAdapter<ChampionshipRankPlayerInfo> {

	private LayoutInflater inflater = null;

	public ChampionshipListAdapter2(Context context) {
		super(context, 0);
		inflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as it is; a new row is inflated only when none is offered.
		if (convertView == null)
			convertView = inflater.inflate(
					R.layout.championship_100th_list_item, null);
		ChampionshipRankPlayerInfo info = getItem(position);
		// A null item makes the method return null instead of a filled row.
		if (info == null) {
			convertView = null;
		} else {
			ViewUtils.setTextInView(convertView,
					R.id.championship_table_100th_name_tv, info.getName());
			ViewUtils.setTextInView(convertView,
					R.id.championship_table_100th_money_tv, CommonResources
							.getInstance().formatWithCommas(
									info.getChips()));
			// The rank is the position plus one, so the first item shows 1 and the list order
			// alone decides the rank displayed.
			ViewUtils.setTextInView(convertView,
					R.id.championship_table_100th_rank_tv,
					new StringBuilder(String.valueOf((position + 1)))
							.toString());

		}
		return convertView;

	}
}
