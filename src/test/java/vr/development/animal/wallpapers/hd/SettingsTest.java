/*
 * Checks the settings and about screens reached from the drawer, and the back key on the main
 * screen. setUp launches MainActivity with images before each test. open() taps a drawer item and
 * builds HelperActivity from the intent that was started, and choose() picks an entry in a card's
 * list dialog. The first test carries the saved choices through the result back to MainActivity,
 * then through its restart and the next search request.
 */
package vr.development.animal.wallpapers.hd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import imageapi.ImageApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

// Jobs 14 (settings) and 15 (the drawer and the back key).
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private ImageApiServer server;
    /**
     * Launched before each test with its first images awaited, so each test starts from a loaded
     * main screen.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        server = Host.prepare();
        main = Host.launchMain();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private HelperActivity open(int item) {
        Host.openDrawer(main);
        main.navigationView.getMenu().performIdentifierAction(item, 0);
        Host.runFor(500);
        assertFalse(main.drawerLayout.isDrawerOpen(GravityCompat.START));
        // peek leaves the intent queued, so a test can still take it with
        // getNextStartedActivityForResult when handing back the result.
        Intent intent = shadowOf(main).peekNextStartedActivityForResult().intent;
        HelperActivity settings = Robolectric.buildActivity(HelperActivity.class, intent).setup().get();
        Host.runFor(100);
        return settings;
    }

    private static AlertDialog choose(HelperActivity settings, int card, int choice) {
        settings.findViewById(card).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        // getChildAt counts laid-out children, which matches the choice index only while every
        // choice is on screen.
        list.performItemClick(list.getChildAt(choice), choice, choice);
        Host.runFor(100);
        return dialog;
    }

    private static void pressBack(Activity activity) {
        // Down then up, as in a real press, so handlers acting on either edge see one.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void choicesAreSavedAndTheMainScreenReloadsWithThem() {
        HelperActivity settings = open(R.id.nav_settings);
        assertEquals("Settings", ((TextView) settings.findViewById(R.id.mytitle_id)).getText().toString());
        // Opened from Settings, the screen shows version 2.3.9 and hides the default-search card.
        assertEquals("2.3.9", ((TextView) settings.findViewById(R.id.id_version_hint)).getText().toString());
        assertEquals(View.GONE, settings.findViewById(R.id.ic_card_default).getVisibility());

        // The span dialog closes on a choice. Span index 2 is saved as spanCount 3, mode index 2
        // as vertical with orientationId 2, and safe index 0 as KeySafeMode false.
        assertFalse(choose(settings, R.id.ic_card_span, 2).isShowing());
        choose(settings, R.id.ic_card_mode, 2);
        choose(settings, R.id.ic_card_safe, 0);
        assertEquals("Show all images.", ((TextView) settings.findViewById(R.id.id_safe_hint)).getText().toString());
        SharedPreferences prefs = settings.getSharedPreferences("sharedpref", 0);
        assertEquals(3, prefs.getInt("spanCount", 0));
        assertEquals("vertical", prefs.getString("KeyOrientation", ""));
        assertEquals(2, prefs.getInt("orientationId", 0));
        assertFalse(prefs.getBoolean("KeySafeMode", true));

        pressBack(settings);
        assertTrue(settings.isFinishing());
        ShadowActivity shadow = shadowOf(settings);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // Hands the settings screen's RESULT_OK to MainActivity, which finishes and starts itself
        // again.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, shadow.getResultCode(), shadow.getResultIntent());
        assertTrue(main.isFinishing());
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());

        MainActivity reloaded = Host.launchMain();
        // A fresh launch reads the saved spanCount of 3 into the grid.
        assertEquals(3, ((GridLayoutManager) Host.grid(reloaded).recyclerView.getLayoutManager()).getSpanCount());
        ((androidx.appcompat.widget.SearchView) reloaded.findViewById(R.id.search_view)).setQuery("dog", true);
        // The dog search is expected as the second request the server has seen.
        Host.waitFor(() -> server.requests().size() == 2);
        String request = server.requests().get(1);
        assertTrue(request, request.contains("orientation=vertical") && request.contains("safesearch=false"));
    }

    @Test
    public void defaultSearchDialogSavesTheWord() {
        HelperActivity settings = open(R.id.nav_settings);
        View card = settings.findViewById(R.id.ic_card_default);
        card.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's custom panel holds the EditText as its first child.
        EditText word = (EditText) ((android.view.ViewGroup) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        word.setText("horse");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.runFor(100);
        assertEquals("horse", settings.getSharedPreferences("sharedpref", 0).getString("DefaultWord", ""));
        assertEquals("Choose the default search. (current: horse)",
                ((TextView) settings.findViewById(R.id.id_default_hint)).getText().toString());
        pressBack(settings);
        assertEquals("the default search does not reload the main screen", Activity.RESULT_CANCELED, shadowOf(settings).getResultCode());
    }

    // an app on the device that answers the intent
    private static void answer(Activity activity, Intent intent) {
        // Registering a ResolveInfo makes the package manager report an activity for that intent.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "some.app";
        info.activityInfo.name = "some.app.Main";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    @Test
    public void cardsStartTheirIntentsAndTheAdSettingsShowThePrivacyForm() {
        HelperActivity settings = open(R.id.nav_settings);
        ShadowActivity shadow = shadowOf(settings);
        settings.findViewById(R.id.id_card_recommend).performClick();
        // The recommend card starts a chooser, and the share intent inside it carries the package
        // name in its text.
        Intent recommend = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(recommend.getStringExtra(Intent.EXTRA_TEXT).contains(settings.getPackageName()));

        settings.findViewById(R.id.id_card_privacy).performClick();
        // The privacy card opens the privacy_policy string as a URI.
        assertEquals(Uri.parse(settings.getString(R.string.privacy_policy)), shadow.getNextStartedActivity().getData());

        // rate: the store link where a store answers it, else the web page
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With activity checking on, Robolectric throws ActivityNotFoundException for intents that
        // nothing resolves, so only the registered ones can start.
        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=" + settings.getPackageName());
        answer(settings, new Intent(Intent.ACTION_VIEW, web));
        settings.findViewById(R.id.id_card_rate).performClick();
        // Only the web link resolves, so rate opens it.
        assertEquals(web, shadow.getNextStartedActivity().getData());
        answer(settings, new Intent(Intent.ACTION_VIEW, Uri.parse("samsungapps://AppRating/" + settings.getPackageName())));
        settings.findViewById(R.id.id_card_rate).performClick();
        // Once the samsungapps link also resolves, rate picks it over the web page.
        assertEquals("samsungapps", shadow.getNextStartedActivity().getData().getScheme());

        // feedback: the mail chooser, or a toast without a mail app
        settings.findViewById(R.id.id_card_feedback).performClick();
        // No mail app is registered and checking is on, so the toast shows instead.
        assertEquals("There is no email client installed.", ShadowToast.getTextOfLatestToast());
        // With checking off, the chooser starts even though nothing answers it.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        settings.findViewById(R.id.id_card_feedback).performClick();
        Intent mail = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The mail intent inside the chooser puts the support_email string first among its
        // addresses.
        assertEquals(settings.getString(R.string.support_email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        View adSettings = settings.findViewById(R.id.id_card_ad_settings);
        assertEquals(View.VISIBLE, adSettings.getVisibility());
        adSettings.performClick();
        android.app.AlertDialog form = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(form.isShowing());
        // The form is a platform AlertDialog, not the appcompat one, and its positive button
        // closes it.
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.runFor(100);
        assertFalse(form.isShowing());
    }

    @Test
    public void aboutScrollsToTheVersion() {
        HelperActivity about = open(R.id.nav_about);
        ScrollView scroll = about.findViewById(R.id.id_settingView);
        // About opens already scrolled down.
        assertTrue(scroll.getScrollY() > 0);
        View version = about.findViewById(R.id.id_version_hint);
        int[] at = new int[2];
        int[] top = new int[2];
        version.getLocationInWindow(at);
        scroll.getLocationInWindow(top);
        // The version's top edge must fall within the scroll view's visible span, from its top to
        // its top plus its height.
        assertTrue("the version is on screen", at[1] >= top[1] && at[1] < top[1] + scroll.getHeight());
    }

    @Test
    public void secondBackWithinTwoSecondsExits() {
        pressBack(main);
        assertEquals(main.getString(R.string.again_exit), ShadowToast.getTextOfLatestToast());
        // 2.1 s passes the two-second window, so the next press counts as a first press again.
        Host.runFor(2100);
        pressBack(main);
        assertFalse("after two seconds the first press counts again", main.isFinishing());
        Host.runFor(1000);
        // This press comes within 1 s of the previous one, so it exits.
        pressBack(main);
        assertTrue(main.isFinishing());
    }
}
