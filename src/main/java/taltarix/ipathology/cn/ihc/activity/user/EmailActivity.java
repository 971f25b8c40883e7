/*
 * Shows the user's email binding and lets the user submit a new address. onCreate binds the views
 * and at once requests the current state. The reply fills the bound and pending address rows,
 * saves the mail state through TokenUtil, and swaps the progress panel for the content. Pressing
 * submit checks that the new address is non-empty and well formed before posting it, and a
 * successful post opens a dialog whose button closes the screen. A failure in either request shows
 * the error and finishes the activity.
 */
package taltarix.ipathology.cn.ihc.activity.user;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import taltarix.ipathology.cn.ihc.R;
import taltarix.ipathology.cn.ihc.activity.base.BaseActivity;
import taltarix.ipathology.cn.ihc.application.MyApplication;
import taltarix.ipathology.cn.ihc.channel.UserEmail;
import taltarix.ipathology.cn.ihc.network.CustomResponseData;
import taltarix.ipathology.cn.ihc.network.ResponseData;
import taltarix.ipathology.cn.ihc.network.channel.HttpError;
import taltarix.ipathology.cn.ihc.util.JudgeFormat;
import taltarix.ipathology.cn.ihc.util.PasswordHide;
import taltarix.ipathology.cn.ihc.util.TokenUtil;

import java.util.List;

public class EmailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The status request and the update request both go through this single helper, and their
     * callbacks make the visibility changes on this screen.
     */
    private ResponseData handler = new ResponseData();

    //部分展示的相对布局
    private RelativeLayout userEmail;//已绑定的有效邮箱
    private RelativeLayout newsEmail;//需要绑定的新邮箱
    private RelativeLayout verifyingEmail;//待验证的邮箱
    //控件
    private TextView userEmailTxt;
    private EditText newsEmailTxt;
    private TextView verifyingEmailTxt;//待验证的邮箱
    private Button submit;
    private LinearLayout emailView;
    private RelativeLayout emailProgress;
    private TextView emailTxt;

    private PasswordHide passwordHide;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity_email);
        //标题栏初始化
        initActionBar("邮箱绑定");
        //控件绑定
        initView();
        //数据请求
        executeUserEmailData();
    }
    /**
     * 控件绑定
     */
    private void initView() {
        userEmail = findViewById(R.id.user_email);
        newsEmail = findViewById(R.id.new_email);
        verifyingEmail = findViewById(R.id.verifyingemail);
        userEmailTxt = findViewById(R.id.user_email1);
        newsEmailTxt = findViewById(R.id.new_email1);
        verifyingEmailTxt = findViewById(R.id.verifyingemail1);
        //主进度条
        emailView = findViewById(R.id.email_view);
        emailProgress = findViewById(R.id.email_progress);
        emailTxt = findViewById(R.id.email_text);
        submit = findViewById(R.id.email_submit);
        // The submit label is read from the MyApplication singleton rather than set to a fixed
        // string.
        submit.setText(MyApplication.getInstance().getBtnEmailText());
        submit.setOnClickListener(this);
        //功能实例
        passwordHide = new PasswordHide();

    }
    /**
     * 数据显示
     * @param email
     */
    private void initViewData(UserEmail email){
        //邮箱部分隐藏显示
        if(email.getUseremail()!=null){
            // A stored address is shown masked by emailDisply; with no address the row reads 无
            // ("none").
            userEmailTxt.setText(passwordHide.emailDisply(email.getUseremail()));
        }else {
            userEmailTxt.setText("无");
        }
        String state = email.getVerifyingemail();
        // A pending address counts only when it is non-null and non-empty. If so, its row is shown
        // masked and the hint asks the user to verify it or enter a new one. For "" or null the
        // row is hidden and the hint is cleared.
        if(state!=null && !state.isEmpty()){
            verifyingEmail.setVisibility(View.VISIBLE);
            //修改提示语句
            emailTxt.setText("请登录待验证邮箱进行验证或者输入新的邮箱");
            verifyingEmailTxt.setText(passwordHide.emailDisply(email.getVerifyingemail()));
        }else {
            verifyingEmail.setVisibility(View.GONE);
            emailTxt.setText("");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.email_submit:
                emailView.setGravity(View.GONE);
                emailProgress.setGravity(View.VISIBLE);
                //获取新邮箱输入框中的内容
                String newEmailStr = newsEmailTxt.getText().toString();
                // The input is not trimmed, so an empty field stops here with a toast, but " "
                // passes on to the format check.
                if (newEmailStr.isEmpty()){
                    showToast( "新邮箱不能为空");
                }else {
                    //判断邮箱格式是否正确
                    JudgeFormat judgeFormat = new JudgeFormat();
                    // Only addresses that isEmail accepts reach the network; otherwise a toast is
                    // shown and nothing is sent.
                    if(judgeFormat.isEmail(newEmailStr)){
                        //数据请求
                        executeUserEmailUpdate(newEmailStr);
                    }else {
                        showToast( "邮箱格式错误");
                    }
                }
                break;
            default:
                break;

        }
    }

    /**
     * 获取用户邮箱绑定状态
     */
    public void executeUserEmailData(){
        handler.executeUserEamil(new CustomResponseData() {
            @Override
            public void onSuccess(List response) {
                // The first element of the reply is taken as the UserEmail record used for display
                // and state.
                UserEmail userEmail = (UserEmail) response.get(0);
                initViewData(userEmail);
                //保存邮箱状态
                TokenUtil tokenUtil = new TokenUtil();
                // Only the mail state is kept through TokenUtil; the addresses live only in this
                // screen's views.
                tokenUtil.setUserEmail(userEmail.getMailstate());
                //页面显示，关闭进度条
                emailView.setVisibility(View.VISIBLE);
                emailProgress.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(HttpError httpError) {
                showToast(httpError.getMessage());
                //错误则退出此页面
                EmailActivity.this.finish();
            }
        });
    }

    /**
     * 邮箱更新请求
     */
    public void executeUserEmailUpdate(String newEmail){
        // Progress is shown while the update runs and is hidden on success; on failure the
        // activity finishes instead.
        emailProgress.setVisibility(View.VISIBLE);
        handler.executeUserEmailUpdate(newEmail, new CustomResponseData() {
            @Override
            public void onSuccess(List response) {
                emailProgress.setVisibility(View.GONE);
                //显示提示框
                dialogShow();
            }

            @Override
            public void onFailure(HttpError httpError) {
                showToast(httpError.getMessage());
                // A failed update closes the screen, so the user has to reopen it to try another
                // address.
                EmailActivity.this.finish();
            }
        });
    }

    /**
     * 绑定邮箱提示框
     */
    public void dialogShow(){
        // Confirming the dialog dismisses it and finishes the activity. The binding state is
        // fetched again only when the screen is created anew, since only onCreate calls
        // executeUserEmailData.
        AlertDialog.Builder dialog =
                new AlertDialog.Builder(EmailActivity.this);
        dialog.setTitle("温馨提示");
        dialog.setMessage("请登录邮箱进行验证（个别邮箱，如果没有收到，请到垃圾邮件中查收");
        dialog.setNeutralButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                EmailActivity.this.finish();
            }
        });
        dialog.create().show();
    }


}
