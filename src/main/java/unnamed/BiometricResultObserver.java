/*
 * Reacts to LiveData changes for a BiometricFragment. The index chosen at construction selects one
 * of five handlers: 0 takes an ErrorResult, 1 a CharSequence, and 2, 3 and the default case a
 * Boolean flag. Each handler calls into the fragment and its view model d. Handler 2 and the
 * default handler also write FALSE back to a lazily created LiveData on that view model after
 * acting. A null result (0, 1) or a FALSE flag (2, 3, default) is ignored, and because of the
 * casts the index must match the kind of LiveData the instance observes.
 */
package unnamed;

import android.util.Log;

import androidx.biometric.BiometricFragment;
import androidx.biometric.BiometricPrompt;
import androidx.biometric.BiometricViewModel;
import androidx.biometric.R;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.Executor;

public final class BiometricResultObserver implements Observer {
    /**
     * Selects the handler in onChanged; any value other than 0 to 3 takes the default branch.
     */
    public final int index;
    public final BiometricFragment fragment;

    public BiometricResultObserver(BiometricFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        switch (this.index) {
            case 0: {
                ErrorResult errorResult = (ErrorResult) o;
                if (errorResult != null) {
                    int errorCode = errorResult.errorCode;
                    CharSequence errorMessage = errorResult.errorMessage;
                    // Unknown error codes are reported as 8
                    switch (errorCode) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                        case 14:
                        case 15:
                            break;
                        default:
                            errorCode = 8;
                            break;
                    }
                    this.fragment.getContext();
                    this.fragment.g();
                    // With no message, the text falls back to default_error_msg plus the
                    // normalized code, so code 42 becomes 8 and the text ends in " 8".
                    this.fragment.h(errorCode, errorMessage == null ? this.fragment.getString(R.string.default_error_msg) + " " + errorCode : errorMessage);
                    this.fragment.d.c(null);
                }
                return;
            }
            case 1:
                // Only the nullness of the value is checked; its text is not used.
                if ((CharSequence) o != null) {
                    this.fragment.g();
                    this.fragment.d.c(null);
                }
                return;
            case 2:
                if ((Boolean) o) {
                    this.fragment.g();
                    BiometricViewModel viewModel = this.fragment.d;
                    // When l is false the failure is only logged; otherwise the runnable runs on
                    // the view model's executor d, or on a new IndexedExecutor(2) if d is null.
                    if (!viewModel.l) {
                        Log.w("BiometricFragment", "Failure not sent to client. Client is not awaiting a result.");
                    } else {
                        Executor executor = viewModel.d;
                        (executor == null ? new IndexedExecutor(2) : executor).execute(new androidx.biometric.e(this.fragment));
                    }
                    BiometricViewModel model = this.fragment.d;
                    // q is created on first use so the FALSE reset below always has a target.
                    if (model.q == null) {
                        model.q = new MutableLiveData<>();
                    }
                    BiometricViewModel.g(model.q, Boolean.FALSE);
                }
                return;
            case 3:
                if ((Boolean) o) {
                    BiometricPrompt.PromptInfo promptInfo = this.fragment.d.f;
                    CharSequence negativeButtonText;
                    if (promptInfo != null) {
                        negativeButtonText = promptInfo.getNegativeButtonText();
                    } else {
                        negativeButtonText = null;
                    }
                    // Reports code 13 with the prompt's negative button text, falling back to
                    // default_error_msg when there is no PromptInfo or no text; unlike case 0, no
                    // code is appended.
                    this.fragment.h(13, negativeButtonText == null ? this.fragment.getString(R.string.default_error_msg) : negativeButtonText);
                    this.fragment.f(2);
                    this.fragment.d.f(false);
                }
                return;
            default:
                if ((Boolean) o) {
                    // f(1) runs before dismiss(), and s is afterwards reset to FALSE the same way
                    // case 2 resets q.
                    this.fragment.f(1);
                    this.fragment.dismiss();
                    BiometricViewModel viewModel = this.fragment.d;
                    if (viewModel.s == null) {
                        viewModel.s = new MutableLiveData<>();
                    }
                    BiometricViewModel.g(viewModel.s, Boolean.FALSE);
                }
                return;
        }
    }
}
