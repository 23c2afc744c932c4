/*
 * Plain data holder for profile and device fields. PhoneActivity restores it with Gson from the
 * JSON under "user" in "UserPref" and reads its getters to prefill the form and fill the request
 * map.
 */
package loginsystem;

public class User {
    /**
     * Gson matches JSON keys to these field names exactly, including case, so stored JSON needs
     * keys such as "OperatorName" and "Name" as written.
     */
    public String username ;

    /**
     * fbemail and facebookId start as empty strings rather than null, and Gson keeps these
     * defaults when the JSON omits the keys. requestData then sends them as " ", the same as a
     * null field.
     */
    public String fbemail ="";
    public String regId ;
    public String emails ;
    public String countryId ;
    public String  phone ;
    public String network ;
    public String deviceId ;
    public String manuf ;
    public String sdk ;
    public String osver ;
    public String gender ;
    public String birthdate ;
    public String facebookId="";
    public String googleId;
    public String deviceMODEL ;
    /**
     * A primitive int, so it is 0 when the JSON omits it.
     */
    public int AppId ;
    public String Name="" ;
    public String OperatorName ;
    public String devicename ;
    public String facbook_img ;

    /**
     * PhoneActivity uses this value both to choose the displayed picture and to replace "userimg"
     * in the request; the field itself is declared below.
     */
    public String getGoogle_imag() {
        return google_imag;
    }

    public void setGoogle_imag(String google_imag) {
        this.google_imag = google_imag;
    }

    public String google_imag ;

    public String getGoogleId() {
        return googleId;
    }

    public void setGoogleId(String googleId) {
        this.googleId = googleId;
    }

    /**
     * requestData sends this value as "network"; the network field below is not read there.
     */
    public String getOperatorName() {
        return OperatorName;
    }

    public void setOperatorName(String operatorName) {
        OperatorName = operatorName;
    }

    public String getDeviceMODEL() {
        return deviceMODEL;
    }

    public void setDeviceMODEL(String deviceMODEL) {
        this.deviceMODEL = deviceMODEL;
    }

    public int getAppId() {
        return AppId;
    }

    public void setAppId(int appId) {
        AppId = appId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getFbemail() {
        return fbemail;
    }
    public void setFbemail(String fbemail) {
        this.fbemail = fbemail;
    }
    public String getUsername() {
        return username;
    }
    public void setUsername(String username) {
        this.username = username;
    }
    public String getRegId() {
        return regId;
    }
    public void setRegId(String regId) {
        this.regId = regId;
    }
    public String getEmails() {
        return emails;
    }
    public void setEmails(String emails) {
        this.emails = emails;
    }
    public String getCountryId() {
        return countryId;
    }
    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }
    public String getPhone() {
        return phone;
    }
    public void setPhone(String phone) {
        this.phone = phone;
    }
    public String getNetwork() {
        return network;
    }
    public void setNetwork(String network) {
        this.network = network;
    }
    public String getDeviceId() {
        return deviceId;
    }
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
    public String getManuf() {
        return manuf;
    }
    public void setManuf(String manuf) {
        this.manuf = manuf;
    }
    public String getSdk() {
        return sdk;
    }
    public void setSdk(String sdk) {
        this.sdk = sdk;
    }
    public String getOsver() {
        return osver;
    }
    public void setOsver(String osver) {
        this.osver = osver;
    }

    public String getGender() {
        return gender;
    }
    public void setGender(String gender) {
        this.gender = gender;
    }
    public String getBirthdate() {
        return birthdate;
    }
    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }
    public String getFacebookId() {
        return facebookId;
    }
    public void setFacebookId(String facebookId) {
        this.facebookId = facebookId;
    }
    public String getDevicename() {
        return devicename;
    }
    public void setDevicename(String devicename) {
        this.devicename = devicename;
    }
    public String getFacbook_img() {
        return facbook_img;
    }
    public void setFacbook_img(String facbook_img) {
        this.facbook_img = facbook_img;

    }

}
