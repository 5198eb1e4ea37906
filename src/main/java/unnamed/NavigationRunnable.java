package unnamed;

import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController;

/** Passes the flag to one of two NavigationController calls, picked by the index. */
public final class NavigationRunnable implements Runnable {
  public final int dummy;
  public final boolean enabled;

  public NavigationRunnable(boolean enabled, int i) {
    this.dummy = i;
    this.enabled = enabled;
  }

  @Override
  public final void run() {
    int i = this.dummy;
    boolean b = this.enabled;
    // Index 0 calls NavigationController.d. Every other value, negatives included, calls
    // NavigationController.b.
    switch (i) {
      case 0 -> NavigationController.d(b);
      default -> NavigationController.b(b);
    }
  }
}
