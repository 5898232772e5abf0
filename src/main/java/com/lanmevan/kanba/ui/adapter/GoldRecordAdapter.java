/*
 * Binds GoldRecordBean.Record items to item_gold_record rows through BaseRecAdapter.
 * onCreateHolder inflates a row, and its holder looks up the three text views once. onHolder then
 * copies the record's title, detail and time into them as given, with no formatting.
 */
package com.lanmevan.kanba.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lanmevan.kanba.R;
import com.lanmevan.kanba.base.BaseRecAdapter;
import com.lanmevan.kanba.base.BaseRecViewHolder;
import com.lanmevan.kanba.model.GoldRecordBean;

import java.util.List;

/**
 * Rows of cash or gold records: what it was, the amount and the time.
 */
public class GoldRecordAdapter extends BaseRecAdapter<GoldRecordBean.Record, GoldRecordAdapter.ViewHolder> {

    public GoldRecordAdapter(List<GoldRecordBean.Record> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_gold_record));
    }

    @Override
    public void onHolder(ViewHolder holder, GoldRecordBean.Record item, int position) {
        holder.title.setText(item.title);
        holder.detail.setText(item.detail);
        holder.time.setText(item.time);
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter; it holds no other
     * state.
     */
    public class ViewHolder extends BaseRecViewHolder {
        TextView title;
        TextView detail;
        TextView time;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.item_gold_record_title);
            detail = itemView.findViewById(R.id.item_gold_record_detail);
            time = itemView.findViewById(R.id.item_gold_record_time);
        }
    }
}
