/*
 * Stand-in for io.fabric.sdk.android.Kit of the Fabric SDK (not served here): the type of the
 * "kits" handed to Fabric.Builder.kits(...). Carries only a name for the log.
 */
package io.fabric.sdk.android;

public abstract class Kit {
    public String getIdentifier() {
        return getClass().getName();
    }
}
