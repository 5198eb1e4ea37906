package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bblogin.activity.LoginActivity;
import com.melnofen.android.bblogin.data.LoginDataProvider;
import com.melnofen.android.bblogin.data.pojo.InstitutionalPolicy;
import com.melnofen.android.bblogin.fragment.LoginFragment;
import com.melnofen.android.bblogin.manageAccount.ManageAccountFragment;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.LoginPresenter;
import unnamed.LoginSuccessAction;

/**
 * What a login leaves on the login screen: the sample student picks the school and logs in (behind the licence
 * check, the login's answer handed to what the screen does after its login button, LoginSuccessAction); the core
 * offers to save the account, the student saves it, and the screen's manage-accounts sheet lists it under the
 * school until the student removes it there (its row gone); with the school search cleared, the screen lists the school among its
 * recent schools, whose row searches it again with the text that found it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SavedAccountTest {

    @Test
    public void theSavedAccountAndTheChosenSchoolShowOnTheLoginScreen() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/saved-account"));
        LoginActivity login = (LoginActivity) driver.openLogin();
        assertEquals(1, driver.pickSchool(login, "Harbor"));
        LoginFragment screen = login.loginFragment;
        LoginPresenter presenter = screen.getPresenter();
        LoginDataProvider data = login.getDataProvider();
        // the login behind the licence check (as AppDriver.logInBehindCheck, the terms of use left to the screen)
        InstitutionalPolicy[] answer = new InstitutionalPolicy[1];
        Thread worker = new Thread(() -> {
            try {
                data.setInstitution(presenter.institution);
                answer[0] = data.login("jordan.lee", "Campus#2026", true, false);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        worker.start();
        driver.waitFor(() -> !worker.isAlive(), 20000);
        assertNotNull("the core refused the login", answer[0]);
        new LoginSuccessAction(presenter, "jordan.lee", "Campus#2026", false, true).call(answer[0]);

        // the offer to save the account, saved
        BbKitAlertDialog[] offer = new BbKitAlertDialog[1];
        assertTrue(driver.waitFor(() -> (offer[0] = (BbKitAlertDialog) login.getSupportFragmentManager().findFragmentByTag("modal_dialog_alert")) != null, 10000));
        driver.screenshot(login, "save-account");
        driver.tap(offer[0].getDialog().findViewById(com.melnofen.mobile.android.bbkit.R.id.btn_dialog_primary));
        assertTrue(driver.waitFor(() -> !data.getManageAccountList("Harbor State University").isEmpty(), 10000));

        // the user name field's "manage accounts" row opens the sheet of the school's saved accounts
        screen.onManageAccountClickDelegate();
        driver.settle(1000);
        ManageAccountFragment sheet = (ManageAccountFragment) AppDriver.find(login.getSupportFragmentManager(), ManageAccountFragment.class);
        assertNotNull(sheet);
        View sheetView = sheet.getDialog().getWindow().getDecorView();
        assertTrue(AppDriver.textUnder(sheetView), driver.waitFor(() -> AppDriver.textUnder(sheetView).contains("Harbor State University\njordan.lee"), 5000));
        driver.screenshot(login, "manage-accounts");
        // the account's delete icon, confirmed: the sheet lists none
        driver.tap(AppDriver.viewsOf(sheetView, RecyclerView.class).get(0).getChildAt(0).findViewById(com.melnofen.android.bblogin.R.id.iv_manage_ac_delete));
        BbKitAlertDialog confirm = (BbKitAlertDialog) screen.getChildFragmentManager().findFragmentByTag("modal_dialog_alert");
        driver.tap(confirm.getDialog().findViewById(com.melnofen.mobile.android.bbkit.R.id.btn_dialog_primary));
        assertTrue(driver.waitFor(() -> sheet.emptyContainer.isShown() && data.getManageAccountList("Harbor State University").isEmpty(), 5000));
        assertFalse("the removed account's row still shows:\n" + AppDriver.textUnder(sheetView), AppDriver.textUnder(sheetView).contains("Harbor State University\njordan.lee"));
        sheet.dismiss();
        driver.settle(500);

        // the school search cleared: the recent schools, whose row searches the school again
        driver.tap(login.findViewById(com.melnofen.android.bblogin.R.id.bblogin_institution_clear));
        assertTrue(driver.waitFor(() -> screen.recentSchoolsLayout.isShown()
                && AppDriver.textUnder(screen.recentSchoolsLayout).contains("Harbor State University"), 5000));
        driver.screenshot(login, "recent-schools");
        driver.tap(screen.recentSchoolsLayout.recyclerView.getChildAt(0));
        assertEquals("harbor", screen.institutionSearchView.getText().toString());
    }
}
