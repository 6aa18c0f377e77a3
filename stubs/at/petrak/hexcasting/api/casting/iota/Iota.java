// Stand-in for Hex Casting's Iota: a value on the stack.
package at.petrak.hexcasting.api.casting.iota;

import net.minecraft.class_2520;

public abstract class Iota {
    protected final Object payload;
    protected final IotaType<?> type;

    protected Iota(IotaType<?> type, Object payload) {
        this.type = type;
        this.payload = payload;
    }

    public IotaType<?> getType() { return type; }

    public abstract boolean isTruthy();

    protected abstract boolean toleratesOther(Iota that);

    public abstract class_2520 serialize();
}
