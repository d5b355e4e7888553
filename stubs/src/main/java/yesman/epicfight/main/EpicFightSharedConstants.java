// Stand-in for Epic Fight's EpicFightSharedConstants (not served here): whether this run is a physical client.
package yesman.epicfight.main;

public class EpicFightSharedConstants {
    private static boolean physicalClient;

    public static boolean isPhysicalClient() {
        return physicalClient;
    }

    /** Host-only: set by the run (true when it plays the client side). */
    public static void setPhysicalClient(boolean physicalClient) {
        EpicFightSharedConstants.physicalClient = physicalClient;
    }
}
