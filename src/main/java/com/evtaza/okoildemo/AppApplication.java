package com.evtaza.okoildemo;

import android.provider.Settings;

import com.evtaza.okoildemo.login.model.LoginEntity;
import com.manyit.mitbase.BaseApplication;
import com.manyit.mitbase.BaseConfig;
import com.manyit.mitbase.utils.PreferencesHelper;
import com.tencent.upload.UploadManager;

/**
 * The app's Application: holds the logged-in user, the preferences, the chosen region and the
 * last location fix.
 */
public class AppApplication extends BaseApplication {

    private static AppApplication instance;
    private static PreferencesHelper preferences;
    public static UploadManager uploadManager;

    private LoginEntity loginEntity;
    private Double latitude;
    private Double longitude;
    private String regionCode;
    private String regionName;
    private String stationAccountId;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        preferences = new PreferencesHelper(this);
        uploadManager = new UploadManager(this, AppConstants.COS_APP_ID);
    }

    public static AppApplication getInstance() {
        return instance;
    }

    public static PreferencesHelper getPreferences() {
        return preferences;
    }

    /**
     * The logged-in user, or null when logged out.
     */
    public LoginEntity getLoginEntity() {
        return loginEntity;
    }

    public void setLoginEntity(LoginEntity loginEntity) {
        this.loginEntity = loginEntity;
    }

    /**
     * The logged-in user's uid. (Context already has a getUserId of its own.)
     */
    public String getClientUid() {
        return loginEntity == null ? null : loginEntity.getClientUid();
    }

    public String getToken() {
        return loginEntity == null ? null : loginEntity.getAccessToken();
    }

    /**
     * The key under which the logged-in user is saved between runs.
     */
    public String getLoginCacheKey() {
        return "login_entity";
    }

    /**
     * The device number the server knows this phone by. (Context already has a getDeviceId.)
     */
    public String getDeviceNo() {
        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String getEnv() {
        return "prod";
    }

    public String getBaseUrl() {
        return BaseConfig.getInstance().getBaseUrl();
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getStationAccountId() {
        return stationAccountId;
    }

    public void setStationAccountId(String stationAccountId) {
        this.stationAccountId = stationAccountId;
    }
}
