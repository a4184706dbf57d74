package com.dorbedor.mobile.core.impl.util;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * This is an application glide module. The Glide annotation processor uses it to generate the
 * app's Glide API.
 */
@GlideModule
public class MyAppGlideModule extends AppGlideModule { }
