// Stand-in for Hex Casting's CastingEnvironment: a caster in a server level, with an ambit of 32 blocks around it,
// and the media taken from it.
package at.petrak.hexcasting.api.casting.eval;

import at.petrak.hexcasting.api.casting.mishaps.MishapBadLocation;
import net.minecraft.class_1309;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3218;

public class CastingEnvironment {
    public static final double AMBIT_RADIUS = 32.0;
    protected final class_3218 world;
    private final class_1309 caster;
    public long mediaExtracted;

    public CastingEnvironment(class_3218 world, class_1309 caster) {
        this.world = world;
        this.caster = caster;
    }

    public final class_3218 getWorld() { return world; }
    public class_1309 getCastingEntity() { return caster; }

    public boolean isVecInRange(class_243 vec) { return caster.method_19538().method_1025(vec) <= AMBIT_RADIUS * AMBIT_RADIUS; }

    public final void assertPosInRange(class_2338 pos) throws MishapBadLocation {
        class_243 vec = pos.method_46558();
        if (!isVecInRange(vec)) throw new MishapBadLocation(vec, "too_far");
    }

    public final void assertPosInRangeForEditing(class_2338 pos) throws MishapBadLocation { assertPosInRange(pos); }

    /** Returns the part of the cost that could not be paid; this caster pays all. */
    public long extractMedia(long cost, boolean simulate) {
        if (!simulate) mediaExtracted += cost;
        return 0;
    }
}
