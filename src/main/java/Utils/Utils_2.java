package Utils;

import GreenDAO.Table_songs;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Time formatting and the app's language.
 */
public class Utils_2 {

    /**
     * Switches the app to "ar" or "en_US" and saves the choice as CommonPrefs Language.
     */
    public static void changeLang(String lang, Context context) {
        String[] parts = lang.split("_");
        Locale locale = parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        context.getSharedPreferences(Constant.MY_PREFS_NAME, Context.MODE_PRIVATE).edit().putString("Language", lang).commit();
    }

    /**
     * "m:ss", or "h:mm:ss" from an hour up.
     */
    public static String milliSecondsToTimer(long milliseconds) {
        long seconds = milliseconds / 1000;
        long hours = seconds / 3600, minutes = seconds / 60 % 60;
        String rest = String.format(Locale.US, "%02d", seconds % 60);
        return hours > 0 ? String.format(Locale.US, "%d:%02d:%s", hours, minutes, rest) : minutes + ":" + rest;
    }

    /**
     * The position in milliseconds that a 0..100 progress stands for.
     */
    public static int progressToTimer(int progress, int totalDuration) {
        return (int) ((long) totalDuration * progress / 100);
    }

    /**
     * The songs' "mm:ss" durations added up, as milliSecondsToTimer writes them.
     */
    public static String totalTime(List<Table_songs> songs) throws ParseException {
        long total = 0;
        for (Table_songs song : songs) {
            String duration = song.getSongDuration();
            int colon = duration == null ? -1 : duration.indexOf(':');
            try {
                total += (Long.parseLong(duration.substring(0, colon)) * 60 + Long.parseLong(duration.substring(colon + 1))) * 1000;
            } catch (RuntimeException e) {
                throw new ParseException("Not a mm:ss duration: " + duration, 0);
            }
        }
        return milliSecondsToTimer(total);
    }

    /**
     * A "yyyy-MM-dd HH:mm" text as a date, or null when it is not one.
     */
    public static Date stringToDate(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String getUrlFacebookUserAvatar(String facebookId) {
        return "https://graph.facebook.com/" + facebookId + "/picture?type=large";
    }
}
