/*
 * Carries application settings as strings (a DB version, an app version and an API URL) plus a
 * list of Appculture entries. Each accessor passes values straight through with no parsing, so any
 * comparing or converting of version strings is left to callers.
 */
package Model;

import java.util.ArrayList;

public class AppConfig {
    String DBVersion;

    public String getDBVersion() {
        return DBVersion;
    }

    public void setDBVersion(String DBVersion) {
        this.DBVersion = DBVersion;
    }

    public ArrayList<Appculture> getAppculture() {
        return appculture;
    }

    public void setAppculture(ArrayList<Appculture> appculture) {
        this.appculture = appculture;
    }

    ArrayList<Appculture> appculture;

    String ApiURL;

    public String getAppVersion() {
        return AppVersion;
    }

    public void setAppVersion(String appVersion) {
        AppVersion = appVersion;
    }

    String AppVersion;

    public String getApiURL() {
        return ApiURL;
    }

    public void setApiURL(String apiURL) {
        ApiURL = apiURL;
    }


}
