package taltarix.ipathology.cn.ihc.activity.user.forgetPassword;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import taltarix.ipathology.cn.ihc.R;
import taltarix.ipathology.cn.ihc.activity.base.BaseActivity;
import taltarix.ipathology.cn.ihc.channel.user.CheckCode;
import taltarix.ipathology.cn.ihc.network.CustomResponseData;
import taltarix.ipathology.cn.ihc.network.ResponseData;
import taltarix.ipathology.cn.ihc.network.channel.HttpError;

import java.util.List;

public class CheckCodeActivity extends BaseActivity {

    private TextView code;
    private Button submit;
    private TextView getCode;
    private ResponseData codeHandler = new ResponseData();
    private String phoneNumber;
    private Handler mHandler =new Handler();
    private int type = 2;
    volatile int secondsLeft = 60;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_activity_forget_code);
        initActionBar("验证码");
        initView();
        new Thread(new CountdownTask()).start();

        Intent intent = getIntent();
        phoneNumber = intent.getStringExtra("InputPhone");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        secondsLeft = 0; // 页面关闭时结束倒计时线程
    }

    private void initView() {
        submit = findViewById(R.id.code_forget_go);
        code = findViewById(R.id.code_forget_code);
        getCode = findViewById(R.id.code_forget_getCode);
        code.setOnClickListener(new onClick());
        getCode.setOnClickListener(new onClick());
        submit.setOnClickListener(new onClick());

    }

    public void judgePhoneCode() {

        if (phoneNumber != null) {
            new Thread(new CountdownTask()).start();
            executeSendCode(phoneNumber, type);
        }
    }


    // Counts down once per second, disabling the "get code" button until it reaches zero.
    class CountdownTask implements Runnable {

        @Override
        public void run() {
            while (secondsLeft > 0) {
                --secondsLeft;
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        getCode.setText(secondsLeft + "秒后重试");
                        getCode.setTextColor(Color.GRAY);
                        getCode.setClickable(false);
                    }
                });
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            mHandler.post(new Runnable() {

                @Override
                public void run() {
                    getCode.setTextColor(Color.BLACK);
                    getCode.setClickable(true);
                    getCode.setText("获取验证码");
                }
            });
            secondsLeft = 60;
        }
    }


    public class onClick implements View.OnClickListener{

        @Override
        public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.code_forget_getCode:
                        judgePhoneCode();
                        break;
                    case R.id.code_forget_go:
                    if (!code.getText().toString().isEmpty() && phoneNumber != null) {
                        executeCheckCode(code.getText().toString(), phoneNumber);
                    } else

                        showToast("请重新获取验证码");

                    default:
                        break;
                }

        }
    }

    public void executeSendCode(String phone, int type) {
        codeHandler.executeSendCode(phone, type,new CustomResponseData() {
                    @Override
                    public void onSuccess(List list) {
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        showToast(httpError.getMessage());
                    }
                }
        );

    }

    public void executeCheckCode(final String phoneCode, String phone) {
        codeHandler.executeCheckCode(phoneCode, phone,new CustomResponseData() {
                    @Override
                    public void onSuccess(List list) {
                        Intent intent = new Intent(CheckCodeActivity.this, ResetActivity.class);
                        intent.putExtra("CheckPasswordToken", ((CheckCode) list.get(0)).getPasswordtoken());
                        intent.putExtra("CheckUserName", ((CheckCode) list.get(0)).getUsername());
                        startActivity(intent);
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        showToast(httpError.getMessage());
                    }
                }
        );
    }
}
