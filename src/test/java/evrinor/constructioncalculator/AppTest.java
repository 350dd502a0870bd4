/*
 * Shared helpers for Robolectric tests. open, launcher and the click helpers move between screens
 * through real intents checked against the manifest, while type, choose, text and number fill and
 * read views by id. Subclasses run under the inherited Robolectric runner.
 */
package evrinor.constructioncalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Opens screens the way the app joins them, and fills and reads their views. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    static Application app() {
        // The application Robolectric builds for the running test.
        return RuntimeEnvironment.getApplication();
    }

    /** The launcher, started from the manifest's MAIN/LAUNCHER intent. */
    static Activity launcher() throws Exception {
        // Uses whatever activity the manifest marks as launcher, so tests check the real entry
        // point rather than a named class.
        return open(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
    }

    /** Opens the screen an intent names, as Android would: only if the manifest declares it. */
    static Activity open(Intent intent) throws Exception {
        // resolveActivity returns null for an undeclared component, so an intent the app could
        // never start fails here.
        assertNotNull("not declared: " + intent, app().getPackageManager().resolveActivity(intent, 0));
        // The intent must name its component; an implicit one has no class to build.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives create, start and resume, so views and listeners exist when this returns.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Clicks the view and returns the intent of the screen it started. */
    static Intent clickStarts(View view) {
        view.performClick();
        // Takes the next started intent off Robolectric's queue; null if the click started
        // nothing.
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Clicks the launcher's entry for the screen, checks that it starts that screen, and opens it. */
    static Activity fromLauncher(Class<? extends Activity> screen) throws Exception {
        // The entry is found by its tag, which must equal the class name the button opens.
        Intent started = clickStarts(launcher().getWindow().getDecorView().findViewWithTag(screen.getName()));
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return open(started);
    }

    /** Clicks the steel menu's tile on the launcher and opens the screen it starts. */
    static Activity fromSteelMenu(int tile) throws Exception {
        // Tiles are looked up by id on the launcher's own layout.
        return open(clickStarts(launcher().findViewById(tile)));
    }

    /** Types the texts into the views: id, text, id, text, ... */
    static void type(Activity activity, Object... idsAndTexts) {
        // Expects pairs of view id and text.
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            ((TextView) activity.findViewById((Integer) idsAndTexts[i])).setText((String) idsAndTexts[i + 1]);
        }
    }

    /** Chooses the entries at the positions on the spinners: id, position, id, position, ... */
    static void choose(Activity activity, int... idsAndPositions) {
        // setSelection updates getSelectedItemPosition at once, so a click right after reads the
        // chosen unit.
        for (int i = 0; i < idsAndPositions.length; i += 2) {
            ((Spinner) activity.findViewById(idsAndPositions[i])).setSelection(idsAndPositions[i + 1]);
        }
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The first number a result view shows, whatever words stand around it. */
    static double number(Activity activity, int id) {
        // Matches an optional minus, digits with an optional decimal point, and an optional
        // exponent: "Total Weight in Kg : 44.391 Kg" gives 44.391. Only the first match counts, so
        // a digit inside a label would be read instead.
        Matcher number = Pattern.compile("-?[0-9]*\\.?[0-9]+(E-?[0-9]+)?").matcher(text(activity, id));
        // A view with no number fails the test with its text instead of throwing later.
        assertTrue("no number in " + text(activity, id), number.find());
        return Double.parseDouble(number.group());
    }
}
