/*
 * Models a configuration payload: an outer list of AppConfigEntity records, each holding many
 * named settings and a nested list of AppcultureEntity records with a brief, title and prefix.
 * Every setting is a plain field behind a getter and setter, with no defaults, checks or
 * conversion, so an unset String reads as null and the lone int reads as 0. All settings except
 * adschattimetopopup are Strings, including ones whose names mention counts, times or periods. Any
 * caller that needs a number must parse the string and handle null or malformed text itself.
 */
package Model;

import java.util.List;

public class Configuration {

    /**
     * Returns the stored list itself, not a copy. It is null until setAppConfig runs, so callers
     * should check it before indexing the first entry.
     */
    public List<AppConfigEntity> getAppConfig() {
        return AppConfig;
    }

    public void setAppConfig(List<AppConfigEntity> AppConfig) {
        this.AppConfig = AppConfig;
    }

    private List<AppConfigEntity> AppConfig;

    /**
     * Static nested, so it can be created without an outer Configuration instance. Each instance
     * is one entry in the outer list.
     */
    public static class AppConfigEntity {

        public String getChatSplitterAdCount() {
            return ChatSplitterAdCount;
        }

        public void setChatSplitterAdCount(String chatSplitterAdCount) {
            ChatSplitterAdCount = chatSplitterAdCount;
        }

        /**
         * Kept as a String. A caller converting it with Integer.parseInt gets
         * NumberFormatException on null or non-numeric text.
         */
        private String ChatSplitterAdCount;

        public String getOnlineCheckTime() {
            return OnlineCheckTime;
        }

        public void setOnlineCheckTime(String onlineCheckTime) {
            OnlineCheckTime = onlineCheckTime;
        }

        /**
         * Also a String. No unit or format is enforced here, so whatever text was set is exactly
         * what every reader receives.
         */
        private String OnlineCheckTime;

        public String getFbbannercode() {
            return fbbannercode;
        }

        public void setFbbannercode(String fbbannercode) {
            this.fbbannercode = fbbannercode;
        }

        private String fbbannercode;

        public String getFbadsfullcode() {
            return fbadsfullcode;
        }

        public void setFbadsfullcode(String fbadsfullcode) {
            this.fbadsfullcode = fbadsfullcode;
        }

        private String fbadsfullcode;

        public String getFbadenabled() {
            return fbadenabled;
        }

        public void setFbadenabled(String fbadenabled) {
            this.fbadenabled = fbadenabled;
        }

        /**
         * A String rather than a boolean, so any on/off test depends on how the caller compares
         * the text. Nothing here maps it to true or false.
         */
        private String fbadenabled;

        public String getChattopic() {
            return chattopic;
        }

        public void setChattopic(String chattopic) {
            this.chattopic = chattopic;
        }

        private String chattopic;

        public String getAdsfullcode() {
            return adsfullcode;
        }

        public void setAdsfullcode(String adsfullcode) {
            this.adsfullcode = adsfullcode;
        }

        private String adsfullcode;

        public String getAdsbannercode() {
            return adsbannercode;
        }

        public void setAdsbannercode(String adsbannercode) {
            this.adsbannercode = adsbannercode;
        }

        private String adsbannercode;

        public String getAnalyticstrackID() {
            return analyticstrackID;
        }

        public void setAnalyticstrackID(String analyticstrackID) {
            this.analyticstrackID = analyticstrackID;
        }

        private String analyticstrackID;

        public String getSharinglink() {
            return sharinglink;
        }

        public void setSharinglink(String sharinglink) {
            this.sharinglink = sharinglink;
        }

        private String sharinglink;

        public String getAppVersion() {
            return AppVersion;
        }

        public void setAppVersion(String AppVersion) {
            this.AppVersion = AppVersion;
        }

        /**
         * AppVersion, DBVersion and ApiURL repeat fields found in AppConfig, but the two classes
         * share no code, so a value set on one is not reflected in the other.
         */
        private String AppVersion;

        public String getDBVersion() {
            return DBVersion;
        }

        public void setDBVersion(String DBVersion) {
            this.DBVersion = DBVersion;
        }

        private String DBVersion;

        public String getApiURL() {
            return ApiURL;
        }

        public void setApiURL(String ApiURL) {
            this.ApiURL = ApiURL;
        }

        private String ApiURL;

        public String getYoutube() {
            return youtube;
        }

        public void setYoutube(String youtube) {
            this.youtube = youtube;
        }

        private String youtube;

        public String getFacebook() {
            return facebook;
        }

        public void setFacebook(String facebook) {
            this.facebook = facebook;
        }

        private String facebook;

        public String getTwitter() {
            return twitter;
        }

        public void setTwitter(String twitter) {
            this.twitter = twitter;
        }

        private String twitter;

        public String getInstgram() {
            return instgram;
        }

        public void setInstgram(String instgram) {
            this.instgram = instgram;
        }

        private String instgram;

        public String getSupportemail() {
            return supportemail;
        }

        public void setSupportemail(String supportemail) {
            this.supportemail = supportemail;
        }

        private String supportemail;

        public String getNotifiperiod() {
            return notifiperiod;
        }

        public void setNotifiperiod(String notifiperiod) {
            this.notifiperiod = notifiperiod;
        }

        /**
         * Like the other numeric-sounding settings in this record, this is held as text. Parsing
         * and range checks are left to the caller.
         */
        private String notifiperiod;

        public String getMailsubject() {
            return mailsubject;
        }

        public void setMailsubject(String mailsubject) {
            this.mailsubject = mailsubject;
        }

        private String mailsubject;

        public String getAdsclicksno() {
            return adsclicksno;
        }

        public void setAdsclicksno(String adsclicksno) {
            this.adsclicksno = adsclicksno;
        }

        private String adsclicksno;

        public String getAdstimetopopup() {
            return adstimetopopup;
        }

        public void setAdstimetopopup(String adstimetopopup) {
            this.adstimetopopup = adstimetopopup;
        }

        private String adstimetopopup;

        public String getTimetosync() {
            return timetosync;
        }

        public void setTimetosync(String timetosync) {
            this.timetosync = timetosync;
        }

        private String timetosync;

        public List<AppcultureEntity> getAppculture() {
            return appculture;
        }

        public void setAppculture(List<AppcultureEntity> appculture) {
            this.appculture = appculture;
        }

        /**
         * Nested list of per-culture entries. The getter returns it by reference, and it stays
         * null when no list was set.
         */
        private List<AppcultureEntity> appculture;

        public int getAdschattimetopopup() {
            return adschattimetopopup;
        }

        public void setAdschattimetopopup(int adschattimetopopup) {
            this.adschattimetopopup = adschattimetopopup;
        }
        /**
         * The only non-String setting in this record, so it defaults to 0 rather than null when
         * never set. A 0 here cannot be told apart from an explicitly set 0.
         */
        private int adschattimetopopup;

        /**
         * Static nested inside AppConfigEntity. Each instance holds a brief, a title and a prefix,
         * all Strings, null until set.
         */
        public static class AppcultureEntity {
            /**
             * The field and its accessors use the spelling Breif, so code reading it must call
             * getBreif.
             */
            private String Breif;
            private String Title;
            private String Prefix;

            public String getBreif() {
                return Breif;
            }

            public void setBreif(String breif) {
                Breif = breif;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String title) {
                Title = title;
            }

            public String getPrefix() {
                return Prefix;
            }

            public void setPrefix(String prefix) {
                Prefix = prefix;
            }
        }
    }
}
