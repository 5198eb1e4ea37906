package unnamed

import android.view.View
import android.widget.EditText
import com.melnofen.android.appkit.R
import com.melnofen.android.bbsettings.languageComponent.SettingsLanguageFragment
import com.google.android.material.internal.ViewUtils

/**
 * kind selects the behaviour, and target must have the type that kind casts it to.
 */
class FocusChangeHandler(
  val kind: Int,
  val target: Any?,
) :
  View.OnFocusChangeListener {

  override fun onFocusChange(v: View, hasFocus: Boolean) {
    when (kind) {
      0 -> {
        (target as SearchStateController).applyState(
          (target).computeState()
        )
      }

      1 -> {
        val textEdites = target as Array<EditText?>
        var hasFocuses = false
        for (textEdite in textEdites) {
          // Any null entry throws; all fields are checked even after a hit.
          if (textEdite!!.hasFocus()) {
            hasFocuses = true
          }
        }
        // Moving focus between the listed fields keeps the keyboard open; it hides only when none
        // of them has focus.
        if (!hasFocuses) {
          ViewUtils.hideKeyboard(v, false)
        }
      }

      2 -> {
        (target as TouchExplorationView).focused = (hasFocus)
        // Runs after focused is updated so it sees the new value; losing focus also unchecks and
        // clears pendingUpdate.
        target.refreshState();

        if (!hasFocus) {
          target.setChecked(false)
          (target).pendingUpdate = (false)
        }
      }

      else -> {
        val settingsLanguageFragment = target as SettingsLanguageFragment
        if (hasFocus) {
          settingsLanguageFragment.mLnrClearContainer.setVisibility(View.VISIBLE)
          settingsLanguageFragment.mSearchTopView.setVisibility(View.VISIBLE)
          settingsLanguageFragment.mLnrSearchContainer
            .setBackground(
              settingsLanguageFragment.getResources()
                .getDrawable(R.drawable.appkit_search_box_background_blue)
            )
        } else {
          // GONE also removes the views from layout, unlike INVISIBLE.
          settingsLanguageFragment.mLnrClearContainer.setVisibility(View.GONE)
          settingsLanguageFragment.mSearchTopView.setVisibility(View.GONE)
          settingsLanguageFragment.mLnrSearchContainer
            .setBackground(
              settingsLanguageFragment.getResources()
                .getDrawable(R.drawable.appkit_search_box_background)
            )
        }
      }
    }
  }
}
