/*
 * Account tab. Logged out, it shows only a login button; logged in, it shows the saved user name
 * and a six-row list built by showList from TokenUtil values. refresh draws the saved state first,
 * then fetches the user detail and redraws with the fresh name, real-name state and mail state.
 * Row taps open the matching account screens; position 4 signs in for coins and position 5 logs
 * out.
 */
package taltarix.ipathology.cn.ihc.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import taltarix.ipathology.cn.ihc.R;
import taltarix.ipathology.cn.ihc.activity.user.ChangePasswordActivity;
import taltarix.ipathology.cn.ihc.activity.user.EmailActivity;
import taltarix.ipathology.cn.ihc.activity.user.LoginActivity;
import taltarix.ipathology.cn.ihc.activity.user.TureNameActivity;
import taltarix.ipathology.cn.ihc.activity.user.UserInfoActivity;
import taltarix.ipathology.cn.ihc.adapter.LoginMyFragmentAdapter;
import taltarix.ipathology.cn.ihc.application.MyApplication;
import taltarix.ipathology.cn.ihc.channel.Login;
import taltarix.ipathology.cn.ihc.channel.UserSignin;
import taltarix.ipathology.cn.ihc.channel.user.MyLoginFragment;
import taltarix.ipathology.cn.ihc.network.CustomResponseData;
import taltarix.ipathology.cn.ihc.network.ResponseData;
import taltarix.ipathology.cn.ihc.network.channel.HttpError;
import taltarix.ipathology.cn.ihc.util.TokenUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 我的：未登录时去登录，登录后显示用户名和账户功能列表
 */
public class MyFragment extends Fragment {

    private Button login;
    private TextView userName;
    private ListView listView;
    private ResponseData handler = new ResponseData();
    private TokenUtil tokenUtil = new TokenUtil();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        login = view.findViewById(R.id.my_login);
        userName = view.findViewById(R.id.my_name);
        listView = view.findViewById(R.id.my_listView);
        login.setOnClickListener(new onclick());
        listView.setOnItemClickListener(new onItemClick());
        return view;
    }

    // 从登录等界面返回时刷新；隐藏时等再次显示
    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            refresh();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding and showing through a fragment transaction does not call onResume, so this is
        // where a tab that is shown again refreshes.
        if (!hidden) {
            refresh();
        }
    }

    /**
     * 显示保存的状态，再向服务器取最新的认证和邮箱状态
     */
    public void refresh() {
        // Drawing first lets the list appear at once from saved values, even if the request is
        // slow or fails.
        showList();
        if (tokenUtil.isLogin()) {
            handler.executeUserDetail(new CustomResponseData() {
                @Override
                public void onSuccess(List list) {
                    // The detail reply is read as a Login at index 0, the same type the login
                    // reply uses. Only the name, real-name state and mail state are copied; the
                    // saved token and id are left alone.
                    Login detail = (Login) list.get(0);
                    tokenUtil.setUserName(detail.getUsername());
                    tokenUtil.setTrueState(detail.getTruestate());
                    tokenUtil.setUserEmail(detail.getMailstate());
                    showList();
                }

                @Override
                public void onFailure(HttpError httpError) {
                    // 保留已保存的状态
                }
            });
        }
    }

    public void showList() {
        // Network callbacks can arrive after the fragment has been removed. Returning here keeps
        // them from touching views or a null activity.
        if (!isAdded()) {
            return;
        }
        if (!tokenUtil.isLogin()) {
            login.setVisibility(View.VISIBLE);
            userName.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            return;
        }
        login.setVisibility(View.GONE);
        userName.setVisibility(View.VISIBLE);
        listView.setVisibility(View.VISIBLE);
        userName.setText(tokenUtil.getUserName());
        // Row order must match the positions in onItemClick: 0 profile, 1 real-name, 2 email, 3
        // password, 4 sign-in, 5 logout. Adding or moving a row means changing both places.
        List<MyLoginFragment> items = new ArrayList<MyLoginFragment>();
        items.add(new MyLoginFragment("个人资料", "", ""));
        items.add(new MyLoginFragment("实名认证", trueState(tokenUtil.getTrueState()), ""));
        items.add(new MyLoginFragment("邮箱绑定", emailState(tokenUtil.getUserEmail()), ""));
        items.add(new MyLoginFragment("修改密码", "", ""));
        // 今天已签到时以角标显示金币数
        String coin = today().equals(tokenUtil.getCoinDate()) ? tokenUtil.getUserCoin() : "";
        // Example: if the saved coin date equals today's string and the saved coin is "5", the
        // row's state and stateText are both "5". On any other day coin is "", so the row reads
        // "未签到" with an empty stateText.
        items.add(new MyLoginFragment("每日签到", coin.isEmpty() ? "未签到" : coin, coin));
        items.add(new MyLoginFragment("退出登录", "", ""));
        listView.setAdapter(new LoginMyFragmentAdapter(getActivity(), items));
    }

    //认证状态：0未认证 1审核中 2已通过 3失败
    private String trueState(String state) {
        // Null is mapped to "" because a switch on a null String throws. Null, "0" and any unknown
        // code all fall to the default label.
        switch (state == null ? "" : state) {
            case "1":
                return "审核中";
            case "2":
                return "已通过";
            case "3":
                return "失败";
            default:
                return "未认证";
        }
    }

    //邮箱状态：0未绑定 1待验证 2已绑定
    private String emailState(String state) {
        // equals is called on the literal, so a null state does not throw. Null, like "0" or any
        // unknown value, gives "未绑定".
        return "1".equals(state) ? "待验证" : "2".equals(state) ? "已绑定" : "未绑定";
    }

    private String today() {
        // Formats the current date in the default time zone as "yyyy-MM-dd". The comparisons in
        // showList and signin assume the saved coin date uses this same form.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /**
     * 每日签到，一天一次
     */
    public void signin() {
        // The check uses only the locally saved date, so once today's sign-in is recorded on this
        // device no request is sent.
        if (today().equals(tokenUtil.getCoinDate())) {
            showToast("今天已经签到过了");
            return;
        }
        handler.executeSignin(new CustomResponseData() {
            @Override
            public void onSuccess(List list) {
                UserSignin signin = (UserSignin) list.get(0);
                // The coin is saved as a string and the date is stamped only on success, so a
                // failed sign-in can be retried the same day.
                tokenUtil.setUserCoin(String.valueOf(signin.getCoin()));
                tokenUtil.setCoinDate();
                showToast("签到成功，获得" + signin.getCoin() + "金币");
                showList();
            }

            @Override
            public void onFailure(HttpError httpError) {
                showToast(httpError.getMessage());
            }
        });
    }

    private void showToast(String text) {
        Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
    }

    public class onclick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    public class onItemClick implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            switch (position) {
                case 0:
                    startActivity(new Intent(getActivity(), UserInfoActivity.class));
                    break;
                case 1:
                    String state = tokenUtil.getTrueState();
                    // The button label is handed over through the shared application object before
                    // TureNameActivity starts. It is "提交认证" when the saved state is empty or "0",
                    // and "修改认证" otherwise.
                    MyApplication.getInstance().setBtnTxt(state.isEmpty() || state.equals("0") ? "提交认证" : "修改认证");
                    startActivity(new Intent(getActivity(), TureNameActivity.class));
                    break;
                case 2:
                    // The email screen's button text is chosen the same way: "更换邮箱" only when the
                    // saved mail state is "2", otherwise "绑定邮箱".
                    MyApplication.getInstance().setBtnEmailText("2".equals(tokenUtil.getUserEmail()) ? "更换邮箱" : "绑定邮箱");
                    startActivity(new Intent(getActivity(), EmailActivity.class));
                    break;
                case 3:
                    startActivity(new Intent(getActivity(), ChangePasswordActivity.class));
                    break;
                case 4:
                    signin();
                    break;
                case 5:
                    // Logout is local and sends no request here. showList follows clearToken so
                    // the tab redraws from whatever TokenUtil now reports.
                    tokenUtil.clearToken();
                    showToast("已退出登录");
                    showList();
                    break;
            }
        }
    }
}
