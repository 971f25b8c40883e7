/*
 * Edits the self-introduction. The shared single-field layout starts four lines tall, and save
 * sends the trimmed text as the "introduction" update parameter. Only after the server accepts it
 * does the screen return RESULT_OK with the text under "userInfo" to the caller.
 */
package taltarix.ipathology.cn.ihc.activity.user;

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

import java.util.HashMap;
import java.util.List;

/**
 * 自我介绍修改界面，保存后把内容以 "userInfo" 返回
 */
public class PeopleIntroduceActivity extends BaseActivity {

    private EditText introduce;
    private Button save;
    private ResponseData handler = new ResponseData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity_public);
        initActionBar("自我介绍");
        introduce = findViewById(R.id.public_edit);
        save = findViewById(R.id.public_save);
        // setMinLines sets only the starting height; it places no limit on how much can be typed.
        introduce.setMinLines(4);
        introduce.setHint("请输入自我介绍");
        save.setOnClickListener(new onclick());
    }

    /**
     * text is final so the success callback can hand back exactly the string that was sent. On
     * failure no result is set, so a caller whose user then backs out receives the default
     * cancelled result.
     */
    public void executeIntroduceUpdate(final String text) {
        HashMap<String, String> requestParams = new HashMap<String, String>();
        requestParams.put("introduction", text);
        handler.executeUpdate(requestParams, new CustomResponseData() {
            @Override
            public void onSuccess(List list) {
                showToast("修改成功");
                Intent intent = new Intent();
                intent.putExtra("userInfo", text);
                setResult(RESULT_OK, intent);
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
            executeIntroduceUpdate(introduce.getText().toString().trim());
        }
    }
}
