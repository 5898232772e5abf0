package com.lanmevan.kanba.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lanmevan.kanba.R;
import com.lanmevan.kanba.base.BaseRecAdapter;
import com.lanmevan.kanba.base.BaseRecViewHolder;
import com.lanmevan.kanba.model.GoodFriendBean;

import java.util.List;

/**
 * The friends who bound the user's invite code: name and date, with a dividing line under each row
 * except the one at NoLinePosition (the last row once the last page is in).
 */
public class GoodFriendAdapter extends BaseRecAdapter<GoodFriendBean.GoodFriendListBean, GoodFriendAdapter.ViewHolder> {

    public int NoLinePosition = -1;

    public GoodFriendAdapter(List<GoodFriendBean.GoodFriendListBean> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_good_friend));
    }

    @Override
    public void onHolder(ViewHolder holder, GoodFriendBean.GoodFriendListBean item, int position) {
        holder.name.setText(item.nickname);
        holder.time.setText(item.time);
        holder.line.setVisibility(position == NoLinePosition ? View.GONE : View.VISIBLE);
    }

    public class ViewHolder extends BaseRecViewHolder {
        TextView name;
        TextView time;
        View line;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.item_good_friend_name);
            time = itemView.findViewById(R.id.item_good_friend_time);
            line = itemView.findViewById(R.id.item_good_friend_line);
        }
    }
}
