/*
 * Covers the My tab and the profile screens it opens: personal info, real-name record, email,
 * password, daily sign-in and logout. A case starts logged out and then stores a freshly created
 * user's token directly. item clicks a list row and uses open to build whatever screen was
 * started, loading its class by the name in the intent. Pickers are driven by pick, which collects
 * every ListView in the latest dialog as its columns. edit runs a child editor and hands its
 * result back with receiveResult, because Robolectric does not deliver results on its own. The
 * last case checks the masking, city lookup, code conversion and format helpers directly.
 */
package taltarix.ipathology.cn.ihc.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static taltarix.ipathology.cn.ihc.ApiServerRule.waitFor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import taltarix.ipathology.cn.ihc.ApiServerRule;
import taltarix.ipathology.cn.ihc.R;
import taltarix.ipathology.cn.ihc.activity.MainActivity;
import taltarix.ipathology.cn.ihc.activity.user.*;
import taltarix.ipathology.cn.ihc.application.MyApplication;
import taltarix.ipathology.cn.ihc.util.*;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    @Rule public ApiServerRule api = new ApiServerRule();
    private ActivityController<MainActivity> app;
    private MainActivity main;
    private View my;

    /** The app's start, the My tab, logged out. */
    private void start() {
        new TokenUtil().clearToken();
        app = Robolectric.buildActivity(MainActivity.class).setup();
        main = app.get();
        main.findViewById(R.id.my_relativeLayout).performClick();
        waitFor(() -> true);
        // Keeps the root view of the MyFragment instance, which state, login and item read from
        // afterwards.
        for (Object f : main.getSupportFragmentManager().getFragments())
            if (f instanceof MyFragment) my = ((MyFragment) f).getView();
    }

    private void login() {
        // Stores the token of a newly created user directly instead of going through the login
        // screen.
        new TokenUtil().setToken(api.createUser("alice", "pw123456", "13800000001"));
        app.pause().resume(); // back from the login screen
        waitFor(() -> text(my, R.id.my_name).equals("alice"));
    }

    private static String text(Object v, int id) {
        // An Activity is searched from its decor view, and anything else must be a View, or the
        // cast fails.
        View root = v instanceof Activity ? ((Activity) v).getWindow().getDecorView() : (View) v;
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private String state(int pos) {
        ListView l = my.findViewById(R.id.my_listView);
        // Builds a fresh row from the adapter, so the value reflects the adapter's current data
        // rather than a row already on screen.
        return text(l.getAdapter().getView(pos, null, l), R.id.list_state);
    }

    /** Clicks a My tab item and opens the screen it starts. */
    private Activity item(int pos) {
        ((ListView) my.findViewById(R.id.my_listView)).performItemClick(null, pos, 0);
        // getNextStartedActivity consumes the intent, so each call opens the screen started by the
        // latest click.
        return open(shadowOf(main).getNextStartedActivity());
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent i) {
        try {
            // The screen class is resolved from the intent's component name, so open works for any
            // started activity without the caller naming it.
            return Robolectric.buildActivity((Class<Activity>) Class.forName(i.getComponent().getClassName()), i).setup().get();
        } catch (ClassNotFoundException e) {
            // Rethrown as an AssertionError so a missing class fails the case without a checked
            // exception on every caller.
            throw new AssertionError(e);
        }
    }

    /** Picks the positions in the open picker's columns and confirms. */
    private static void pick(int... pos) {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        // Columns are collected in depth-first view order, and pos[i] is clicked in the i-th list.
        // For example, pick(18, 2) selects row 18 in the first column and row 2 in the second.
        List<ListView> lists = lists(d.getWindow().getDecorView(), new ArrayList<>());
        for (int i = 0; i < pos.length; i++) lists.get(i).performItemClick(null, pos[i], 0);
        press(d, AlertDialog.BUTTON_POSITIVE);
    }

    private static void press(android.app.Dialog d, int button) {
        ((AlertDialog) d).getButton(button).performClick();
        waitFor(() -> true);
    }

    private static List<ListView> lists(View v, List<ListView> out) {
        // A ListView is recorded and not descended into, so only top-level lists count as columns.
        if (v instanceof ListView) out.add((ListView) v);
        else if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) lists(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    /** Runs the editor that a row of a screen opens for a result, types text, saves, and hands the result back. */
    private static void edit(Activity screen, int row, int field, int save, String text) {
        screen.findViewById(row).performClick();
        // The request intent is kept because receiveResult must be given the same intent that
        // started the editor.
        Intent req = shadowOf(screen).getNextStartedActivity();
        Activity e = open(req);
        ((EditText) e.findViewById(field)).setText(text);
        e.findViewById(save).performClick();
        waitFor(e::isFinishing);
        // Hands the editor's result code and data back to the calling screen, which then shows the
        // edited text.
        shadowOf(screen).receiveResult(req, shadowOf(e).getResultCode(), shadowOf(e).getResultIntent());
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void myTabLoggedOutThenLoggedInOpensItsScreensSignsInOnceAndLogsOut() {
        start();
        assertEquals(View.VISIBLE, my.findViewById(R.id.my_login).getVisibility());
        assertEquals(View.GONE, my.findViewById(R.id.my_listView).getVisibility());
        my.findViewById(R.id.my_login).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        login();
        // A new user's rows 1 and 2 show the unverified and unbound states.
        assertEquals("未认证", state(1));
        assertEquals("未绑定", state(2));
        assertTrue(item(0) instanceof UserInfoActivity);
        assertTrue(item(1) instanceof TureNameActivity);
        // Opening rows 1 and 2 sets button texts on the MyApplication instance, which the next
        // screens read.
        assertEquals("提交认证", MyApplication.getInstance().getBtnTxt());
        assertTrue(item(2) instanceof EmailActivity);
        assertEquals("绑定邮箱", MyApplication.getInstance().getBtnEmailText());
        assertTrue(item(3) instanceof ChangePasswordActivity);

        ListView list = my.findViewById(R.id.my_listView);
        list.performItemClick(null, 4, 0);
        // The first sign-in of the day answers with a toast granting 5 coins, and row 4 then shows
        // 5. A second sign-in the same day answers at once and is refused.
        waitFor(() -> "签到成功，获得5金币".equals(toast()));
        assertEquals("5", state(4));
        list.performItemClick(null, 4, 0);
        assertEquals("今天已经签到过了", toast());

        // Row 5 logs out, clearing the token and bringing the login button back.
        list.performItemClick(null, 5, 0);
        assertFalse(new TokenUtil().isLogin());
        assertEquals(View.VISIBLE, my.findViewById(R.id.my_login).getVisibility());
    }

    @Test
    public void personalInfoSavesCityIdentityIntroductionAndPhone() {
        start();
        login();
        Activity info = item(0);
        waitFor(() -> text(info, R.id.phone).equals("13800000001"));
        info.findViewById(R.id.userinfo_place).performClick();
        // Indices 18 and 2 give the province and city that SearchCitysUtil.getCityIndex reports
        // for codes 440000 and 440300 below.
        pick(18, 2);
        assertEquals("广东省深圳市", text(info, R.id.info_address));
        info.findViewById(R.id.userinfo_identity).performClick();
        pick(1);
        assertEquals("非医学从业人员", text(info, R.id.identity));
        edit(info, R.id.userinfo_info, R.id.public_edit, R.id.public_save, "病理科医生");
        assertEquals("病理科医生", text(info, R.id.info));
        info.findViewById(R.id.userinfo_phone).performClick();
        // The phone editor is not handed back with receiveResult; the change is checked by
        // reopening the screen.
        Activity phone = open(shadowOf(info).getNextStartedActivity());
        ((EditText) phone.findViewById(R.id.public_edit)).setText("13900000009");
        phone.findViewById(R.id.public_save).performClick();
        waitFor(phone::isFinishing);

        Activity again = item(0);
        waitFor(() -> text(again, R.id.phone).equals("13900000009"));
        assertEquals("广东省深圳市", text(again, R.id.info_address));
        // After reloading, the identity label differs from the picker's label chosen earlier: the
        // stored value is shown with the screen's own wording.
        assertEquals("非医学人员", text(again, R.id.identity));
        assertEquals("病理科医生", text(again, R.id.info));
        identity(again, 0);
        Activity third = item(0);
        waitFor(() -> text(third, R.id.identity).equals("医学人员"));
    }

    private static void identity(Activity info, int pos) {
        // Toasts are cleared so the wait cannot be met by an identical toast left from an earlier
        // change.
        ShadowToast.reset();
        info.findViewById(R.id.userinfo_identity).performClick();
        pick(pos);
        waitFor(() -> "修改成功".equals(toast()));
    }

    private static void choose(Activity a, int row, int index) {
        a.findViewById(row).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, index, 0);
    }

    private static String checkList(Activity a) {
        // Submitting with fields missing shows a dialog listing them. It is dismissed so a later
        // getLatestDialog returns a new dialog.
        a.findViewById(R.id.ture_name_sure).performClick();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        String msg = shadowOf(d).getMessage().toString();
        d.dismiss();
        return msg;
    }

    @Test
    public void realNameRecordEditorsCheckListUpdateAndNonMedicalDialog() {
        start();
        login();
        Activity t = item(1);
        waitFor(() -> t.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE);
        assertEquals("提交认证", text(t, R.id.ture_name_sure));
        String all = checkList(t);
        // With everything empty, the list runs from item 1 to item 11, the last one naming the
        // place of residence.
        assertTrue(all, all.startsWith("1.真实姓名不能为空\n2.身份证号不能为空\n3.性别不能为空\n") && all.endsWith("\n11.现居地不能为空\n"));

        edit(t, R.id.true_name, R.id.public_edit, R.id.public_save, "张三丰");
        edit(t, R.id.idcard, R.id.public_edit, R.id.public_save, "110101199003071234");
        edit(t, R.id.unit, R.id.public_edit, R.id.public_save, "人民医院");
        edit(t, R.id.section, R.id.public_edit, R.id.public_save, "病理科");
        // Masking keeps the last character of the name, with one star per character before it. For
        // the 18-character ID, the first 4 and last 4 digits are kept and the 10 in between become
        // stars.
        assertEquals("**丰", text(t, R.id.true_name2));
        assertEquals("1101**********1234", text(t, R.id.idcard2));
        choose(t, R.id.sex, 1);
        choose(t, R.id.education, 5);
        choose(t, R.id.usertype, 2);
        choose(t, R.id.positional, 4);
        // After the four text editors and four choices, only three of the eleven items remain.
        assertEquals("1.通讯地址不能为空\n2.职务不能为空\n3.现居地不能为空\n", checkList(t));

        edit(t, R.id.address, R.id.public_edit, R.id.public_save, "解放路1号");
        edit(t, R.id.office, R.id.public_edit, R.id.public_save, "主任");
        t.findViewById(R.id.province_city).performClick();
        // Indices 10 and 0 select the province and city shown next.
        pick(10, 0);
        assertEquals("浙江省杭州市", text(t, R.id.province_city2));
        t.findViewById(R.id.ture_name_sure).performClick();
        waitFor(() -> "信息修改成功".equals(toast()));

        main.findViewById(R.id.home_relativeLayout).performClick();
        main.findViewById(R.id.my_relativeLayout).performClick();
        // Leaving and returning to the My tab reloads it, and row 1 then shows the record as under
        // review.
        waitFor(() -> state(1).equals("审核中"));
        Activity back = item(1);
        waitFor(() -> back.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE);
        assertEquals("认证信息审核中", text(back, R.id.name_text));
        assertEquals("修改认证", text(back, R.id.ture_name_sure));
        // The chosen indices match the orders checked in the conversion loops below: education 5
        // is the sixth entry, 其他, and positional 4 is 无; sex 1 shows 女.
        String[] shown = {"**丰", "女", "其他", "其他", "人民医院", "病理科", "无", "解放路1号", "主任", "浙江省杭州市"};
        int[] ids = {R.id.true_name2, R.id.sex2, R.id.education2, R.id.usertype2, R.id.unit2, R.id.section2,
                R.id.positional2, R.id.address2, R.id.office2, R.id.province_city2};
        for (int i = 0; i < ids.length; i++) assertEquals(shown[i], text(back, ids[i]));

        Activity info = item(0);
        waitFor(() -> info.findViewById(R.id.userInfo_head).getVisibility() == View.VISIBLE);
        // Position 1 makes the user non-medical, so reopening row 1 shows a dialog instead of the
        // form, and its positive button starts the personal info screen.
        identity(info, 1);
        Activity non = item(1);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("您是非医学从医人员身份不需要认证", shadowOf(d).getMessage().toString());
        press(d, AlertDialog.BUTTON_POSITIVE);
        assertEquals(UserInfoActivity.class.getName(), shadowOf(non).getNextStartedActivity().getComponent().getClassName());

        // Creating and destroying a fresh TureNameActivity must leave the application's receiver
        // count unchanged, so the screen releases what it registers.
        int receivers = shadowOf(main.getApplication()).getRegisteredReceivers().size();
        Robolectric.buildActivity(TureNameActivity.class).setup().destroy();
        assertEquals(receivers, shadowOf(main.getApplication()).getRegisteredReceivers().size());
    }

    @Test
    public void emailRefusesEmptyAndMalformedSendsAGoodOneAndShowsItPending() {
        start();
        login();
        Activity e = item(2);
        waitFor(() -> e.findViewById(R.id.email_view).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, e.findViewById(R.id.verifyingemail).getVisibility());
        assertEquals("无", text(e, R.id.user_email1));
        EditText input = e.findViewById(R.id.new_email1);
        // The empty and malformed checks answer synchronously, so the toast is read without
        // waiting.
        e.findViewById(R.id.email_submit).performClick();
        assertEquals("新邮箱不能为空", toast());
        input.setText("doctor@pathology");
        e.findViewById(R.id.email_submit).performClick();
        assertEquals("邮箱格式错误", toast());
        input.setText("doctor@pathology.cn");
        e.findViewById(R.id.email_submit).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The neutral button of the confirmation dialog closes the email screen.
        press(ShadowDialog.getLatestDialog(), AlertDialog.BUTTON_NEUTRAL);
        assertTrue(e.isFinishing());

        Activity next = item(2);
        waitFor(() -> next.findViewById(R.id.verifyingemail).getVisibility() == View.VISIBLE);
        // The pending address is masked: its first character, four stars, then everything from the
        // @ on.
        assertEquals("d****@pathology.cn", text(next, R.id.verifyingemail1));
        assertEquals("请登录待验证邮箱进行验证或者输入新的邮箱", text(next, R.id.email_text));
    }

    @Test
    public void masksCityLookupsCodeConversionsAndFormats() {
        PasswordHide hide = new PasswordHide();
        // An address without @ is returned unchanged.
        assertEquals("d****@qq.com", hide.emailDisply("doctor@qq.com"));
        assertEquals("doctor", hide.emailDisply("doctor"));
        // "张三" becomes "*三"; null gives an empty string rather than an exception.
        assertEquals("*三", hide.trueNameHint("张三"));
        assertEquals("", hide.trueNameHint(null));
        // A 15-digit ID keeps 4 leading and 4 trailing digits with 7 stars between. The
        // 4-character input shows that stars replace all but the last character when the input is
        // that short.
        assertEquals("1101*******7123", hide.trueCardIdHint("110101900307123"));
        assertEquals("***4", hide.trueCardIdHint("1234"));

        SearchCitysUtil c = new SearchCitysUtil();
        // Both lists hold 31 entries.
        assertEquals(31, c.getAllProvinces().size());
        assertEquals(31, c.getAllCitys().size());
        assertEquals("深圳市", c.getCity("440300").getName());
        assertEquals("广东省", c.getCity("440000").getName());
        assertNull(c.getCity("999999"));
        assertNull(c.getCity(null));
        // For a province code, the index is the province's position (18); for a city code, the
        // city's position inside its province (2). An unknown code also gives 0, the same as a
        // first entry.
        assertEquals(18, c.getCityIndex("440000"));
        assertEquals(2, c.getCityIndex("440300"));
        assertEquals(0, c.getCityIndex("999999"));
        // The id comes back as an int, and 0 for an unknown name.
        assertEquals(440300, c.getIdByCity("深圳市"));
        assertEquals(0, c.getIdByCity("火星"));
        // The lookup takes a province name or a city-level name and returns an entry whose id is a
        // string.
        assertEquals("130000", c.getIdByPrinceCity("河北省").getId());
        assertEquals("110100", c.getIdByPrinceCity("北京城区").getId());

        TureNameActivity t = new TureNameActivity();
        // Each label round-trips through stringToIndex and then changeIntToString with its
        // category key. Usertype labels need the "执业情况" prefix before the index lookup.
        for (String s : new String[]{"专科", "本科", "硕士", "博士", "博士后", "其他"})
            assertEquals(s, t.changeIntToString("education", t.stringToIndex(s)));
        for (String s : new String[]{"初级", "中级", "副高", "正高", "无"})
            assertEquals(s, t.changeIntToString("positional", t.stringToIndex(s)));
        for (String s : new String[]{"医师", "技师", "其他"})
            assertEquals(s, t.changeIntToString("usertype", t.stringToIndex("执业情况" + s)));
        // Sex maps to "1" and "2" as strings.
        assertEquals("1", t.stringToIndex("男"));
        assertEquals("2", t.stringToIndex("女"));

        JudgeFormat f = new JudgeFormat();
        assertTrue(f.isEmail("a.b-c@mail.pathology.cn"));
        // Rejected: no @, no dot after @, empty local part, empty domain label, and a space.
        for (String bad : new String[]{"abc", "a@b", "@b.com", "a@.com", "a b@c.com"}) assertFalse(bad, f.isEmail(bad));
        assertTrue(JudgeFormat.isNumber("13800000000"));
        // Only eleven digits pass: ten digits, or a letter among them, fail.
        assertFalse(JudgeFormat.isNumber("1380000000"));
        assertFalse(JudgeFormat.isNumber("1380000000a"));
    }
}
