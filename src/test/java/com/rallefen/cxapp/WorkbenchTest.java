/*
 * Helpers the workbench tests build on: they seed MyInfo as a logged-in doctor or rewrite the stub
 * server's user/index answer to another role, start MainActivity and reach a drawer row through
 * the Me tab, and poll views, the server log and fields until an expected state appears. sRole is
 * the state shared between the two role helpers and profiled, which waits until MyInfo matches it,
 * so loginDoctor or answerUserIndexAs must run before drawer. The waiting helpers give up after
 * about 5 s and then read the state once more, so a timeout shows up as a failed assertion in the
 * caller.
 */
package com.rallefen.cxapp;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.view.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubserver.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The steps the doctor's workbench tests share: logging in as a role, opening a side-drawer row
 * from the Me tab, handing a screen's result back.
 */
public abstract class WorkbenchTest extends StandInTest {

    /** The is_doctor and a_type the server's user/index answers now. */
    static String[] sRole;

    /** Logs in as LoginActivity leaves a doctor (is_doctor 1, a_type 2). */
    static void loginDoctor() {
        MyInfo.get().setShowAgreement(RuntimeEnvironment.getApplication(), false);
        MyInfo.get().setMd5UserId("md5u101");
        MyInfo.get().setUserId("101");
        MyInfo.get().setLogin(true);
        MyInfo.get().setName("王医生");
        MyInfo.get().setIsDoctor("1");
        MyInfo.get().setA_type("2");
        // Kept in step with the two setters above, so profiled waits for the role the cache
        // already holds until answerUserIndexAs changes it.
        sRole = new String[]{"1", "2"};
    }

    /** Makes the server's user/index (the profile the app reloads) name another role. */
    static void answerUserIndexAs(StubServer server, String isDoctor, String aType) throws Exception {
        // Reads the recorded answer from disk on every call, so each call starts from the doctor
        // values; the replaces match only the exact text "is_doctor": "1" and "a_type": "2", so
        // ("0", "1") gives is_doctor 0 and a_type 1, while a file spaced otherwise would pass
        // through unchanged.
        String json = new String(Files.readAllBytes(new File("stubs/server/data/api.clinic.example/user/index.json").toPath()), StandardCharsets.UTF_8);
        server.answers.put("/user/index", json.replace("\"is_doctor\": \"1\"", "\"is_doctor\": \"" + isDoctor + "\"")
                .replace("\"a_type\": \"2\"", "\"a_type\": \"" + aType + "\""));
        // Recorded even if the replaces matched nothing, in which case profiled would wait its
        // full 5 s for a role the server never answers.
        sRole = new String[]{isDoctor, aType};
    }

    /** Hands the result child finished with back to parent, as the system does. */
    static void back(Activity parent, Activity child) throws InterruptedException {
        // The result is final only once child has finished, so this keeps a test from handing back
        // a result the screen has not set yet.
        assertTrue(child.isFinishing());
        // Passes child's own starting intent so the shadow can match it to the request code parent
        // started it with; parent's onActivityResult then runs.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        settle(300);
    }

    /**
     * Writes a blank 40 by 30 PNG into the app cache under name, overwriting any file already
     * there, and returns its path, so a picker result can point at a real, decodable file; the
     * quality 100 is ignored for PNG, which is lossless.
     */
    static String image(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** Starts MainActivity as the logged-in user, opens the Me tab's drawer and taps the row id. */
    static Activity drawer(String id) throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // setup() takes the activity through create, start and resume; the 2.5 s settle then lets
        // its startup work run before the drawer is opened.
        settle(2500);
        drawer(main, id);
        return main;
    }

    /** Opens main's drawer from the Me tab once the profile has come (see profiled) and taps the row id. */
    static void drawer(Activity main, String id) throws Exception {
        // The drawer button sits on the Me tab, so that tab is selected first; profiled must come
        // before the row tap because the drawer rows get their handlers only once user/index is
        // handled.
        tap(main.getWindow().getDecorView(), "tab_layout_05");
        profiled(main);
        tap(main.getWindow().getDecorView(), "iv_drawer_menu");
        tap(main.getWindow().getDecorView(), id);
    }

    /**
     * Lets main (whose looper has run, so a profile an earlier step cached is shown) run until
     * user/index's answer is handled: the drawers are filled (their rows get their handlers then)
     * and MyInfo holds the answered role, not the cached one's.
     */
    static void profiled(Activity main) throws InterruptedException {
        TextView name = main.findViewById(R.id.tv_drawer_name);
        // A non-empty name alone could come from the cached profile, so MyInfo's role must also
        // equal sRole: after answerUserIndexAs(server, "0", "1") it waits for is_doctor 0 and
        // a_type 1.
        until(() -> name.length() > 0 && sRole[0].equals(MyInfo.get().getIsDoctor()) && sRole[1].equals(MyInfo.get().getA_type()), 5000);
    }

    /** Lets screen run until it keeps an answer in its field name (one it shows only when tapped), for at most 5 s. */
    static void kept(Object screen, String name) throws Exception {
        // getDeclaredField sees only fields declared on screen's own class, not inherited ones,
        // and throws NoSuchFieldException for a wrong name.
        java.lang.reflect.Field field = screen.getClass().getDeclaredField(name);
        field.setAccessible(true);
        // Polls in 100 ms steps, at most 50 of them, and returns silently on timeout, leaving the
        // caller to check the field.
        for (long t = 0; t < 5000 && field.get(screen) == null; t += 100) {
            settle(100);
        }
    }

    /** Whether a shown text view under root reads text (also below the fold), waiting up to 5 s for it. */
    static boolean shows(View root, String text) throws InterruptedException {
        until(() -> showing(root, text), 5000);
        // Reads again after the wait so the answer reflects the final state whether the wait
        // succeeded or timed out.
        return showing(root, text);
    }

    /** The last request the server logged for path, waiting up to 5 s for one ("" when none). */
    String sent(String path) throws InterruptedException {
        until(() -> !last(path).isEmpty(), 5000);
        // A timeout returns "" rather than failing here.
        return last(path);
    }

    /** The list's item count once it is n, or after 5 s (its items come with a server's answer). */
    static int items(RecyclerView list, int n) throws InterruptedException {
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == n, 5000);
        // Throws NullPointerException if no adapter ever came; otherwise a count other than n
        // after the timeout is returned for the caller to assert.
        return list.getAdapter().getItemCount();
    }

    /** The content of the latest popup window once it shows text (waiting up to 5 s: some open on a server's answer). */
    static View popup(String text) throws InterruptedException {
        until(() -> popup() != null && showing(popup(), text), 5000);
        // After a timeout this may be a popup without the text, or null.
        return popup();
    }

    /**
     * Scrolls the shown list listId under root to position, as a user would; returns that row
     * (waiting up to 5 s for the list to have it: rows come with a server's answer).
     */
    static View row(View root, String listId, int position) throws InterruptedException {
        // The id is resolved by name at run time, so a misspelt listId gives 0 and the wait below
        // just times out.
        int id = root.getResources().getIdentifier(listId, "id", root.getContext().getPackageName());
        // Needs position within the adapter's count: position 3 needs at least 4 items.
        until(() -> shown(root, id) != null && ((RecyclerView) shown(root, id)).getAdapter() != null
                && ((RecyclerView) shown(root, id)).getAdapter().getItemCount() > position, 5000);
        RecyclerView list = (RecyclerView) shown(root, id);
        // Scrolling first gets the row laid out, since a RecyclerView holds view holders only for
        // rows on screen; findViewHolderForAdapterPosition gives null for an unbound row, which
        // would throw below.
        list.scrollToPosition(position);
        settle(300);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Scrolls the list to position and taps that row. */
    static void tapRow(View root, String listId, int position) throws InterruptedException {
        System.out.println("  tap row " + position + " of " + listId);
        row(root, listId, position).performClick();
        settle(300);
    }

    /** The window of the shown dialog that holds text. */
    static View dialog(String text) {
        // The shadow's list keeps dialogs shown earlier, so isShowing drops those since dismissed;
        // the first match in list order wins.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && showing(dialog.getWindow().getDecorView(), text)) {
                return dialog.getWindow().getDecorView();
            }
        }
        throw new AssertionError("no dialog shows " + text);
    }

    /**
     * The shown view with that id under root, preferring one on screen (the pages of a pager are
     * all shown, side by side).
     */
    static View shown(View root, int id) {
        // The first pass also needs a visible rect, so of a pager's pages only the one in view
        // matches; the second pass falls back to any shown view with the id, such as one scrolled
        // out of view.
        View view = find(root, v -> v.getId() == id && v.isShown() && v.getGlobalVisibleRect(new Rect()));
        return view != null ? view : find(root, v -> v.getId() == id && v.isShown());
    }
}
