/*
 * Stand-in for DialogUI's DialogUIUtils (com.dou361.dialogui), written for this project: a small
 * stand-in with only the members the app calls.
 */
package com.dou361.dialogui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dou361.dialogui.bean.TieBean;
import com.dou361.dialogui.listener.DialogUIItemListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom dialogs built from Android's own widgets.
 */
public class DialogUIUtils {

    /**
     * A dialog at the bottom of the screen with a title over the items' titles, in columnsNum
     * columns (one when isVertical). A tap hands the text and position to listener and closes the
     * dialog. Call show() on the result.
     */
    public static Dialog showMdBottomSheet(Context context, boolean isVertical, CharSequence title,
                                           List<TieBean> datas, int columnsNum, boolean cancelable,
                                           boolean outsideTouchable, final DialogUIItemListener listener) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);

        TextView titleView = new TextView(context);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        titleView.setPadding(padding, padding, padding, padding);
        titleView.setGravity(Gravity.CENTER);
        titleView.setText(title);
        layout.addView(titleView);

        List<String> texts = new ArrayList<>();
        for (TieBean bean : datas) {
            texts.add(bean.getTitle());
        }
        GridView grid = new GridView(context);
        grid.setNumColumns(isVertical ? 1 : columnsNum);
        grid.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, texts));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listener.onItemClick((CharSequence) parent.getItemAtPosition(position), position);
                dialog.dismiss();
            }
        });
        layout.addView(grid);

        dialog.setContentView(layout);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(outsideTouchable);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(android.R.style.Animation_InputMethod);
        return dialog;
    }
}
