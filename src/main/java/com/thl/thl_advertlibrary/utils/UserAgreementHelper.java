/*
 * Persists whether the user accepted the user agreement as one boolean in the private "Agreement"
 * preferences file. Reads return false until a value has been written.
 */
package com.thl.thl_advertlibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class UserAgreementHelper {

    public static final String IS_ACCEPT_AGREEMENT = "is_accept_agreement";

    public static boolean isAcceptedUserAgreement(Context context) {
        final SharedPreferences sharedPreferences = context.getSharedPreferences("Agreement", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(IS_ACCEPT_AGREEMENT, false);
    }

    public static void setAcceptedUserAgreementState(Context context, boolean state) {
        final SharedPreferences sharedPreferences = context.getSharedPreferences("Agreement", Context.MODE_PRIVATE);
        // apply() writes to disk asynchronously, but an immediate read through
        // isAcceptedUserAgreement already sees the new value.
        sharedPreferences.edit().putBoolean(IS_ACCEPT_AGREEMENT, state).apply();
    }
}
