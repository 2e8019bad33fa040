// Stand-in for MobSDK (Mob's SDK, not served by any registry): keeps the user's answer to Mob's
// privacy policy.
package com.mob;

public class MobSDK {
    private static boolean policyGranted;

    public static void submitPolicyGrantResult(boolean granted, Object callback) {
        policyGranted = granted;
    }
}
