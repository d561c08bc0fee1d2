package cn.sharesdk.framework;

/**
 * Stand-in for ShareSDK (cn.sharesdk, not served here): the stored account of one platform; with
 * no sign-in ever done it holds no user.
 */
public class PlatformDb {
    private final String platformName;
    private String userId;
    private String userName;

    PlatformDb(String platformName) {
        this.platformName = platformName;
    }

    public String getPlatformNname() {
        return platformName;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void removeAccount() {
        userId = null;
        userName = null;
    }
}
