/*
 * Pairs one Firebase Component with two empty mutable sets, registered and deferred, which other
 * code fills; nothing here reads or changes them.
 */
package unnamed;

import com.google.firebase.components.Component;

import java.util.HashSet;

public final class ComponentRegistry {
  public final HashSet registered = new HashSet();
  public final HashSet deferred = new HashSet();
  public final Component component;

  public ComponentRegistry(Component component) {
    this.component = component;
  }
}
