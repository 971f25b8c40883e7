package taltarix.ipathology.cn.ihc.activity.user.forgetPassword;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import taltarix.ipathology.cn.ihc.R;
import taltarix.ipathology.cn.ihc.activity.base.BaseActivity;
import taltarix.ipathology.cn.ihc.activity.user.LoginActivity;
import taltarix.ipathology.cn.ihc.network.CustomResponseData;
import taltarix.ipathology.cn.ihc.network.ResponseData;
import taltarix.ipathology.cn.ihc.network.channel.HttpError;

import java.util.List;

public class ResetActivity extends BaseActivity{

    private String passwordToken;
    private String userName;
    private Button reset;
    private ResponseData responseData = new ResponseData();

    public TextView newPassword;
    public TextView newResetPassword;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_activity_forgment_reset);

        initView();
        initActionBar("重置密码");

        Intent intent = getIntent();
        passwordToken = intent.getStringExtra("CheckPasswordToken");
        userName =  intent.getStringExtra("CheckUserName");

    }

    private void initView(){
        newPassword = findViewById(R.id.reset_new_password);
        newResetPassword = findViewById(R.id.reset_news_password2);
        reset = findViewById(R.id.reset_password_sure);
        reset.setOnClickListener(new onClick());
    }

    public class onClick implements View.OnClickListener{

        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.reset_password_sure:
                    if(passwordToken!= null && userName != null){
                        resetPassword();
                    }


                    break;
                default:
                    break;
            }

        }
    }

    private void resetPassword(){
        String newPassword1 = newPassword.getText().toString();
        String newpassword2 = newResetPassword.getText().toString();
        if(!newPassword1.isEmpty() && !newpassword2.isEmpty()){
            if(newPassword1.equals(newpassword2)){
                executeResetCode(newPassword1, passwordToken, userName);
            }else
                showToast("密码输入不一致，请重新输入");
        }else showToast("密码不能为空");
    }

    public void executeResetCode(String password ,String token, String name ){
        responseData.executeResetCode(password, token, name,new CustomResponseData() {
                    @Override
                    public void onSuccess(List list) {
                        showToast("密码修改成功");
                        Intent intent = new Intent(ResetActivity.this, LoginActivity.class);
                        startActivity(intent);
                        ResetActivity.this.finish();

                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        showToast(httpError.getMessage());
                    }
                }
        );
    }
}
