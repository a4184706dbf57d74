/*
 * Packs a list of error texts into one "#"-separated string and unpacks it again, so a list can
 * travel as a single exception message.
 */
package com.dorbedor.mobile.core.impl.util.network.error;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class ErrorUtils
{
    public static final String SEPARATOR = "#";

    public static String toString(@NonNull List<String> errors)
    {
        StringBuilder errorBuilder = new StringBuilder();

        int size = errors.size();
        // The single-item branch gives the same result as the loop: the trimmed text, or "" if it
        // is blank.
        if (size == 1) {
            String error = errors.get(0).trim();
            if (!error.isEmpty()) {
                errorBuilder.append(error);
            }
        }
        else {
            for (int i = 0; i < size; i++) {
                String error = errors.get(i).trim();
                // Blank entries are dropped and no separator comes first, so [" a ", "", "b"]
                // gives "a#b".
                if (!error.isEmpty()) {
                    if (errorBuilder.length() > 0) {
                        errorBuilder.append(SEPARATOR);
                    }
                    errorBuilder.append(error);
                }
            }
        }

        return errorBuilder.toString();
    }

    public static List<String> toList(@Nullable String content)
    {
        List<String> errors = new ArrayList<>();

        if (content != null && !content.trim().isEmpty()) {
            // split takes a regex, but "#" has no special meaning in one; a text that itself
            // contained "#" comes back as separate entries.
            String[] splitErrors = content.split(SEPARATOR);
            for (int i = 0, count = splitErrors.length; i < count; i++) {
                String error = splitErrors[i];
                if (!error.trim().isEmpty()) {
                    errors.add(error.trim());
                }
            }
        }

        return errors;
    }
}
