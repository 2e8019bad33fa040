/*
 * Every getter reads AccountModel.INSTANCE when called and caches nothing, so the mode, account
 * and owner always follow the latest user name set there; clear empties both name and token in the
 * same place.
 */
package unnamed;

import android.text.TextUtils;

import com.mirato.schedule.common.model.AccountModel;

/**
 * Who uses the older native screens: the account that AccountModel holds, or a guest.
 */
public final class UserSession {
    public static final int MODE_GUEST = 2;
    public static final int MODE_LOGGED_IN = 3;

    private static final UserSession instance = new UserSession();

    public static UserSession getInstance() {
        return instance;
    }

    public int getMode() {
        // TextUtils.isEmpty treats both null and an empty name as a guest, and any other name as
        // logged in.
        return TextUtils.isEmpty(AccountModel.INSTANCE.getUserName()) ? MODE_GUEST : MODE_LOGGED_IN;
    }

    public String getAccount() {
        return AccountModel.INSTANCE.getUserName();
    }

    /** The key of the account's schedule table. */
    public String getOwner() {
        return AccountModel.INSTANCE.getUsernameMD5L16();
    }

    public void clear() {
        AccountModel.INSTANCE.setUserName(null);
        AccountModel.INSTANCE.setToken(null);
    }
}
