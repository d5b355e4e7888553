// Stand-in for Lost Aether Content's music manager mixin (not served here): only its name and target
// matter, because the mod's MixinCanceller refuses it before Mixin would apply it.
package com.legacy.lost_aether.mixin;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(targets = "net.minecraft.client.sounds.MusicManager")
public class MusicManagerMixins {
}
