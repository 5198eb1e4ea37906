package com.melnofen.android.bbstudent;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;


import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.melnofen.android.bblogin.activity.LoginActivity;
import com.melnofen.android.bblogin.data.LoginDataProvider;
import com.melnofen.android.bblogin.data.pojo.Institution;
import com.melnofen.android.bblogin.fragment.LoginFragment;
import com.melnofen.android.bblogin.view.BbLoginInstitutionSearchView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowContentResolver;

/**
 * Drives the app under Robolectric as a device and a user would: the manifest's launcher activity, each
 * activity it starts, text typed into fields and taps on views, with the main looper and the app's
 * background threads left to run; saves a screenshot of each screen (Robolectric's native graphics).
 */
final class AppDriver {
    private static final String REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";
    private final File screens;
    private int shots;
    private Activity launcher;
    private Intent loginIntent;

    AppDriver(File screens) {
        this.screens = screens;
        screens.mkdirs();
        startProviders();
    }

    /**
     * Makes the manifest's content providers, as a device does when the app's process starts (Robolectric
     * makes each only when it is first asked for): the start-up provider starts WorkManager. The app's process
     * is named after the package, as a device names it when the manifest names none (WorkManager runs its work
     * only in the app's own process).
     */
    private static void startProviders() {
        Application app = RuntimeEnvironment.getApplication();
        app.getApplicationInfo().processName = app.getPackageName();
        ShadowApplication.setProcessName(app.getPackageName());
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
            for (ProviderInfo provider : info.providers) {
                ShadowContentResolver.getProvider(Uri.parse("content://" + provider.authority));
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The launcher activity of the manifest, started with the launcher's intent. */
    Activity launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(intent);
    }

    /**
     * Launches the app and follows the launcher (its permission request) to the "login" component that
     * it opens for a result; null if none starts.
     */
    Activity openLogin() throws ClassNotFoundException {
        launcher = launch();
        allowPermissions(launcher);
        waitFor(() -> shadowOf(launcher).peekNextStartedActivityForResult() != null, 20000);
        Intent next = nextStarted(launcher);
        if (next == null) {
            return null;
        }
        // the login screen, shown, has the window focus (its school search shows its dropdowns only then)
        Activity started = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().windowFocusChanged(true).get();
        settle(500);
        loginIntent = next;
        return started instanceof LoginActivity ? started : null;
    }

    /**
     * On the login screen: types {@code school} into the school search and taps the first school of its
     * dropdown, as a user does; returns how many schools it found.
     */
    int pickSchool(Activity login, String school) {
        LoginFragment screen = ((LoginActivity) login).loginFragment;
        waitFor(() -> screen.institutionSearchView != null && screen.institutionSearchView.isShown(), 10000);
        BbLoginInstitutionSearchView search = screen.institutionSearchView;
        type(search, school);
        // the field the user typed into keeps the focus (the screen's own text handling drops it here)
        search.requestFocus();
        ListView[] schools = new ListView[1];
        waitFor(() -> {
            for (View popup : popups(login)) {
                for (ListView list : viewsOf(popup, ListView.class)) {
                    schools[0] = list.getCount() > 0 ? list : schools[0];
                }
            }
            return schools[0] != null;
        }, 10000);
        int found = schools[0] == null ? 0 : schools[0].getCount();
        if (found > 0) {
            schools[0].performItemClick(schools[0].getChildAt(0), 0, schools[0].getItemIdAtPosition(0));
            settle(2000);
        }
        return found;
    }

    /**
     * Logs in behind the login screen's licence check (which the licence server's stand-in always
     * refuses): what the screen does once a school passes it, in the tests' own code. The picked school
     * and the credentials go to the login component's data provider, whose login the core checks, then the
     * terms of use are agreed; gives null when the core accepts, else what it threw.
     */
    Exception logInBehindCheck(Activity login, String user, String password) {
        LoginDataProvider data = ((LoginActivity) login).getDataProvider();
        Institution school = ((LoginActivity) login).loginFragment.getPresenter().institution;
        Exception[] refused = new Exception[1];
        Thread worker = new Thread(() -> {
            try {
                data.setInstitution(school);
                data.login(user, password, false, false);
                // the terms of use, which the screen asks after a login, agreed as a user does
                if (!data.checkTosAgreement()) {
                    data.setTosAgreement(true);
                }
            } catch (Exception e) {
                refused[0] = e;
            }
        });
        worker.start();
        waitFor(() -> !worker.isAlive(), 20000);
        return refused[0];
    }

    /**
     * Goes on as the login screen does after a login (LoginActivity.loginSucceeded: its biometric offer,
     * declined, then RESULT_OK), hands its result to the launcher and starts what the launcher opens.
     */
    Activity afterLogin(Activity login) throws ClassNotFoundException {
        ((LoginActivity) login).loginSucceeded();
        settle(500);
        androidx.appcompat.app.AlertDialog offer = ((LoginActivity) login).touchIdDialog;
        if (offer != null && offer.isShowing()) {
            tap(offer.getButton(android.content.DialogInterface.BUTTON_NEGATIVE));
        }
        waitFor(login::isFinishing, 5000);
        deliverResult(launcher, loginIntent, login);
        waitFor(() -> shadowOf(launcher).peekNextStartedActivity() != null, 20000);
        Intent next = nextStarted(launcher);
        if (next == null) {
            return null;
        }
        Activity started = start(next);
        settle(3000);
        answerPermissionDialogs(started);
        return started;
    }

    /**
     * The whole way from the launcher to the first screen after logging in: the login component, the
     * school, the login behind the licence check, the root component.
     */
    Activity logInAs(String school, String user, String password) throws ClassNotFoundException {
        Activity login = openLogin();
        pickSchool(login, school);
        Exception refused = logInBehindCheck(login, user, password);
        if (refused != null) {
            throw new AssertionError("the core refused " + user, refused);
        }
        return afterLogin(login);
    }

    /** The whole way from the launcher to the first screen after logging in as the sample student: the stream. */
    Activity logInAsSampleStudent() throws ClassNotFoundException {
        return logInAs("Harbor", "jordan.lee", "Campus#2026");
    }

    /** The text of every TextView the activity's window holds, one a line. */
    static String textShown(Activity activity) {
        StringBuilder shown = new StringBuilder();
        for (android.widget.TextView text : viewsOf(activity.getWindow().getDecorView(), android.widget.TextView.class)) {
            shown.append(text.getText()).append('\n');
        }
        return shown.toString();
    }

    /** Starts the activity that the intent names, as the system would. */
    Activity start(Intent intent) throws ClassNotFoundException {
        if (intent.getComponent() == null) {
            throw new AssertionError("no activity named by " + intent + " " + intent.getExtras());
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle(500);
        return activity;
    }

    /**
     * Serves the app's binding of a service of the manifest as the system would: creates the service
     * and hands its {@code onBind} binder to whoever binds an intent naming it (Robolectric alone hands
     * a null binder). Call before starting the screen that binds it.
     */
    void serveService(Class<? extends android.app.Service> type) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, type);
        android.app.Service service = Robolectric.buildService(type, intent).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new android.content.ComponentName(app, type), service.onBind(intent));
    }

    /** Answers the system's permission dialogs that the app opened (the next ones it started) as a user who taps Allow. */
    static void answerPermissionDialogs(Activity from) {
        ShadowActivity shadow = shadowOf(from);
        while (true) {
            ShadowActivity.IntentForResult dialog = shadow.peekNextStartedActivityForResult();
            Intent asked = dialog != null ? dialog.intent : shadow.peekNextStartedActivity();
            if (asked == null || !REQUEST_PERMISSIONS.equals(asked.getAction())) {
                break;
            }
            if (dialog != null) {
                shadow.getNextStartedActivityForResult();
            }
            if (shadow.peekNextStartedActivity() != null && REQUEST_PERMISSIONS.equals(shadow.peekNextStartedActivity().getAction())) {
                shadow.getNextStartedActivity();
            }
            shadowOf(from.getApplication()).grantPermissions(asked.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"));
        }
    }

    /** The intent of the next activity that {@code from} started (for a result or not), or null. */
    static Intent nextStarted(Activity from) {
        ShadowActivity shadow = shadowOf(from);
        answerPermissionDialogs(from);
        ShadowActivity.IntentForResult forResult = shadow.peekNextStartedActivityForResult();
        if (forResult != null) {
            Intent intent = shadow.getNextStartedActivityForResult().intent;
            // a start for a result is in the application's list of starts too
            if (intent.filterEquals(shadow.peekNextStartedActivity())) {
                shadow.getNextStartedActivity();
            }
            return intent;
        }
        return shadow.getNextStartedActivity();
    }

    /**
     * Answers the permission dialog that {@code activity} opened as a user who taps Allow: grants what it
     * asked for and hands the result back to it. Tells whether there was such a request.
     */
    boolean allowPermissions(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null) {
            return false;
        }
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        answerPermissionDialogs(activity);
        int[] granted = new int[request.requestedPermissions.length];
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        settle(500);
        return true;
    }

    /** The views of the given type under {@code root}, in layout order. */
    static <T extends View> List<T> viewsOf(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                found.addAll(viewsOf(group.getChildAt(i), type));
            }
        }
        return found;
    }

    /** Hands the result that {@code finished} set to {@code caller}, which started it with {@code request}. */
    void deliverResult(Activity caller, Intent request, Activity finished) {
        ShadowActivity result = shadowOf(finished);
        shadowOf(caller).receiveResult(request, result.getResultCode(), result.getResultIntent());
        settle(500);
    }

    /** Lets the main looper and the app's own threads run for about {@code millis}. */
    void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            sleep(10);
        } while (System.currentTimeMillis() < end);
    }

    /**
     * Draws frames (as {@link #drawFrames}) until {@code done} holds, for up to {@code timeoutMillis}: a
     * loaded machine runs the app slower. The navigation menu, for one, refuses taps while it settles.
     */
    boolean drawFramesUntil(Activity activity, BooleanSupplier done, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        boolean held;
        while (!(held = done.getAsBoolean()) && System.currentTimeMillis() < end) {
            drawFrames(activity, 500);
        }
        return held;
    }

    /**
     * Lets the app run for about {@code millis} while its window is drawn frame after frame, as a
     * device's display draws it (Robolectric draws no frames itself): views that animate in onDraw
     * (the navigation menu's rows) go on to their end.
     */
    void drawFrames(Activity activity, long millis) {
        View root = activity.getWindow().getDecorView();
        Bitmap frame = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        long end = System.currentTimeMillis() + millis;
        long drawn = 0;
        // both the looper's clock and the wall clock move on by millis, however slow the machine draws
        do {
            root.draw(new Canvas(frame));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawn += 16;
            sleep(5);
        } while (drawn < millis || System.currentTimeMillis() < end);
    }

    /** Runs the app until {@code condition} holds, or {@code timeoutMillis} passes; tells which. */
    boolean waitFor(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep(20);
        }
        return true;
    }

    /** Types {@code text} into the field, as a user would after tapping it. */
    void type(EditText field, String text) {
        field.requestFocus();
        field.setText("");
        field.append(text);
        settle(100);
    }

    void tap(View view) {
        view.performClick();
        settle(100);
    }

    /** The shown windows that the activity's views opened over it (a popup's dropdown), each its root view. */
    static List<View> popups(Activity activity) {
        List<View> found = new ArrayList<>();
        try {
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            Field views = global.getClass().getDeclaredField("mViews");
            views.setAccessible(true);
            android.os.IBinder token = activity.getWindow().getDecorView().getWindowToken();
            for (View root : new ArrayList<>((List<View>) views.get(global))) {
                if (root.getLayoutParams() instanceof android.view.WindowManager.LayoutParams
                        && ((android.view.WindowManager.LayoutParams) root.getLayoutParams()).token == token && root.isShown()) {
                    found.add(root);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return found;
    }

    /** The text of every TextView the activity's window and its popups hold, one a line. */
    static String textWithPopups(Activity activity) {
        StringBuilder shown = new StringBuilder(textShown(activity));
        for (View popup : popups(activity)) {
            shown.append(textUnder(popup));
        }
        return shown.toString();
    }

    /** Saves what the activity's window shows, with its popups, as target/screens/NN-name.png. */
    File screenshot(Activity activity, String name) throws IOException {
        settle(200);
        View root = activity.getWindow().getDecorView();
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        for (View popup : popups(activity)) {
            int[] at = new int[2];
            popup.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            popup.draw(canvas);
            canvas.restore();
        }
        File file = new File(screens, String.format("%02d-%s.png", ++shots, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Taps the last shown list row under {@code root} whose text holds {@code title}; tells whether one was found. */
    static boolean tapRow(View root, String title) {
        ListView rows = null;
        int row = -1;
        for (ListView candidate : AppDriver.viewsOf(root, ListView.class)) {
            if (!candidate.isShown()) {
                continue;
            }
            for (int i = 0; i < candidate.getChildCount(); i++) {
                if (textUnder(candidate.getChildAt(i)).contains(title)) {
                    rows = candidate;
                    row = i;
                }
            }
        }
        if (rows == null) {
            return false;
        }
        int position = rows.getFirstVisiblePosition() + row;
        rows.performItemClick(rows.getChildAt(row), position, rows.getItemIdAtPosition(position));
        return true;
    }

    /** The text of every shown TextView under {@code root}, one a line. */
    static String textUnder(View root) {
        StringBuilder shown = new StringBuilder();
        for (TextView text : AppDriver.viewsOf(root, TextView.class)) {
            if (text.isShown()) {
                shown.append(text.getText()).append('\n');
            }
        }
        return shown.toString();
    }

    /** The stream row showing {@code title}, scrolled on screen, or null. */
    static View rowShowing(AppDriver driver, RecyclerView list, String title) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            driver.settle(100);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder == null) {
                continue;
            }
            for (TextView text : AppDriver.viewsOf(holder.itemView, TextView.class)) {
                if (text.getText().toString().contains(title)) {
                    return holder.itemView;
                }
            }
        }
        return null;
    }

    /** The fragment of {@code type} among the fragments of {@code manager} and their children, or null. */
    static Fragment find(androidx.fragment.app.FragmentManager manager, Class<?> type) {
        for (Fragment fragment : manager.getFragments()) {
            Fragment found = type.isInstance(fragment) ? fragment : find(fragment.getChildFragmentManager(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * On a component screen with the appkit bottom bar, taps the bar's "more" item, then the entry of its
     * more-options sheet whose text holds {@code entry}; gives the activity that entry starts, or null.
     */
    Activity openFromMoreMenu(Activity screen, String entry) throws ClassNotFoundException {
        tap(moreMenuRow(screen, entry));
        waitFor(() -> {
            answerPermissionDialogs(screen);
            return org.robolectric.Shadows.shadowOf(screen).peekNextStartedActivity() != null;
        }, 5000);
        Intent opened = nextStarted(screen);
        return opened == null ? null : start(opened);
    }

    /** Taps the bottom bar's "more" item; gives the row of its more-options sheet whose text holds {@code entry}. */
    View moreMenuRow(Activity screen, String entry) {
        View bar = screen.findViewById(com.melnofen.android.appkit.R.id.bottom_nav);
        String more = screen.getString(R.string.bbstudent_menu_more);
        View item = null;
        for (View view : viewsOf(bar, View.class)) {
            if (view.hasOnClickListeners() && (textUnder(view).contains(more) || more.equals(String.valueOf(view.getContentDescription())))) {
                item = view;
            }
        }
        if (item == null) {
            throw new AssertionError("no more item in the bottom bar:\n" + textUnder(bar));
        }
        tap(item);
        settle(500);
        View sheet = screen.findViewById(com.melnofen.android.appkit.R.id.btm_more_menu);
        View row = null;
        for (TextView text : viewsOf(sheet, TextView.class)) {
            if (text.isShown() && text.getText().toString().contains(entry)) {
                row = text;
            }
        }
        if (row == null) {
            throw new AssertionError("no " + entry + " in the more sheet:\n" + textUnder(sheet));
        }
        while (!row.hasOnClickListeners() && row.getParent() instanceof View) {
            row = (View) row.getParent();
        }
        return row;
    }
}
