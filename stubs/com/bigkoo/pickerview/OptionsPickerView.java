// Stand-in for the picker library's OptionsPickerView (com.bigkoo.pickerview), which no registry we
// reach serves: a dialog with one list per level that hands the chosen positions to the listener.
// Only the members the app calls.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    private final Context context;
    private List<T> options1Items;
    private List<? extends List<?>> options2Items;
    private boolean linkage;
    private String title;
    private int option1;
    private int option2;
    private OnOptionsSelectListener listener;

    public OptionsPickerView(Context context) {
        this.context = context;
    }

    /** options2Items null: one column; linkage: column two shows the items of the chosen option one. */
    public void setPicker(ArrayList<T> options1Items, ArrayList<? extends List<?>> options2Items, boolean linkage) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.linkage = linkage;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** Lists do not wrap around, so there is nothing to set. */
    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        this.option1 = option1;
        this.option2 = option2;
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        LinearLayout columns = new LinearLayout(context);
        final ListView list1 = column(columns, options1Items, option1);
        final ListView list2 = options2Items == null ? null : column(columns, second(option1), option2);
        if (list2 != null) {
            list1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    list2.setAdapter(adapter(second(position)));
                    list2.setItemChecked(0, true);
                }
            });
        }
        new AlertDialog.Builder(context).setTitle(title).setView(columns)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        int o1 = list1.getCheckedItemPosition();
                        int o2 = list2 == null ? 0 : list2.getCheckedItemPosition();
                        if (listener != null && o1 >= 0 && o2 >= 0) {
                            listener.onOptionsSelect(o1, o2, 0);
                        }
                    }
                }).show();
    }

    private List<?> second(int option1) {
        if (!linkage) {
            return options2Items.get(0);
        }
        return option1 < options2Items.size() ? options2Items.get(option1) : new ArrayList<Object>();
    }

    private ListView column(LinearLayout columns, List<?> items, int checked) {
        ListView list = new ListView(context);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(adapter(items));
        if (checked >= 0 && checked < items.size()) {
            list.setItemChecked(checked, true);
            list.setSelection(checked);
        }
        columns.addView(list, new LinearLayout.LayoutParams(0, 600, 1));
        return list;
    }

    private ArrayAdapter<Object> adapter(List<?> items) {
        return new ArrayAdapter<Object>(context, android.R.layout.simple_list_item_single_choice,
                new ArrayList<Object>(items));
    }
}
