package unnamed

import android.view.View
import android.widget.EditText
import com.google.android.material.internal.ViewUtils

/**
 * kind selects the behaviour, and target must have the type that kind casts it to. (Kinds 0 and 2,
 * the search view state and the touch exploration toggle, reached only Material's internals, and
 * the last branch served another SettingsLanguageFragment version, which handles focus inline; no
 * project code created them: they were taken out.)
 */
class FocusChangeHandler(
  val kind: Int,
  val target: Any?,
) :
  View.OnFocusChangeListener {

  override fun onFocusChange(v: View, hasFocus: Boolean) {
    when (kind) {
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
    }
  }
}
