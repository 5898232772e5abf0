/*
 * Runs a quiz in two rounds through the inherited request helpers. initData asks "/answer/index",
 * and the reply fills the notes text and a list built from its "list" array, with one row per
 * question and one radio button per option. Each row writes its choice into the chosen array at
 * the row's index, and -1 means no choice. onPagerClick turns the choices into one "answers"
 * string, sets http_flag to 1 and posts it to "/answer/submit". initInfo then reads that reply as
 * the reward and passes its "num" and "unit" to the dialog instead of rebuilding the list.
 */
package com.lanmevan.kanba.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanmevan.kanba.R;
import com.lanmevan.kanba.base.BaseActivity;
import com.lanmevan.kanba.ui.dialog.AnswerRedPacketsDialogFragment;
import com.lanmevan.kanba.ui.utils.ImageUtil;
import com.lanmevan.kanba.ui.utils.MyToash;

import java.util.Arrays;

/**
 * Questions from the server, one choice each; confirm sends the answers and the server's reward
 * shows in AnswerRedPacketsDialogFragment.
 */
public class AnswerPagerActivity extends BaseActivity {

    TextView notes;
    RecyclerView recyclerView;
    TextView answerConfirmBtn;

    /**
     * Parsed questions. They start empty, so onPagerClick returns early if tapped before the list
     * arrives.
     */
    private JsonArray questions = new JsonArray();
    /**
     * Index of the chosen option for each question, the same length as questions once loaded; -1
     * marks a question not yet answered.
     */
    private int[] chosen = new int[0];

    @Override
    public int initContentView() {
        USE_PUBLIC_BAR = true;
        public_sns_topbar_title_id = R.string.AnswerPager_title;
        return R.layout.activity_answer_pager;
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
    }

    @Override
    public void initData() {
        httpUtils.sendRequestRequestParams(activity, "/answer/index", readerParams.generateParamsJson(), responseListener);
    }

    @Override
    public void initInfo(String json) {
        JsonObject result = JsonParser.parseString(json).getAsJsonObject();
        // http_flag is 1 only after a submit, so this branch reads the reply as the reward and
        // skips rebuilding the list.
        if (http_flag == 1) {
            new AnswerRedPacketsDialogFragment(activity, result.get("num").getAsString(), result.get("unit").getAsString())
                    .show(getSupportFragmentManager(), "AnswerRedPacketsDialogFragment");
            return;
        }
        notes.setText(result.get("notes").getAsString());
        questions = result.getAsJsonArray("list");
        // A new array sized to the question count and filled with -1, so every question starts
        // unanswered; 3 questions give {-1, -1, -1}.
        chosen = new int[questions.size()];
        Arrays.fill(chosen, -1);
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Each row is built in code: child 0 is the question text and child 1 the radio
                // group, and onBindViewHolder reads them back by those positions.
                LinearLayout item = new LinearLayout(activity);
                item.setOrientation(LinearLayout.VERTICAL);
                int padding = ImageUtil.dp2px(activity, 15);
                item.setPadding(padding, padding, padding, 0);
                item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                item.addView(new TextView(activity));
                item.addView(new RadioGroup(activity));
                return new RecyclerView.ViewHolder(item) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                JsonObject question = questions.get(position).getAsJsonObject();
                LinearLayout item = (LinearLayout) holder.itemView;
                ((TextView) item.getChildAt(0)).setText((position + 1) + ". " + question.get("question").getAsString());
                RadioGroup group = (RadioGroup) item.getChildAt(1);
                // The listener is removed before the buttons are rebuilt and checked, so the
                // setChecked calls on a recycled row cannot write a stale choice into chosen.
                group.setOnCheckedChangeListener(null);
                group.removeAllViews();
                int option = 0;
                for (JsonElement text : question.getAsJsonArray("options")) {
                    RadioButton button = new RadioButton(activity);
                    // Ids start at 1, so option index i gets id i + 1 and the listener subtracts 1
                    // to get the index back; the option at index 2 gets id 3 and chosen stores 2.
                    button.setId(option + 1);
                    button.setText(text.getAsString());
                    group.addView(button);
                    // The comparison uses option before the increment, so only the button whose
                    // index equals the saved choice is checked; with -1, none is.
                    button.setChecked(chosen[position] == option++);
                }
                group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                        // The holder's adapter position is read at click time rather than using
                        // the position captured at bind time.
                        chosen[holder.getAdapterPosition()] = checkedId - 1;
                    }
                });
            }

            @Override
            public int getItemCount() {
                return questions.size();
            }
        });
    }

    public void onPagerClick(View view) {
        if (questions.size() == 0) {
            return;
        }
        StringBuilder answers = new StringBuilder();
        for (int i = 0; i < questions.size(); i++) {
            // Submitting stops at the first unanswered question with an error toast, and nothing
            // is sent.
            if (chosen[i] < 0) {
                MyToash.ToashError(activity, R.string.AnswerPager_unfinished);
                return;
            }
            // Builds "id:index" pairs joined by commas, with no comma before the first; questions
            // with ids 7 and 9 answered 0 and 2 give "7:0,9:2".
            answers.append(i == 0 ? "" : ",").append(questions.get(i).getAsJsonObject().get("id").getAsString()).append(':').append(chosen[i]);
        }
        // Set before sending so that initInfo takes the reply as the reward.
        http_flag = 1;
        // The answers go into the shared readerParams alongside the common fields.
        readerParams.putExtraParams("answers", answers.toString());
        httpUtils.sendRequestRequestParams(activity, "/answer/submit", readerParams.generateParamsJson(), responseListener);
    }
}
