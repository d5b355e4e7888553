// Stand-in for Minecraft's BlockBehaviour (not served here): a block's behaviour settings.
package net.minecraft.world.level.block.state;

public abstract class BlockBehaviour {
    protected final boolean f_60443_; // hasCollision

    protected BlockBehaviour(Properties properties) {
        this.f_60443_ = properties.hasCollision;
    }

    // Host: whether the block has a (full block) collision shape.
    public boolean hasCollision() { return f_60443_; }

    public static class Properties {
        boolean hasCollision = true;

        // of
        public static Properties m_284310_() { return new Properties(); }

        // noCollission
        public Properties m_60910_() {
            this.hasCollision = false;
            return this;
        }
    }
}
