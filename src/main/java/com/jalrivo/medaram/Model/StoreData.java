/*
 * Wraps the app's private SharedPreferences file named medaram as a small key-value store for
 * login and profile details. Each getter reads its key straight from the file and returns an empty
 * string when the key was never stored. Each setter puts one key and commits at once, so values
 * last across restarts without a separate save call. A getter and setter pair must use the same
 * literal key.
 */
package com.jalrivo.medaram.Model;

import android.content.Context;
import android.content.SharedPreferences;

public class StoreData {
    public SharedPreferences cPrefs;
    /**
     * Created once in the constructor and shared by every setter. Because commit flushes whatever
     * has been put on the editor, any extra values a caller puts through getcEditor are written by
     * the next setter's commit.
     */
    public SharedPreferences.Editor cEditor;
    public String userToken, userEmail, role, userName,userLogin,notificationToken,department_id,department_name;



    public String sector_id,sector_name,rolename,user_mobile,loggedin_mobilenum,organizaion_id;
    private final String APP_SHARED_PREFS = "medaram";

    public StoreData(Context context){
        // MODE_PRIVATE keeps the file readable only by this app. Android returns the same
        // SharedPreferences object for the same name within a process, so several StoreData
        // instances see each other's committed values.
        cPrefs = context.getSharedPreferences(APP_SHARED_PREFS,Context.MODE_PRIVATE);
        cEditor = cPrefs.edit();
    }

    public SharedPreferences.Editor getcEditor(){
        return cEditor;
    }



    public String getAPP_SHARED_PREFS() {
        return APP_SHARED_PREFS;
    }
    public String getOrganizaion_id() {
        return cPrefs.getString("organizaion_id","");
    }

    public void setOrganizaion_id(String organizaion_id) {
        cEditor.putString("organizaion_id",organizaion_id);
        // commit writes to disk synchronously on the calling thread and returns whether it
        // succeeded. That result is ignored here, so the caller never learns of a failed write.
        cEditor.commit();
    }


    /**
     * An empty string, not null, marks an absent value for every getter here, so a check for a
     * missing value should use isEmpty rather than a null test.
     */
    public String getUserToken() {
        return cPrefs.getString("userToken","");
    }

    public void setUserToken(String userToken) {
        cEditor.putString("userToken",userToken);
        cEditor.commit();
    }

    public String getUserEmail() {
        return cPrefs.getString("userEmail","");
    }

    public void setUserEmail(String userEmail) {
        cEditor.putString("userEmail",userEmail);
        cEditor.commit();
    }

    public String getUserName() {
        return cPrefs.getString("userName","");
    }

    public void setUserName(String userName) {
        cEditor.putString("userName",userName);
        cEditor.commit();
    }

    public String getRole() {
        return cPrefs.getString("role","");
    }

    public void setRole(String role) {
        cEditor.putString("role",role);
        cEditor.commit();
    }

    public String getUserLogin() {
        return cPrefs.getString("userLogin","");
    }

    public void setUserLogin(String userLogin) {
        cEditor.putString("userLogin",userLogin);
        cEditor.commit();
    }

    public String getNotificationToken() {
        return cPrefs.getString("notificationToken","");
    }

    public void setNotificationToken(String notificationToken) {
        cEditor.putString("notificationToken",notificationToken);
        cEditor.commit();
    }

    public String getDepartment_id() {
        return cPrefs.getString("department_id","");
    }

    public void setDepartment_id(String department_id) {
        cEditor.putString("department_id",department_id);
        cEditor.commit();
    }

    public String getDepartment_name() {
        return cPrefs.getString("department_name","");
    }

    public void setDepartment_name(String department_name) {
        cEditor.putString("department_name",department_name);
        cEditor.commit();
    }

    public String getSector_id() {
        return cPrefs.getString("sector_id","");
    }

    public void setSector_id(String sector_id) {
        cEditor.putString("sector_id",sector_id);
        cEditor.commit();
    }

    public String getSector_name() {
        return cPrefs.getString("sector_name","");
    }

    public void setSector_name(String sector_name) {
        cEditor.putString("sector_name",sector_name);
        cEditor.commit();
    }

    public String getRolename() {
        return cPrefs.getString("rolename","");
    }

    public void setRolename(String rolename) {
        cEditor.putString("rolename",rolename);
        cEditor.commit();
    }

    public String getUser_mobile() {
        return cPrefs.getString("user_mobile","");
    }

    public void setUser_mobile(String user_mobile) {
        cEditor.putString("user_mobile",user_mobile);
        cEditor.commit();
    }

    public String getLoggedin_mobilenum() {
        return cPrefs.getString("loggedin_mobilenum","");
    }

    public void setLoggedin_mobilenum(String loggedin_mobilenum) {
        cEditor.putString("loggedin_mobilenum",loggedin_mobilenum);
        cEditor.commit();
    }
}
