/*
 * Wraps a list of AppConfig objects. The field shares the element type's name, which Java allows.
 */
package Model;

import java.util.ArrayList;

public class Configs {
    ArrayList<AppConfig> AppConfig;

    public ArrayList<AppConfig> getAppConfig() {
        return AppConfig;
    }

    public void setAppConfig(ArrayList<AppConfig> appConfig) {
        AppConfig = appConfig;
    }
}
