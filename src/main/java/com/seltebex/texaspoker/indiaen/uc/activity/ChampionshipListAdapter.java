/*
 * Fills each row of a championship list from a ChampionshipListInfo item. It picks names and a
 * logo from the first-prize amount, builds the start time, player count and fee strings, and tags
 * the sign-up and rule buttons with the item. Both buttons share one click listener passed in by
 * the caller, which can tell rows apart by the tag and buttons by their id.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;

import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.bean.ChampionshipListInfo;
import com.seltebex.texaspoker.indiaen.uc.util.AppUtils;
import com.seltebex.texaspoker.indiaen.uc.util.CommonResources;
import com.seltebex.texaspoker.indiaen.uc.util.ViewUtils;

/**
 * 比赛列表
 */
public class ChampionshipListAdapter extends ArrayAdapter<ChampionshipListInfo> {

    private LayoutInflater inflater = null;

    private Context context = null;
    private View.OnClickListener itemClickListener = null;

    /**
     * The resource id is 0 because getView below inflates championship_list_item itself, so the
     * base class never builds row views.
     */
    public ChampionshipListAdapter(Context context, View.OnClickListener itemClickListener) {
        super(context, 0);
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.itemClickListener = itemClickListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled: a view is inflated only when the list has none to reuse, and every
        // text and the logo background are rewritten below so nothing from the previous item
        // remains.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.championship_list_item, null);
        }
        // For a null item the method returns null instead of a row.
        ChampionshipListInfo info = getItem(position);
        if (info == null) {
            convertView = null;
        } else {
            // The item's ranking is overwritten with its list position on every draw, so the first
            // row gets ranking 0.
            info.setRanking(position);
            convertView.setTag(info);
            ImageView championImg = (ImageView) convertView.findViewById(R.id.championship_lv_item_iv);
            final Button rule = (Button) convertView.findViewById(R.id.championship_lv_item_apply_btn);
            Button viewBtn = (Button) convertView.findViewById(R.id.championship_lv_item_rule);
            String name1 = null;
            String name2 = null;

            // createTime holds the first-prize amount, and that amount chooses the names and logo
            // below.
            long createTime = info.getFirstPrize();
            long startTime = info.getStartTime();

            // Only the exact amounts 500000, 1000000 and 2000000 get fixed names and a logo. Any
            // other value shows formatSize(createTime) in both name views and clears the
            // image background.
            if (createTime == 500000L) {
                name1 = context.getString(R.string.championship_name_50w1);
                name2 = context.getString(R.string.championship_name_50w2);
                championImg.setBackgroundResource(R.drawable.championship_log1);

            } else if (createTime == 1000000L) {
                name1 = context.getString(R.string.championship_name_100w1);
                name2 = context.getString(R.string.championship_name_100w2);
                championImg.setBackgroundResource(R.drawable.championship_log2);

            } else if (createTime == 2000000L) {
                name1 = context.getString(R.string.championship_name_200w1);
                name2 = context.getString(R.string.championship_name_200w2);
                championImg.setBackgroundResource(R.drawable.championship_log3);

            } else {
                name1 = CommonResources.getInstance().formatSize(createTime);
                name2 = CommonResources.getInstance().formatSize(createTime);
                // Resource 0 removes any logo left over from a recycled row.
                championImg.setBackgroundResource(0);
            }

            // 赛事开始时间
            String championship_start_time = context.getString(R.string.championship_start_time) + AppUtils.formatHourMinute(startTime);
            // 参赛人数
            String championship_player_num = context.getString(R.string.championship_player_num) + info.getRegisteredCount();
            // 报名费
            String championship_money = context.getString(R.string.championship_money) + info.getFee();

            // 第一个名称控件显示第二段名称，第二个名称控件显示第一段名称
            ViewUtils.setTextInView(convertView, R.id.championship_lv_item_name1, name2);
            ViewUtils.setTextInView(convertView, R.id.championship_lv_item_name2, name1);
            // Start time, player count and fee are each a localized label with the value appended
            // directly, so a fee of 100 gives the fee label followed by "100".
            ViewUtils.setTextInView(convertView, R.id.championship_lv_item_start_time, championship_start_time);
            ViewUtils.setTextInView(convertView, R.id.championship_lv_item_num, championship_player_num);
            ViewUtils.setTextInView(convertView, R.id.championship_lv_item_money, championship_money);
            // 设置报名按钮
            rule.setTag(info);
            rule.setOnClickListener(itemClickListener);
            // 设置查看详情按钮
            viewBtn.setTag(info);
            // The rule button text is the localized label followed by three spaces and ">".
            String championship_rule = context.getString(R.string.championship_rule) + "   >";
            viewBtn.setText(championship_rule);
            viewBtn.setOnClickListener(itemClickListener);
        }
        return convertView;
    }
}
