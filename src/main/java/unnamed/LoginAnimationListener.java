/*
 * Connects the login fragment's success animation to the activity. The activity's login-success
 * step runs only when the animation reports that it has ended, not when login itself succeeds.
 */
package unnamed;

import com.melnofen.android.bblogin.activity.LoginActivity;
import com.melnofen.android.bblogin.fragment.LoginFragment;

public final class LoginAnimationListener implements LoginFragment.OnLoginSuccessAnimationListener {
   public final LoginActivity activity;

   public LoginAnimationListener(LoginActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onAnimationEnd() {
      this.activity.loginSucceeded();
   }
}
