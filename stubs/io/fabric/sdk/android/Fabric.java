/*
 * Stand-in for io.fabric.sdk.android.Fabric (Fabric SDK, not served here). A plain local crash
 * and analytics reporting set-up: Fabric.with(...) accepts the kits and logs the set-up with
 * android.util.Log; nothing is sent anywhere.
 */
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Fabric {
    private static final String TAG = "Fabric";
    private static volatile Fabric singleton;

    private final Context context;
    private final List<Kit> kits;
    private final boolean debuggable;

    private Fabric(Context context, List<Kit> kits, boolean debuggable) {
        this.context = context;
        this.kits = kits;
        this.debuggable = debuggable;
    }

    /** Keeps the first Fabric set up; later calls return that one. */
    public static Fabric with(Fabric fabric) {
        synchronized (Fabric.class) {
            if (singleton == null) {
                singleton = fabric;
                List<String> names = new ArrayList<>();
                for (Kit kit : fabric.kits) names.add(kit.getIdentifier());
                Log.i(TAG, "set up (local stand-in, nothing is sent): kits=" + names
                        + ", debuggable=" + fabric.debuggable);
            }
            return singleton;
        }
    }

    public static class Builder {
        private final Context context;
        private final List<Kit> kits = new ArrayList<>();
        private boolean debuggable;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder kits(Kit... kits) {
            this.kits.addAll(Arrays.asList(kits));
            return this;
        }

        public Builder debuggable(boolean debuggable) {
            this.debuggable = debuggable;
            return this;
        }

        public Fabric build() {
            return new Fabric(context, new ArrayList<>(kits), debuggable);
        }
    }
}
