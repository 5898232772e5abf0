/*
 * Binds MineModel rows into item_user_info views and passes taps back to the screen. The screen
 * registers an avatarCallBack with setAvatarCallBack, and each bound row calls its onClickItem
 * with that row's model.
 */
package com.lanmevan.kanba.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanmevan.kanba.R;
import com.lanmevan.kanba.base.BaseRecAdapter;
import com.lanmevan.kanba.base.BaseRecViewHolder;
import com.lanmevan.kanba.model.MineModel;

import java.util.List;

/**
 * The rows of a user's settings list: title, value, and a gap after the last row of a group. A tap
 * goes to the page's avatarCallBack.
 */
public class UserInfoAdapter extends BaseRecAdapter<MineModel, UserInfoAdapter.ViewHolder> {

    /**
     * Implemented by the screen that uses this adapter; onClickItem receives the MineModel of the
     * tapped row.
     */
    public interface avatarCallBack {
        void setAvatar(ImageView avater);

        void onClickItem(MineModel mineModel);
    }

    /**
     * Null until setAvatarCallBack is called.
     */
    private avatarCallBack callBack;

    public UserInfoAdapter(Activity activity, List<MineModel> list) {
        super(list, activity);
    }

    public void setAvatarCallBack(avatarCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_user_info));
    }

    @Override
    public void onHolder(ViewHolder holder, final MineModel item, int position) {
        holder.title.setText(item.title);
        holder.desc.setText(item.desc);
        // The line under a row shows only when its model reports isBottomLine, which marks the end
        // of a group.
        holder.line.setVisibility(item.isBottomLine() ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is read at tap time, so one set after binding still gets taps; with
                // none set, a tap does nothing.
                if (callBack != null) {
                    callBack.onClickItem(item);
                }
            }
        });
    }

    public static class ViewHolder extends BaseRecViewHolder {
        TextView title;
        TextView desc;
        View line;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.item_user_info_title);
            desc = itemView.findViewById(R.id.item_user_info_desc);
            line = itemView.findViewById(R.id.item_user_info_line);
        }
    }
}
