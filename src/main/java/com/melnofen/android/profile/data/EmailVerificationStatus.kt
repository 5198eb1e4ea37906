package com.melnofen.android.profile.data

/**
 * Used to pass in the current status of the user's verification this informs the user of what actions are available to them
 */
enum class EmailVerificationStatus(val shouldShowBanner: Boolean = false) {
    /**
     * Only PENDING shows the banner. The rest use the default.
     */
    PENDING(shouldShowBanner = true),
    VALID,
    INVALID,
    ERROR;

    companion object {

        /**
         * Matching ignores case. A null or unknown name maps to INVALID.
         */
        fun fromName(name: String?) = values().find { it.name.equals(name, ignoreCase = true) } ?: INVALID

    }

}
