// Stand-in for Indestructible's IBossEventCapability (not served here): a patch that owns a custom boss bar.
package com.nameless.indestructible.world.capability.Utils;

import com.nameless.indestructible.client.ClientBossInfo;

public interface IBossEventCapability {
    /** The client's bar info, or null before the client has set one up. */
    ClientBossInfo getClientBossInfo();

    void setupClientBossInfo(ClientBossInfo info);
}
