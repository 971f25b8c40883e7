/*
 * Keeps the login token, user profile fields, update and unzip flags and a few screen positions in
 * one private SharedPreferences store named "IHCToken", which every instance shares through a
 * static field. Each getter reads one key with a fixed default, and each setter opens an editor,
 * writes one key and commits it at once. clearToken is the logout path: it removes most user and
 * update keys in one batch, calls SaveContact.clearAllContact, and then commits. The keys
 * userName, version, zipName, updateApk, openApk and updateApkUrl survive it. isLogin depends only
 * on whether the stored token is non-empty.
 */
package taltarix.ipathology.cn.ihc.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import taltarix.ipathology.cn.ihc.application.MyApplication;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 *
 * 用于保存Token信息
 */
public class TokenUtil {
     /**
      * Set once when the class is loaded, so MyApplication.getInstance() must already be usable by
      * the first use of TokenUtil; all instances, static or not, read and write this same store.
      */
     private  static  SharedPreferences sharedPreferences= MyApplication.getInstance().getSharedPreferences("IHCToken", Context.MODE_PRIVATE);



    //判断是否登录
    public   boolean isLogin(){
         // Because getToken falls back to "", a missing token, a removed token and a token saved
         // as an empty string all count as logged out.
         return !getToken().isEmpty();
    }

    //返回Token
     public  String getToken(){

        return sharedPreferences.getString("token","");

    }

    //只记录父评论ID，其余参数不使用
    public static void setPollComment(View view, String isFollow, String entityId, int num, Activity activity) {


        // A throwaway instance is enough because the preferences field is static; of the
        // parameters, only num is written, under the "parentId" key.
        TokenUtil saveToken = new TokenUtil();
        saveToken.setParentId(num);


    }

    public int getParentId(){

        // Reads 0 when no parent id was ever stored or after clearToken.
        return sharedPreferences.getInt("parentId",0);
    }


    public void setParentId(int parentId){
        // Setters follow one pattern: a fresh editor, one put, then commit(), which writes
        // synchronously and whose boolean result is ignored; clearToken later removes this key.
        SharedPreferences.Editor editor   = sharedPreferences.edit();
        editor.putInt("parentId",parentId);
        editor.commit();


    }

    public String getUserName(){

        // Defaults to "" and is not in clearToken's list, so the stored name is still returned
        // after logout.
        return sharedPreferences.getString("userName","");
    }


     public void setUserName(String userName){
        SharedPreferences.Editor editor   = sharedPreferences.edit();
         editor.putString("userName",userName);
        editor.commit();


    }


    public static  String getVideoPlayer(){

        // Stored as a string rather than a boolean, so callers get the text "false" when it is
        // unset, after clearVideoPlayer, or after clearToken.
        return sharedPreferences.getString("videoPlayer","false");
    }
    public static void setVideoPlayer(String videoPlayer ){
        SharedPreferences.Editor editor   = sharedPreferences.edit();
        editor.putString("videoPlayer",videoPlayer);
        editor.commit();

    }

    public static void clearVideoPlayer(){

        SharedPreferences.Editor editor   = sharedPreferences.edit();
        // Removing the key rather than writing "false" still makes getVideoPlayer return "false",
        // through its default.
        editor.remove("videoPlayer").commit();

    }

    public void setUrlString(String urlString ){
        SharedPreferences.Editor editor   = sharedPreferences.edit();
        // Only written here and removed by clearToken; no getter for "urlString" appears in this
        // class.
        editor.putString("urlString",urlString);
        editor.commit();

    }

    public String getUserEmail(){

        return sharedPreferences.getString("userEmail","");
    }


    public void setUserEmail(String userEmail){
        SharedPreferences.Editor editor   = sharedPreferences.edit();
        editor.putString("userEmail",userEmail);
        editor.commit();


    }

    //判断是否信息认证提示
    public String getTrueNameHint(){

        // Unlike most getters this defaults to null, so callers must check for null before using
        // the value; clearToken removes the key.
        return sharedPreferences.getString("trueName",null);
    }


    public void setTrueNameHint(String trueName){
        SharedPreferences.Editor editor   = sharedPreferences.edit();
        editor.putString("trueName",trueName);
        editor.commit();

    }


    public String getUserId(){

        // Also defaults to null rather than "", and is removed by clearToken, so it reads null
        // again after logout.
        return sharedPreferences.getString("userId",null);
    }


    public void setUserId(String userId){
        SharedPreferences.Editor editor   = sharedPreferences.edit();
        editor.putString("userId",userId);
        editor.commit();

    }

    public String getCardIdHint(){

        // Null when never set or after clearToken, the same as trueName and userId.
        return sharedPreferences.getString("cardId",null);
    }


    public void setCardIdHint(String cardId){
        SharedPreferences.Editor editor   = sharedPreferences.edit();
        editor.putString("cardId",cardId);
        editor.commit();

    }

     public String  getVersion(){

        // Defaults to "1.0". The "version" key is not cleared by clearToken, unlike "apkVersion".
        return sharedPreferences.getString("version","1.0");
    }


    public void setVersion(String version){
        SharedPreferences.Editor editor   = sharedPreferences.edit();
        editor.putString("version",version);
        editor.commit();


    }


    public String  getApkName(){

        // Defaults to "" and is removed by clearToken.
        return sharedPreferences.getString("apkName","");
    }


    public void setApkName(String apkName){
        SharedPreferences.Editor editor   = sharedPreferences.edit();
        editor.putString("apkName",apkName);
        editor.commit();
    }

    public String getImContactUserId(){

        // Defaults to "" and is removed by clearToken.
        return sharedPreferences.getString("contactUserId","");
    }


    public void setImContactUserId(String contactUserId){
        SharedPreferences.Editor editor   = sharedPreferences.edit();
        editor.putString("contactUserId",contactUserId);
        editor.commit();
    }

    //更新
    public String getUpdateApkTime(){

        // Falls back to a fixed date string when the key is unset or removed by clearToken.
        return sharedPreferences.getString("UpdateApkTime","2016-08-07");
    }

    //更新
    public void setUpdateApkTime(String updateApkTime){
        SharedPreferences.Editor editor   = sharedPreferences.edit();
        editor.putString("UpdateApkTime",updateApkTime);
        editor.commit();
    }


    //判断解压的压缩包的名字
    public String  getZipName(){

        // Defaults to "ihc.zip" and clearToken does not remove it, so a stored name outlives
        // logout.
        return sharedPreferences.getString("zipName","ihc.zip");
    }


    public void setZipName(String zipName){
        SharedPreferences.Editor editor   = sharedPreferences.edit();
        editor.putString("zipName",zipName);
        editor.commit();


    }

    //判断是否需要更新
    public  boolean  getApkVersion(){

        // Reads the boolean "updateApk", not the "apkVersion" string that getApk uses; clearToken
        // keeps this key, so it defaults to false only when it was never set.
        return sharedPreferences.getBoolean("updateApk",false);
    }


    public void setApkVersion(boolean updateApk){
        SharedPreferences.Editor editor   = sharedPreferences.edit();
        editor.putBoolean("updateApk",updateApk);
        editor.commit();


    }

    //判断是否第一次安装
    public  boolean  getFirst(){

        // Defaults to false, and clearToken removes the key, so it reads false again after logout.
        return sharedPreferences.getBoolean("apkFirst",false);
    }


    public void setFirst(boolean apkFirst){
        SharedPreferences.Editor editor   = sharedPreferences.edit();
        editor.putBoolean("apkFirst",apkFirst);
        editor.commit();


    }

    //判断是否第一次打开APK
    public boolean  getOpenApk(){

        // Defaults to true, and clearToken never removes it, so once set to false it stays false
        // until the app data is cleared.
        return sharedPreferences.getBoolean("openApk",true);
    }


    public void setOpenApk(boolean openApk){
        SharedPreferences.Editor editor   = sharedPreferences.edit();
        editor.putBoolean("openApk",openApk);
        editor.commit();

    }



    //存放更新地址
    public  String getApkUpdateUrl(){

        // Defaults to null, and clearToken keeps it.
        return sharedPreferences.getString("updateApkUrl",null);
    }


    public void setApkUpdateUrl(String updateApkUrl){
        SharedPreferences.Editor editor   = sharedPreferences.edit();
        editor.putString("updateApkUrl",updateApkUrl);
        editor.commit();



    }


    public String getApk(){

        // Reads the string key "apkVersion", which clearToken removes, so after logout this
        // returns "1.0" while getVersion still returns whatever was stored under "version".
        return sharedPreferences.getString("apkVersion","1.0");
    }


    public void setApk(String apkVersion){
        SharedPreferences.Editor editor   = sharedPreferences.edit();
        editor.putString("apkVersion",apkVersion);
        editor.commit();


    }


    public Boolean getIfUnZip(){
        // The result is boxed into a Boolean but is never null, because a false default is always
        // supplied.
        return sharedPreferences.getBoolean("unZip",false);
    }


    public void setIfUnZip(Boolean unZip){
        SharedPreferences.Editor editor   = sharedPreferences.edit();
        // The argument is unboxed for putBoolean, so it must not be null; clearToken removes this
        // "unZip" key.
        editor.putBoolean("unZip",unZip);
        editor.commit();
    }

    //存放用户的手机号

    public  void setUserPhoneNumber(String number){
        SharedPreferences.Editor editor   = sharedPreferences.edit();
        editor.putString("phone",number);
        editor.commit();

    }

    //返回UserPhoneNumber
    public String getUserPhoneNumber(){
        // Defaults to null when no number has been stored or after clearToken.
        return sharedPreferences.getString("phone",null);
    }



    /**
     * 用户头像方法
     */


    public String getUserAvatar(){
        // Null when no avatar is stored or after clearToken.
        return sharedPreferences.getString("Avatar",null);
    }

    //设置用户头像
public   void setUserAvatar(String Avatar){

    SharedPreferences.Editor editor   = sharedPreferences.edit();
    editor.putString("Avatar",Avatar);
    editor.commit();
}


//区块的下标
    public int  getContentContentIndex(){


        // Defaults to index 0, and clearToken resets it to that.
        return sharedPreferences.getInt("contentContentIndex",0);
    }

    //设置区块的下标
    public   void setContentContentIndex(int index){

        SharedPreferences.Editor editor   = sharedPreferences.edit();
        editor.putInt("contentContentIndex",index);
        editor.commit();
    }

    /**
     * 存储用户的认证状态
     */

    public  String getTrueState(){


        // Defaults to ""; clearToken removes the "truestate" key, which is separate from the
        // "trueName" key.
        return sharedPreferences.getString("truestate","");
    }

    //设置用户的认证状态
    public   void setTrueState(String truestate){


        SharedPreferences.Editor editor   = sharedPreferences.edit();
        editor.putString("truestate",truestate);


        editor.commit();
    }
    /**
     * 存放Token
     * 提供方法进行访问
     */



    public void setToken(String token){

        // The key is read back by getToken and isLogin; a stored null leaves no value, so getToken
        // returns "" and isLogin reports logged out.
        SharedPreferences.Editor editor   = sharedPreferences.edit();
        editor.putString("token",token);
        editor.commit();

    }

    /**
     * 存放金币
     */
    public String getUserCoin(){

        // The coin count is kept as text and defaults to "", which clearToken restores.
        return sharedPreferences.getString("Coin","");
    }

    public void setUserCoin(String coin){

        SharedPreferences.Editor editor   = sharedPreferences.edit();
        editor.putString("Coin",coin);
        editor.commit();
    }

    /**
     * 存放用户获取金币的时间
     */
    public String getCoinDate(){

        return sharedPreferences.getString("coinDate","");
    }
    public void setCoinDate(){
        SharedPreferences.Editor editor   = sharedPreferences.edit();
        // The pattern gives a four-digit year, then a two-digit month and a two-digit day joined
        // by hyphens, formatted from the device clock in the default time zone; the method takes
        // no argument, so it always records today.
        SimpleDateFormat sDateFormat    =   new    SimpleDateFormat("yyyy-MM-dd");
        String    date    =    sDateFormat.format(new Date());
        // Overwrites any earlier day, so only the latest date is kept; getCoinDate returns ""
        // until this runs and again after clearToken.
        editor.putString("coinDate",date);
        editor.commit();
    }


    /**
     * 1.清除Token
     * 2.清除提示
     */
    public void clearToken(){
        //清除
        SharedPreferences.Editor editor   = sharedPreferences.edit();
        // Each remove is only staged in this editor; none takes effect until the single commit at
        // the end, so readers still see the old values while clearAllContact runs.
        editor.remove("token");
        editor.remove("coinDate");
        editor.remove("truestate");
        editor.remove("Avatar");
        editor.remove("Coin");
        editor.remove("phone");
        editor.remove("userEmail");
        editor.remove("parentId");
        editor.remove("urlString");
        editor.remove("videoPlayer");
        editor.remove("ifUnZip");
        editor.remove("contentContentIndex");
        editor.remove("unZip");
        editor.remove("apkVersion");
        editor.remove("UpdateApkTime");
        editor.remove("apkName");
        editor.remove("apkFirst");
        editor.remove("trueName");
        editor.remove("cardId");
        editor.remove("userId");
        editor.remove("contactUserId");
        SaveContact saveContact=new SaveContact();
        // Runs between staging and committing, so the contacts are cleared before the removals
        // above are written.
        saveContact.clearAllContact();
        // Applies all staged removals in one write; a key removed here makes its getter return its
        // default, for example getParentId returns 0 and getApk returns "1.0".
        editor.commit();


    }

}
