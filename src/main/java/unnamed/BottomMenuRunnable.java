/*
 * Runs one bottom-bar action on the fragment's host activity, chosen by a code fixed at
 * construction. Codes 0, 2 and 4 cast the activity to PhoneComponentActivity and hide, show or
 * refresh respectively. Codes 1 and 3 hide or show on ComponentActivity, and any unlisted code
 * refreshes ComponentActivity's bar. A host of the other type makes the cast throw
 * ClassCastException.
 */
package unnamed;

import com.melnofen.android.appkit.navigation.activity.ComponentActivity;
import com.melnofen.android.appkit.navigation.activity.PhoneComponentActivity;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;

public final class BottomMenuRunnable implements Runnable {
  public final int action;
  public final ComponentFragment fragment;

  public BottomMenuRunnable(ComponentFragment componentFragment, int n) {
    this.action = n;
    this.fragment = componentFragment;
  }

  public final void run() {
    switch (this.action) {
      default: {
        ((ComponentActivity)this.fragment.getActivity()).refreshBottomBar();
        break;
      }
      case 4: {
        ((PhoneComponentActivity)this.fragment.getActivity()).refreshBottomBar();
        break;
      }
      case 3: {
        ((ComponentActivity)this.fragment.getActivity()).showBottomMenu();
        break;
      }
      case 2: {
        ((PhoneComponentActivity)this.fragment.getActivity()).showBottomMenu();
        break;
      }
      case 1: {
        ((ComponentActivity)this.fragment.getActivity()).hideBottomMenu();
        break;
      }
      case 0: {
        ((PhoneComponentActivity)this.fragment.getActivity()).hideBottomMenu();
      }
    }
  }
}
