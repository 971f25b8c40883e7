/*
 * Runs the registration screen, where a user enters a phone number, an SMS code, a username, a
 * password and an identity. The get-code control checks the phone length, starts a one-second
 * countdown on a worker thread and asks the server for a code. The register control checks that
 * every field has text, turns the identity label into a code and sends the registration. On
 * success it stores the returned token and opens LoginActivity with the username and password. The
 * countdown thread and the main thread share the volatile countdown field, and onDestroy uses that
 * field to stop the thread.
 */
package taltarix.ipathology.cn.ihc.activity.user;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import taltarix.ipathology.cn.ihc.R;
import taltarix.ipathology.cn.ihc.activity.base.BaseActivity;
import taltarix.ipathology.cn.ihc.channel.Login;
import taltarix.ipathology.cn.ihc.network.CustomResponseData;
import taltarix.ipathology.cn.ihc.network.ResponseData;
import taltarix.ipathology.cn.ihc.network.channel.HttpError;
import taltarix.ipathology.cn.ihc.util.TokenUtil;

import java.util.List;

/**
 * 功能：注册界面
 */
public class RegisterActivity extends BaseActivity {
    private Button register;
    private EditText number;
    private EditText code;
    private EditText username;
    private EditText password;
    private EditText userdegree;
    private TextView getCode;
    /**
     * Code type sent with every SMS code request from this screen; nothing here changes it.
     */
    private int type = 1;
    /**
     * Created when the activity is constructed, so it is bound to the main thread's looper, and
     * runnables posted from CountdownTask update views on that thread.
     */
    private Handler mHandler = new Handler();
    /**
     * Shared between the CountdownTask worker thread, which decrements it, and the runnables posted to
     * the main thread, which read it. It goes back to 60 when a countdown ends.
     */
    volatile int countdown = 60;
    /**
     * One helper serves both the send-code and the register requests.
     */
    private ResponseData codeHandler = new ResponseData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity_register);

        initActionBar("注册");
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A zero here makes CountdownTask's loop test fail on its next check, at most about one
        // second later. The thread then restores the button and sets the field back to 60.
        countdown = 0; // 页面关闭时结束倒计时线程
    }

    /**
     * 功能：获取实例ID及点击事件等操作
     */
    public void initView() {
        userdegree = findViewById(R.id.userdegree);
        username = findViewById(R.id.username);
        password = findViewById(R.id.password);
        register = findViewById(R.id.register);
        getCode = findViewById(R.id.getCode);
        number = findViewById(R.id.phone);
        code = findViewById(R.id.code);

        // Each view gets its own listener instance, but all of them pick their action by view id.
        userdegree.setOnClickListener(new onclick());
        getCode.setOnClickListener(new onclick());
        register.setOnClickListener(new onclick());
    }

    /**
     * 功能：判断输入是否为空，并执行注册操作
     */
    public void checkName() {
        String name = username.getText().toString();
        String pwd = password.getText().toString();
        String userdegreeStr = userdegree.getText().toString();
        String codeStr = code.getText().toString();
        String phoneStr = number.getText().toString();
        // The non-short-circuit & evaluates all five checks. The result is true only when every
        // field holds at least one character, and spaces count as characters.
        boolean filled = (name.length() != 0) & (pwd.length() != 0)
                & (userdegreeStr.length() != 0) & (codeStr.length() != 0)
                & (phoneStr.length() != 0);
        if (filled) {
            // These labels must match the strings in dialog() exactly: 1 is the medical identity
            // and 2 the non-medical one, as on the other screens. Any other text is sent unchanged.
            if (userdegreeStr.equals("非医学从医人员")) {
                userdegreeStr = "2";
            } else if (userdegreeStr.equals("医学从医人员")) {
                userdegreeStr = "1";
            }

            executeRegister(codeStr, pwd, phoneStr, userdegreeStr, name);
        } else {
            showToast("不能为空");
        }
    }

    /**
     * 功能：判断电话号码格式是否正确
     */
    public void judgePhone() {
        String phoneNumber = number.getText().toString();
        if (phoneNumber.length() != 0) {
            // Only the length is checked, so any 11 characters pass, whatever they are.
            if (phoneNumber.length() == 11) {
                showToast("验证码已发送");
                // The countdown starts before the request is sent and does not depend on its
                // result; a failure only shows a toast.
                new Thread(new CountdownTask()).start();
                executeSendCode(phoneNumber, type);
            } else {
                showToast("电话号码格式错误");
            }
        } else {
            showToast("电话号码不能为空");
        }
    }

    /**
     * 功能：获取短信验证码处理
     *
     * @param phone
     * @param type
     */
    public void executeSendCode(String phone, int type) {
        // Nothing is done on success because the countdown is already running.
        codeHandler.executeSendCode(phone, type, new CustomResponseData() {
            @Override
            public void onSuccess(List list) {

            }
            @Override
            public void onFailure(HttpError httpError) {
                showToast(httpError.getMessage());
            }
        });
    }

    //* 功能：注册处理
    public void executeRegister(final String code, final String password, String phone, String userdegree, String username) {
        // On success the first list element is cast to Login, so the response must put the user
        // record there.
        codeHandler.executeRegister(code, password, phone, userdegree, username, new CustomResponseData() {
            @Override
            public void onSuccess(List list) {
                TokenUtil tokenUtil = new TokenUtil();
                // The token is stored before the switch to the login screen.
                tokenUtil.setToken(((Login) list.get(0)).getToken());
                Intent intentLogin = new Intent(RegisterActivity.this, LoginActivity.class);
                intentLogin.putExtra("username", ((Login) list.get(0)).getUsername());
                // The password passed on is the one typed here, while the username comes from the
                // server's response.
                intentLogin.putExtra("userPassword", password);
                startActivity(intentLogin);
                bbsFinish();
            }

            @Override
            public void onFailure(HttpError httpError) {
                Toast.makeText(getBaseContext(), httpError.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 功能：选择用户所属
     */
    public void dialog() {
        // The order of this array sets the indices used by which. Index 0, the non-medical label,
        // starts checked, but the field stays empty until an item is tapped.
        final String[] degrees = {"非医学从医人员",
                "医学从医人员"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("选择身份")
                .setIcon(android.R.drawable.ic_dialog_info)
                .setSingleChoiceItems(
                        degrees, 0,

                        new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                // The label text goes into the field, and checkName later maps it
                                // to 1 or 2.
                                userdegree.setText(degrees[which]);
                                dialog.dismiss();
                            }
                        });
        builder.show();
    }

    /**
     * 功能：点击事件处理
     */
    public class onclick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Ids not listed are ignored.
            switch (v.getId()) {
                case R.id.userdegree:
                    dialog();
                    break;
                case R.id.getCode:
                    judgePhone();
                    break;
                case R.id.register:
                    checkName();
                    break;
            }
        }
    }

    /**
     * 获取验证码倒计时
     */
    class CountdownTask implements Runnable {
        @Override
        public void run() {

            // Each pass decrements, posts a display update and sleeps one second. Starting from
            // 60, the display shows 59 down to 0 over about 60 seconds. The posted runnable reads
            // the field when it runs, not when it was posted.
            while (countdown > 0) {
                countdown--;

                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        getCode.setText(countdown + "秒");
                        getCode.setTextColor(Color.GRAY);
                        // Making the control unclickable keeps a second tap from starting another
                        // countdown thread while one is running.
                        getCode.setClickable(false);
                    }
                });
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    // An interrupt is only logged, and the loop carries on counting.
                    e.printStackTrace();
                }
            }
            // Posted once the loop ends, whether it ran out or onDestroy set the field to zero.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    getCode.setTextColor(Color.BLACK);
                    getCode.setClickable(true);
                    getCode.setText("获取验证码");
                }
            });
            // The reset lets the next tap count from 60 again.
            countdown = 60;
        }
    }

}
