package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.melnofen.android.bblogin.exception.LoginErrorCode;
import com.melnofen.android.bblogin.exception.LoginException;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * On the way the tests log in (the login component's data provider behind the licence check), the core
 * refuses a wrong password as a credential error: nothing goes back to the launcher, and the login screen
 * stays (a class of its own: the native core keeps its session for the JVM, and a JVM runs one test class).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginErrorTest {

    @Test
    public void aWrongPasswordIsRefusedAsACredentialError() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/test-wrong-password"));
        Activity login = driver.openLogin();
        assertEquals(1, driver.pickSchool(login, "Harbor"));
        Exception refused = driver.logInBehindCheck(login, "jordan.lee", "not-the-password");
        assertTrue(String.valueOf(refused), refused instanceof LoginException);
        assertEquals(LoginErrorCode.CREDENTIAL_ERROR, ((LoginException) refused).getCode());
        driver.settle(500);
        assertFalse(login.isFinishing());
        assertNull(org.robolectric.Shadows.shadowOf(login).getResultIntent());
    }
}
