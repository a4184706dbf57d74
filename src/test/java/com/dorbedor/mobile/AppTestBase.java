package com.dorbedor.mobile;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dorbedor.mobile.core.data.base.local.AppDatabase;
import com.dorbedor.mobile.core.di.Scopes;
import com.dorbedor.mobile.core.impl.fcm.InstanceIdService;
import com.dorbedor.mobile.tas.R;
import com.dorbedor.mobile.tas.login.LoginActivity;
import com.dorbedor.mobile.tas.main.MainActivity;
import com.dorbedor.mobile.tas.profile.ProfileActivity;
import com.dorbedor.mobile.tas.splash.SplashActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Backend;
import io.reactivex.plugins.RxJavaPlugins;
import toothpick.Toothpick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android would (App from the manifest, then the screens it opens) against the
 * backend stand-in, started in-process on an ephemeral loopback port.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final String EMAIL = "ada@example.com";
    protected static final String PASSWORD = "secret1";

    protected static Backend backend;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @BeforeClass
    public static void startBackend() {
        backend = Backend.start(0);
        System.setProperty("tas.authority", "127.0.0.1:" + backend.port());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void setUpDevice() {
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(gms);
    }

    @After
    public void tearDownApp() {
        for (ActivityController<?> controller : controllers) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished
            }
        }
        Toothpick.reset();
        RxJavaPlugins.reset();
    }

    /** Records the errors that no subscriber handles: on a device, each of these ends the app. */
    protected static List<Throwable> recordCrashes() {
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add);
        return crashes;
    }

    /** Runs the main looper until the condition holds, while the background threads work. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    protected <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Waits for the activity to start the given screen, then starts it. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T next(Activity from, Class<T> type) {
        Intent[] started = new Intent[1];
        waitFor(type.getSimpleName(), () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertNotNull(started[0].getComponent());
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return launch(type, started[0]);
    }

    /** Goes the new user's way, Splash then Login, and logs in with the seeded account. */
    protected MainActivity loginToMain() {
        SplashActivity splash = launch(SplashActivity.class);
        deliverToken();
        LoginActivity login = next(splash, LoginActivity.class);
        type(login, R.id.loginEmailInput, EMAIL);
        type(login, R.id.loginPasswordInput, PASSWORD);
        click(login, R.id.loginLoginButton);
        return next(login, MainActivity.class);
    }

    /** Delivers the push-token event, as the push service does after registration. */
    protected static void deliverToken() {
        Robolectric.buildService(InstanceIdService.class).create().startCommand(0, 1);
    }

    protected static <T extends View> T view(Activity activity, int id) {
        T view = activity.findViewById(id);
        assertNotNull("view " + id, view);
        return view;
    }

    protected static void type(Activity activity, int id, String text) {
        TextView view = view(activity, id);
        view.setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = view(activity, id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The dialog fragment shown by the activity's screen, if any. */
    protected static DialogFragment dialog(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment.getFragmentManager() == null) continue;
            for (Fragment child : fragment.getFragmentManager().getFragments()) {
                if (child instanceof DialogFragment && child.isAdded()) return (DialogFragment) child;
            }
        }
        return null;
    }

    /** The app's Room database, from its ROOT scope. */
    protected static AppDatabase db() {
        return Toothpick.openScope(Scopes.SCOPE_ROOT).getInstance(AppDatabase.class);
    }

    /** Splash, token, then the Login screen, as a new user meets it. */
    protected LoginActivity openLogin() {
        SplashActivity splash = launch(SplashActivity.class);
        deliverToken();
        return next(splash, LoginActivity.class);
    }

    /** The view with the given id in a dialog that the activity shows, or null. */
    protected static View dialogView(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment.getFragmentManager() == null) continue;
            for (Fragment child : fragment.getFragmentManager().getFragments()) {
                if (child instanceof DialogFragment && child.isAdded() && ((DialogFragment) child).getDialog() != null) {
                    View view = ((DialogFragment) child).getDialog().findViewById(id);
                    if (view != null) return view;
                }
            }
        }
        return null;
    }

    /** Waits for a dialog with the given view, then returns that view's text. */
    protected static String dialogText(Activity activity, int id) {
        waitFor("dialog view " + id, () -> dialogView(activity, id) != null);
        return ((TextView) dialogView(activity, id)).getText().toString();
    }

    /** Taps a button of a dialog that the activity shows. */
    protected static void clickDialog(Activity activity, int id) {
        waitFor("dialog button " + id, () -> dialogView(activity, id) != null);
        dialogView(activity, id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in, taps the Home tile and starts the screen it opens. */
    protected <T extends Activity> T openFromHome(int tileId, Class<T> type) {
        MainActivity main = loginToMain();
        click(main, tileId);
        return next(main, type);
    }

    /** Waits for the item of the toolbar's menu to be enabled, then taps it. */
    protected static void tapMenu(Activity activity, int toolbarId, int itemId) {
        Toolbar toolbar = view(activity, toolbarId);
        waitFor("menu item enabled", () -> toolbar.getMenu().findItem(itemId).isEnabled());
        assertTrue("menu item " + itemId, toolbar.getMenu().performIdentifierAction(itemId, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Selects the pager's page and returns its view. */
    protected static View page(ViewPager pager, int position) {
        pager.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        PagerAdapter adapter = pager.getAdapter();
        adapter.startUpdate(pager);
        Fragment fragment = (Fragment) adapter.instantiateItem(pager, position);
        adapter.finishUpdate(pager);
        shadowOf(Looper.getMainLooper()).idle();
        return fragment.getView();
    }

    /** The list's row at the position, scrolled into view. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static String text(View root, int id) {
        TextView view = root.findViewById(id);
        assertNotNull("view " + id, view);
        return view.getText().toString();
    }

    protected static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Logs in, then drawer → Profile. */
    protected ProfileActivity openProfile() {
        MainActivity main = loginToMain();
        click(main, R.id.drawerProfileMenuContainer);
        return next(main, ProfileActivity.class);
    }

    /** Calls the stand-in over HTTP and returns the status code. */
    protected static int httpStatus(String method, String path, String json, String token) throws IOException {
        HttpURLConnection connection = open(path);
        connection.setRequestMethod(method);
        if (token != null) connection.setRequestProperty("Authorization", "Bearer " + token);
        if (json != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        }
        return connection.getResponseCode();
    }

    /** GETs a JSON object from the stand-in. */
    protected static JsonObject httpGet(String path) {
        try (InputStreamReader in = new InputStreamReader(open(path).getInputStream(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static HttpURLConnection open(String path) throws IOException {
        return (HttpURLConnection) new URL("http://127.0.0.1:" + backend.port() + path).openConnection();
    }

    /** The controller of an activity started by launch() or next(), to drive its lifecycle. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> ActivityController<T> controllerOf(T activity) {
        for (ActivityController<?> controller : controllers) {
            if (controller.get() == activity) return (ActivityController<T>) controller;
        }
        throw new AssertionError("not launched: " + activity);
    }

    /** The navigation button (back or menu icon) of a toolbar. */
    protected static View toolbarNavigation(Activity activity, int toolbarId) {
        ViewGroup toolbar = view(activity, toolbarId);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) return toolbar.getChildAt(i);
        }
        throw new AssertionError("toolbar " + toolbarId + " has no navigation button");
    }

    /** The texts of one label in each shown row of a list. */
    protected static List<String> rowTexts(RecyclerView list, int labelId) {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(labelId)).getText().toString());
        }
        return texts;
    }

    /** Installs a browser: an activity that views http and https links. */
    protected static void installBrowser() {
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        filter.addDataScheme("http");
        filter.addDataScheme("https");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(browser);
        packages.addIntentFilterForActivity(browser, filter);
    }

    /** The app's local source of the given type, from its Toothpick scope. */
    protected static <T> T local(Class<T> type) {
        return Toothpick.openScope("LOCAL_SOURCES").getInstance(type);
    }
}
