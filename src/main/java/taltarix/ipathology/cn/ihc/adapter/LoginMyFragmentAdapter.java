package taltarix.ipathology.cn.ihc.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import taltarix.ipathology.cn.ihc.R;
import taltarix.ipathology.cn.ihc.channel.user.MyLoginFragment;

import java.util.List;

public class LoginMyFragmentAdapter extends BaseAdapter {

    private Context context;
    private List items;
    private final  int mode = 0;
    private int whiteColor = 0xffffffff;
    private int grayColor = 0xff999999;


    public LoginMyFragmentAdapter() {
    }

    public LoginMyFragmentAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getViewTypeCount() {
        return 1 ;
    }

    @Override
    public int getItemViewType(int position){
        return 0;
    }


    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHold viewHold =null;
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_listview,null);
            viewHold = new ViewHold();
            viewHold.text = convertView.findViewById(R.id.list_text);
            viewHold.state = convertView.findViewById(R.id.list_state);
            convertView.setTag(viewHold);
        }else {
            viewHold = (ViewHold) convertView.getTag();
        }
        MyLoginFragment item = (MyLoginFragment) items.get(position);
        viewHold.text.setText(item.getName());
        if(!TextUtils.isEmpty(item.getStateText())){
            viewHold.state.setBackgroundResource(R.drawable.em_unread_count_bg);
            viewHold.state.setTextColor(whiteColor);
            viewHold.state.setTextSize(12);
            if(Integer.parseInt(item.getStateText())< 99){
                viewHold.state.setText(item.getState());
            }else  viewHold.state.setText("99+");
        }else {

            viewHold.state.setBackground(null);
            viewHold.state.setTextColor(grayColor);
            viewHold.state.setText(item.getState());
        }
        return convertView;
    }

    public class ViewHold{

        private TextView state;
        private TextView text;

    }
}
