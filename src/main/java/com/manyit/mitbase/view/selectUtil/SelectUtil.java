package com.manyit.mitbase.view.selectUtil;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Single-choice picker over a list of options.
 */
public class SelectUtil {

    public interface OnSelectListener {
        /**
         * @param v        the row that was tapped
         * @param position its index in the list given to showPicker
         */
        void onSelect(View v, int position);
    }

    /**
     * Shows the options in a dialog; a tap closes it and reports the row. An option's text is its
     * getPickerViewText() or getName() when it has one, else its toString().
     */
    public static void showPicker(Context context, ArrayList<?> options, final OnSelectListener listener) {
        List<String> labels = new ArrayList<>(options.size());
        for (Object option : options) {
            labels.add(labelOf(option));
        }
        ListView listView = new ListView(context);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, labels));
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(listView)
                .create();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onSelect(view, position);
                }
            }
        });
        dialog.show();
    }

    private static String labelOf(Object option) {
        if (option == null) {
            return "";
        }
        if (option instanceof CharSequence) {
            return option.toString();
        }
        for (String getter : new String[]{"getPickerViewText", "getName"}) {
            try {
                Method method = option.getClass().getMethod(getter);
                Object label = method.invoke(option);
                if (label != null) {
                    return label.toString();
                }
            } catch (Exception e) {
                // no such getter: try the next one
            }
        }
        return option.toString();
    }
}
