// Stand-in for MobSDK (Mob's SDK, not served by any registry): takes the user's answer to Mob's
// privacy policy, which no Mob service is here to receive.
package com.mob;

public class MobSDK {
    public static void submitPolicyGrantResult(boolean granted, Object callback) {
    }
}
