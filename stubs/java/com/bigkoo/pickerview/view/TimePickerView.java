/*
 * Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview.view), written for this
 * project: a small stand-in with only the members the app calls.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.lansario.wz.R;

import java.util.Calendar;
import java.util.Date;

/**
 * Android's DatePicker (and TimePicker when the type asks for hours or minutes) under a cancel and
 * confirm bar, laid out by pickerview_time. Confirm hands the chosen date to the
 * OnTimeSelectListener; every change goes to the OnTimeSelectChangeListener.
 */
public class TimePickerView {

    private final ViewGroup container;
    private final DatePicker datePicker;
    private final TimePicker timePicker;
    private final boolean showTime;
    private Dialog dialog;

    public TimePickerView(Context context, final OnTimeSelectListener selectListener,
                          final OnTimeSelectChangeListener changeListener, boolean[] type,
                          boolean isDialog, final View.OnClickListener cancelListener) {
        ViewGroup rootView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.pickerview_time, null);
        container = rootView.findViewById(R.id.pickerview_container);
        datePicker = rootView.findViewById(R.id.pickerview_date);
        timePicker = rootView.findViewById(R.id.pickerview_time);
        showTime = type[3] || type[4];
        datePicker.setVisibility(type[0] || type[1] || type[2] ? View.VISIBLE : View.GONE);
        timePicker.setVisibility(showTime ? View.VISIBLE : View.GONE);
        timePicker.setIs24HourView(true);

        Calendar now = Calendar.getInstance();
        datePicker.init(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH),
                new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int month, int day) {
                        if (changeListener != null) changeListener.onTimeSelectChanged(getDate());
                    }
                });
        timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                if (changeListener != null) changeListener.onTimeSelectChanged(getDate());
            }
        });
        rootView.findViewById(R.id.pickerview_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) cancelListener.onClick(v);
            }
        });
        rootView.findViewById(R.id.pickerview_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectListener != null) selectListener.onTimeSelect(getDate(), null);
            }
        });

        if (isDialog) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(rootView);
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * The chosen date; hour and minute are 0 unless the time is shown, seconds always 0.
     */
    @SuppressWarnings("deprecation")
    private Date getDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                showTime ? timePicker.getCurrentHour() : 0, showTime ? timePicker.getCurrentMinute() : 0, 0);
        return calendar.getTime();
    }

    /**
     * The dialog holding the picker, or null when it was built with isDialog(false).
     */
    public Dialog getDialog() {
        return dialog;
    }

    /**
     * The picker's panel (buttons and pickers); its parent is a FrameLayout.
     */
    public ViewGroup getDialogContainerLayout() {
        return container;
    }
}
