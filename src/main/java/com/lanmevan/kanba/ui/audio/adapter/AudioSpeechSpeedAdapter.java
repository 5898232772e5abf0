/*
 * Binds the rows of a settings list, casting each item to AudioSpeedBean and showing its name. The
 * row whose value equals the value given to the constructor is drawn in the main color with its
 * check mark shown, and every other row is gray with the mark gone. A tap forwards that row's
 * value and name to the listener set by setSpeechSpeedListener. value has no setter, so moving the
 * mark means building a new adapter.
 */
package com.lanmevan.kanba.ui.audio.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.lanmevan.kanba.R;
import com.lanmevan.kanba.base.BaseRecAdapter;
import com.lanmevan.kanba.base.BaseRecViewHolder;
import com.lanmevan.kanba.model.AudioSpeedBean;

import java.util.List;

/**
 * Rows of the audio settings dialog (AudioSpeedBean or AudioPronunciationBean): the row of the
 * current value is marked, a tap hands the row's value and name to the listener.
 */
public class AudioSpeechSpeedAdapter extends BaseRecAdapter<Object, AudioSpeechSpeedAdapter.ViewHolder> {

    /**
     * Fixed at construction and compared against each bean's value while binding.
     */
    private String value;
    private OnSpeechSpeedListener speechSpeedListener;

    public AudioSpeechSpeedAdapter(FragmentActivity activity, List<Object> list, String value) {
        super(list, activity);
        this.value = value;
    }

    public void setSpeechSpeedListener(OnSpeechSpeedListener speechSpeedListener) {
        this.speechSpeedListener = speechSpeedListener;
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_audio_speed));
    }

    @Override
    public void onHolder(ViewHolder holder, Object item, int position) {
        final AudioSpeedBean bean = (AudioSpeedBean) item;
        // equals is called on the bean's value, so a null here simply marks no row.
        boolean current = bean.value.equals(value);
        holder.name.setText(bean.name);
        holder.name.setTextColor(ContextCompat.getColor(activity, current ? R.color.maincolor : R.color.gray_3));
        holder.check.setVisibility(current ? View.VISIBLE : View.GONE);
        // A fresh listener is set on every bind because holders are reused, so each tap reports
        // the bean bound last to that row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that come before a listener is set are dropped.
                if (speechSpeedListener != null) {
                    speechSpeedListener.onClick(bean.value, bean.name);
                }
            }
        });
    }

    public class ViewHolder extends BaseRecViewHolder {
        TextView name;
        ImageView check;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.item_audio_speed_name);
            check = itemView.findViewById(R.id.item_audio_speed_check);
        }
    }

    public interface OnSpeechSpeedListener {
        void onClick(String value, String name);
    }
}
