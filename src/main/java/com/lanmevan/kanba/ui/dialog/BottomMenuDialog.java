package com.lanmevan.kanba.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.lanmevan.kanba.ui.view.screcyclerview.SCOnItemClickListener;

public class BottomMenuDialog {

    /**
     * A menu of the given items; a pick hands its index (as both positions) and text to the
     * listener.
     */
    public void showBottomMenuDialog(Activity activity, final String[] items, final SCOnItemClickListener listener) {
        new AlertDialog.Builder(activity)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.OnItemClickListener(which, which, items[which]);
                    }
                })
                .show();
    }
}
