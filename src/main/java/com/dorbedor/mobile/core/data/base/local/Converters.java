/*
 * Room type converters that map Joda DateTime values to UTC strings, and string lists to one
 * comma-separated string, and back again.
 */
package com.dorbedor.mobile.core.data.base.local;

import android.arch.persistence.room.TypeConverter;
import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class Converters {
    public static final String SEPARATOR = ",";

    @TypeConverter
    public static String toDbDateTime(@NonNull DateTime dateTime) {
        // Stored in UTC, so the original time zone is lost on read.
        return dateTime.toDateTime(DateTimeZone.UTC).toString();
    }

    @TypeConverter
    public static DateTime fromDbDateTime(@NonNull String string) {
        return new DateTime(string).toDateTime(DateTimeZone.UTC);
    }

    @TypeConverter
    public static String toDbList(@NonNull List<String> list) {
        StringBuilder builder = new StringBuilder();
        int size = list.size();

        // Items are trimmed and blank ones skipped. The separator follows each kept item except
        // the one at the last index, so ["a", " ", "b"] becomes "a,b".
        for (int i = 0; i < size; i++) {
            String item = list.get(i).trim();

            if (!item.isEmpty()) {
                builder.append(item);

                if (i != (size - 1)) {
                    builder.append(SEPARATOR);
                }
            }
        }

        return builder.toString();
    }

    @TypeConverter
    public static List<String> fromDbList(@NonNull String list) {
        // Blank input gives an empty list. Otherwise the string is split on commas, and the items
        // are not trimmed again.
        if (list.trim().isEmpty()) {
            return new ArrayList<>();
        }

        String[] splits = list.split(SEPARATOR);

        return new ArrayList<>(Arrays.asList(splits));
    }
}
