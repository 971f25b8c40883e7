package taltarix.ipathology.cn.ihc.activity.user.forgetPassword;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import taltarix.ipathology.cn.ihc.R;
import taltarix.ipathology.cn.ihc.activity.base.BaseActivity;
import taltarix.ipathology.cn.ihc.network.CustomResponseData;
import taltarix.ipathology.cn.ihc.network.ResponseData;
import taltarix.ipathology.cn.ihc.network.channel.HttpError;
import taltarix.ipathology.cn.ihc.util.JudgeFormat;

import java.util.List;

public class InputPhoneActivity extends BaseActivity implements View.OnClickListener{

    private EditText phone;
    private Button submit;
    private ResponseData responseData = new ResponseData();
    private static int type = 2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_activity_input_phone);
        initActionBar("手机号");
        phone = findViewById(R.id.input_forget_phone);
        submit = findViewById(R.id.input_forget_go);
        submit.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.input_forget_go:
                String phoneStr = phone.getText().toString();
                if(!phoneStr.isEmpty()) {
                    if( JudgeFormat.isNumber(phoneStr)){
                        executeSendCode(phoneStr,type);
                    }else
                        showToast("请输入正确的手机号码");
                }else

            showToast("手机号码不能为空");
                default:
                break;
        }

    }
    public void executeSendCode(final String phone, int type){

        responseData.executeSendCode(phone, type,new CustomResponseData() {
                    @Override
                    public void onSuccess(List list) {
                        Intent intent = new Intent(InputPhoneActivity.this, CheckCodeActivity.class);
                        // 验证码只经短信送达，由服务器校验，不从回复中读取
                        if (phone != null) {
                            intent.putExtra("InputPhone", phone);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        showToast(httpError.getMessage());
                    }
                }
        );
    }

}
