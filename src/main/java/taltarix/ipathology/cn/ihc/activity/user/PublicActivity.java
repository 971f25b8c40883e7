/*
 * Generic one-field editor for the real-name form. The "data" key chooses the title and hint
 * through title, and "toUpdate" prefills the field. Save returns the trimmed text under "name" and
 * the same key under "back", so one caller can tell which field came back. No request is sent from
 * here.
 */
package taltarix.ipathology.cn.ihc.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import taltarix.ipathology.cn.ihc.R;
import taltarix.ipathology.cn.ihc.activity.base.BaseActivity;

/**
 * 实名认证的单项编辑：extra "data" 为字段标识，"toUpdate" 为当前值；
 * 保存后返回 "name"（输入内容）和 "back"（字段标识）
 */
public class PublicActivity extends BaseActivity {

    private EditText edit;
    private Button save;
    private String data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity_public);
        data = getIntent().getStringExtra("data");
        initActionBar(title(data));
        edit = findViewById(R.id.public_edit);
        save = findViewById(R.id.public_save);
        edit.setText(getIntent().getStringExtra("toUpdate"));
        edit.setHint("请输入" + title(data));
        save.setOnClickListener(new onclick());
    }

    private String title(String data) {
        // A null key becomes the empty string because switching on a null String throws. Unknown
        // or missing keys give an empty title, and the hint becomes just the prefix "请输入".
        switch (data == null ? "" : data) {
            case "trueName":
                return "真实姓名";
            case "trueCardId":
                return "身份证号";
            case "trueAddress":
                return "通讯地址";
            case "trueUnit":
                return "工作单位";
            case "trueSection":
                return "科室部门";
            case "trueOffice":
                return "职务";
            default:
                return "";
        }
    }

    public class onclick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            intent.putExtra("name", edit.getText().toString().trim());
            intent.putExtra("back", data);
            setResult(RESULT_OK, intent);
            bbsFinish();
        }
    }
}
