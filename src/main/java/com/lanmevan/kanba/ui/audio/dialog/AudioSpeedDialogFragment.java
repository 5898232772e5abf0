/*
 * Bottom-anchored dialog that shows audio speed choices, pronunciation choices or timing choices
 * in one RecyclerView, picked by an integer type. The four-argument constructor stores the type,
 * the current value and a callback. The three-argument constructor copies a timing list and the
 * selected timing entry, leaving type at 0. initView sets the title and adapter for that mode, and
 * in speed or pronunciation mode it forwards a row click to the callback after dismissing.
 */
package com.lanmevan.kanba.ui.audio.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanmevan.kanba.R;
import com.lanmevan.kanba.base.BaseDialogFragment;
import com.lanmevan.kanba.model.AudioSpeedBean;
import com.lanmevan.kanba.ui.adapter.DialogAudioSpeedAdapter;
import com.lanmevan.kanba.ui.audio.adapter.AudioSpeechSpeedAdapter;
import com.lanmevan.kanba.ui.utils.ImageUtil;
import com.lanmevan.kanba.ui.utils.MyShape;
import com.lanmevan.kanba.ui.utils.PublicStaticMethod;
import com.lanmevan.kanba.utils.LanguageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 音频设置的 dialog
 */
public class AudioSpeedDialogFragment extends BaseDialogFragment {

    @BindView(R.id.dialog_audio_speed_rcy)
    RecyclerView recyclerView;

    @BindView(R.id.dialog_audio_speed_layout)
    LinearLayout speedLayout;

    @BindView(R.id.dialog_audio_speed_title)
    TextView speedTitle;

    // 1 表示音频速度的dialog   2 表示音频发音的dialog   0表示音频定时的AudioSetting
    private int type;

    private List<Object> list;

    private String value; // 音频速度 或者发音

    private OnSpeechSpeedListener onSpeechSpeedListener; // 接口回调

    private AudioSpeedBean audioSpeedBean;

    /**
     * Leaves type at 0 and every reference null, so initView takes the timing branch.
     */
    public AudioSpeedDialogFragment() {
    }

    // 音频速度的设置和音频发音的设置
    public AudioSpeedDialogFragment(FragmentActivity fragmentActivity, int type, String value, OnSpeechSpeedListener onSpeechSpeedListener) {
        super(Gravity.BOTTOM, fragmentActivity);
        this.type = type;
        this.value = value;
        this.onSpeechSpeedListener = onSpeechSpeedListener;
    }

    // 音频定时的
    public AudioSpeedDialogFragment(FragmentActivity fragmentActivity, List<AudioSpeedBean> audioSpeedBeanList, AudioSpeedBean audioSpeedBean) {
        super(Gravity.BOTTOM, fragmentActivity);
        // Rows are copied from the caller's list, so later additions to or removals from that list
        // do not change what this dialog shows.
        if (null == this.list) {
            this.list = new ArrayList<>();
        }
        if (!this.list.isEmpty()) {
            this.list.clear();
        }
        this.list.addAll(audioSpeedBeanList);
        this.audioSpeedBean = audioSpeedBean;
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_autio_speed;
    }

    @Override
    public void initInfo(String msg) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        speedLayout.setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity, 10f),
                ImageUtil.dp2px(activity, 10f), 0, 0,
                ContextCompat.getColor(activity, R.color.white)));
        // Type 0 means timing. Types 1 and 2 rebuild the list from empty each time, so running
        // initView twice on one instance does not append duplicate rows. Any other nonzero type
        // leaves the list empty and the title unset.
        if (type != 0) {
            if (null == list) {
                list = new ArrayList<>();
            }
            if (!list.isEmpty()) {
                list.clear();
            }

            AudioSpeechSpeedAdapter adapter;
            if (type == 1) {
                speedTitle.setText(LanguageUtil.getString(activity, R.string.audio_speed));
                list.addAll(PublicStaticMethod.getAudioSpeedDate(activity));
            } else if (type == 2) { // 切换音频的发音
                speedTitle.setText(LanguageUtil.getString(activity, R.string.audio_voice));
                list.addAll(PublicStaticMethod.getPronunciationDate(activity));
            }

            // value is the currently chosen speed or pronunciation, passed to the adapter together
            // with the rows.
            adapter = new AudioSpeechSpeedAdapter(activity, list, value);
            recyclerView.setAdapter(adapter);

            adapter.setSpeechSpeedListener(new AudioSpeechSpeedAdapter.OnSpeechSpeedListener() {
                @Override
                public void onClick(String value, String name) {
                    // With no callback set, a row click neither dismisses the dialog nor reports
                    // anything. Otherwise the dialog is dismissed first, allowing state loss, and
                    // then the value and name are forwarded.
                    if (null != onSpeechSpeedListener) {
                        dismissAllowingStateLoss();
                        onSpeechSpeedListener.onClick(value, name);
                    }
                }
            });
        } else {
            speedTitle.setText(LanguageUtil.getString(activity, R.string.audio_timing));
            // The timing adapter receives this fragment itself rather than a callback.
            recyclerView.setAdapter(new DialogAudioSpeedAdapter(list, audioSpeedBean, activity, this));
        }

    }

    @OnClick({R.id.dialog_audio_speed_close})
    public void speedClick(View view) {
        dismissAllowingStateLoss();
    }

    /**
     * Receives the chosen row's value and display name in speed or pronunciation mode. Timing mode
     * never calls it.
     */
    public interface OnSpeechSpeedListener {
        void onClick(String value, String name);
    }
}
