/*
 * Changes the user's password: pressing the update button sends the old and new entries through a
 * ResponseData handler. On success it stores the token from the first returned Login, shows a
 * toast, opens the login screen and closes itself. On failure it shows the error message and stays
 * open. onCreate must bind the two fields before any click, because executeUpdatePwd reads them
 * directly.
 */
package taltarix.ipathology.cn.ihc.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import taltarix.ipathology.cn.ihc.R;
import taltarix.ipathology.cn.ihc.activity.base.BaseActivity;
import taltarix.ipathology.cn.ihc.channel.Login;
import taltarix.ipathology.cn.ihc.network.CustomResponseData;
import taltarix.ipathology.cn.ihc.network.ResponseData;
import taltarix.ipathology.cn.ihc.network.channel.HttpError;
import taltarix.ipathology.cn.ihc.util.TokenUtil;

import java.util.HashMap;
import java.util.List;

public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener {

    /**
     * This request helper is created once per screen and reused for every update attempt.
     */
    private ResponseData handler = new ResponseData();

    private EditText oldPassword;

    private EditText newPassword;

    private Button passwordUpdate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity_change_password);
        //控件绑定
        oldPassword = findViewById(R.id.old_password);
        newPassword = findViewById(R.id.new_password);
        passwordUpdate = findViewById(R.id.pwd_update);
        passwordUpdate.setOnClickListener(this);

        //标题初始化
        initActionBar("密码修改");

    }

    /**
     * Reads both fields exactly as typed and posts them under the keys newpassword and
     * oldpassword.
     */
    public void executeUpdatePwd(){
        String newString = newPassword.getText().toString();
        String oldString = oldPassword.getText().toString();
        HashMap<String,String> requestParams = new HashMap<String, String>();
        requestParams.put("newpassword",newString);
        requestParams.put("oldpassword",oldString);

        handler.executeUpdate(requestParams,new CustomResponseData() {

            @Override
            public void onSuccess(List response) {

                // The first element of the response is cast to Login, and the token it carries is
                // saved through TokenUtil.
                Login login = (Login)response.get(0);
                TokenUtil token = new TokenUtil();
                token.setToken(login.getToken());
                showToast("密码修改成功");
                // The login screen is started before this screen is closed through the base
                // class's bbsFinish.
                Intent updatePassword = new Intent(ChangePasswordActivity.this,LoginActivity.class);
                ChangePasswordActivity.this.startActivity(updatePassword);
                ChangePasswordActivity.this.bbsFinish();
            }

            @Override
            public void onFailure(HttpError httpError) {
                // On failure the screen stays open, so the user can edit the fields and press the
                // button again.
                showToast(httpError.getMessage());
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.pwd_update:
                executeUpdatePwd();
                break;
            default:
                break;
        }
    }

    @Override
    //返回事件
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // 接收标识 toolbar图标的返回箭头
            this.finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
