/*
 * Checks the app's wording in two ways. It scans every layout XML for shown text written literally
 * with Latin letters. It also drives the login screen through its disabled and enabled states,
 * checking the button's word, its two background colours and their contrast with its text.
 * Contrast follows the WCAG relative-luminance formula, computed by luminance and combined by
 * contrast.
 */
package com.rallefen.cxapp;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.widget.EditText;
import android.widget.TextView;

import com.rallefen.cxapp.view.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * The words on the screens: layouts speak the app's language, and the login button keeps its word
 * on both of the shapes the code gives it.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenWordsTest extends StandInTest {

    /** Texts, hints and the custom title and row labels a layout shows. */
    private static final Pattern WORD = Pattern.compile(
            "(android:text|android:hint|app:titleText|app:rightText|app:rowLabel|app:menuTitle)=\"([^\"]*)\"");

    @Test
    public void noLayoutShowsALabelMadeFromAnId() throws Exception {
        List<String> labels = new ArrayList<>();
        // The path is relative to the working directory, so the test must run from the module
        // root; otherwise listFiles returns null and the loop throws NullPointerException.
        for (File layout : new File("src/main/res/layout").listFiles()) {
            Matcher m = WORD.matcher(new String(Files.readAllBytes(layout.toPath()), StandardCharsets.UTF_8));
            while (m.find()) {
                // Group 2 is the value. Resource references starting with @ pass, and so do values
                // with no Latin letter. So android:text="Submit" is listed, while "@string/ok" and
                // "登录" are not.
                if (!m.group(2).startsWith("@") && m.group(2).matches(".*[A-Za-z].*")) {
                    labels.add(layout.getName() + ": " + m.group(0));
                }
            }
        }
        // The failure message lists every offending layout and attribute.
        assertTrue(labels.toString(), labels.isEmpty());
    }

    @Test
    public void loginButtonReadsLoginWhenDisabledAndEnabled() throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        settle(300);
        TextView button = login.findViewById(R.id.login);
        EditText phone = login.findViewById(R.id.login_phone_et);
        EditText code = login.findViewById(R.id.login_code_et);
        assertEquals("请输入手机号", phone.getHint().toString());
        assertEquals("请输入验证码", code.getHint().toString());

        phone.setText("13812345678");
        // Two code digits leave the button disabled; five enable it below.
        code.setText("12");
        assertFalse(button.isEnabled());
        assertEquals("登录", button.getText().toString());
        // The background must be a GradientDrawable; its colour is read in each state and measured
        // against the text colour.
        int disabled = ((GradientDrawable) button.getBackground()).getColor().getDefaultColor();
        assertTrue(contrast(button.getCurrentTextColor(), disabled) >= 2);

        code.setText("12345");
        assertTrue(button.isEnabled());
        assertEquals("登录", button.getText().toString());
        int enabled = ((GradientDrawable) button.getBackground()).getColor().getDefaultColor();
        assertTrue(contrast(button.getCurrentTextColor(), enabled) >= 2);
        // The two states must differ in colour while keeping the same word.
        assertNotEquals(disabled, enabled);
    }

    /** The WCAG contrast ratio of two opaque colours. */
    private static double contrast(int a, int b) {
        double la = luminance(a);
        double lb = luminance(b);
        // Each luminance lies in 0..1, so the ratio runs from 1 for equal colours to 21 for black
        // on white, since 1.05 / 0.05 = 21.
        return (Math.max(la, lb) + 0.05) / (Math.min(la, lb) + 0.05);
    }

    private static double luminance(int color) {
        // Alpha is masked off, so colours are treated as opaque.
        double[] c = {(color >> 16) & 0xff, (color >> 8) & 0xff, color & 0xff};
        for (int i = 0; i < 3; i++) {
            c[i] /= 255;
            // Linearises each sRGB channel. For example, 0x80 gives 128/255 ≈ 0.502, which is
            // above 0.03928, so ((0.502 + 0.055) / 1.055)^2.4 ≈ 0.216. Grey 0x808080 then has
            // luminance 0.216 and contrast 1.05 / 0.266 ≈ 3.95 against white.
            c[i] = c[i] <= 0.03928 ? c[i] / 12.92 : Math.pow((c[i] + 0.055) / 1.055, 2.4);
        }
        return 0.2126 * c[0] + 0.7152 * c[1] + 0.0722 * c[2];
    }
}
