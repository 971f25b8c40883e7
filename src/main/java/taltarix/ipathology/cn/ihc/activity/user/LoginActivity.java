/*
 * Login screen. The fields can be prefilled from "username" and "userPassword" extras, and submit
 * sends both to the server. A successful reply is unpacked into TokenUtil, then a "login"
 * broadcast tells other screens and the screen closes. The register and forgot-password links open
 * their own screens and close this one.
 */
package taltarix.ipathology.cn.ihc.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import taltarix.ipathology.cn.ihc.R;
import taltarix.ipathology.cn.ihc.activity.base.BaseActivity;
import taltarix.ipathology.cn.ihc.activity.user.forgetPassword.InputPhoneActivity;
import taltarix.ipathology.cn.ihc.channel.Login;
import taltarix.ipathology.cn.ihc.network.CustomResponseData;
import taltarix.ipathology.cn.ihc.network.ResponseData;
import taltarix.ipathology.cn.ihc.network.channel.HttpError;
import taltarix.ipathology.cn.ihc.util.TokenUtil;

import java.util.List;

/**
 * 功能：登录界面
 */
public class LoginActivity extends BaseActivity {
    private EditText username;
    private EditText password;
    private Button login;
    private TextView register;
    private TextView forgetPassword;
    private ResponseData loginHandler = new ResponseData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity_login);

        initActionBar("登录");
        initView();
    }

    /**
     * 功能：获取实例ID及点击事件等操作；注册界面传来的用户名和密码直接填入
     */
    public void initView() {
        username = findViewById(R.id.login_username);
        password = findViewById(R.id.login_password);
        login = findViewById(R.id.login_submit);
        register = findViewById(R.id.login_register);
        forgetPassword = findViewById(R.id.login_forget_password);

        // Each extra is applied only when present, so a plain start leaves the fields empty and
        // the layout hints visible.
        Intent intent = getIntent();
        if (intent.getStringExtra("username") != null) {
            username.setText(intent.getStringExtra("username"));
        }
        if (intent.getStringExtra("userPassword") != null) {
            password.setText(intent.getStringExtra("userPassword"));
        }

        // All three views share one listener type; onClick tells them apart by view id, so a new
        // clickable view also needs a case there.
        login.setOnClickListener(new onclick());
        register.setOnClickListener(new onclick());
        forgetPassword.setOnClickListener(new onclick());
    }

    //* 功能：登录处理，保存用户信息并通知其他界面
    public void executeLogin(String name, String pwd) {
        // The success list is expected to hold a Login at index 0, and the cast relies on that.
        loginHandler.executeMyLogin(name, pwd, new CustomResponseData() {
            @Override
            public void onSuccess(List list) {
                Login login = (Login) list.get(0);
                // The token is saved first, then the profile fields. The saved mail state and
                // real-name state are the values MyFragment later turns into status labels.
                TokenUtil tokenUtil = new TokenUtil();
                tokenUtil.setToken(login.getToken());
                tokenUtil.setUserName(login.getUsername());
                tokenUtil.setUserId(login.getUserid());
                tokenUtil.setUserPhoneNumber(login.getPhone());
                //邮箱绑定状态、实名认证状态
                tokenUtil.setUserEmail(login.getMailstate());
                tokenUtil.setTrueState(login.getTruestate());
                // The broadcast goes out before the screen finishes, so receivers elsewhere can
                // update. Its action string "login" must match their filters.
                sendBroadcast(new Intent("login"));
                showToast("登录成功");
                bbsFinish();
            }

            @Override
            public void onFailure(HttpError httpError) {
                showToast(httpError.getMessage());
            }
        });
    }

    /**
     * 功能：点击事件处理
     */
    public class onclick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.login_submit:
                    // Both fields go to the server exactly as typed. Any rejection comes back
                    // through onFailure and is shown as a toast.
                    executeLogin(username.getText().toString(), password.getText().toString());
                    break;
                // 注册和找回密码完成后都会打开新的登录界面，所以这里关闭当前界面
                case R.id.login_register:
                    startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
                    bbsFinish();
                    break;
                case R.id.login_forget_password:
                    startActivity(new Intent(LoginActivity.this, InputPhoneActivity.class));
                    bbsFinish();
                    break;
            }
        }
    }
}
