// Stand-in for Minecraft's ServerLevel: a tick advances the game time, ticks every entity and drops the killed ones.
package net.minecraft;

import java.util.List;
import java.util.function.BooleanSupplier;

public class class_3218 extends class_1937 implements class_5425 {
    private final class_26 dataStorage = new class_26();

    public class_26 method_17983() { return dataStorage; }

    public void method_18765(BooleanSupplier hasTimeLeft) {
        gameTime++;
        List.copyOf(entities).forEach(class_1297::method_5773);
        entities.removeIf(class_1297::method_31481);
    }

    public Iterable<class_1297> method_27909() { return entities; }
}
