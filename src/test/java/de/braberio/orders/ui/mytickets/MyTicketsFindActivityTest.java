/*
 * Checks the screen that looks up a booking by its number and e-mail against the test server. A
 * match closes the screen and starts the main activity on its upcoming-trip fragment, with the
 * found order last in the tickets repository. A mismatch leaves the screen open with an error
 * text, which is found by searching the whole view tree. A further test calls the private result
 * handler directly.
 */
package de.braberio.orders.ui.mytickets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Method;

import com.bravatro.mobile.consumer.MainActivity;
import com.bravatro.mobile.consumer.R;
import com.bravatro.mobile.consumer.TestSupport;

import de.braberio.common.ui.view.edittext.FlixTextInputLayout;
import domain.TicketsRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyTicketsFindActivityTest {

    private MyTicketsFindActivity activity;

    @Before
    public void setUp() {
        // Server and app are set up before each test's fresh activity is built.
        TestSupport.server();
        TestSupport.app();
        activity = Robolectric.buildActivity(MyTicketsFindActivity.class).setup().get();
    }

    @Test
    public void aBookingFoundByItsNumberAndEmailIsShown() {
        find("1094483377", "Sam.Rider@example.com");

        // A successful search ends by finishing the activity, so waiting for isFinishing waits for
        // the whole lookup.
        TestSupport.idleUntil("the search", activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Building the main activity from the started intent checks that the intent alone selects
        // the fragment.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals("UpComingTrip", main.getCurrentFragmentTag());
        TicketsRepository tickets = TestSupport.app().getAppComponent().get(TicketsRepository.class);
        // The found order is the repository's last entry.
        assertEquals("ord-93bb04", tickets.orders().get(tickets.orders().size() - 1).uid);
    }

    @Test
    public void aWrongEmailShowsTheError() {
        find("1094483377", "someone.else@example.com");

        // The error text is searched for anywhere under the decor view, so the test does not
        // depend on which view shows it.
        TestSupport.idleUntil("the error", () -> findText(activity.getWindow().getDecorView(),
                "No booking was found with these details.") != null);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void anAnswerWithoutOrdersKeepsTheFormOpenForAnotherTry() throws Exception {
        // The handler is private, so it is reached by reflection and made accessible; called with
        // true, it must leave the form open.
        Method onSearchResult = MyTicketsFindActivity.class.getDeclaredMethod("onSearchResult", boolean.class);
        onSearchResult.setAccessible(true);
        onSearchResult.invoke(activity, true);

        assertFalse(activity.isFinishing());
    }

    /**
     * Fills both fields and taps search; the lookup result arrives later.
     */
    private void find(String number, String email) {
        ((FlixTextInputLayout) activity.findViewById(R.id.amf_booking_number)).setText(number);
        ((FlixTextInputLayout) activity.findViewById(R.id.amf_name_email)).setText(email);
        activity.findViewById(R.id.search_button).performClick();
    }

    /**
     * Depth-first search from view that returns the first TextView whose text equals text, or null
     * if none matches. It checks a view before its children, and the children in index order.
     * contentEquals accepts any CharSequence, so styled text matches by its characters.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
