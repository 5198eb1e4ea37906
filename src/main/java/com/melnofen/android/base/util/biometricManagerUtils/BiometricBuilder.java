/*
 * Fluent builder that collects an activity and the prompt texts, then hands itself to
 * BiometricHandler, whose constructor copies the four fields once.
 */
package com.melnofen.android.base.util.biometricManagerUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

public class BiometricBuilder {
    protected AppCompatActivity activity;
    public String title;
    public String description;
    public String negativeButtonText;

    public BiometricBuilder(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * Setter calls made after build do not reach an already built handler, because the handler
     * copied the values when it was constructed.
     */
    public BiometricHandler build () {
        return new BiometricHandler(this);
    }

    public BiometricBuilder setDescription(@NonNull String description){
        this.description = description;
        return this;
    }

    public BiometricBuilder setNegativeButtonText(@NonNull String negativeButtonText){
        this.negativeButtonText = negativeButtonText;
        return this;
    }

    public BiometricBuilder setTitle(@NonNull String title){
        this.title = title;
        return this;
    }

}
