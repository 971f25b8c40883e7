/*
 * Runs the real-name verification form: it loads the user's record from the server, shows it, lets
 * the user edit it and sends it back. executeTrueNameData fetches the record, and initData fills
 * the rows and stores the unmasked name and ID card in TokenUtil. Free-text rows go through
 * PublicActivity and come back in onActivityResult. Fixed-choice rows use dialogUtil, and the
 * region row uses the address() picker. On submit, getData validates the shown values, and
 * executeUpdataData turns the labels into codes and posts them, with record, provinceId and cityId
 * shared across these steps.
 */
package taltarix.ipathology.cn.ihc.activity.user;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;

import taltarix.ipathology.cn.ihc.R;
import taltarix.ipathology.cn.ihc.activity.base.BaseActivity;
import taltarix.ipathology.cn.ihc.application.MyApplication;
import taltarix.ipathology.cn.ihc.channel.ProvinceBean;
import taltarix.ipathology.cn.ihc.channel.UserCity;
import taltarix.ipathology.cn.ihc.channel.UserTrueName;
import taltarix.ipathology.cn.ihc.network.CustomResponseData;
import taltarix.ipathology.cn.ihc.network.ResponseData;
import taltarix.ipathology.cn.ihc.network.channel.HttpError;
import taltarix.ipathology.cn.ihc.util.PasswordHide;
import taltarix.ipathology.cn.ihc.util.SearchCitysUtil;
import taltarix.ipathology.cn.ihc.util.TokenUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TureNameActivity extends BaseActivity{
	
	/**
	 * Clickable rows of the form; scrollView holds the form content and stays hidden until the
	 * first load succeeds.
	 */
	private RelativeLayout trueName,idCard, sex, address, usertype, unit, positional, section, provinceCity, office, scrollView;
	/**
	 * Shown while a request is in flight and hidden once the request returns, so it works as a
	 * loading overlay over the form.
	 */
	private LinearLayout linearLayout;
	/**
	 * Sends both the record fetch and the update request; its callbacks run the UI changes below.
	 */
	private ResponseData handler = new ResponseData();
	private View vMasker;
	private TextView nameText,cardText,sexText,addressText,usertypeText,unitText,positionalText,sectionText,provinceCityText,officeText,textView;
	// 实名认证修改按钮
	private Button sure;
	
	/**
	 * Request code shared by every PublicActivity launch; onActivityResult tells the fields apart
	 * by the returned "back" tag instead.
	 */
	public static final int REQUSET=1;
	/**
	 * Placeholder from initView until the first successful load replaces it with the server
	 * record; the edit locks, picker preselection and getData's region fallback read it.
	 */
	private UserTrueName record;
	private PasswordHide passwordHide;
	private OptionsPickerView pvOptions;
	private OptionsPickerView pvOptionsIdentity;
	private SearchCitysUtil citysUtil=new SearchCitysUtil();
	
	/**
	 * options1Items and options2Items are rebuilt by address(). The picker reads
	 * options2Items.get(options1), so the city list at position i must belong to province i in
	 * options1Items.
	 */
	private ArrayList<ProvinceBean> options1Items = new ArrayList<ProvinceBean>();
	private ArrayList<ArrayList<String>> options2Items = new ArrayList<ArrayList<String>>();
	private RelativeLayout education;
	private TextView educationText;
	/**
	 * cityId and provinceId stay null until a picker choice resolves both ids; getData then falls
	 * back to the loaded record's values.
	 */
	private String cityId=null;
	private String provinceId=null;
	private MyBroadcastReciver loginReciver = new MyBroadcastReciver();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_activity_ture_name);
		initActionBar("实名认证");
		linearLayout=findViewById(R.id.truename_linearLayout);
		scrollView=findViewById(R.id.scrollView);
		textView=findViewById(R.id.name_text);
		passwordHide = new PasswordHide();
		// The loading overlay starts visible and the form hidden; executeTrueNameData swaps them
		// when the record arrives.
		linearLayout.setVisibility(View.VISIBLE);
		scrollView.setVisibility(View.GONE);
		// Registered on the application context under the "login" action, so a fresh login reloads
		// the record. Removed again at destroy.
		MyApplication.getInstance().registerReceiver(loginReciver, new IntentFilter("login"));
		initView();
		// Must come after initView, because the success callback writes into the TextViews that
		// initView looks up.
		executeTrueNameData();
	
		
	}
	
	
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in onCreate on the same application context, so the receiver
		// does not outlive the activity.
		MyApplication.getInstance().unregisterReceiver(loginReciver);
	}

	private class MyBroadcastReciver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Only the "login" action reloads; the filter already limits it to that action.
			if (intent.getAction().equals("login")) {
				executeTrueNameData();
			}
		}
	}
	
	public void initView() {
		trueName = findViewById(R.id.true_name);
		idCard = findViewById(R.id.idcard);
		sex = findViewById(R.id.sex);
		address = findViewById(R.id.address);
		education = findViewById(R.id.education);
		usertype = findViewById(R.id.usertype);
		unit = findViewById(R.id.unit);
		positional = findViewById(R.id.positional);
		section = findViewById(R.id.section);
		provinceCity = findViewById(R.id.province_city);
		office = findViewById(R.id.office);
		sure=findViewById(R.id.ture_name_sure);
		sure.setText(MyApplication.getInstance().getBtnTxt());
		// Lets click handlers read record before the server answers; the name and ID card checks
		// call getTruestate on it.
		record = new UserTrueName();
		
		trueName.setOnClickListener(new onclick());
		idCard.setOnClickListener(new onclick());
		sex.setOnClickListener(new onclick());;
		address.setOnClickListener(new onclick());;
		education.setOnClickListener(new onclick());;
		usertype.setOnClickListener(new onclick());
		unit.setOnClickListener(new onclick());
		positional.setOnClickListener(new onclick());
		section.setOnClickListener(new onclick());
		provinceCity.setOnClickListener(new onclick());;
		office.setOnClickListener(new onclick());
		sure.setOnClickListener(new onclick());
		nameText=findViewById(R.id.true_name2);
		cardText=findViewById(R.id.idcard2);
		sexText=findViewById(R.id.sex2);
		educationText=findViewById(R.id.education2);
		usertypeText=findViewById(R.id.usertype2);
		unitText=findViewById(R.id.unit2);
		positionalText=findViewById(R.id.positional2);
		sectionText=findViewById(R.id.section2);
		addressText=findViewById(R.id.address2);
		provinceCityText=findViewById(R.id.province_city2);
		officeText=findViewById(R.id.office2);
		vMasker = findViewById(R.id.vMasker);
		
		
		// Picker views are created once here; address() only fills the province picker with data
		// and a listener before each show.
		pvOptions = new OptionsPickerView<>(TureNameActivity.this);
		pvOptionsIdentity = new OptionsPickerView<>(TureNameActivity.this);
	}
	
	public class onclick implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			
			// Built for every click but only used by the free-text rows. "data" names the field,
			// and "toUpdate" carries the current value to edit.
			Intent trueNameIntent = new Intent(TureNameActivity.this, PublicActivity.class);
			
			switch (v.getId()) {
			case R.id.true_name:
				trueNameIntent.putExtra("data", "trueName");
				String str = new TokenUtil().getTrueNameHint();
				trueNameIntent.putExtra("toUpdate", str);
				// Truestate "2" means approved in changeIntToString's "truestate" table, so the
				// name can no longer be changed. The ID card row below applies the same lock.
				if (record.getTruestate().equals("2")) {
					showToast("审核通过后真实姓名不能修改");
				} else {
					startActivityForResult(trueNameIntent, REQUSET);
				}
				break;
			case R.id.idcard:
				trueNameIntent.putExtra("data", "trueCardId");
				String card = new TokenUtil().getCardIdHint();
				trueNameIntent.putExtra("toUpdate", card);
				if (record.getTruestate().equals("2")) {
					showToast("审核通过后身份信息不能修改");
				} else {
					startActivityForResult(trueNameIntent, REQUSET);

				}
				
				break;
			case R.id.sex:
				// The current label picks the preselected item; a blank or unknown label
				// preselects the first choice, since index returns 0 for both.
				final String[] strr = new String[] { "男", "女" };
				dialogUtil("选择性别", strr, sexText, index(strr, sexText.getText().toString()));
				
				break;
			case R.id.address:
				trueNameIntent.putExtra("data", "trueAddress");
				trueNameIntent.putExtra("toUpdate", addressText.getText().toString());
				startActivityForResult(trueNameIntent, REQUSET);
				break;
			case R.id.education:// 学历
				final String[] strEducation = new String[] { "专科", "本科", "硕士", "博士", "博士后", "其他" };
				dialogUtil("选择学历", strEducation, educationText, index(strEducation, educationText.getText().toString()));
				
				break;
			case R.id.usertype:// 执业情况
				final String[] strUsertype = new String[] { "医师", "技师", "其他" };
				dialogUtil("选择执业情况", strUsertype, usertypeText, index(strUsertype, usertypeText.getText().toString()));
				
				break;
			case R.id.unit:
				trueNameIntent.putExtra("data", "trueUnit");
				trueNameIntent.putExtra("toUpdate", unitText.getText().toString());
				startActivityForResult(trueNameIntent, REQUSET);
				
				break;
			case R.id.positional:
				final String[] strPositional = new String[] { "初级","中级", "副高", "正高", "无" };
				dialogUtil("选择职称", strPositional, positionalText, index(strPositional, positionalText.getText().toString()));
			
				break;
			case R.id.section:
				trueNameIntent.putExtra("data", "trueSection");
				trueNameIntent.putExtra("toUpdate", sectionText.getText().toString());
				startActivityForResult(trueNameIntent, REQUSET);
			
				break;
			case R.id.office:
				trueNameIntent.putExtra("data", "trueOffice");
				trueNameIntent.putExtra("toUpdate", officeText.getText().toString());
				startActivityForResult(trueNameIntent, REQUSET);
		
				break;
			case R.id.province_city:
				// address() rebuilds the lists and selection each time, so the picker reflects the
				// current record before it shows.
				address();
				pvOptions.show();
				break;
			case R.id.ture_name_sure:
				// Validation and submission both start here; nothing is sent unless every field
				// passes.
				getData();
				break;
			default:
				break;
			}
		}
	}
	
	 
	
	
	// 回调接口
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Data is null when the child activity closes without setting a result, for example on
		// back, so nothing changes.
		if (data !=null) {
			//得到新Activity 关闭后返回的数据
			String name = data.getStringExtra("name");
			String back = data.getStringExtra("back");
			if (requestCode==REQUSET && resultCode==RESULT_OK) {
				//根据返回的标识来区分
				switch (back) {
				case "trueName":
					 new TokenUtil().setTrueNameHint(name);
					// Name and ID card keep the full value in TokenUtil for submission and show
					// only the masked form, so getData never reads these two TextViews.
					nameText.setText(passwordHide.trueNameHint(name));
					break;
				case "trueCardId":
					new TokenUtil().setCardIdHint(name);
					cardText.setText(passwordHide.trueCardIdHint(name));
					break;
				case "trueAddress":
					addressText.setText(name);
					break;
				case "trueUnit":
					unitText.setText(name);
					break;
				case "trueSection":
					sectionText.setText(name);
					break;
				case "trueOffice":
					officeText.setText(name);
					break;
				default:
					break;
				}
			}
		}
	}

	/**
	 * 
	 * 实名认证页面赋值
	 */
	public void initData(List<UserTrueName> list) {

		UserTrueName auth = list.get(0);
        // An answer with a null id leaves every row as it was, for example for a user who has
        // never filled in the form.
        if (list.get(0).getId()!=null) {
        	
       
		String sex = null;
		// Sex codes "1" and "2" map to 男 and 女. Any other code leaves sex null, which the TextView
		// shows as empty, so getData then reports it missing.
		if (auth.getSex().equals("2")) {
			sex = "女";
		} else {
			if (auth.getSex().equals("1")) {
				sex = "男";
			}
		}

		new TokenUtil().setTrueNameHint(auth.getTruename());
		new TokenUtil().setCardIdHint(auth.getIdcard());

		nameText.setText(passwordHide.trueNameHint(auth.getTruename()));
		cardText.setText(passwordHide.trueCardIdHint(auth.getIdcard()));
		
		sexText.setText(sex);
		// changeIntToString returns null for an unknown code, which also shows as an empty row and
		// fails validation on submit.
		educationText.setText(changeIntToString("education", auth.getEducation()));
		usertypeText.setText(changeIntToString("usertype", auth.getUsertype()));
		unitText.setText(auth.getUnit());
		positionalText.setText(changeIntToString("positional", auth.getPositional()));
		officeText.setText(auth.getOffice());
		sectionText.setText(auth.getSection());
		addressText.setText(auth.getAddress());

		// The province and city ids are looked up separately, and the region text appears only
		// when both resolve; otherwise the row keeps its previous text.
		if (citysUtil.getCity(auth.getProvince()) != null && citysUtil.getCity(auth.getCity()) != null) {
			provinceCityText.setText(citysUtil.getCity(auth.getProvince()).getName().toString() + citysUtil.getCity(auth.getCity()).getName().toString());
		}
		}
		
	}
	// 市区联动效果
	public void address() {
		// This local shadows the field, and the select listener below captures this local, not the
		// field.
		SearchCitysUtil citysUtil=new SearchCitysUtil();
		options1Items.clear();
		options2Items.clear();
		if (citysUtil.getAllProvinces().size()>0) {
			//第一層
			for (int i = 0; i < citysUtil.getAllProvinces().size(); i++) {
				options1Items.add(new ProvinceBean(i, citysUtil.getAllProvinces().get(i).getName(), "", ""));
			}
		}

		// 第二层
		ArrayList<ArrayList<UserCity>> citys = citysUtil.getAllCitys();
		for (int i = 0; i < citys.size(); i++) {
			ArrayList<String> options2Items_01 = new ArrayList<String>();
			for (int x = 0; x < citys.get(i).size(); x++) {
				options2Items_01.add(citys.get(i).get(x).getName());

			}
			options2Items.add(options2Items_01);
		}
		
		// The stored province and city ids are turned into picker positions so the wheel opens on
		// the user's current region.
		int indexProvince = citysUtil.getCityIndex(record.getProvince());
		int indexCity = citysUtil.getCityIndex(record.getCity());
		
		pvOptions.setPicker(options1Items, options2Items, true);
		pvOptions.setTitle("选择城市");
		pvOptions.setCyclic(false, false, false);
		pvOptions.setSelectOptions(indexProvince, indexCity);
		pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int option2, int options3) {

				
				int id1=citysUtil.getIdByCity(options1Items.get(options1).getPickerViewText());
				int id2=citysUtil.getIdByCity(options2Items.get(options1).get(option2));
			
				// A name that getIdByCity maps to 0 is treated as unresolved. The ids then keep
				// their previous values, though the text below still changes to the chosen names.
				if (id1!=0&&id2!=0) {
					provinceId=citysUtil.getIdByPrinceCity(options1Items.get(options1).getPickerViewText()).getId();
					cityId = citysUtil.getIdByPrinceCity(options2Items.get(options1).get(option2)).getId();
				}
				
				// Shows the chosen province name followed by the city name with no separator.
				String tx = options1Items.get(options1).getPickerViewText() + options2Items.get(options1).get(option2);
				provinceCityText.setText(tx);
			}
		});
		}
	
	
	public void getData(){
		String nameStr = new TokenUtil().getTrueNameHint();
		String idcCardStr = new TokenUtil().getCardIdHint();
		String sexStr=sexText.getText().toString();
		String educationStr=educationText.getText().toString();
		String usertupeStr=usertypeText.getText().toString();
		String unitStr=unitText.getText().toString();
		String positionStr=positionalText.getText().toString();
		String sectionStr=sectionText.getText().toString();
		String addressStr=addressText.getText().toString();
		String province=record.getProvince();
		String officeStr=officeText.getText().toString();
		String city=record.getCity();
		// Falls back to the loaded record when the picker was never used or its choice did not
		// resolve, so an untouched region is resubmitted unchanged.
		if (provinceId==null) {
			provinceId=province;
		}
		if (cityId==null) {
			cityId=city;
		}
		
		String txt="";
		// failed counts failed checks and numbers the messages. For example, an empty sex and address
		// give "1.性别不能为空" and "2.通讯地址不能为空" on separate lines.
		int failed=0;
		if (nameStr==null || nameStr.isEmpty()) {
			++failed;
			txt += failed+".真实姓名不能为空\n";
		}
		if (idcCardStr==null || idcCardStr.isEmpty()) {
			++failed;
			txt += failed+".身份证号不能为空\n";
		}
		if (sexStr==null || sexStr.isEmpty()) {
			++failed;
			txt += failed+".性别不能为空\n";
		}
		if (educationStr==null || educationStr.isEmpty()) {
			++failed;
			txt += failed+".学历不能为空\n";
		}
		if (usertupeStr==null || usertupeStr.isEmpty()) {
			++failed;
			txt += failed+".执业情况不能为空\n";
		}
		
		if (unitStr==null || unitStr.isEmpty()) {
			++failed;
			txt += failed+".工作单位不能为空\n";
		}
		
		if (sectionStr==null || sectionStr.isEmpty()) {
			++failed;
			txt += failed+".科室部门不能为空\n";
		}
		
		if (positionStr==null || positionStr.isEmpty()) {
			++failed;
			txt += failed+".职称不能为空\n";
		}
		if (addressStr==null || addressStr.isEmpty()) {
			++failed;
			txt += failed+".通讯地址不能为空\n";
		}
		if (officeStr==null || officeStr.isEmpty()) {
			++failed;
			txt += failed+".职务不能为空\n";
		}
		// Either id missing counts as one failure for the region row.
		if (provinceId==null || provinceId.isEmpty() || cityId==null || cityId.isEmpty()) {
			++failed;
			txt += failed+".现居地不能为空\n";
		}
	   
		if (failed==0) {
			
			executeUpdataData(nameStr, idcCardStr, sexStr, educationStr, usertupeStr, unitStr, positionStr, sectionStr, provinceId, cityId, addressStr, officeStr);
		}else {
			// Shows all failures at once in one dialog; the form stays open for correction.
			AlertDialog.Builder builder = new AlertDialog.Builder(TureNameActivity.this);
			builder.setTitle("提示");
			builder.setMessage(txt);
			builder.setNeutralButton("确定",new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					
				}
			});
			AlertDialog dialog = builder.create();
			dialog.show();
		}
		
		
	}
	
	
	
	/**
	 * 找出字符串下标
	 */
	public int index(String[] Str,String s) {
		// Starts at 0 and stays 0 on no match, so a missing value and the first element both give
		// 0. For example, index({"男","女"}, "") is 0 and index({"男","女"}, "女") is 1.
		int  found=0;
		if (Str.length>0 &&s!=null) {
			for (int i = 0; i < Str.length; i++) {
				if (Str[i].equals(s)) {
					found=i;
					break;
				}
			}
		}
		
		return found;
	}
	
	/**
	 * 输入int型转换成汉字
	 */
	public String changeIntToString(String str,String s) {
		// str chooses the table and s is the code. An unknown table or code returns null; for
		// example ("positional", "4") gives 正高 and ("positional", "9") gives null.
		String Strstr=null;
		if (str.equals("education")) {
			if (s.equals("1")) {
				Strstr = "专科";
			} else if (s.equals("2")) {
				Strstr = "本科";
			} else if (s.equals("3")) {
				Strstr = "硕士";
			} else if (s.equals("4")) {
				Strstr = "博士";
			} else if (s.equals("5")) {
				Strstr = "博士后";
			} else if (s.equals("6")) {
				Strstr = "其他";
			}
		} else if (str.equals("truestate")) {
			if (s.equals("1")) {
				Strstr = "审核中";
			} else if (s.equals("2")) {
				Strstr = "已通过";
			} else if (s.equals("3")) {
				Strstr = "失败";
			} else if (s.equals("0")) {
				Strstr = "未认证";
			}
		} else if (str.equals("positional")) {
			if (s.equals("1")) {
				Strstr = "初级";
			} else if (s.equals("2")) {
				Strstr = "中级";
			} else if (s.equals("3")) {
				Strstr = "副高";
			} else if (s.equals("4")) {
				Strstr = "正高";
			} else if (s.equals("5")) {
				Strstr = "无";
			}
		} else if (str.equals("userdegree")) {
			if (s.equals("1")) {
				Strstr = "从医";
			} else if (s.equals("2")) {
				Strstr = "非从医";
			}
		} else if (str.equals("usertype")) {
			if (s.equals("1")) {
				Strstr = "医师";
			} else if (s.equals("2")) {
				Strstr = "技师";
			} else if (s.equals("3")) {
				Strstr = "其他";
			}
		}
		
		return Strstr;
    }
	
	
	/**
	 * 请求后台数据
	 */
	public void executeTrueNameData() {
		// Used for both the first load and the reload after a login broadcast; each success
		// refills the rows and replaces record.
		handler.executeTrueName(new CustomResponseData() {

			@Override
			public void onSuccess(List list) {

				initData(list);
				// initData reads the list directly, so it can run before record is replaced.
				record = (UserTrueName) list.get(0);

				// Userdegree "1" (从医 in changeIntToString) shows the form along with any review
				// message from the server.
				if (record.getUserdegree().equals("1")) {
					linearLayout.setVisibility(View.GONE);
					scrollView.setVisibility(View.VISIBLE);
					if (!TextUtils.isEmpty(record.getTruemsg())) {
						textView.setText(record.getTruemsg());
					}
				}else {
					// Userdegree "2" (非从医) still shows the form but asks, through dialog(),
					// whether to change identity or leave. Any other value leaves the loading
					// overlay in place.
					if (record.getUserdegree().equals("2")) {
						dialog();
						linearLayout.setVisibility(View.GONE);
						scrollView.setVisibility(View.VISIBLE);
					}

				}

			}

			@Override
			public void onFailure(HttpError httpError) {
				// On a failed load the activity closes and only the error toast remains.
				linearLayout.setVisibility(View.GONE);
				scrollView.setVisibility(View.VISIBLE);
				finish();
				showToast(httpError.getMessage());

			}
		});
	}
	
	
	
	/**
	 * 修改个人信息
	 */
	public void executeUpdataData(String nameStr,String idcCardStr,String sexStr,String educationStr,String usertupeStr,String unitStr,String positionStr,String sectionStr,String npovince,String city,String addressStr,String officeStr) {

		// Turns the dialog labels back into the numeric codes that initData reads, using
		// stringToIndex.
		String edu = stringToIndex(educationStr);// 学历
		String positon = stringToIndex(positionStr);// 职称
		String sex = stringToIndex(sexStr);// 性别
		// The 执业情况 prefix keeps 其他 apart from the education label of the same text. For example,
		// 其他 becomes 执业情况其他, passes the education pass untouched and ends as "3" rather than "6".
		String usertype = stringToIndex("执业情况" + usertupeStr);// 执业情况

		// The overlay covers the form until the update answers, whether it succeeds or fails.
		linearLayout.setVisibility(View.VISIBLE);
		
		HashMap map = new HashMap<>();
		map.put("truename", nameStr);
		map.put("idcard", idcCardStr);
		map.put("sex", sex);
		map.put("education", edu);
		map.put("usertype", usertype);
		map.put("unit", unitStr);
		map.put("section", sectionStr);
		map.put("positional", positon);
		map.put("province", npovince);
		map.put("city", city);
		map.put("address", addressStr);
		map.put("office", officeStr);
		
		handler.executeTrueNameUpdate(map,new CustomResponseData() {

			@Override
			public void onSuccess(List list) {
				// Refills the rows from the server's answer, but record is not replaced here, so
				// the region fallback and edit locks still use the earlier load.
				initData(list);
				
				linearLayout.setVisibility(View.GONE);
				showToast("信息修改成功");
			}

			@Override
			public void onFailure(HttpError httpError) {
				linearLayout.setVisibility(View.GONE);
				showToast(httpError.getMessage());
				TureNameActivity.this.finish();
			}
		});

	}
	
	/**
	 * 
	 * 字符转换下标
	 */
	public String stringToIndex(String s) {
		// The passes run in sequence on the same value, so each label must be unique across all
		// passes. Input that matches none comes back unchanged. For example, "硕士" gives "3", "女"
		// gives "2" and "无" gives "5".
		String result = s;
		if (result.equals("专科")) {
			result = "1";

		} else if (result.equals("本科")) {
			result = "2";

		} else if (result.equals("硕士")) {
			result = "3";

		} else if (result.equals("博士")) {
			result = "4";

		} else if (result.equals("博士后")) {
			result = "5";

		} else if (result.equals("其他")) {
			result = "6";

		}

		// Matches only the prefixed work-type label built in executeUpdataData; an unprefixed 其他
		// has already become "6" in the education pass.
		if (result.equals("执业情况医师")) {
			result = "1";
		} else {
			if (result.equals("执业情况技师")) {
				result = "2";
			}else if (result.equals("执业情况其他")) {
				result = "3";
			}
		}

		if (result.equals("初级")) {
			result = "1";
		} else if (result.equals("中级")) {
			result = "2";
		} else if (result.equals("副高")) {
			result = "3";
		} else if (result.equals("正高")) {
			result = "4";
		} else if (result.equals("无")) {
			result = "5";
		}

		if (result.equals("男")) {
			result = "1";
		} else {
			if (result.equals("女")) {
				result = "2";
			}
		}

		return result;
	}
	
	/**
	 * 通用对话框
	 */
	public void dialogUtil(String title,String[] strings,TextView edit,int index) {
		// The index argument preselects an item. Picking any item writes its label into the given
		// TextView and closes the dialog, so nothing is saved until submit.
		new AlertDialog.Builder(this).setTitle(title)
		.setIcon(android.R.drawable.ic_dialog_info)
		.setSingleChoiceItems(strings, index,
			new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog,int which) {
					edit.setText(strings[which]);
					dialog.dismiss();
				}
			}).show();
	}
	/**
	 * 认证对话框
	 */
	protected void dialog() {  

        AlertDialog.Builder builder = new AlertDialog.Builder(TureNameActivity.this);

        builder.setMessage("您是非医学从医人员身份不需要认证");  

        builder.setTitle("提示");  

        // 更改身份 opens UserInfoActivity and leaves this screen open; 取消 closes this screen.
        builder.setPositiveButton("更改身份", new DialogInterface.OnClickListener() {  

        	@Override
			public void onClick(DialogInterface dialog, int which) {
        		Intent infoIntent=new Intent(TureNameActivity.this, UserInfoActivity.class);
        		startActivity(infoIntent);
				dialog.dismiss();
			}  

        });  

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {  

        	@Override
			public void onClick(DialogInterface dialog, int which) {
        		TureNameActivity.this.finish();
				dialog.dismiss();
			}  

        });  

        builder.create().show();  

    }
}
