/*
 * Shows the propList of the data store's PropItem as list rows: the constructor takes that
 * PropItem once, getCount and getItem read its list, and getView builds each row, choosing text
 * and button state from the entry's level. Every button gets a BuyClickListener, which reads info
 * and writes selectedId back here; these are the two fields the classes share.
 */
package com.seltebex.texaspoker.indiaen.uc.bean;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.activity.SplashView;
import com.seltebex.texaspoker.indiaen.uc.util.AppUtils;
import com.seltebex.texaspoker.indiaen.uc.util.SdkManager;

public class PropAdapter extends BaseAdapter
{
    /**
     * Last id picked by a BuyClickListener and passed to useProp; 0 until a click brings a
     * non-null nickname.
     */
    int selectedId;
    private Context context = null;
    private com.nostra13.universalimageloader.core.ImageLoader imageLoader = null;
    /**
     * Public and re-read by every method, so replacing it changes what later calls see; null
     * yields zero rows rather than an exception.
     */
    public PropItem info;

    public PropAdapter(Context context)
    {
        this.context = context;
        info = SdkManager.getDataStore().getPropItem();
        imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
    }

    @Override
    public int getCount()
    {
        // Null info, null list and empty list all give zero rows.
        if (null != info && null != info.getPropList() && info.getPropList().size() > 0)
        {
            return info.getPropList().size();
        }

        return 0;
    }

    @Override
    public Object getItem(int position)
    {
        if (null != info && null != info.getPropList() && info.getPropList().size() > 0)
        {
            // List.get throws IndexOutOfBoundsException for a position outside 0..size-1.
            return info.getPropList().get(position);
        }

        return null;
    }

    @Override
    public long getItemId(int id)
    {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // Each call inflates a new row and ignores convertView, so a disabled button or changed
        // background from an earlier row never carries over.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view;
        if (SplashView.isTablet)
        {
            view = inflater.inflate(R.layout.hallview_personprop_list_item_hd, null);
        }
        else
        {
            view = inflater.inflate(R.layout.hallview_personprop_list_item, null);
        }
        ViewHolder holder = new ViewHolder(this);
        holder.nameText = (TextView) view.findViewById(R.id.prop_item_name_tv);
        holder.timeText = (TextView) view.findViewById(R.id.prop_item_time_tv);
        holder.iconView = (ImageView) view.findViewById(R.id.prop_item_iv);
        holder.actionButton = (Button) view.findViewById(R.id.prop_item_btn);
        if (null != info)
        {
            if (null != info.getPropList() && info.getPropList().size() > 0)
            {
                String name = info.getPropList().get(position).getRegion();
                holder.nameText.setText(name);
                String sendTime = info.getPropList().get(position).getEmail();
                // A null send time stays null, and the buy-time label then ends with the text
                // null.
                if (sendTime != null)
                {
                    sendTime = AppUtils.formatDateTime(Long.parseLong(sendTime));
                }
                // Level 1: phone must be numeric text or Long.parseLong throws; a null formatted
                // time shows the buy time with an activate button, otherwise the start time with
                // the button disabled and given a different background.
                if (info.getPropList().get(position).getLevel() == 1)
                {
                    String startTime = AppUtils.formatDateTime(Long.parseLong(info.getPropList().get(position).getPhone()));
                    if (null == startTime)
                    {
                        holder.timeText.setText(context.getResources().getString(R.string.buy_time) + sendTime);
                        holder.actionButton.setText(context.getResources().getString(R.string.activate));
                    }
                    else
                    {
                        holder.timeText.setText(context.getResources().getString(R.string.valid_data) + startTime);
                        holder.actionButton.setText(context.getResources().getString(R.string.using));
                        holder.actionButton.setEnabled(false);
                        holder.actionButton.setBackgroundResource(R.drawable.championship_join_dialog_btn_join_press);
                    }
                }
                else if (info.getPropList().get(position).getLevel() == 2)
                {
                    // Level 2: real name and title must both parse as longs; only the first picks
                    // the branch, and when it is present the two are joined with a dash, e.g.
                    // formatted texts A and B show as A-B.
                    String vipTime1 = AppUtils.formatDateTime(Long.parseLong(info.getPropList().get(position).getRealName()));
                    String vipTime2 = AppUtils.formatDateTime(Long.parseLong(info.getPropList().get(position).getTitle()));
                    if (null == vipTime1)
                    {
                        holder.timeText.setText(context.getResources().getString(R.string.buy_time) + sendTime);
                        holder.actionButton.setText(context.getResources().getString(R.string.activate));
                    }
                    else
                    {
                        String vipTime = vipTime1 + "-" + vipTime2;
                        holder.timeText.setText(context.getResources().getString(R.string.valid_data) + vipTime);
                        holder.actionButton.setText(context.getResources().getString(R.string.using));
                        holder.actionButton.setEnabled(false);
                        holder.actionButton.setBackgroundResource(R.drawable.championship_join_dialog_btn_join_press);
                    }
                }
                else if (info.getPropList().get(position).getLevel() == 4)
                {
                    // 表情礼包
                    int expressions = Integer.parseInt(info.getPropList().get(position).getMotto());
                    // Level 4 swaps in a fixed name, shows the count parsed from motto, e.g. motto
                    // 12 gives the remaining_emoticons text followed by 12, and hides the button.
                    holder.iconView.setBackgroundResource(R.drawable.trophy3);
                    holder.nameText.setText(context.getResources().getString(R.string.expressions));
                    holder.timeText.setText(context.getResources().getString(R.string.remaining_emoticons) + expressions);
                    holder.actionButton.setVisibility(View.INVISIBLE);
                }
                // Runs for every level; levels other than 1, 2 and 4 keep the layout's default
                // time text and button, and the avatar URL fills the icon.
                String url = info.getPropList().get(position).getAvatarUrl();
                imageLoader.displayImage(url, holder.iconView);
                // Set on every row, but disabled or invisible buttons receive no clicks, so only
                // rows left active reach the listener.
                holder.actionButton.setOnClickListener(new BuyClickListener(this, position));
            }
        }

        return view;
    }
}
