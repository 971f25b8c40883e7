/*
 * Shows and edits the signed-in user's profile: address, phone, introduction and identity. Each
 * time the screen starts, it fetches the user detail and keeps it in loginDetail. It then fills
 * the text views and rebuilds the identity picker, and a failed fetch leaves the screen. Tapping
 * the address builds a province and city picker from SearchCitysUtil, and a choice sends the new
 * ids to the server. The identity picker sends userdegree in the same way. The introduction and
 * phone rows open other screens, and only the introduction result comes back here. address() reads
 * loginDetail, so it relies on a detail fetch that has already succeeded.
 */
package taltarix.ipathology.cn.ihc.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;

import taltarix.ipathology.cn.ihc.R;
import taltarix.ipathology.cn.ihc.activity.base.BaseActivity;
import taltarix.ipathology.cn.ihc.channel.Login;
import taltarix.ipathology.cn.ihc.channel.ProvinceBean;
import taltarix.ipathology.cn.ihc.channel.UserCity;
import taltarix.ipathology.cn.ihc.network.CustomResponseData;
import taltarix.ipathology.cn.ihc.network.ResponseData;
import taltarix.ipathology.cn.ihc.network.channel.HttpError;
import taltarix.ipathology.cn.ihc.util.SearchCitysUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 修改个人信息界面
 */
public class UserInfoActivity extends BaseActivity {

    private RelativeLayout address;
    private RelativeLayout info;
    private RelativeLayout phone;
    private RelativeLayout identity;
    private TextView infoText;
    private LinearLayout linearLayout;
    private LinearLayout linearLayoutHead;
    private TextView phoneText;
    private TextView addressText;
    private TextView identityText;
    private OptionsPickerView pvOptions;
    private View vMasker;
    private OptionsPickerView pvOptionsIdentity;
    /**
     * Request code for the introduction screen, matched again in onActivityResult.
     */
    public static final int USERINFO = 0;
    private SearchCitysUtil searchCity;
    private ResponseData handler = new ResponseData();
    /**
     * Set only by a successful detail fetch; address() uses it to choose the starting wheel
     * positions.
     */
    private Login loginDetail;
    /**
     * Province entries whose ProvinceBean id is their list index.
     */
    private ArrayList<ProvinceBean> options1Items = new ArrayList<ProvinceBean>();
    private ArrayList<ProvinceBean> options1ItemsIdentity = new ArrayList<ProvinceBean>();
    /**
     * Parallel to options1Items: entry i holds the city names of province i, because the picker
     * links the two levels by position.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<ArrayList<String>>();
    /**
     * Stays null until a picker choice finds nonzero ids for both names; until then the current
     * values are sent unchanged.
     */
    private String cityId = null;
    private String provinceId = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity_info);
        initActionBar("个人资料");
        findById();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the screen becomes visible, including after returning from the
        // other screens, so the profile is fetched again each time.
        executeUserDetailData();
    }

    /**
     * 功能：绑定id及点击事件监听
     */
    public void findById() {
        address = findViewById(R.id.userinfo_place);
        info = findViewById(R.id.userinfo_info);
        phone = findViewById(R.id.userinfo_phone);
        identity = findViewById(R.id.userinfo_identity);

        linearLayout = findViewById(R.id.userinfo_linearLayout);
        linearLayoutHead = findViewById(R.id.userInfo_head);
        phoneText = findViewById(R.id.phone);
        addressText = findViewById(R.id.info_address);
        infoText = findViewById(R.id.info);
        identityText = findViewById(R.id.identity);

        address.setOnClickListener(new onclick());
        info.setOnClickListener(new onclick());
        phone.setOnClickListener(new onclick());
        identity.setOnClickListener(new onclick());

        vMasker = findViewById(R.id.vMasker);
        pvOptions = new OptionsPickerView(this);
        pvOptionsIdentity = new OptionsPickerView(this);
        searchCity = new SearchCitysUtil();
    }

    /**
     * 功能:获取个人信息
     */
    public void executeUserDetailData() {
        // linearLayout is visible only while the request is pending, and both callbacks swap it
        // back for linearLayoutHead.
        linearLayout.setVisibility(View.VISIBLE);
        linearLayoutHead.setVisibility(View.GONE);
        handler.executeUserDetail(new CustomResponseData() {
            @Override
            public void onSuccess(List list) {
                linearLayout.setVisibility(View.GONE);
                linearLayoutHead.setVisibility(View.VISIBLE);
                // The response must put the user record first in the list.
                loginDetail = (Login) list.get(0);
                initView(loginDetail);
                // The identity picker is rebuilt on every refresh so that its starting position
                // follows the current userdegree.
                identity(loginDetail);
            }

            @Override
            public void onFailure(HttpError httpError) {
                linearLayout.setVisibility(View.GONE);
                linearLayoutHead.setVisibility(View.VISIBLE);
                bbsFinish();
                showToast(httpError.getMessage());
            }
        });

    }

    /**
     * 功能：添加数据到界面上
     *
     * @param loginDetail
     */
    protected void initView(Login loginDetail) {
        if (loginDetail != null) {
            // The address text changes only when both the province id and the city id resolve;
            // otherwise the previous text stays.
            if (searchCity.getCity(loginDetail.getProvince()) != null
                    && searchCity.getCity(loginDetail.getCity()) != null) {
                addressText.setText(searchCity.getCity(loginDetail.getProvince()).getName().toString()
                        + searchCity.getCity(loginDetail.getCity()).getName().toString());
            }
            phoneText.setText(loginDetail.getPhone());
            infoText.setText(loginDetail.getIntroduction());
            // Userdegree values other than 1 and 2 leave the identity text as it was.
            if (loginDetail.getUserdegree().equals("1")) {
                identityText.setText("医学人员");
            } else if (loginDetail.getUserdegree().equals("2")) {
                identityText.setText("非医学人员");
            }
        }
    }

    /**
     * 功能：接收自我介绍界面发过来的数据
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the introduction screen is taken, so a cancelled edit keeps the
        // old text. The text is only displayed here and is not sent.
        if (requestCode == USERINFO && resultCode == RESULT_OK) {
            if (data != null) {
                String userInfo = data.getStringExtra("userInfo");
                infoText.setText(userInfo);
            }
        }
    }

    /**
     * 功能：地址选着功能（PickerView调用接口）
     */
    public void address() {
        final SearchCitysUtil citysUtil = new SearchCitysUtil();
        // 每次打开重新填充，避免选项重复
        options1Items.clear();
        options2Items.clear();
        // Each province's id is its position, for example 0 for the first name returned by
        // getAllProvinces.
        if (citysUtil.getAllProvinces().size() > 0) {
            for (int j = 0; j < citysUtil.getAllProvinces().size(); j++) {
                options1Items.add(new ProvinceBean(j, citysUtil.getAllProvinces().get(j).getName(), "", ""));
            }
        }
        // These lists must come in the same province order as getAllProvinces for the linked
        // wheels to line up.
        ArrayList<ArrayList<UserCity>> citys = citysUtil.getAllCitys();
        for (int i = 0; i < citys.size(); i++) {
            ArrayList<String> cityStrings = new ArrayList<String>();
            for (int j = 0; j < citys.get(i).size(); j++) {
                cityStrings.add(citys.get(i).get(j).getName());
            }
            options2Items.add(cityStrings);
        }
        //选中
        int indexProvince = citysUtil.getCityIndex(loginDetail.getProvince());
        // getCityIndex is used for both levels to find the starting positions of the wheels.
        int indexCity = citysUtil.getCityIndex(loginDetail.getCity());
        pvOptions.setPicker(options1Items, options2Items, true);
        pvOptions.setTitle("选择城市");
        pvOptions.setCyclic(false, false, false);
        pvOptions.setSelectOptions(indexProvince, indexCity);
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                //返回的分别是三个级别的选中位置

                int id1 = citysUtil.getIdByCity(options1Items.get(options1).getPickerViewText());
                int id2 = citysUtil.getIdByCity(options2Items.get(options1).get(option2));
                // If either name lookup returns 0, provinceId and cityId keep their earlier
                // values, which are null on first use, and the update is sent anyway.
                if (id1 != 0 && id2 != 0) {
                    provinceId = citysUtil.getIdByPrinceCity(options1Items.get(options1).getPickerViewText()).getId();
                    cityId = citysUtil.getIdByPrinceCity(options2Items.get(options1).get(option2)).getId();
                }
                // The displayed text changes whatever the server answers.
                addressUpdate(provinceId, cityId);
                //返回的分别是二个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText()
                        + options2Items.get(options1).get(option2);
                addressText.setText(tx);
            }
        });
    }

    /**
     * 功能：修改地址处理
     *
     * @param province
     * @param city
     */
    public void addressUpdate(String province, String city) {


        // Both keys are always put, even when their values are null.
        HashMap<String, String> requestParams = new HashMap<String, String>();
        requestParams.put("province", province);
        requestParams.put("city", city);
        handler.executeUpdate(requestParams, new CustomResponseData() {
            @Override
            public void onSuccess(List list) {
                showToast("修改成功");
            }

            @Override
            public void onFailure(HttpError httpError) {
                bbsFinish();
                showToast(httpError.getMessage());
            }
        });

    }

    /**
     * 功能：修改用户信息处理
     */
    public void identityUpdate() {
        String identityStr;
        // The text compared here must match the label added at index 0 in identity(). Any other
        // text, the non-medical label included, sends 2.
        if (identityText.getText().toString().equals("医学从业人员")) {
            identityStr = "1";
        } else {
            identityStr = "2";
        }

        HashMap<String, String> requestParams = new HashMap<String, String>();
        requestParams.put("userdegree", identityStr);
        handler.executeUpdate(requestParams, new CustomResponseData() {
            @Override
            public void onSuccess(List list) {
                showToast("修改成功");
            }

            @Override
            public void onFailure(HttpError httpError) {
                bbsFinish();
                showToast(httpError.getMessage());
            }
        });
    }

    /**
     * 功能：用户所属选项
     *
     * @param loginDetail
     */
    public void identity(Login loginDetail) {
        // onStart 每次都会调用，先清空避免选项重复
        options1ItemsIdentity.clear();
        // Index 0 is the medical identity and index 1 the non-medical one. These must match the
        // index choice below and the label test in identityUpdate.
        options1ItemsIdentity.add(new ProvinceBean(0, "医学从业人员", null, null));
        options1ItemsIdentity.add(new ProvinceBean(1, "非医学从业人员", null, null));
        // With a null second level the picker shows a single wheel.
        pvOptionsIdentity.setPicker(options1ItemsIdentity, null, true);
        pvOptionsIdentity.setTitle("选择身份");
        pvOptionsIdentity.setCyclic(false, false, true);
        // Stays 0, the medical entry, when loginDetail is null or userdegree is neither 1 nor 2.
        int index = 0;
        if (loginDetail != null) {
            if (loginDetail.getUserdegree().equals("1")) {
                index = 0;
            } else if (loginDetail.getUserdegree().equals("2")) {
                index = 1;
            }
        }
        pvOptionsIdentity.setSelectOptions(index);
        pvOptionsIdentity.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                //返回的分别是三个级别的选中位置
                String tx = options1ItemsIdentity.get(options1).getPickerViewText();
                // The text has to be set first, because identityUpdate reads the chosen label back
                // from this view.
                identityText.setText(tx);
                identityUpdate();
                vMasker.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 功能：点击事件监听
     */
    public class onclick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.userinfo_place:
                    address();
                    // address() refills the lists and the selection before each show, so the
                    // picker starts at the stored province and city.
                    pvOptions.show();
                    break;
                case R.id.userinfo_info:
                    Intent intentIntroduce = new Intent(UserInfoActivity.this, PeopleIntroduceActivity.class);
                    // The result comes back to onActivityResult under USERINFO.
                    startActivityForResult(intentIntroduce, USERINFO);
                    break;
                case R.id.userinfo_phone:

                    Intent intentPhone = new Intent(UserInfoActivity.this, ChangePhoneActivity.class);
                    startActivity(intentPhone);
                    break;
                case R.id.userinfo_identity:
                    pvOptionsIdentity.show();
                    break;
            }
        }
    }
}
