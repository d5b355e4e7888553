// Stand-in for ModLauncher's Mixin service bootstrap (not served here; host-only): names the service Mixin boots.
package cpw.mods.modlauncher;

import org.spongepowered.asm.service.IMixinServiceBootstrap;

public class StandInMixinBootstrap implements IMixinServiceBootstrap {
    @Override public String getName() { return "StandInModLauncher"; }
    @Override public String getServiceClassName() { return StandInMixinService.class.getName(); }
    @Override public void bootstrap() { }
}
