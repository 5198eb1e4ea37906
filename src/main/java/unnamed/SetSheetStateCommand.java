/*
 * Accessibility action that moves a side sheet to the state given at construction, ignoring the
 * view and arguments it receives.
 */
package unnamed;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SetSheetStateCommand
    implements AccessibilityViewCommand
{

    @Override
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments commandarguments)
    {
        int i = SideSheetBehavior.D;
        behavior.setState(state);
        // Always reports the action as handled, whatever state setState ends in.
        return true;
    }

    public final int state;
    public final SideSheetBehavior behavior;

    public SetSheetStateCommand(SideSheetBehavior sidesheetbehavior, int i)
    {
        behavior = sidesheetbehavior;
        state = i;
    }
}
