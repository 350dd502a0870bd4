/*
 * Covers the shared rules behind the calculators: input checks, unit tables at other spinner
 * positions, the rating dialog, back and Up handling, the ad-session record and native ad mapping.
 * Screens are opened directly by class instead of through the launcher, each still checked against
 * the manifest. No ad loads here, so tests see only empty or banner-only containers and hand-made
 * ads.
 */
package evrinor.constructioncalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BiConsumer;

/** The rules and branches that the calculators' jobs rest on. */
public class ScreenRulesTest extends AppTest {

    static Activity open(Class<? extends Activity> screen) throws Exception {
        // An explicit intent by class; open still asserts that the manifest declares it.
        return open(new Intent(app(), screen));
    }

    @Test
    public void anEmptyFieldOrOneWithNoNumberOnlyAsksForDetails() throws Exception {
        // Screen classes paired with their calculate buttons.
        Object[] screensAndButtons = {Main2Activity.class, R.id.cal, Simple_Bricks.class, R.id.cal,
                Bricks_foot.class, R.id.btn, Mix_Concrete_Foot.class, R.id.btn, Slab_Steel_Foot.class, R.id.btn,
                Circle_Foot.class, R.id.cal, Circle_Meter.class, R.id.cal, Square_steelmeter.class, R.id.cal,
                Beam_Weight.class, R.id.btn, Channel_Bar_Weight.class, R.id.btn, Round_steel.class, R.id.btn,
                Round_Pipe_Weight.class, R.id.btn, Frequency_converter.class, R.id.btnSubmit,
                Fuel_converter.class, R.id.btnSubmit, Mass_converter.class, R.id.btnSubmit};
        for (int i = 0; i < screensAndButtons.length; i += 2) {
            // Cleared first so a toast left from an earlier screen cannot satisfy the check.
            ShadowToast.reset();
            Activity a = open((Class<? extends Activity>) screensAndButtons[i]);
            click(a, (Integer) screensAndButtons[i + 1]);
            // With every field empty, each screen shows the same toast.
            assertEquals(screensAndButtons[i].toString(), "Please enter some details", ShadowToast.getTextOfLatestToast());
            // A lone decimal point passes the empty check but is no number.
            ShadowToast.reset();
            // Filling every EditText, with spinners untouched, gets past each screen's empty
            // check.
            typeInEveryField(a.getWindow().getDecorView(), ".");
            click(a, (Integer) screensAndButtons[i + 1]);
            assertEquals(screensAndButtons[i].toString(), "Please enter some details", ShadowToast.getTextOfLatestToast());
        }
        // The pipe asks for its wall thickness too.
        ShadowToast.reset();
        Activity pipe = open(Round_Pipe_Weight.class);
        // Every field except the wall thickness.
        type(pipe, R.id.dia, "60", R.id.length, "6", R.id.piece, "2", R.id.price, "60");
        click(pipe, R.id.btn);
        assertEquals("Please enter some details", ShadowToast.getTextOfLatestToast());
        // No result is written when the check fails.
        assertEquals("", text(pipe, R.id.steel_weight_kg));
    }

    @Test
    public void unitTablesFollowTheSpinnerPositions() throws Exception {
        // Each steel screen runs at spinner positions other than the first, so a table read at the
        // wrong index shows here.
        Activity beam = open(Beam_Weight.class);
        // Depth 200 mm, flange 100 mm, thicknesses 5 and 8 mm: 0.00252 m², as in the calculator
        // test.
        type(beam, R.id.dia, "200", R.id.sizet, "5", R.id.sizeb, "100", R.id.sizes, "8", R.id.length, "20",
                R.id.piece, "1", R.id.price, "10");
        choose(beam, R.id.spinnerlength, 1, R.id.spinnerprice, 1, R.id.spinnersteel, 2); // foot, per Lb, Lead
        click(beam, R.id.btn);
        // 0.00252 m² × 20 / 3.28084 m × 11370 = 174.665 kg; 10 per Lb × 2.20462 = 22.0462 a kg
        assertEquals(174.665, number(beam, R.id.steel_weight_kg), 0.002);
        // 174.665 × 22.0462.
        assertEquals(3850.70, number(beam, R.id.steel_cost), 0.1);

        Activity channel = open(Channel_Bar_Weight.class);
        type(channel, R.id.dia, "150", R.id.sizet, "6", R.id.sizeb, "75", R.id.sizes, "9", R.id.length, "2",
                R.id.piece, "1", R.id.price, "50000");
        choose(channel, R.id.spinnerlength, 2, R.id.spinnerprice, 2, R.id.spinnersteel, 4); // yard, per ton, Gold
        click(channel, R.id.btn);
        // 0.002142 m² × 2 / 1.09361 m × 19360 = 75.839 kg; 50000 per ton = 50 a kg
        assertEquals(75.839, number(channel, R.id.steel_weight_kg), 0.002);
        // 75.839 × 50.
        assertEquals(3791.95, number(channel, R.id.steel_cost), 0.1);

        Activity round = open(Round_steel.class);
        type(round, R.id.dia, "0.5", R.id.length, "30", R.id.piece, "1", R.id.price, "0.5");
        // Diameter in inches, length in feet, price per Lb, Iron.
        choose(round, R.id.spinnerdia, 2, R.id.spinnerlength, 1, R.id.spinnerprice, 1, R.id.spinnersteel, 3);
        click(round, R.id.btn);
        // 0.5 inch = 0.0127 m: π × 0.0127² / 4 × 30 / 3.28084 m × 7860 (Iron) = 9.104 kg; × 0.5 × 2.20462
        assertEquals(9.104, number(round, R.id.steel_weight_kg), 0.002);
        assertEquals(10.036, number(round, R.id.steel_cost), 0.002);
    }

    @Test
    public void rateDialogClosesOrOpensTheStoreOrItsWebPage() throws Exception {
        for (Class<? extends Activity> screen : new Class[] {Bricks_foot.class, Mix_Concrete_Foot.class}) {
            Activity a = open(screen);
            // Runs work the screen queued on the main looper during start-up, before the rate
            // button is pressed.
            shadowOf(Looper.getMainLooper()).idle();
            View rateButton = a.findViewById(R.id.button);
            rateButton.performClick();
            // The rate button shows a dialog, and close must dismiss it.
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.findViewById(R.id.close).performClick();
            assertFalse(dialog.isShowing());

            // Reopens the dialog, since close dismissed the last one.
            rateButton.performClick();
            Intent store = clickStarts(ShadowDialog.getLatestDialog().findViewById(R.id.rate));
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            // The store intent carries this app's package as the details id.
            assertEquals("market://details?id=evrinor.constructioncalculator", store.getDataString());

            // With no app for market: links, the web page opens instead.
            Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=evrinor.constructioncalculator"));
            // A browser that resolves only the web intent.
            ResolveInfo browser = new ResolveInfo();
            browser.activityInfo = new ActivityInfo();
            browser.activityInfo.packageName = "browser";
            browser.activityInfo.name = "Browser";
            shadowOf(app().getPackageManager()).addResolveInfoForIntent(web, browser);
            // With activity checks on, starting an intent that nothing resolves throws, so the
            // market link fails and the screen must fall back to the web page.
            shadowOf(app()).checkActivities(true);
            assertEquals(web.getData(), clickStarts(ShadowDialog.getLatestDialog().findViewById(R.id.rate)).getData());
            // Turned off again so the next screen's market click is recorded rather than thrown.
            shadowOf(app()).checkActivities(false);
        }
    }

    @Test
    public void backFromBricksFootFinishesWhenNoInterstitialIsLoaded() throws Exception {
        Activity a = open(Bricks_foot.class);
        // No interstitial loads under the test, so back finishes at once.
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void upArrowClosesACalculator() throws Exception {
        for (Class<? extends Activity> screen : new Class[] {Main2Activity.class, Simple_Bricks.class,
                Slab_Steel_Foot.class, Circle_Foot.class, Circle_Meter.class, Square_steelmeter.class,
                Beam_Weight.class, Channel_Bar_Weight.class, Round_steel.class, Round_Pipe_Weight.class,
                PRO_Version.class, Frequency_converter.class, Fuel_converter.class, Mass_converter.class}) {
            Activity a = open(screen);
            ActionBar bar = ((AppCompatActivity) a).getSupportActionBar();
            // Every listed screen enables the Up arrow; the message names the one that lacks it.
            assertTrue(screen.getName(), (bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
            // A home menu item stands for a tap on Up.
            a.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
            assertTrue(screen.getName(), a.isFinishing());
        }
    }

    @Test
    public void slabSteelFootRecordsWhenItWasOpenedFromAnAd() throws Exception {
        long before = System.currentTimeMillis();
        // The add extra set to yes marks an opening from an ad.
        open(new Intent(app(), Slab_Steel_Foot.class).putExtra("add", "yes"));
        assertEquals("From add", ShadowToast.getTextOfLatestToast());
        // Stored as a string of epoch milliseconds; the 0 default makes a missing value fail the
        // range check.
        long watched = Long.parseLong(app().getSharedPreferences("session", 0).getString("add_watched", "0"));
        // The stamp must fall between the moments just before and after opening.
        assertTrue(watched >= before && watched <= System.currentTimeMillis());
    }

    @Test
    public void nativeAdMappingFillsTheAssetsItHasAndHidesTheRest() throws Exception {
        Beam_Weight beam = (Beam_Weight) open(Beam_Weight.class);
        Channel_Bar_Weight channel = (Channel_Bar_Weight) open(Channel_Bar_Weight.class);
        // A distinct drawable, so the icon check can compare by identity.
        Drawable icon = new ColorDrawable(0xFF336699);
        UnifiedNativeAd full = ad("Steel deals", "Cheap beams", "Install", icon, "Free", 4.5, "Store", "Mill");
        // Only the headline is set; every other asset is null.
        UnifiedNativeAd bare = ad("Steel deals", null, null, null, null, null, null, null);
        // Beam_Weight and Channel_Bar_Weight each have their own mapper, and both must keep the
        // same rules.
        for (BiConsumer<UnifiedNativeAd, UnifiedNativeAdView> map : new BiConsumer[] {
                (BiConsumer<UnifiedNativeAd, UnifiedNativeAdView>) beam::mapUnifiedNativeAdToLayout,
                (BiConsumer<UnifiedNativeAd, UnifiedNativeAdView>) channel::mapUnifiedNativeAdToLayout}) {
            // Inflated without a parent, so no screen layout is touched.
            UnifiedNativeAdView view = (UnifiedNativeAdView) LayoutInflater.from(beam).inflate(R.layout.ad_unified, null);
            map.accept(full, view);
            assertEquals("Steel deals", ((TextView) view.findViewById(R.id.ad_headline)).getText().toString());
            assertEquals("Cheap beams", ((TextView) view.findViewById(R.id.ad_body)).getText().toString());
            assertEquals("Install", ((Button) view.findViewById(R.id.ad_call_to_action)).getText().toString());
            assertEquals(icon, ((android.widget.ImageView) view.findViewById(R.id.ad_icon)).getDrawable());
            assertEquals("Free", ((TextView) view.findViewById(R.id.ad_price)).getText().toString());
            assertEquals(4.5f, ((RatingBar) view.findViewById(R.id.ad_rating)).getRating(), 0);
            assertEquals("Store", ((TextView) view.findViewById(R.id.ad_store)).getText().toString());
            assertEquals("Mill", ((TextView) view.findViewById(R.id.ad_advertiser)).getText().toString());

            // A fresh view, so visibility left by the full ad cannot mask a missing hide.
            view = (UnifiedNativeAdView) LayoutInflater.from(beam).inflate(R.layout.ad_unified, null);
            map.accept(bare, view);
            assertEquals(View.VISIBLE, view.findViewById(R.id.ad_headline).getVisibility());
            for (int asset : new int[] {R.id.ad_body, R.id.ad_call_to_action, R.id.ad_icon, R.id.ad_price,
                    R.id.ad_rating, R.id.ad_store, R.id.ad_advertiser}) {
                assertEquals(View.GONE, view.findViewById(asset).getVisibility());
            }
        }
    }

    @Test
    public void bannersSitInTheirContainersAndNoAdLoads() throws Exception {
        for (Class<? extends Activity> screen : new Class[] {Bricks_foot.class, Mix_Concrete_Foot.class,
                Slab_Steel_Foot.class, Frequency_converter.class, Fuel_converter.class, Mass_converter.class}) {
            // Each banner screen adds exactly one AdView to its container.
            FrameLayout container = open(screen).findViewById(R.id.ad_view_container);
            assertEquals(screen.getName(), 1, container.getChildCount());
            assertTrue(container.getChildAt(0) instanceof AdView);
        }
        for (Class<? extends Activity> screen : new Class[] {Beam_Weight.class, Channel_Bar_Weight.class}) {
            // The native slot stays empty, since no ad loads under the test.
            assertEquals(0, ((FrameLayout) open(screen).findViewById(R.id.id_native_ad)).getChildCount());
        }
    }

    static void typeInEveryField(View view, String text) {
        // Only EditText views take the text; labels and result views are left alone.
        if (view instanceof EditText) {
            ((EditText) view).setText(text);
        }
        // Depth-first over every child; the instanceof check stops the loop at leaf views.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            typeInEveryField(((ViewGroup) view).getChildAt(i), text);
        }
    }

    static UnifiedNativeAd ad(String headline, String body, String callToAction, Drawable icon, String price,
                              Double rating, String store, String advertiser) {
        // An ad whose getters return the given values, so mapping can run without loading one.
        return new UnifiedNativeAd() {
            public String getHeadline() { return headline; }
            public String getBody() { return body; }
            public String getCallToAction() { return callToAction; }
            // A null icon stays null; otherwise the drawable is wrapped in an Image, so the mapper
            // sees it as an icon asset.
            public Image getIcon() { return icon == null ? null : () -> icon; }
            public String getPrice() { return price; }
            public Double getStarRating() { return rating; }
            public String getStore() { return store; }
            public String getAdvertiser() { return advertiser; }
        };
    }
}
