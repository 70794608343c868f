/*
 * Holds the signed-in user's profile, flags and app settings in one lazily created instance
 * reached through get(), plus one static WebSocket client built by connSocket. Some getters only
 * return an in-memory field, while others reread SharedPreferences on every call and overwrite the
 * field, so for those the stored value wins over anything assigned to the public field directly;
 * their setters write both. Most login-related values live in the "Login" preferences file, and
 * the saveInfo, getStrInfo and getIntInfo helpers wrap the per-file reads and writes. clearAllInfo
 * and clearShareInfo wipe groups of named preference files but leave the in-memory fields as they
 * are.
 */
package com.rallefen.cxapp.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.rallefen.cxapp.app.CxApplication;
import com.rallefen.cxapp.listener.OnSocketListener;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.fragment.SearchResultIndexFragment;

import java.net.URI;
import java.util.List;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

public class MyInfo {

    /**
     * The single shared instance, created on the first get() call; the class has no explicit
     * constructor, so nothing stops other code from making more instances with new.
     */
    private static MyInfo mMyInfo;
    /**
     * Holds 1 for signed in and 0 otherwise; isIsLogin reloads it from the Login file before
     * comparing, so assigning it directly has no lasting effect.
     */
    public int isLogin = 0;
    /**
     * Starts as "0", but getUserId overwrites it with the stored value, which is "" when nothing
     * was saved.
     */
    public String userId = "0"; //用户id
    public String doctorAssistant_id = "0"; //医生助理id
    public String name = ""; //昵称
    public String md5UserId = ""; //md5处理后的userid
    public String avatar = ""; //头像
    public String sex = ""; //性别
    public String birthday = ""; //出生年月
    public String signature = ""; //个性签名
    public String isDoctor = ""; //是否是认证医生
    public String isSign = ""; //是否是签约医生
    public String a_type = ""; //用户类型

    public String serverName = ""; //系统客服昵称
    public String serverPhone = ""; //系统客服手机号
    public String serverUserId = ""; //系统客服id

    public String apkDownloadUrl = ""; //apk下载地址
    public String currentVersion = ""; //当前版本号
    public String apkPackageSize = ""; //包大小
    public String updateInfo = ""; //更新信息

    public String lat = "";
    public String lon = "";

    /**
     * Shared by every caller of connSocket; connSocket replaces it when it is null or closed, and
     * the client's own onError sets it back to null.
     */
    public static WebSocketClient mWebSocketClient; //定义一个socket连接
    /**
     * Copied from BaseActivity only when connSocket builds a client; the anonymous client's
     * callbacks read this static field each time an event arrives.
     */
    private static OnSocketListener mSocketListener; //socket消息监听，取自BaseActivity

    public static SearchResultIndexFragment.OnViewPagerChange mOnViewPagerChange; //viewpager切换监听

    /**
     * Only setUmSwitch writes this field; getUmSwitch ignores it and reads the "um" file instead.
     */
    private int umSwitch = 1; //友盟推送开关

    /**
     * Of these, only phone is persisted (in the "user" file through getPhone and setPhone); the
     * others exist only in memory.
     */
    public String phone = "", view_diqu = "", province_id = "", city_id = "", area_id = "";
    public String jigou = "", job = "", note = "", gangwei = "", view_gangwei = "", autograph = "";
    public String jinengId = ""; //擅长技能id
    public List<String> jobs; //职称数组
    public String umToken = ""; //保存友盟token
    public String city_name = ""; //保存城市
    public String call_status = "0"; //保存呼叫状态
    public String attention_project = ""; //保存关注项目

    /**
     * A comma-joined history of ids that setLikeVideoSplit caps at the newest 500; this class
     * never writes it to preferences.
     */
    public String mLikeVideoSplit = "";//点击查看过的视频标签id
    //获取视频标签id，拼接成字符串
    public String getLikeVideoSplit() {
        // setLikeVideoSplit stores the label as given when the history is empty, so passing null
        // there leaves null here; this check turns that into "".
        if(mLikeVideoSplit == null){
            return "";
        }else{
            // Logs the full history on every read, so the log line grows with the list, up to 500
            // ids.
            LogUtils.e("\u70b9\u51fb\u67e5\u770b\u7684\u8bf4\u8bf4\u9879\u76ee\uff1a"+mLikeVideoSplit);
            return mLikeVideoSplit;
        }
    }
    //设置ID
    public void setLikeVideoSplit(String label) {
        //如果已保存的id为空，那么就设置id全等label
        if (TextUtils.isEmpty(mLikeVideoSplit)) {
            // The first id is stored on its own, so the history never begins with a comma.
            mLikeVideoSplit = label;
            //否则，id就等于id加逗号加label
        }else {
            // Appends first and trims afterwards. For example, with 500 ids stored, adding one
            // gives 501 pieces; the loop then starts at index 1, so the oldest id is dropped and
            // exactly 500 remain.
            mLikeVideoSplit = mLikeVideoSplit+","+label;
            //将这些id切割成字符串数组
            String split[] = mLikeVideoSplit.split(",");
            //如果这个数组的id大于500的话，那么，就把id等于空，于是这个id就只保存了点击查看过的最后500条视频标签id
            if (split.length > 500){
                // Resets the string before rebuilding it from the kept pieces.
                mLikeVideoSplit = "";
                //再用逗号把最后500条拼接起来
                for (int i = split.length - 500; i < split.length; i ++){
                    // A comma goes before every kept piece except the first, so the rebuilt string
                    // has no leading or trailing comma.
                    if (!TextUtils.isEmpty(mLikeVideoSplit)) {
                        mLikeVideoSplit = mLikeVideoSplit+",";
                    }
                    mLikeVideoSplit = mLikeVideoSplit+split[i];
                }
            }
        }
    }

    public String getAttention_project() {
        if(attention_project == null){
            return "";
        }
        return attention_project;
    }

    /**
     * Stores the value, then, when it is non-empty, also appends it to the shared instance's
     * viewed-id history. Both branches make the same call, so the outcome does not depend on
     * whether that history was empty.
     */
    public void setAttention_project(String attention_project) {
        this.attention_project = attention_project;
        if(!TextUtils.isEmpty(attention_project)){
            if(!TextUtils.isEmpty(get().getLikeVideoSplit())){
                get().setLikeVideoSplit(attention_project);
            }else{
                get().setLikeVideoSplit(attention_project);
            }
        }
    }


    public String getCall_status() {
        return call_status;
    }

    public void setCall_status(String call_status) {
        this.call_status = call_status;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    /**
     * Defaults to 1 when nothing is stored, and clearAllInfo empties the "um" file, so after that
     * call this reads 1 again.
     */
    public int getUmSwitch() {
        SharedPreferences um = CxApplication.getApplication().getSharedPreferences("um", Context.MODE_PRIVATE);
        return um.getInt("um_notify", 1);
    }

    public void setUmSwitch(int umSwitch) {
        this.umSwitch = umSwitch;
        // Uses the int overload of saveInfo, which matches the getInt read in getUmSwitch.
        saveInfo(CxApplication.getApplication(), "um", "um_notify",umSwitch);
    }

    public String getUmToken() {
        return umToken;
    }

    public void setUmToken(String umToken) {
        this.umToken = umToken;
    }

    public String getJinengId() {
        return jinengId;
    }

    public void setJinengId(String jinengId) {
        this.jinengId = jinengId;
    }

    public List<String> getJobs() {
        return jobs;
    }

    public void setJobs(List<String> jobs) {
        this.jobs = jobs;
    }

    public String getPhone() {
        // Rereads the "user" file on each call; this returns "" when no phone has been saved,
        // whatever the field held before.
        phone = getStrInfo(CxApplication.getApplication(), "user", "phone");
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        // The field and the stored value are both updated, so the next getPhone returns the same
        // string.
        saveInfo(CxApplication.getApplication(), "user", "phone", phone);
    }

    public String getView_diqu() {
        return view_diqu;
    }

    public void setView_diqu(String view_diqu) {
        this.view_diqu = view_diqu;
    }

    public String getProvince_id() {
        return province_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public String getJigou() {
        return jigou;
    }

    public void setJigou(String jigou) {
        this.jigou = jigou;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getGangwei() {
        return gangwei;
    }

    public void setGangwei(String gangwei) {
        this.gangwei = gangwei;
    }

    public String getView_gangwei() {
        return view_gangwei;
    }

    public void setView_gangwei(String view_gangwei) {
        this.view_gangwei = view_gangwei;
    }

    public String getAutograph() {
        return autograph;
    }

    public void setAutograph(String autograph) {
        this.autograph = autograph;
    }

    /**
     * Checks once without locking and again inside the class lock, so two threads racing on the
     * first call still construct only one instance.
     */
    public static MyInfo get() {
        if (mMyInfo == null) {
            synchronized (MyInfo.class){
                if(mMyInfo == null){
                    mMyInfo = new MyInfo();
                }
            }
        }
        return mMyInfo;
    }

    /**
     * Builds and connects one shared client when none exists or the existing one is closed;
     * otherwise it returns the existing client as is. The listener is copied from BaseActivity
     * when the client is built, so a listener set there later is not used until a new client is
     * created.
     */
    public static WebSocketClient connSocket() {
        // A client that is not closed is returned as is, so repeated calls while one is connecting
        // or open do not open a second connection.
        if (mWebSocketClient == null || mWebSocketClient.isClosed()) {
            //new一个socket实例
            mSocketListener = BaseActivity.mSocketListener;
            // HttpUtils.socketUrl turns the base address into the final endpoint; URI.create
            // throws IllegalArgumentException if that result is not a valid URI.
            mWebSocketClient = new WebSocketClient(URI.create(HttpUtils.socketUrl("wss://chat.example/imwss"))) {
                @Override
                public void onOpen(ServerHandshake handshakedata) {
                    // With no listener, open events are dropped without any log line.
                    if(mSocketListener != null){
                        mSocketListener.onOpen(handshakedata);
                    }
                }
                @Override
                public void onMessage(String message) {
                    // Every text frame goes to the one listener; there is no queue, so messages
                    // that arrive while the listener is null are lost.
                    if(mSocketListener != null){
                        mSocketListener.onMessage(message);
                    }
                }

                @Override
                public void onClose(int code, String reason, boolean remote) {

                    // Only logs; the closed client stays in mWebSocketClient until connSocket
                    // replaces it.
                    LogUtils.e("socket\u5173\u95ed\u3002\u3002\u3002");
                }
                @Override
                    public void onError(Exception ex) {
                    LogUtils.e("socket\u5f02\u5e38\uff01\uff01\uff01");
                    // Dropping the reference after an error makes the next connSocket call build
                    // and connect a fresh client. onClose only logs and keeps the field; connSocket
                    // builds a new client in place of a closed one.
                    mWebSocketClient = null;
                    }
            };
            //连接
            mWebSocketClient.connect();

        }
        // Because connect() returns at once and the handshake runs on the library's own thread,
        // the returned client may not be open yet; onOpen reports when it is.
        return mWebSocketClient;
    }

    /**
     * apply() writes to disk in the background but updates the in-memory preferences at once, so a
     * getStrInfo right after this sees the new value.
     */
    public void saveInfo(Context context, String cacheName, String key, String info) {
        SharedPreferences sp = context.getSharedPreferences(cacheName, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString(key, info);
        edit.apply();
    }

    /**
     * Returns "" when the key is missing, so callers such as getUserId cannot tell a missing key
     * from one that was saved as empty.
     */
    public String getStrInfo(Context context, String cacheName, String key) {
        SharedPreferences sp = context.getSharedPreferences(cacheName, Context.MODE_PRIVATE);
        return sp.getString(key, "");
    }

    /**
     * The int variant; it pairs with getIntInfo, and the value has to be read back with getInt,
     * not getString.
     */
    public void saveInfo(Context context, String cacheName, String key, int info) {
        SharedPreferences sp = context.getSharedPreferences(cacheName, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putInt(key, info);
        edit.apply();
    }

    /**
     * Defaults to 0 when the key is missing, which isIsLogin treats as signed out.
     */
    public int getIntInfo(Context context, String cacheName, String key) {
        SharedPreferences sp = context.getSharedPreferences(cacheName, Context.MODE_PRIVATE);
        return sp.getInt(key, 0);
    }

    public void clearInfo(Context context, String cacheName) {
        SharedPreferences sp = context.getSharedPreferences(cacheName, Context.MODE_PRIVATE);
        // Empties every key in the named file in one apply.
        sp.edit().clear().apply();
    }

    //清除所有的设置
    public void clearAllInfo(Context context) {
        // Each commit blocks until its file is written, and its boolean result is ignored. The
        // files Login, PathLog, Label, user, intro, agreement, show_identity and search_history
        // are not in this list, so the login state and user id survive this call.
        SharedPreferences myinfo = context.getSharedPreferences("myInfo", Context.MODE_PRIVATE);
        myinfo.edit().clear().commit();

        SharedPreferences findData = context.getSharedPreferences("findData", Context.MODE_PRIVATE);
        findData.edit().clear().commit();

        SharedPreferences messageData = context.getSharedPreferences("messageData", Context.MODE_PRIVATE);
        messageData.edit().clear().commit();

        SharedPreferences indexData = context.getSharedPreferences("indexData", Context.MODE_PRIVATE);
        indexData.edit().clear().commit();

        SharedPreferences um = context.getSharedPreferences("um", Context.MODE_PRIVATE);
        um.edit().clear().commit();

        SharedPreferences info = context.getSharedPreferences("Contacts", Context.MODE_PRIVATE);
        info.edit().clear().commit();

        SharedPreferences doctor = context.getSharedPreferences("find_doctor", Context.MODE_PRIVATE);
        doctor.edit().clear().commit();

        SharedPreferences proj = context.getSharedPreferences("project_classify", Context.MODE_PRIVATE);
        proj.edit().clear().commit();
    }

    //清除搜索历史
    public void clearHistory(Context context) {
        // Only the search-history file is emptied; the caches cleared by clearAllInfo are left
        // untouched.
        SharedPreferences sp = context.getSharedPreferences("search_history", Context.MODE_PRIVATE);
        sp.edit().clear().apply();
    }

    public boolean isIsLogin() {
        // Reads the stored int and overwrites the field; a missing key gives 0, which makes this
        // return false.
        isLogin = getIntInfo(CxApplication.getApplication(), "Login", "isLogin");
        return isLogin == 1;
    }

    public void setLogin(boolean login) {
        if (login) {
            isLogin = 1;
        } else {
            isLogin = 0;
        }
        // Stored as an int so that isIsLogin's getIntInfo can read it back.
        saveInfo(CxApplication.getApplication(), "Login", "isLogin", isLogin);
    }

    public String getUserId() {
        // Always rereads the Login file, so the in-memory field only mirrors the last read.
        userId = getStrInfo(CxApplication.getApplication(), "Login", "user_id");
        // An empty value skips the cleanup and is returned as "".
        if(!TextUtils.isEmpty(userId)){
            try{
                // replace removes every ".0" in the text; for example, a stored "123.0" comes back
                // as "123".
                userId = userId.replace(".0","");
            }catch (Exception e){
                LogUtils.e(e.getMessage());
                // On failure, falls back to the raw stored value without the cleanup.
                userId = getStrInfo(CxApplication.getApplication(), "Login", "user_id");
            }
        }
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
        saveInfo(CxApplication.getApplication(), "Login", "user_id", userId);
    }

    public void setDoctorAssistantId(String doctorAssistant_id) {
        this.doctorAssistant_id = doctorAssistant_id;
        saveInfo(CxApplication.getApplication(), "Login", "doctorAssistant_id", doctorAssistant_id);
    }

    public String getDoctorAssistantId() {
        // Returns "" rather than the "0" field default when nothing was saved.
        doctorAssistant_id = getStrInfo(CxApplication.getApplication(), "Login", "doctorAssistant_id");
        if(doctorAssistant_id == null){
            return "";
        }
        return doctorAssistant_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMd5UserId() {
        // Read from the same Login file as user_id, but under its own key; nothing here derives it
        // from the plain id.
        md5UserId = getStrInfo(CxApplication.getApplication(), "Login", "user_id_md5");
        return md5UserId;
    }

    public void setMd5UserId(String md5UserId) {
        this.md5UserId = md5UserId;
        saveInfo(CxApplication.getApplication(), "Login", "user_id_md5", md5UserId);
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getApkDownloadUrl() {
        return apkDownloadUrl;
    }

    public void setApkDownloadUrl(String apkDownloadUrl) {
        this.apkDownloadUrl = apkDownloadUrl;
    }

    public String getCurrentVersion() {
        return currentVersion;
    }

    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }

    public String getApkPackageSize() {
        return apkPackageSize;
    }

    public void setApkPackageSize(String apkPackageSize) {
        this.apkPackageSize = apkPackageSize;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }

    public void setUpdateInfo(String updateInfo) {
        this.updateInfo = updateInfo;
    }

    /**
     * Clears the same three cache files as the start of clearAllInfo and nothing else, using
     * blocking commits.
     */
    public void clearShareInfo(Context context) {
        SharedPreferences findData = context.getSharedPreferences("findData", Context.MODE_PRIVATE);
        findData.edit().clear().commit();

        SharedPreferences messageData = context.getSharedPreferences("messageData", Context.MODE_PRIVATE);
        messageData.edit().clear().commit();

        SharedPreferences indexData = context.getSharedPreferences("indexData", Context.MODE_PRIVATE);
        indexData.edit().clear().commit();
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getIsDoctor() {
        // Like the other Login-backed getters, this returns "" until the matching setter has
        // stored a value.
        isDoctor = getStrInfo(CxApplication.getApplication(), "Login", "is_doctor");
        return isDoctor;
    }

    public void setIsDoctor(String isDoctor) {
        this.isDoctor = isDoctor;
        saveInfo(CxApplication.getApplication(), "Login", "is_doctor", isDoctor);
    }

    public String getIsSign() {
        // Reads is_sign, the key that setIsSign writes.
        isSign = getStrInfo(CxApplication.getApplication(), "Login", "is_sign");
        return isSign;
    }

    public void setIsSign(String isSign) {
        this.isSign = isSign;
        saveInfo(CxApplication.getApplication(), "Login", "is_sign", this.isSign);
    }

    //保存用户类型
    public void setA_type(String a_type) {
        this.a_type = a_type;
        saveInfo(CxApplication.getApplication(), "Login", "a_type", this.a_type);
    }

    public String getA_type() {
        // Reads a_type, the key that setA_type writes, and replaces the field with it.
        a_type = getStrInfo(CxApplication.getApplication(), "Login", "a_type");
        return a_type;
    }

    //定位路径记录，逗号分隔
    public String getPathLog() {
        // The stored value is a comma-separated list of path entries, or "" when none has been
        // saved.
        String log = getStrInfo(CxApplication.getApplication(), "PathLog", "log");
        if (TextUtils.isEmpty(log)) {
            log = "";
        }
        return log;
    }
    //保存路径数据，超过4条时只保留最后4条再追加新数据
    public void setPathLog(String log) {
        // Reads the current list before appending to it. For example, stored "a,b,c,d,e" (5
        // pieces) plus "f": the last 4 are kept as "b,c,d,e," and the result is "b,c,d,e,f". With
        // stored "a,b" plus "c", the result is "a,b,c". After the first trim the list stays at 5
        // entries.
        String pathLog = getPathLog();
        if (!TextUtils.isEmpty(pathLog)) {
            String[] split = pathLog.split(",");
            if (split.length > 4) {
                pathLog = "";
                for (int i = split.length - 4; i < split.length; i++) {
                    pathLog += split[i] + ",";
                }
                // The kept pieces already end with a comma, so no separator is added here.
                log = pathLog + log;
            } else {
                log = pathLog + "," + log;
            }
        }
        // When nothing was stored, the new entry is saved alone, with no leading comma.
        saveInfo(CxApplication.getApplication(), "PathLog", "log", log);
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getServerPhone() {
        return serverPhone;
    }

    public void setServerPhone(String serverPhone) {
        this.serverPhone = serverPhone;
    }

    public String getServerUserId() {
        return serverUserId;
    }

    public void setServerUserId(String serverUserId) {
        this.serverUserId = serverUserId;
    }

    public String getIsShowed() {
        // Returns "" when never saved; the field itself is null until this or the setter runs.
        isShowed = getStrInfo(CxApplication.getApplication(), "Login", "isShowed");
        return isShowed;
    }

    public void setIsShowed(String isShowed) {
        this.isShowed = isShowed;
        saveInfo(CxApplication.getApplication(), "Login", "isShowed", isShowed);
    }

    public String getIsSearched() {
        isSearched = getStrInfo(CxApplication.getApplication(), "Login", "isSearched");
        return isSearched;
    }

    public void setIsSearched(String isSearched) {
        this.isSearched = isSearched;
        saveInfo(CxApplication.getApplication(), "Login", "isSearched", isSearched);
    }

    /**
     * Declared without initial values, so both are null until a getter or setter assigns them.
     */
    public String isShowed, isSearched; //是否已显示、是否已搜索

    public String mDepartment = "";//科室

    public String getDepartment() {
        mDepartment = getStrInfo(CxApplication.getApplication(), "Login", "department");
        return mDepartment;
    }

    public void setDepartment(String department) {
        mDepartment = department;
        saveInfo(CxApplication.getApplication(), "Login", "department", department);
    }

    /**
     * Starts as "0", but getIsChengZan replaces it with the stored value, which is "" when nothing
     * was saved under chengzan.
     */
    public String isChengZan = "0";

    public void setIsChengzan(String isChengzan) {
        this.isChengZan = isChengzan;
        saveInfo(CxApplication.getApplication(), "Login", "chengzan", isChengzan);
    }

    public String getIsChengZan() {
        isChengZan = getStrInfo(CxApplication.getApplication(), "Login", "chengzan");
        return isChengZan;
    }

    /**
     * In-memory defaults; the Context-taking methods below reread the preference files and
     * overwrite these fields.
     */
    private boolean isShowIntro = true; //是否显示引导页
    private boolean isShowAgreement = true; //是否展示用户协议
    private boolean isPermissionRequest = false; //是否申请权限
    private boolean isShowIdentity = true; //是否展示身份选择
    private String mIdentity;

    /**
     * Returns the field only, which reflects the last call to setShowIntro or
     * isShowIntro(Context).
     */
    public boolean isShowIntro() {
        return isShowIntro;
    }

    /**
     * Changes memory only; use setShowIntro(Context, boolean) to keep the value after a restart.
     */
    public void setShowIntro(boolean showIntro) {
        isShowIntro = showIntro;
    }

    public boolean isShowIntro(Context context) {
        SharedPreferences intro = context.getSharedPreferences("intro", Context.MODE_PRIVATE);
        // Defaults to true, so the intro counts as not yet shown on a fresh install.
        isShowIntro = intro.getBoolean("isShowIntro", true);
        return isShowIntro;
    }

    public void setShowIntro(Context context, boolean showIntro) {
        isShowIntro = showIntro;
        SharedPreferences intro = context.getSharedPreferences("intro", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = intro.edit();
        editor.putBoolean("isShowIntro", isShowIntro);
        editor.apply();
    }

    public boolean isShowAgreement(Context context) {
        SharedPreferences agreement = context.getSharedPreferences("agreement", Context.MODE_PRIVATE);
        isShowAgreement = agreement.getBoolean("isShowAgreement", true);
        return isShowAgreement;
    }

    /**
     * Writes two keys together: isPermissionRequest is stored as the opposite of isShowAgreement,
     * so calling this with false (agreement accepted) makes isPermissionRequest(context) return
     * true.
     */
    public void setShowAgreement(Context context, boolean showAgreement) {
        isShowAgreement = showAgreement;
        SharedPreferences agreement = context.getSharedPreferences("agreement", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = agreement.edit();
        edit.putBoolean("isShowAgreement", isShowAgreement);
        edit.putBoolean("isPermissionRequest",!isShowAgreement);
        edit.apply();
    }

    public boolean isPermissionRequest(Context context) {
        SharedPreferences agreement = context.getSharedPreferences("agreement", Context.MODE_PRIVATE);
        // Reads the key written only by setShowAgreement; setPermissionRequest writes a different
        // key.
        isPermissionRequest = agreement.getBoolean("isPermissionRequest",false);
        return isPermissionRequest;
    }

    /**
     * Writes the isPermission key, the one read by isPermission(context), not by
     * isPermissionRequest(context); the in-memory field is not updated here.
     */
    public void setPermissionRequest(Context context,boolean isPermission) {
        SharedPreferences agreement = context.getSharedPreferences("agreement", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = agreement.edit();
        edit.putBoolean("isPermission",isPermission);
        edit.apply();
    }

    public boolean isPermission(Context context){
        SharedPreferences agreement = context.getSharedPreferences("agreement", Context.MODE_PRIVATE);
        // Defaults to true when never set, and overwrites the shared isPermissionRequest field
        // with this separate key's value.
        isPermissionRequest = agreement.getBoolean("isPermission",true);
        return isPermissionRequest;
    }

    public String getIdentity(Context context) {
        SharedPreferences identity = context.getSharedPreferences("show_identity", Context.MODE_PRIVATE);
        // Returns "" until setIdentity has stored an identity.
        mIdentity = identity.getString("identity","");
        return mIdentity;
    }

    public boolean isShowIdentity(Context context) {
        SharedPreferences identity = context.getSharedPreferences("show_identity", Context.MODE_PRIVATE);
        // Stays true until setIdentity runs, since nothing else in this class writes isShow.
        isShowIdentity = identity.getBoolean("isShow",true);
        return isShowIdentity;
    }

    public void setIdentity(Context context,String identity) {
        // Saving an identity also turns off the identity prompt; both keys go into one apply, so
        // isShowIdentity returns false from then on.
        isShowIdentity = false;
        SharedPreferences show = context.getSharedPreferences("show_identity", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = show.edit();
        edit.putBoolean("isShow",isShowIdentity);
        edit.putString("identity",identity);
        edit.apply();
    }
    public void saveLikeLabel(Context context,String str){
        // The "Label" file holds three separate keys, likeLabel, unlikeLabel and Label, each
        // written with a blocking commit.
        SharedPreferences sharedPreferences = context.getSharedPreferences("Label",Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("likeLabel",str);
        edit.commit();
    }
    public String getLikeLabel(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences("Label",Context.MODE_PRIVATE);
        // Returns "" when no liked labels have been saved.
        return sharedPreferences.getString("likeLabel","");
    }
    public void saveUnLikeLabel(Context context,String str){
        SharedPreferences sharedPreferences = context.getSharedPreferences("Label",Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("unlikeLabel",str);
        edit.commit();
    }
    public String getUnLikeLabel(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences("Label",Context.MODE_PRIVATE);
        // Returns "" when no disliked labels have been saved.
        return sharedPreferences.getString("unlikeLabel","");
    }

    public void saveLabel(Context context, String str){
        SharedPreferences sharedPreferences = context.getSharedPreferences("Label",Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        // Uses the key Label, the same as the file name, which getLabel must match.
        edit.putString("Label",str);
        edit.commit();
    }

    public String getLabel(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences("Label",Context.MODE_PRIVATE);
        // Returns "" when saveLabel has never run.
        return sharedPreferences.getString("Label","");
    }


}
