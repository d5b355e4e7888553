// Stand-in for Minecraft's MoveControl (not served here): moves the mob straight towards the wanted
// position at its movement speed times the speed modifier, facing where it goes.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class MoveControl {
    protected final Mob f_24974_; // mob
    protected double f_24975_, f_24976_, f_24977_; // wantedX, wantedY, wantedZ
    protected double f_24978_; // speedModifier
    private boolean hasWanted;

    public MoveControl(Mob mob) {
        this.f_24974_ = mob;
    }

    /** setWantedPosition */
    public void m_6849_(double x, double y, double z, double speed) {
        this.f_24975_ = x;
        this.f_24976_ = y;
        this.f_24977_ = z;
        this.f_24978_ = speed;
        this.hasWanted = true;
    }

    /** tick: one step towards the wanted position. */
    public void m_8126_() {
        if (!this.hasWanted) {
            return;
        }
        this.hasWanted = false;
        double dx = this.f_24975_ - this.f_24974_.m_20185_();
        double dy = this.f_24976_ - this.f_24974_.m_20186_();
        double dz = this.f_24977_ - this.f_24974_.m_20189_();
        double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
        double step = Math.min(distance, this.f_24974_.m_21133_(Attributes.f_22279_) * this.f_24978_);
        if (distance < 1.0E-4 || step <= 0.0) {
            return;
        }
        // Sets the position outright, skipping collisions; Minecraft's only sets speed and
        // heading.
        this.f_24974_.m_6034_(this.f_24974_.m_20185_() + dx / distance * step, this.f_24974_.m_20186_() + dy / distance * step, this.f_24974_.m_20189_() + dz / distance * step);
        float yRot = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F;
        this.f_24974_.m_146922_(yRot);
        this.f_24974_.m_5618_(yRot);
    }
}
