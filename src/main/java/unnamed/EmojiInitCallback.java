/*
 * Once emoji support finishes loading, this reprocesses the text of an EditText. The EditText is
 * held only through a WeakReference, so the callback does not keep the view alive.
 */
package unnamed;

import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.WeakReference;

public final class EmojiInitCallback extends EmojiCompat.InitCallback {
    public final WeakReference<EditText> editTextRef;

    public EmojiInitCallback(EditText editText) {
        this.editTextRef = new WeakReference<>(editText);
    }

    @Override
    public final void onInitialized() {
        super.onInitialized();
        EditText editText = this.editTextRef.get();
        EmojiTextHelper.processText(editText, 1);
    }
}
