/*
 * List adapter that fills championship winner rows from ContactInfo items. Phone fills the name
 * field, first name the prize amount, last name the player count and email the time field. Only
 * the first row shows a "new" badge. Row views are inflated only when no recycled view is offered,
 * then refilled on every call.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.bean.ContactInfo;

public class WinnerListAdapter extends ArrayAdapter<ContactInfo> {

    /**
     * Built once from the constructor's context and reused for every row.
     */
    private LayoutInflater inflater = null;

    public WinnerListAdapter(Context context) {
        // Resource id 0 is never used, because getView inflates its own layout.
        super(context, 0);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating with a null parent drops the root layout params from the XML.
            convertView = inflater.inflate(R.layout.championship_winner_list_item, null);
        }

        ContactInfo info = getItem(position);

        // A null item gives null instead of a row view.
        if (info == null) {
            return null;
        }

        ImageView iv = (ImageView) convertView.findViewById(R.id.championship_winner_item_new_iv);
        if (iv != null) {
            // Recycled rows may still show the badge, so every row other than position 0 sets it
            // to GONE explicitly.
            if (position == 0) {
                iv.setVisibility(View.VISIBLE);
                iv.setBackgroundResource(R.drawable.championship_winner_list_new);
            } else {
                iv.setVisibility(View.GONE);
            }
        }

        String moneyText = info.getFirstName();
        String playerNumText = info.getLastName();

        long winner = 0;
        // 活动的参赛人数
        int numOfPlayers = 0;
        // A null or empty amount counts as 0. Other text goes through Long.parseLong, which throws
        // NumberFormatException for anything that is not a plain integer, for example text with
        // commas.
        if (moneyText == null || "".equals(moneyText)) {
            winner = 0;
        } else {
            winner = Long.parseLong(moneyText);
        }
        // Same rule for the player count: "37" gives 37, and an empty string gives 0.
        if (playerNumText == null || "".equals(playerNumText)) {
            numOfPlayers = 0;
        } else {
            numOfPlayers = Integer.parseInt(playerNumText);
        }

        // Each field is written even when empty, so recycled rows never keep old text.
        com.seltebex.texaspoker.indiaen.uc.util.ViewUtils.setTextInView(convertView,
                                                                                                R.id.championship_winner_item_name_tv,
                                                                                                info.getPhone());
        com.seltebex.texaspoker.indiaen.uc.util.ViewUtils.setTextInView(convertView,
                                                                                                R.id.championship_winner_item_money_tv,
                                                                                                com.seltebex.texaspoker.indiaen.uc.util.CommonResources.getInstance()
                                                                                                        .formatWithCommas(winner));
        com.seltebex.texaspoker.indiaen.uc.util.ViewUtils.setTextInView(convertView,
                                                                                                R.id.championship_winner_item_playernum_tv,
                                                                                                com.seltebex.texaspoker.indiaen.uc.util.CommonResources.getInstance()
                                                                                                        .formatWithCommas(numOfPlayers));
        com.seltebex.texaspoker.indiaen.uc.util.ViewUtils.setTextInView(convertView,
                                                                                                R.id.championship_winner_item_time_tv,
                                                                                                 info.getEmail());

        return convertView;
    }
}
