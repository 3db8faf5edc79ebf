package simple.brainsynder.utils;

/**
 * The three slots of an anvil: both inputs, then the output.
 */
public enum AnvilSlot {
    INPUT_LEFT, INPUT_RIGHT, OUTPUT;

    /** Slot 0, 1 or 2 of the anvil; any other slot gives null. */
    public static AnvilSlot bySlot(int slot) {
        return slot >= 0 && slot < values().length ? values()[slot] : null;
    }
}
