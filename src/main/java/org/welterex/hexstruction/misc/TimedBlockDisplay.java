package org.welterex.hexstruction.misc;

import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_8113;

/**
 * Block display that deletes itself after a defined amount of time
 */
public class TimedBlockDisplay extends class_8113.class_8115 {
    public final long startTime;
    public final long lifeTime;
    public TimedBlockDisplay(class_1299<?> entityType, class_1937 level, long startTime, long lifeTime) {
        super((class_1299<? extends class_8113.class_8115>) entityType, level);
        this.startTime = startTime;
        this.lifeTime = lifeTime;
    }

    @Override
    public boolean method_5662(class_2487 tag) {
        // Not saved with its chunk: it would come back as a plain block display without its timer and never remove itself.
        return false;
    }

    @Override
    public void method_5773() {
        // The parent tick still runs on the tick the display removes itself.
        super.method_5773();
        long time = this.method_37908().method_8510();
        // Compares elapsed time, so startTime must come from the same counter as method_8510; a
        // lifeTime of 0 removes the display on its first tick.
        if (time - this.startTime >= this.lifeTime) {
            this.method_5768();
        }
    }
}
