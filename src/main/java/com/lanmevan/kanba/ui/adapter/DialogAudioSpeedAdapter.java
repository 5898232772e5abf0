package com.lanmevan.kanba.ui.adapter;

import androidx.fragment.app.FragmentActivity;

import com.lanmevan.kanba.model.AudioSpeedBean;
import com.lanmevan.kanba.ui.audio.adapter.AudioSpeechSpeedAdapter;
import com.lanmevan.kanba.ui.audio.dialog.AudioSpeedDialogFragment;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Rows of the audio timer dialog, the current timer marked: a pick closes the dialog and posts the
 * picked AudioSpeedBean.
 */
public class DialogAudioSpeedAdapter extends AudioSpeechSpeedAdapter {

    public DialogAudioSpeedAdapter(List<Object> list, AudioSpeedBean audioSpeedBean, FragmentActivity activity, final AudioSpeedDialogFragment dialog) {
        super(activity, list, audioSpeedBean == null ? null : audioSpeedBean.value);
        setSpeechSpeedListener(new OnSpeechSpeedListener() {
            @Override
            public void onClick(String value, String name) {
                dialog.dismissAllowingStateLoss();
                EventBus.getDefault().post(new AudioSpeedBean(name, value));
            }
        });
    }
}
