/*
 * Forwards each call unchanged to accessibility, notification and activity-option methods on the
 * platform objects passed in, so callers reach them through one abstract static holder. Only
 * getLabeledByCompats does more than delegate: it turns the node's labeled-by list into AndroidX
 * compat wrappers. The class keeps no state, so the calls may come in any order, and each acts
 * only on the object it receives.
 */
package unnamed;

import android.app.ActivityOptions;
import android.app.Notification;
import android.app.NotificationManager;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import java.util.ArrayList;
import java.util.List;

public abstract class AccessibilityNodeInfoHelper {

  public static int getChecked(AccessibilityNodeInfo node){
    return node.getChecked();
  }

  public static void setChecked(AccessibilityNodeInfo node, int checked){
    node.setChecked(checked);
  }

  public static void addLabeledBy(AccessibilityNodeInfo node, View labeled, int virtualDescendantId){
    node.addLabeledBy(labeled, virtualDescendantId);
  }

  /**
   * Builds a new list instead of returning the platform one. The result is presized to the source
   * list's size, null entries are skipped, and each remaining node is wrapped with
   * AccessibilityNodeInfoCompat.wrap in source order. Example: a labeled-by list of three nodes
   * whose second entry is null gives a two-element list holding the first and third. An empty
   * source list gives an empty result.
   */
  public static ArrayList<AccessibilityNodeInfoCompat> getLabeledByCompats(AccessibilityNodeInfo node){
    List<AccessibilityNodeInfo> labeledByList = node.getLabeledByList();
    ArrayList<AccessibilityNodeInfoCompat> result = new ArrayList<AccessibilityNodeInfoCompat>(labeledByList.size());
    for (AccessibilityNodeInfo info : labeledByList) {
      if (info != null) {
        result.add(AccessibilityNodeInfoCompat.wrap(info));
      }
    }
    return result;
  }

  public static boolean removeLabeledBy(AccessibilityNodeInfo node, View labeled, int virtualDescendantId){
    return node.removeLabeledBy(labeled, virtualDescendantId);
  }

  public static boolean canPostPromotedNotifications(NotificationManager notificationManager){
    return notificationManager.canPostPromotedNotifications();
  }

  public static int getExpandedState(AccessibilityNodeInfo node){
    return node.getExpandedState();
  }

  public static CharSequence getSupplementalDescription(AccessibilityNodeInfo node){
    return node.getSupplementalDescription();
  }

  public static boolean hasPromotableCharacteristics(Notification notif){
    return notif.hasPromotableCharacteristics();
  }

  public static boolean isFieldRequired(AccessibilityNodeInfo node){
    return node.isFieldRequired();
  }

  public static void setAllowPassThroughOnTouchOutside(ActivityOptions activityOptions, boolean allowPassThroughOnTouchOutside){
    activityOptions.setAllowPassThroughOnTouchOutside(allowPassThroughOnTouchOutside);
  }

  public static void setExpandedState(AccessibilityNodeInfo node, int expandedState){
    node.setExpandedState(expandedState);
  }

  public static void setFieldRequired(AccessibilityNodeInfo node, boolean fieldRequired){
    node.setFieldRequired(fieldRequired);
  }

  public static void setShortCriticalText(Notification.Builder builder, String criticalText){
    builder.setShortCriticalText(criticalText);
  }

  public static void setSupplementalDescription(AccessibilityNodeInfo node, CharSequence supplementalDescription){
    node.setSupplementalDescription(supplementalDescription);
  }
}
