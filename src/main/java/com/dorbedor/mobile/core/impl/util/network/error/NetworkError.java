/*
 * Serializable error record: localType holds a local marker such as NO_INTERNET_CONNECTION or
 * null, and apiErrors starts as an empty, mutable list.
 */
package com.dorbedor.mobile.core.impl.util.network.error;

import android.support.annotation.Nullable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NetworkError implements Serializable
{
    public String localType;
    public List<String> apiErrors;

    public NetworkError(@Nullable String localType)
    {
        this.localType = localType;
        apiErrors = new ArrayList<>();
    }
}
