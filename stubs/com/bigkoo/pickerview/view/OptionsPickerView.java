// Stands in for Android-PickerView's OptionsPickerView (com.contrarywind:Android-PickerView, not served by Maven Central): a dialog listing the options; tapping one hands its index to the listener.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a plain dialog list rather than the library's scrolling wheels with a confirm button: a
 * tap on a row picks it at once. Only one option column exists, so options2 and options3 always
 * arrive as 0.
 */
public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final int selectOption;
    private final boolean outSideCancelable;
    private final List<T> options = new ArrayList<>();
    private String title;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int selectOption, boolean outSideCancelable) {
        this.context = context;
        this.listener = listener;
        this.selectOption = selectOption;
        this.outSideCancelable = outSideCancelable;
    }

    public void setPicker(List<T> options) {
        this.options.clear();
        this.options.addAll(options);
    }

    public void setTitleText(String title) {
        this.title = title;
    }

    public void show() {
        ListView list = new ListView(context);
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, options));
        list.setSelection(selectOption);
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(list)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.setCanceledOnTouchOutside(outSideCancelable);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                listener.onOptionsSelect(position, 0, 0, view);
            }
        });
        dialog.show();
    }
}
