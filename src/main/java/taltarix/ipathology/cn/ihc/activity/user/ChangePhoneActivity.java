/*
 * Changes the account phone number using the shared single-field layout. On save the trimmed input
 * is validated and sent as the "phone" parameter of an update request. On success the new number
 * is stored locally through TokenUtil and the screen closes.
 */
package taltarix.ipathology.cn.ihc.activity.user;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import taltarix.ipathology.cn.ihc.R;
import taltarix.ipathology.cn.ihc.activity.base.BaseActivity;
import taltarix.ipathology.cn.ihc.network.CustomResponseData;
import taltarix.ipathology.cn.ihc.network.ResponseData;
import taltarix.ipathology.cn.ihc.network.channel.HttpError;
import taltarix.ipathology.cn.ihc.util.JudgeFormat;
import taltarix.ipathology.cn.ihc.util.TokenUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 修改手机号界面
 */
public class ChangePhoneActivity extends BaseActivity {

    private EditText phone;
    private Button save;
    private ResponseData handler = new ResponseData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity_public);
        initActionBar("修改手机号");
        phone = findViewById(R.id.public_edit);
        save = findViewById(R.id.public_save);
        // The input type only chooses the keyboard; the format check on save decides whether the
        // text is sent.
        phone.setInputType(InputType.TYPE_CLASS_PHONE);
        phone.setHint("请输入新手机号");
        save.setOnClickListener(new onclick());
    }

    /**
     * phoneStr is final so the later success callback can store the same number that was sent. The
     * local copy changes only after the server accepts the change, so a failure leaves it as it
     * was.
     */
    public void executePhoneUpdate(final String phoneStr) {
        HashMap<String, String> requestParams = new HashMap<String, String>();
        requestParams.put("phone", phoneStr);
        handler.executeUpdate(requestParams, new CustomResponseData() {
            @Override
            public void onSuccess(List list) {
                new TokenUtil().setUserPhoneNumber(phoneStr);
                showToast("修改成功");
                bbsFinish();
            }

            @Override
            public void onFailure(HttpError httpError) {
                showToast(httpError.getMessage());
            }
        });
    }

    public class onclick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Empty input is checked first so it gets its own message. Only a non-empty string
            // that JudgeFormat.isNumber accepts reaches the request.
            String phoneStr = phone.getText().toString().trim();
            if (phoneStr.isEmpty()) {
                showToast("手机号码不能为空");
            } else if (!JudgeFormat.isNumber(phoneStr)) {
                showToast("请输入正确的手机号码");
            } else {
                executePhoneUpdate(phoneStr);
            }
        }
    }
}
