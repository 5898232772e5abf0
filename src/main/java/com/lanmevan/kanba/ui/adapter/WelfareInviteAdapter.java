package com.lanmevan.kanba.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.lanmevan.kanba.R;
import com.lanmevan.kanba.base.BaseRecAdapter;
import com.lanmevan.kanba.base.BaseRecViewHolder;
import com.lanmevan.kanba.model.WelfareInviteBean;

import java.util.List;

/**
 * The reward list (first) or the invite steps of the invite-friends page, side by side.
 */
public class WelfareInviteAdapter extends BaseRecAdapter<WelfareInviteBean.PackList, WelfareInviteAdapter.ViewHolder> {

    private final boolean first;

    public WelfareInviteAdapter(List<WelfareInviteBean.PackList> list, Activity activity, boolean first) {
        super(list, activity);
        this.first = first;
    }

    @Override
    public ViewHolder onCreateHolder() {
        View view = getViewByRes(R.layout.item_welfare_invite);
        // the page lays the lists out with a FlexboxLayoutManager, which wants its own params;
        // full width each, the row shrinks them to share it
        view.setLayoutParams(new FlexboxLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onHolder(ViewHolder holder, WelfareInviteBean.PackList item, int position) {
        // rewards show their amount in the main colour, steps their number
        holder.title.setText(first ? item.getTitle() : (position + 1) + ". " + item.getTitle());
        holder.title.setTextColor(ContextCompat.getColor(activity, first ? R.color.welfare_text : R.color.gray_3));
        holder.desc.setText(item.getDesc());
    }

    public class ViewHolder extends BaseRecViewHolder {
        TextView title;
        TextView desc;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.item_welfare_invite_title);
            desc = itemView.findViewById(R.id.item_welfare_invite_desc);
        }
    }
}
