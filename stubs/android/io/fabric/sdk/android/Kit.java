package io.fabric.sdk.android;

/*
 * Stand-in for Fabric's Kit type, which no registry serves. It is only the common type of the
 * kits handed to Fabric.with(Context, Kit...).
 */
public abstract class Kit {
}
