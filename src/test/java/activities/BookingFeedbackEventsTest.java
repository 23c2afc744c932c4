/*
 * Tests three screens that talk to the test backend: booking, feedback and events. Each is built
 * as a real activity from the intent that Device.openSection returns for its section number, then
 * driven through its views. backend.received lists the field maps each endpoint was sent,
 * backend.setData replaces an endpoint's reply, and backend.stop makes later calls fail.
 * Device.waitUntil is used wherever results arrive asynchronously.
 */
package activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import Model.SpinnerData;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.evranix.badawi.R;
import com.telnorio.calendarview.widget.CalendarView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import support.AppTest;
import support.Device;

@RunWith(RobolectricTestRunner.class)
public class BookingFeedbackEventsTest extends AppTest {

    private MainActivity main;

    @Before
    public void start() throws Exception {
        main = Device.mainScreen();
    }

    /**
     * Fills an EditText on any activity by id; used to fill the form fields before a send.
     */
    private static void type(android.app.Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void aBookingPicksACountryAndADayOnTheCalendarAndSendsTheForm() throws Exception {
        // A static field, so its value carries from one test to the next unless it is set here
        // before the activity is built.
        Booking_Activity.APIURL = null;
        final Booking_Activity booking = Robolectric.buildActivity(Booking_Activity.class, Device.openSection(main, 11)).setup().get();
        final Spinner countries = (Spinner) booking.findViewById(R.id.spinnerArtist);
        // Waits both for the country spinner to get its adapter and for more than one
        // GetAppConfiguration request, since the spinner is filled from the backend.
        Device.waitUntil(() -> countries.getAdapter() != null && backend.received("GetAppConfiguration").size() > 1);
        assertEquals(3, countries.getAdapter().getCount());
        assertEquals("http://media.badawi.example/flags/sa.png", ((SpinnerData) countries.getAdapter().getItem(1)).getCountryFlag());
        // Selecting row 1 is what makes the request below carry CountryId 2.
        countries.setSelection(1);
        Device.waitUntil(() -> true);

        // The date button reveals the calendar. In the calendar's first child, child 1 is the
        // month title and child 2 moves to another month, so the title must change after the
        // click.
        booking.findViewById(R.id.check_date).performClick();
        CalendarView calendar = (CalendarView) booking.findViewById(R.id.calendar_view);
        assertEquals(View.VISIBLE, calendar.getVisibility());
        ViewGroup bar = (ViewGroup) calendar.getChildAt(0);
        String month = ((TextView) bar.getChildAt(1)).getText().toString();
        bar.getChildAt(2).performClick();
        assertNotEquals(month, ((TextView) bar.getChildAt(1)).getText().toString());
        // The fifteenth of next month; the button's label must be this day formatted as month, day
        // and four-digit year joined by dashes, and the same text is sent as requestdate.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.MONTH, 1);
        day.set(Calendar.DAY_OF_MONTH, 15);
        calendar.findViewByDate(day.getTime()).performClick();
        String date = new SimpleDateFormat("MM-dd-yyyy", Locale.getDefault()).format(day.getTime());
        assertEquals(date, ((Button) booking.findViewById(R.id.check_date)).getText().toString());

        // A send with an empty name stops at a toast before any request.
        booking.findViewById(R.id.button_send).performClick();
        assertEquals("Empty Name", ShadowToast.getTextOfLatestToast());
        type(booking, R.id.input_name, "Salma");
        type(booking, R.id.input_Email, "salma@mail.example");
        type(booking, R.id.input_Phone, "01001234567");
        type(booking, R.id.input_Event_type, "زفاف");
        type(booking, R.id.input_Message, "حفل في أبريل");
        booking.findViewById(R.id.button_send).performClick();
        // The Bookartist request is sent asynchronously, so its arrival is awaited before its
        // fields are read.
        Device.waitUntil(() -> !backend.received("Bookartist").isEmpty());
        Map<String, String> sent = backend.received("Bookartist").get(0);
        assertEquals("Salma", sent.get("name"));
        assertEquals("2", sent.get("CountryId"));
        assertEquals(date, sent.get("requestdate"));
        assertEquals("زفاف", sent.get("EventType"));

        // With the backend stopped, the same send must end in the internet-connection toast.
        backend.stop();
        booking.findViewById(R.id.button_send).performClick();
        Device.waitUntil(() -> booking.getString(R.string.Check_internet_connection).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void feedbackSendsTheChosenCategoryAndUnsubscribingMarksTheUserUnpaid() throws Exception {
        final Feedback_Activity feedback = Robolectric.buildActivity(Feedback_Activity.class, Device.openSection(main, 13)).setup().get();
        final Spinner categories = (Spinner) feedback.findViewById(R.id.spinner);
        // Four categories are expected once the spinner's adapter arrives from the backend.
        Device.waitUntil(() -> categories.getAdapter() != null);
        assertEquals(4, categories.getAdapter().getCount());
        // Sending before a category and message are chosen must not reach SubmitSubsFeedback at
        // all.
        feedback.findViewById(R.id.button_send).performClick();
        assertTrue(backend.received("SubmitSubsFeedback").isEmpty());

        // Category row 3 corresponds to CatId 77 in the request.
        categories.setSelection(3);
        Device.waitUntil(() -> true);
        type(feedback, R.id.editText_message, "أريد إلغاء الاشتراك");
        feedback.findViewById(R.id.button_send).performClick();
        Device.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlerType() == SweetAlertDialog.SUCCESS_TYPE);
        Map<String, String> sent = backend.received("SubmitSubsFeedback").get(0);
        assertEquals("77", sent.get("CatId"));
        assertEquals("أريد إلغاء الاشتراك", sent.get("Message"));
        // Confirming the success dialog of this category sets Is_charged to "0" in UserPref and
        // starts SplashScreen.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertEquals("0", Device.app().getSharedPreferences("UserPref", 0).getString("Is_charged", null));
        assertEquals(SplashScreen.class.getName(), Shadows.shadowOf(feedback).getNextStartedActivity().getComponent().getClassName());

        // A send that fails closes its progress and offers to try again.
        final Feedback_Activity again = Robolectric.buildActivity(Feedback_Activity.class, Device.openSection(main, 13)).setup().get();
        final Spinner more = (Spinner) again.findViewById(R.id.spinner);
        // A fresh feedback screen, since the first one has already moved on to SplashScreen.
        Device.waitUntil(() -> more.getAdapter() != null);
        more.setSelection(1);
        Device.waitUntil(() -> true);
        type(again, R.id.editText_message, "اقتراح");
        backend.stop();
        again.findViewById(R.id.button_send).performClick();
        // Every shown dialog is scanned because the latest dialog alone does not show whether an
        // earlier progress dialog is still open; the wait ends only when no progress dialog is
        // showing and the latest one is an error.
        Device.waitUntil(() -> {
            boolean progress = false;
            for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
                progress |= shown instanceof SweetAlertDialog && shown.isShowing() && ((SweetAlertDialog) shown).getAlerType() == SweetAlertDialog.PROGRESS_TYPE;
            }
            return !progress && ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlerType() == SweetAlertDialog.ERROR_TYPE;
        });
    }

    @Test
    public void eventsShowTheComingEventAndItsShareOrTheNoEventsText() throws Exception {
        // Section 12 opens events; the title text filling in marks the backend reply as handled.
        final Events_Activity events = Robolectric.buildActivity(Events_Activity.class, Device.openSection(main, 12)).setup().get();
        Device.waitUntil(() -> !((TextView) events.findViewById(R.id.txtTitle)).getText().toString().isEmpty());
        assertEquals("دار الأوبرا، القاهرة", ((TextView) events.findViewById(R.id.TextView_venu)).getText().toString());
        assertEquals("25/12/2026", ((TextView) events.findViewById(R.id.txtDate)).getText().toString());
        events.findViewById(R.id.Button_share).performClick();
        // The share button starts a chooser, so the text is read from the intent it wraps in
        // EXTRA_INTENT; that text is two lines joined by a newline.
        Intent share = Shadows.shadowOf(events).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("ليلة بدوية في القاهرة\nحفل سالم البدوي وفرقة الصحراء", share.getStringExtra(Intent.EXTRA_TEXT));

        // An empty Events array replaces the reply, so the next screen shows the no-events text
        // and hides the share button.
        backend.setData("GetEvents", "{\"Events\":[]}");
        final Events_Activity none = Robolectric.buildActivity(Events_Activity.class, Device.openSection(main, 12)).setup().get();
        Device.waitUntil(() -> none.findViewById(R.id.textView_Noevents).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, none.findViewById(R.id.Button_share).getVisibility());
        Events_Activity cancelled = Robolectric.buildActivity(Events_Activity.class, Device.openSection(main, 12)).setup().get();
        // The cancel button of the dialog shown right after setup finishes this events activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.btncancel).performClick();
        assertTrue(cancelled.isFinishing());
    }
}
