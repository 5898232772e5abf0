/*
 * Opens the records page, option 16 of BaseOptionActivity, whose "Extra" flag chooses cash records
 * (true) or gold records (false). records() waits until the adapter holds the expected count and
 * then returns its backing list. The second test covers the no-result panel: its logged-out text,
 * its empty-list text, and how its retry button reloads once records exist again.
 */
package com.lanmevan.kanba.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.lanmevan.kanba.R;
import com.lanmevan.kanba.WithServer;
import com.lanmevan.kanba.model.GoldRecordBean;
import com.lanmevan.kanba.ui.activity.BaseOptionActivity;
import com.lanmevan.kanba.ui.adapter.GoldRecordAdapter;
import com.lanmevan.kanba.ui.view.screcyclerview.SCRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;

public class GoldRecordFragmentTest extends WithServer {

    private BaseOptionActivity open(boolean cash) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseOptionActivity.class)
                .putExtra("OPTION", 16).putExtra("Extra", cash);
        return Robolectric.buildActivity(BaseOptionActivity.class, intent).setup().get();
    }

    private List<GoldRecordBean.Record> records(BaseOptionActivity activity, int count) {
        SCRecyclerView recyclerView = activity.findViewById(R.id.public_recycleview);
        GoldRecordAdapter adapter = (GoldRecordAdapter) recyclerView.getAdapter();
        // The count doubles as the loaded signal, so a wrong count makes this wait rather than
        // fail straight away.
        await(() -> adapter.getItemCount() == count);
        return adapter.list;
    }

    @Test
    public void listsTheCashOrTheGoldRecordsNewestFirst() {
        login();
        List<GoldRecordBean.Record> cash = records(open(true), 2);
        // The newest record comes first: +11.50 yuan appears before +1.00 yuan.
        assertEquals("+11.50元", cash.get(0).detail);
        assertEquals("+1.00元", cash.get(1).detail);
        List<GoldRecordBean.Record> gold = records(open(false), 1);
        assertEquals("签到奖励", gold.get(0).title);
        assertEquals("+300金币", gold.get(0).detail);
    }

    @Test
    public void showsTheNoResultPanelLoggedOutOrWithNoRecordsAndTriesAgain() {
        // Without login() the page does not load records. It shows the panel with the no-login
        // message.
        BaseOptionActivity loggedOut = open(true);
        TextView text = loggedOut.findViewById(R.id.fragment_option_noresult_text);
        assertEquals(View.VISIBLE, loggedOut.findViewById(R.id.fragment_option_noresult).getVisibility());
        assertEquals(loggedOut.getString(R.string.GoldRecord_no_login), text.getText().toString());

        login();
        // The seeded records are kept aside while an empty array replaces them, so they can be
        // restored for the retry.
        JsonArray records = server.state.getAsJsonArray("wallet_records");
        server.state.add("wallet_records", new JsonArray());
        BaseOptionActivity empty = open(true);
        TextView emptyText = empty.findViewById(R.id.fragment_option_noresult_text);
        await(() -> emptyText.getText().toString().equals(empty.getString(R.string.GoldRecord_no_result)));

        server.state.add("wallet_records", records);
        // The retry button fetches again, and it now finds the restored 2 records.
        click(empty.findViewById(R.id.fragment_option_noresult_try));
        records(empty, 2);
        assertEquals(View.GONE, empty.findViewById(R.id.fragment_option_noresult).getVisibility());
    }
}
