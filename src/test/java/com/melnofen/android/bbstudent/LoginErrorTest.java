package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * With a wrong password the login screen stays and shows its own error (a class of its own: the native
 * core keeps its session for the JVM, and a JVM runs one test class).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginErrorTest {

    @Test
    public void aWrongPasswordKeepsTheLoginScreenWithItsError() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/test-wrong-password"));
        Activity login = driver.openLogin();
        driver.logIn(login, "Harbor", "jordan.lee", "not-the-password");
        String error = login.getString(com.melnofen.android.bblearnshared.R.string.login_error);
        assertTrue(driver.waitFor(() -> AppDriver.textShown(login).contains(error), 20000));
        assertFalse(login.isFinishing());
        driver.screenshot(login, "login-error");
    }
}
