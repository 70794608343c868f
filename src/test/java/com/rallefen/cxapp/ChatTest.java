/*
 * Drives the one-to-one chat end to end under Robolectric. `messagesTab` logs in as 1001 through
 * the static `MyInfo` and opens the Messages tab, which opens the app's WebSocket, and waits until
 * the server reports 1001 as bound. A `MessagingPeer` bound as 2002 plays the doctor.
 * `chatWithDoctor` opens the chat through `ToChatUtils` and builds whatever activity that call
 * started. Text sent from the chat screen must show up in the peer's `got` buffer, and the peer's
 * reply must appear as a `TextView` in the chat's view tree.
 */
package com.rallefen.cxapp;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.utils.ToChatUtils;
import com.rallefen.cxapp.view.activity.MainActivity;

import org.java_websocket.WebSocket;
import org.java_websocket.framing.CloseFrame;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * One-to-one chat through the chat stand-in: a logged-in user opens the Messages tab (which joins
 * the app to the chat server), opens the chat with a doctor as the app does, and sends a text; a
 * second client bound to the doctor's id receives it, and the doctor's answer shows in the chat.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest extends StandInTest {

    @Test
    public void textReachesThePeerAndTheAnswerShows() throws Exception {
        Activity main = messagesTab();
        // `MyInfo.mWebSocketClient` is static and shared by every screen. Opening the Messages tab
        // has to leave it connected before any chat can send.
        assertTrue("the app joined the chat server", MyInfo.mWebSocketClient != null && MyInfo.mWebSocketClient.isOpen());

        // The peer connects to the port one above `mServer`'s. The test relies on the chat server
        // listening there.
        MessagingPeer doctor = new MessagingPeer(mServer.port() + 1, "2002");
        // The test waits until the server knows 2002 before the chat opens, so the text sent below
        // has a bound recipient to be routed to.
        until(() -> bound("2002"), 5000);
        Activity chat = chatWithDoctor(main);
        show(chat);

        ((EditText) chat.findViewById(R.id.edit_text)).setText("Hello doctor, is Monday fine?");
        chat.findViewById(R.id.emotion_send).performClick();
        // The send goes out on a socket thread, so the test polls the peer's buffer. The assertion
        // after it passes the whole buffer as its message, which shows on failure what the peer
        // actually received.
        until(() -> doctor.got.toString().contains("Hello doctor, is Monday fine?"), 5000);
        assertTrue(doctor.got.toString(), doctor.got.toString().contains("Hello doctor, is Monday fine?"));

        // The reply is addressed from 2002 to 1001, the ids the two sides bound with, so the app
        // files it under this chat.
        doctor.send("{\"type\":\"msg\",\"user_id\":\"2002\",\"touid\":\"1001\",\"groupid\":\"g900\",\"name\":\"Dr Li\","
                + "\"head_img_url\":\"\",\"msgtype\":\"2\",\"message\":\"Yes, Monday at 10:00 works.\"}");
        // `contentEquals` compares against whatever `CharSequence` the `TextView` holds, including
        // spanned text, and requires an exact match.
        java.util.function.Predicate<View> shown = v -> v instanceof TextView && "Yes, Monday at 10:00 works.".contentEquals(((TextView) v).getText());
        until(() -> find(chat.getWindow().getDecorView(), shown) != null, 5000);
        // `show` runs again after the row arrives and before the final lookup, so the new row is
        // part of the laid-out tree that `find` searches.
        show(chat);
        View answer = find(chat.getWindow().getDecorView(), shown);
        assertNotNull("the answer shows in the chat", answer);
        // `closeBlocking` waits for the close handshake, so the peer's connection is gone when the
        // test ends.
        doctor.closeBlocking();
    }

    /** The chat server closes the app's connection (as on a restart); the next chat opened connects anew and its text arrives. */
    @Test
    public void textReachesThePeerAfterTheServerClosedTheSocket() throws Exception {
        Activity main = messagesTab();
        // The connections are copied before closing, because closing one can change the server's
        // live collection while it is being iterated.
        for (WebSocket connection : new ArrayList<>(mChat.getConnections())) {
            connection.close(CloseFrame.NORMAL);
        }
        // The test waits for the client to see the close. Without the wait, the chat below could
        // still find the old socket open and skip the reconnect this test checks.
        until(() -> !MyInfo.mWebSocketClient.isOpen(), 5000);

        MessagingPeer doctor = new MessagingPeer(mServer.port() + 1, "2002");
        until(() -> bound("2002"), 5000);
        Activity chat = chatWithDoctor(main);
        ((EditText) chat.findViewById(R.id.edit_text)).setText("Are you there?");
        chat.findViewById(R.id.emotion_send).performClick();
        until(() -> doctor.got.toString().contains("Are you there?"), 5000);
        assertTrue(doctor.got.toString(), doctor.got.toString().contains("Are you there?"));
        doctor.closeBlocking();
    }

    /** Logs in as user 1001 and opens the Messages tab, whose socket binds on its own thread. */
    private Activity messagesTab() throws Exception {
        // `MyInfo` is set before `MainActivity` is built, so every screen created during `setup()`
        // already sees a logged-in user 1001.
        MyInfo.get().setUserId("1001");
        MyInfo.get().setLogin(true);
        MyInfo.get().setName("Tester");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(2500);
        // The socket binds on its own thread after the tab opens, so the test polls until the
        // server logs 1001 as bound rather than checking right away.
        main.findViewById(R.id.tab_layout_04).performClick();
        until(() -> bound("1001"), 5000);
        return main;
    }

    /** Opens the chat with doctor 2002 as the app does. */
    private Activity chatWithDoctor(Activity main) throws Exception {
        // `toCat` only starts an activity. Under Robolectric, `shadowOf(main)` captures that
        // intent instead of launching anything.
        new ToChatUtils().toCat(main, "2002", "Dr Li");
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertNotNull(intent);
        // The activity class is loaded by name from the intent's component, and the intent itself
        // is passed to `buildActivity`. That way the chat screen gets the extras `toCat` put in
        // without the test naming its class.
        Activity chat = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        settle(2500);
        return chat;
    }
}
