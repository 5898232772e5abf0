/*
 * Plays a book as speech. initData asks /audio/info for the book, and initInfo fills the player
 * and calls loadChapter(0). loadChapter fetches a chapter's text from /works/chapter and cuts it
 * into sentences. speak() reads the sentence at sentenceIndex with TextToSpeech, and each finished
 * utterance comes back through onDone to nextSentence. nextSentence steps to the next sentence,
 * then the next chapter, then stops at the end of the book. isPlaying gates all of this, so
 * loading or skipping while paused only updates the progress. The timer choice arrives through
 * EventBus in onTimer, which schedules timerEnd to pause playback.
 */
package com.lanmevan.kanba.ui.audio;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lanmevan.kanba.R;
import com.lanmevan.kanba.base.BaseActivity;
import com.lanmevan.kanba.model.AudioSpeedBean;
import com.lanmevan.kanba.model.BaseAd;
import com.lanmevan.kanba.model.Book;
import com.lanmevan.kanba.model.BookChapter;
import com.lanmevan.kanba.net.HttpUtils;
import com.lanmevan.kanba.net.ReaderParams;
import com.lanmevan.kanba.ui.activity.AudioDownActivity;
import com.lanmevan.kanba.ui.activity.WebViewActivity;
import com.lanmevan.kanba.ui.audio.dialog.AudioSpeedDialogFragment;
import com.lanmevan.kanba.ui.audio.view.AudioLoadingView;
import com.lanmevan.kanba.ui.audio.view.TimeSeekBar;
import com.lanmevan.kanba.ui.read.ReadActivity;
import com.lanmevan.kanba.ui.utils.MyToash;
import com.lanmevan.kanba.ui.utils.PublicStaticMethod;
import com.lanmevan.kanba.ui.view.screcyclerview.SCRecyclerView;
import com.lanmevan.kanba.utils.ObjectBoxUtils;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * Reads a book aloud with Android's TextToSpeech, a sentence at a time, chapter after chapter. The
 * player (ViewHolder, the list's only row) plays and pauses, goes to the last/next chapter and
 * back/forward by a sentence, and sets the speed, pronunciation and timer; the bars add the book to
 * the shelf, share it, open its comments and its downloads. Opened with the long extra "book_id".
 */
public class AudioSoundActivity extends BaseActivity {

    @BindView(R.id.public_recycleview)
    SCRecyclerView recyclerView;
    @BindView(R.id.audio_bottom_input)
    EditText audioInput;
    @BindView(R.id.audio_bottom_comment_layout)
    LinearLayout audio_bottom_comment_layout;
    @BindView(R.id.audio_bottom_share)
    LinearLayout audioShareLayout;
    // 0 加入书架 1 评论数
    @BindViews({R.id.audio_toolbar_add_book, R.id.audio_bottom_comment_num})
    List<TextView> audioTexts;

    private long bookId;
    private Book book;
    private String shareUrl;
    /**
     * The chapter list from /audio/info; initInfo replaces it whole, and chapterIndex indexes into
     * it.
     */
    private List<BookChapter> chapters = new ArrayList<>();
    private int chapterIndex;
    /**
     * Holds the sentences of the current chapter only; loadChapter clears it before sending its
     * request, so it stays empty while the text loads.
     */
    private final List<String> sentences = new ArrayList<>();
    private int sentenceIndex;
    /**
     * True while playback should go on; when it is false, speak and nextSentence say nothing
     * aloud.
     */
    private boolean isPlaying;
    /**
     * The current speed and pitch as text, passed to the dialogs so they can mark the current
     * choice; 1.0 is the engine's normal rate and pitch.
     */
    private String speed = "1.0", voice = "1.0";
    /**
     * The timer choice last picked; it starts as the first entry of getAudioTimeDate and is handed
     * back to the timer dialog.
     */
    private AudioSpeedBean timer;
    private TextToSpeech textToSpeech;
    /**
     * Built once in initView and returned as the list's single row.
     */
    private ViewHolder viewHolder;
    /**
     * A main-thread handler, used only to post and remove timerEnd.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    // 定时到了: 暂停, 定时回到不开启
    private final Runnable timerEnd = new Runnable() {
        @Override
        public void run() {
            // Resetting the choice and the label before pausing keeps the timer dialog from
            // marking an option that has already run out.
            timer = PublicStaticMethod.getAudioTimeDate(activity).get(0);
            viewHolder.audioTimeTv.setText(R.string.audio_timing);
            play(false);
        }
    };

    @Override
    public int initContentView() {
        USE_EventBus = true;
        return R.layout.activity_audio_sound;
    }

    @Override
    public void initView() {
        // Defaults to 0 when the extra is missing; the value is still sent to the server.
        bookId = formIntent.getLongExtra("book_id", 0);
        timer = PublicStaticMethod.getAudioTimeDate(activity).get(0);
        // The engine starts asynchronously; the Chinese locale is set only after onInit reports
        // success.
        textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    textToSpeech.setLanguage(Locale.CHINA);
                }
            }
        });
        textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
            }

            @Override
            public void onDone(String utteranceId) {
                // onDone is called on a TextToSpeech thread, so the step to the next sentence
                // moves to the UI thread, where all index and view updates happen.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        nextSentence();
                    }
                });
            }

            // Errors are ignored, so a failed utterance does not lead on to the next sentence.
            @Override
            public void onError(String utteranceId) {
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Inflated with the list as parent but not attached; the adapter hands back this same
        // holder instead of inflating one.
        viewHolder = new ViewHolder(getLayoutInflater().inflate(R.layout.item_audio_sound_head, recyclerView, false));
        // A one-row adapter: onBindViewHolder is empty because the activity writes into
        // viewHolder's fields directly whenever its state changes.
        recyclerView.setAdapter(new RecyclerView.Adapter<ViewHolder>() {
            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return viewHolder;
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 1;
            }
        });
        // A book already in the local store shows the already-added label from the start.
        if (ObjectBoxUtils.getData(Book.class, bookId) != null) {
            audioTexts.get(0).setText(R.string.audio_add_book_yet);
        }
    }

    @Override
    public void initData() {
        // This request uses the shared readerParams; the chapter and comment requests each build
        // their own ReaderParams.
        readerParams.putExtraParams("book_id", bookId);
        httpUtils.sendRequestRequestParams(activity, "/audio/info", readerParams.generateParamsJson(), responseListener);
    }

    @Override
    public void initInfo(String json) {
        JsonObject info = gson.fromJson(json, JsonObject.class);
        // The Book is read from the same JSON object, and the keys share_url, chapters,
        // comment_num and the optional ad are read from it directly.
        book = gson.fromJson(info, Book.class);
        shareUrl = info.get("share_url").getAsString();
        chapters = gson.fromJson(info.get("chapters"), new TypeToken<List<BookChapter>>() {
        }.getType());
        audioTexts.get(1).setText(info.get("comment_num").getAsString());
        viewHolder.bookTexts.get(1).setText(book.author);
        Glide.with(activity).load(book.cover).placeholder(R.mipmap.icon_audio_cover).into(viewHolder.cover);
        if (info.has("ad")) {
            // The ad block is optional; without it the ad frame is left untouched.
            gson.fromJson(info.get("ad"), BaseAd.class).setAd(activity, viewHolder.list_ad_view_layout, 1);
        }
        // Starts on the first chapter; nothing is spoken until the play button is pressed, since
        // isPlaying starts false.
        loadChapter(0);
    }

    // 取一章的正文, 分成句子
    private void loadChapter(int index) {
        // Index and sentences are reset before the request, so a rewind or forward tap during
        // loading finds no sentences and is ignored.
        chapterIndex = index;
        sentences.clear();
        sentenceIndex = 0;
        BookChapter chapter = chapters.get(index);
        viewHolder.bookTexts.get(0).setText(chapter.chapter_title);
        // The chapter title appears both under the cover and in the switch-type bar.
        viewHolder.audio_switch_type_text.get(1).setText(chapter.chapter_title);
        viewHolder.audioLoadingImage.setVisibility(View.VISIBLE);
        // A fresh ReaderParams keeps the chapter id out of the shared readerParams.
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("book_id", bookId);
        params.putExtraParams("chapter_id", chapter.chapter_id);
        httpUtils.sendRequestRequestParams(activity, "/works/chapter", params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                viewHolder.audioLoadingImage.setVisibility(View.GONE);
                String content = gson.fromJson(response, JsonObject.class).get("content").getAsString();
                // Splits just after each 。, ！ or ？ and each newline, keeping the mark with its
                // sentence: "A。B！" becomes "A。" and "B！". Pieces that are blank after trimming,
                // such as those between two newlines, are dropped.
                for (String sentence : content.split("(?<=[。！？\n])")) {
                    if (!sentence.trim().isEmpty()) {
                        sentences.add(sentence.trim());
                    }
                }
                // speak() shows the new chapter's progress and, when playing, reads its first
                // sentence; this is how nextSentence carries on into the next chapter.
                speak();
            }

            @Override
            public void onErrorResponse(String error) {
                viewHolder.audioLoadingImage.setVisibility(View.GONE);
                // On failure the loader is hidden and the shared error handler takes over; the
                // sentences stay empty, so playback does not move on.
                responseListener.onErrorResponse(error);
            }
        });
    }

    // 显示进度; 播放中则读当前这一句
    private void speak() {
        // Example: with 40 sentences and sentenceIndex 2, the bar shows 3 of 40 and the tip reads
        // 3/40.
        viewHolder.timeSeekBar.setMax(sentences.size());
        viewHolder.timeSeekBar.setProgress(sentenceIndex + 1);
        viewHolder.timeSeekBarTips.setText((sentenceIndex + 1) + "/" + sentences.size());
        if (isPlaying && sentenceIndex < sentences.size()) {
            // QUEUE_FLUSH drops whatever is being spoken, so a skip or a rate change restarts at
            // the chosen sentence instead of queueing behind it; the sentence index serves as the
            // utterance id. The bound check keeps an empty chapter from reading past the list.
            textToSpeech.speak(sentences.get(sentenceIndex), TextToSpeech.QUEUE_FLUSH, null, String.valueOf(sentenceIndex));
        }
    }

    // 一句读完: 读下一句; 一章读完: 读下一章; 全书读完: 停
    private void nextSentence() {
        // An onDone that arrives after playback was paused does nothing here.
        if (!isPlaying) {
            return;
        }
        // Example: with 10 sentences, index 9 is the last, so finishing it moves to the next
        // chapter, or to the stop at the end of the book.
        if (sentenceIndex < sentences.size() - 1) {
            sentenceIndex++;
            speak();
        } else if (chapterIndex < chapters.size() - 1) {
            loadChapter(chapterIndex + 1);
        } else {
            play(false);
        }
    }

    private void play(boolean play) {
        isPlaying = play;
        // The button shows pause while playing and play while paused.
        viewHolder.audioPlayerImage.setImageResource(play ? R.mipmap.icon_audio_pause : R.mipmap.icon_audio_play);
        if (play) {
            speak();
        } else {
            // Pausing stops the speech but keeps sentenceIndex, so play starts again at the
            // beginning of the same sentence.
            textToSpeech.stop();
        }
    }

    private void skipChapter(int to) {
        // An out-of-range target shows a first-chapter or last-chapter toast instead of loading;
        // an in-range chapter keeps playing if isPlaying is set.
        if (to < 0 || to >= chapters.size()) {
            MyToash.ToashError(activity, to < 0 ? R.string.audio_chapter_first : R.string.audio_chapter_last);
        } else {
            loadChapter(to);
        }
    }

    private void skipSentence(int to) {
        // Out-of-range skips are ignored without a message, so rewind at the first sentence and
        // forward at the last do nothing; moving across chapters is left to the chapter buttons.
        if (to >= 0 && to < sentences.size()) {
            sentenceIndex = to;
            speak();
        }
    }

    // 定时对话框选中的一项
    @Subscribe
    public void onTimer(AudioSpeedBean audioSpeedBean) {
        timer = audioSpeedBean;
        viewHolder.audioTimeTv.setText(audioSpeedBean.name);
        // Any earlier timer is removed first, so at most one timerEnd is pending. A value of 0 or
        // less only cancels; "30" posts timerEnd after 30 × 60000 = 1,800,000 ms.
        handler.removeCallbacks(timerEnd);
        int minutes = Integer.parseInt(audioSpeedBean.value);
        if (minutes > 0) {
            handler.postDelayed(timerEnd, minutes * 60000L);
        }
    }

    @OnClick({R.id.audio_back, R.id.audio_toolbar_add_book, R.id.audio_bottom_comment, R.id.audio_bottom_share, R.id.audio_bottom_download})
    public void onAudioClick(View view) {
        // Until initInfo has set book, every button except back does nothing, since adding,
        // commenting and sharing need the book's data.
        if (book == null && view.getId() != R.id.audio_back) {
            return;
        }
        switch (view.getId()) {
            case R.id.audio_back:
                finish();
                break;
            case R.id.audio_toolbar_add_book:
                // Stores the whole Book in the same local store that the check in initView reads.
                ObjectBoxUtils.addData(book, Book.class);
                audioTexts.get(0).setText(R.string.audio_add_book_yet);
                break;
            case R.id.audio_bottom_comment:
                // 当前章节的评论页
                ReaderParams params = new ReaderParams(activity);
                params.putExtraParams("book_id", bookId);
                // The comment page is asked for the chapter that is currently loaded.
                params.putExtraParams("chapter_id", chapters.get(chapterIndex).chapter_id);
                httpUtils.sendRequestRequestParams(activity, "/comment/url", params.generateParamsJson(), new HttpUtils.ResponseListener() {
                    @Override
                    public void onResponse(String response) {
                        startActivity(new Intent(activity, WebViewActivity.class).putExtra("title", getString(R.string.audio_comment))
                                .putExtra("url", gson.fromJson(response, JsonObject.class).get("url").getAsString()));
                    }

                    @Override
                    public void onErrorResponse(String error) {
                        responseListener.onErrorResponse(error);
                    }
                });
                break;
            case R.id.audio_bottom_share:
                Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, book.name + " " + shareUrl);
                startActivity(Intent.createChooser(intent, book.name));
                break;
            case R.id.audio_bottom_download:
                // book_id is passed on as the long read in initView.
                startActivity(new Intent(activity, AudioDownActivity.class).putExtra("book_id", bookId));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The pending timer is removed and the engine shut down, so neither keeps running after
        // the activity is gone.
        handler.removeCallbacks(timerEnd);
        textToSpeech.shutdown();
        super.onDestroy();
    }

    /**
     * The player: the book, the reading progress, the controls and the settings.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.audio_book_cover)
        ImageView cover;
        @BindView(R.id.audio_time_seekBar)
        TimeSeekBar timeSeekBar;
        @BindView(R.id.audio_time_seekBar_tips)
        TextView timeSeekBarTips;
        @BindView(R.id.audio_speech_speed_image)
        ImageView speechSpeedImage;
        @BindView(R.id.audio_time_layout_tv)
        TextView audioTimeTv;
        @BindView(R.id.audio_chapter_Loading)
        AudioLoadingView audioLoadingImage;
        @BindView(R.id.audio_chapter_player)
        ImageView audioPlayerImage;
        @BindView(R.id.audio_sound_layout)
        LinearLayout audio_sound_layout;
        @BindView(R.id.audio_sound_layout_tv)
        TextView audio_sound_tv;
        @BindView(R.id.audio_recycleview)
        RecyclerView audio_recycleview;
        @BindView(R.id.audio_like_line)
        View likeLine;
        @BindView(R.id.audio_v1)
        View audio_v1;
        @BindView(R.id.audio_comment_label_image)
        ImageView audio_comment_label_image;
        @BindView(R.id.audio_comment_label_title)
        TextView audio_comment_label_title;
        @BindView(R.id.audio_look_book)
        LinearLayout audio_look_book;
        @BindView(R.id.audio_last_chapter)
        ImageView audio_last_chapter;
        @BindView(R.id.audio_next_chapter)
        ImageView audio_next_chapter;
        @BindView(R.id.audio_switch_type_layout)
        LinearLayout audio_switch_type_layout;
        @BindView(R.id.audio_switch_type_image)
        ImageView audio_switch_type_image;
        @BindView(R.id.audio_book_layout)
        View audio_book_layout;
        @BindView(R.id.list_ad_view_layout)
        FrameLayout list_ad_view_layout;
        @BindView(R.id.item_head_audio_progress)
        View item_head_audio_progress;
        // 0 章节名 1 作者
        @BindViews({R.id.audio_book_chapter_name, R.id.audio_book_author})
        List<TextView> bookTexts;
        // 0 标题 1 章节名
        @BindViews({R.id.audio_switch_type_title, R.id.audio_switch_type_chapter_name})
        List<TextView> audio_switch_type_text;

        ViewHolder(View view) {
            super(view);
            // Binds the @BindView fields and the @OnClick method below to this row's view, not to
            // the activity's.
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.audio_chapter_player_layout, R.id.audio_last_chapter, R.id.audio_next_chapter, R.id.item_head_audio_rewind,
                R.id.item_head_audio_forward, R.id.audio_speed_layout, R.id.audio_sound_layout, R.id.audio_time_layout,
                R.id.audio_chapter_layout, R.id.audio_look_book, R.id.audio_switch_type_layout})
        public void onAudioClick(View view) {
            switch (view.getId()) {
                case R.id.audio_chapter_player_layout:
                    // The same button toggles between playing and paused.
                    play(!isPlaying);
                    break;
                case R.id.audio_last_chapter:
                    skipChapter(chapterIndex - 1);
                    break;
                case R.id.audio_next_chapter:
                    skipChapter(chapterIndex + 1);
                    break;
                case R.id.item_head_audio_rewind:
                    skipSentence(sentenceIndex - 1);
                    break;
                case R.id.item_head_audio_forward:
                    skipSentence(sentenceIndex + 1);
                    break;
                case R.id.audio_speed_layout:
                    // Type 1 is the speed list; the dialog gets the current value so it can mark
                    // it.
                    new AudioSpeedDialogFragment(activity, 1, speed, new AudioSpeedDialogFragment.OnSpeechSpeedListener() {
                        @Override
                        public void onClick(String value, String name) {
                            speed = value;
                            textToSpeech.setSpeechRate(Float.parseFloat(value));
                            // Speaking again applies the new rate at once, restarting the current
                            // sentence if playback is on.
                            speak();
                        }
                    }).show(getSupportFragmentManager(), "AudioSpeedDialogFragment");
                    break;
                case R.id.audio_sound_layout:
                    // Type 2 is the pitch list; its label text is shown next to the button.
                    new AudioSpeedDialogFragment(activity, 2, voice, new AudioSpeedDialogFragment.OnSpeechSpeedListener() {
                        @Override
                        public void onClick(String value, String name) {
                            voice = value;
                            audio_sound_tv.setText(name);
                            textToSpeech.setPitch(Float.parseFloat(value));
                            speak();
                        }
                    }).show(getSupportFragmentManager(), "AudioSpeedDialogFragment");
                    break;
                case R.id.audio_time_layout:
                    // The timer dialog takes no listener; its pick comes back as an EventBus
                    // AudioSpeedBean, which onTimer handles.
                    new AudioSpeedDialogFragment(activity, PublicStaticMethod.getAudioTimeDate(activity), timer)
                            .show(getSupportFragmentManager(), "AudioSpeedDialogFragment");
                    break;
                case R.id.audio_chapter_layout:
                    // Titles are listed in chapter order, so the picked position is also the
                    // chapter index.
                    String[] titles = new String[chapters.size()];
                    for (int i = 0; i < titles.length; i++) {
                        titles[i] = chapters.get(i).chapter_title;
                    }
                    new AlertDialog.Builder(activity).setItems(titles, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            loadChapter(which);
                        }
                    }).show();
                    break;
                case R.id.audio_look_book:
                case R.id.audio_switch_type_layout:
                    // Both buttons open the text reader at this book.
                    startActivity(new Intent(activity, ReadActivity.class).putExtra("book_id", bookId));
                    break;
            }
        }
    }
}
